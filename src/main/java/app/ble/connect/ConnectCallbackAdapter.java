/*
 * Adapts a ResultListener to an IntCallback: a count from onResult goes to onSuccess, and an error
 * code goes to onFail unchanged.
 */
package app.ble.connect;

import device.callback.IntCallback;
import listener.ResultListener;

public final class ConnectCallbackAdapter extends ResultListener {
    public final IntCallback callback;

    public ConnectCallbackAdapter(ResultCountCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(int deviceCount) {
        callback.onSuccess(deviceCount);
    }

    @Override
    public final void onFail(int errorCode) {
        callback.onFail(errorCode);
    }
}
