/*
 * Abstract callback that delivers received byte arrays, or a BleException when something fails.
 */
package ble.callback2;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;

public abstract class ErrorDataCallback extends CallbackBase {
    public abstract void onData(byte[] data);
    public abstract void onError(BleException exception);
}
