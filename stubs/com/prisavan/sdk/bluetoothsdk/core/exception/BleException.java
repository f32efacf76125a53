// Stand-in for com.prisavan.sdk.bluetoothsdk.core.exception.BleException of the watch vendor SDK (not available
// here): a Bluetooth failure with its code.
package com.prisavan.sdk.bluetoothsdk.core.exception;

public class BleException extends Exception {
    private final int code;

    public BleException(int code, String description) {
        super(description);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return getMessage();
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description=" + getMessage() + "}";
    }
}
