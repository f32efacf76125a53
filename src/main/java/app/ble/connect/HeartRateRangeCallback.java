/*
 * Uses the fourth value of an IntQuad summary as a count. A nonzero count queues a
 * SleepSegmentsTask over the stored start and end times, and its results go to the
 * QueueListCallback.
 */
package app.ble.connect;

import app.ble.request.SleepSegmentsTask;
import device.callback.DetailCallback;
import device.callback.QueueListCallback;
import device.model.IntQuad;
import device.model.Spo2;
import java.util.ArrayList;

public final class HeartRateRangeCallback extends DetailCallback {
    public final QueueListCallback callback;
    public final long startTime;
    public final long endTime;

    public HeartRateRangeCallback(long startTime, long endTime, QueueListCallback callback) {
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onResult(IntQuad result) {
        // Zero means there is nothing to fetch, so the caller gets an empty Spo2 list without
        // using the queue.
        if (result.fourthValue == 0) {
            callback.onSuccess(new ArrayList<Spo2>());
            return;
        }
        SleepSegmentsTask request = new SleepSegmentsTask(startTime, endTime, result.fourthValue, callback);
        BleConnectionHub.enqueue(request);
    }

    @Override
    public final void onFail(int errorCode) { callback.onFail(errorCode); }
}
