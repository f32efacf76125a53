/*
 * Reads the third value of an IntTriple as an entry count. At zero it answers with an empty list.
 * Otherwise it queues a ListResultTask for that count, which reports to the HandleListCallback.
 * Failures are forwarded unchanged.
 */
package app.ble.connect;

import app.ble.request.ListResultTask;
import device.callback.ObjectCallback;
import device.callback.HandleListCallback;
import device.model.IntTriple;
import java.util.ArrayList;

public final class PressureCallback extends ObjectCallback {
    public final HandleListCallback callback;

    public PressureCallback(HandleListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(IntTriple result) {
        if (result.thirdValue == 0) {
            callback.onSuccess(new ArrayList<>());
            return;
        }
        ListResultTask request = new ListResultTask(result.thirdValue, callback);
        BleConnectionHub.enqueue(request);
    }

    @Override
    public final void onFail(int errorCode) {
        callback.onFail(errorCode);
    }
}
