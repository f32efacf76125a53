package app.ble.write;

import ble.callback2.ErrorDataCallback;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;

/**
 * For a write whose outcome nobody waits for, such as an acknowledgement to the watch.
 */
public final class DefaultCallback extends ErrorDataCallback {
    @Override
    public void onData(byte[] data) {
    }

    @Override
    public void onError(BleException exception) {
    }
}
