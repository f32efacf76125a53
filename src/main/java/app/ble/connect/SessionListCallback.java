/*
 * Receives the workout list and wraps it in a SleepDataMerger. It then queues a GetCounterRequest
 * whose count goes to SleepMergeCallback. As a result, track points are read and merged into the
 * sessions before the ResultListCallback receives them.
 */
package app.ble.connect;

import app.ble.request.GetCounterRequest;
import device.callback.ResultListCallback;
import device.model.Workout;
import java.util.List;

public final class SessionListCallback extends ResultListCallback {
    public final ResultListCallback callback;

    public SessionListCallback(ResultListCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(List<Workout> sessions) {
        SleepDataMerger merger = new SleepDataMerger(sessions, callback);
        SleepMergeCallback detailCallback = new SleepMergeCallback(merger);
        GetCounterRequest request = new GetCounterRequest(detailCallback);
        BleConnectionHub.enqueue(request);
    }

    @Override
    public final void onFail(int errorCode) {
        callback.onFail(errorCode);
    }
}
