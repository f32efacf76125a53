/*
 * Takes the first value of an IntQuad summary as the record count for the stored range. A nonzero
 * count queues an ActivityRecordsTask(startTime, endTime, count), whose Sport list goes to the
 * ReportListCallback.
 */
package app.ble.connect;

import app.ble.request.ActivityRecordsTask;
import device.callback.DetailCallback;
import device.callback.ReportListCallback;
import device.model.IntQuad;
import device.model.Sport;
import java.util.ArrayList;

public final class RecordRangeCallback extends DetailCallback {
    public final ReportListCallback callback;
    public final long startTime;
    public final long endTime;

    public RecordRangeCallback(long startTime, long endTime, ReportListCallback callback) {
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onResult(IntQuad result) {
        // With a count of 0 the caller gets an empty Sport list at once, and nothing is queued.
        if (result.firstValue == 0) {
            callback.onSuccess(new ArrayList<Sport>());
            return;
        }
        ActivityRecordsTask task = new ActivityRecordsTask(startTime, endTime, result.firstValue, callback);
        BleConnectionHub.enqueue(task);
    }

    @Override
    public final void onFail(int errorCode) { callback.onFail(errorCode); }
}
