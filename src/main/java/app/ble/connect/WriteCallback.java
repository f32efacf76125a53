/*
 * Write callback that ignores returned data. On a write error it logs the error and reports code
 * 1010 to the wrapped ActionDoneCallback, which must not be null because onError calls it without
 * a check.
 */
package app.ble.connect;

import androidx.datastore.core.okio.BluetoothSdkLog;
import ble.callback2.ErrorDataCallback;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import device.callback.ActionDoneCallback;

public final class WriteCallback extends ErrorDataCallback {

    public final ActionDoneCallback listener;

    public WriteCallback(ActionDoneCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onData(byte[] data) {

    }

    @Override
    public final void onError(final BleException error) {
        BluetoothSdkLog.debug("writeData error:" + error);
        listener.onFail(1010);
    }

}
