/*
 * Abstract callback that returns an integer state result, or a BleException on error.
 */
package ble.callback2;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;

public abstract class ResultCallback extends CallbackBase {
    public abstract void onError(BleException exception);
    public abstract void onResult(int state);
}
