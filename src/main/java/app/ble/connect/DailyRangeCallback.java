/*
 * Turns a summary read into a history read for one time range. The third value of the IntQuad is
 * used as the record count. A nonzero count queues a HistoryRangeTask over startTime..endTime that
 * reports to the ItemListCallback.
 */
package app.ble.connect;

import app.ble.request.HistoryRangeTask;
import device.callback.DetailCallback;
import device.callback.ItemListCallback;
import device.model.Heartrate;
import device.model.IntQuad;
import java.util.ArrayList;

public final class DailyRangeCallback extends DetailCallback {
    public final ItemListCallback callback;
    public final long startTime;
    public final long endTime;

    public DailyRangeCallback(long startTime, long endTime, ItemListCallback callback) {
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onResult(IntQuad result) {
        // A zero count answers at once with an empty list, and nothing is queued.
        if (result.thirdValue == 0) {
            callback.onSuccess(new ArrayList<Heartrate>());
            return;
        }
        HistoryRangeTask request = new HistoryRangeTask(startTime, endTime, result.thirdValue, callback);
        BleConnectionHub.enqueue(request);
    }

    @Override
    public final void onFail(int errorCode) { callback.onFail(errorCode); }
}
