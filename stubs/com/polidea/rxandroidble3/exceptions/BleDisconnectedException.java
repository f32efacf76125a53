// Stands in for RxAndroidBle 3's BleDisconnectedException (not served): the error of a link that went down.
package com.polidea.rxandroidble3.exceptions;

public class BleDisconnectedException extends BleException {
    public BleDisconnectedException() {
        super("Disconnected");
    }
}
