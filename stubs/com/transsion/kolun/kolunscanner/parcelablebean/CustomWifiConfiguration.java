// Stand-in for the Kolun OS service SDK's Wi-Fi configuration bean
// (com.transsion.kolun.kolunscanner.parcelablebean.CustomWifiConfiguration): the service that
// fills it is not on this host.
package com.transsion.kolun.kolunscanner.parcelablebean;

public class CustomWifiConfiguration {
}
