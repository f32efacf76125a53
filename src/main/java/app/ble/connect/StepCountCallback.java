/*
 * Reads the second value of an IntTriple as a record count. A count of 0 answers with an empty
 * list at once. Any other count queues a GetRecordListRequest for that many records, reporting to
 * the ItemListCallback. Failures pass through unchanged.
 */
package app.ble.connect;

import app.ble.request.GetRecordListRequest;
import device.callback.ObjectCallback;
import device.callback.ItemListCallback;
import device.model.IntTriple;
import java.util.ArrayList;

public final class StepCountCallback extends ObjectCallback {
    public final ItemListCallback callback;

    public StepCountCallback(ItemListCallback callback) { this.callback = callback; }

    @Override
    public final void onResult(IntTriple result) {
        if (result.secondValue == 0) {
            callback.onSuccess(new ArrayList<>());
            return;
        }

        GetRecordListRequest request = new GetRecordListRequest(result.secondValue, callback);
        BleConnectionHub.enqueue(request);
    }

    @Override
    public final void onFail(int errorCode) { callback.onFail(errorCode); }
}
