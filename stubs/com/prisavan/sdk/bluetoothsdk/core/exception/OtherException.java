// Stand-in for com.prisavan.sdk.bluetoothsdk.core.exception.OtherException of the watch vendor SDK (not available
// here): a failure that is not a GATT status.
package com.prisavan.sdk.bluetoothsdk.core.exception;

public class OtherException extends BleException {
    public OtherException(String description) {
        super(102, description);
    }
}
