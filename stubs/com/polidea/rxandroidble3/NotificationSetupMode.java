// Stands in for RxAndroidBle 3's NotificationSetupMode (not served): how notifications are switched on.
package com.polidea.rxandroidble3;

public enum NotificationSetupMode {
    DEFAULT,
    COMPAT,
}
