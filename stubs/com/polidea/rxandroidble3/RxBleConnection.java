// Stands in for RxAndroidBle 3's RxBleConnection (not served): an open link to a watch.
package com.polidea.rxandroidble3;

public class RxBleConnection {
}
