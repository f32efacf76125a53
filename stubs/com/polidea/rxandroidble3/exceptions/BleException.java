// Stands in for RxAndroidBle 3's BleException (not served): the base of its link errors.
package com.polidea.rxandroidble3.exceptions;

public class BleException extends RuntimeException {
    public BleException(String message) {
        super(message);
    }
}
