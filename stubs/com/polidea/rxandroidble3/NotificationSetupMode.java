// Stands in for RxAndroidBle 3's NotificationSetupMode (not served): how a notification is set up.
package com.polidea.rxandroidble3;

public enum NotificationSetupMode {
    DEFAULT
}
