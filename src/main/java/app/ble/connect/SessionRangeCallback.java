/*
 * Entry of the ranged workout chain. A summary with a nonzero workoutNum queues a WorkoutRangeTask
 * for the stored range. SessionDetailCallback then runs the detail read before the final callback
 * sees the workouts. A failure at this step skips the rest of the chain.
 */
package app.ble.connect;

import app.ble.request.WorkoutRangeTask;
import device.callback.ProfileCallback;
import device.callback.ResultListCallback;
import device.model.Workout;
import device.model.WorkoutNumForLS;
import java.util.ArrayList;

public final class SessionRangeCallback extends ProfileCallback {
    public final ResultListCallback callback;
    public final long startTime;
    public final long endTime;

    public SessionRangeCallback(long startTime, long endTime, ResultListCallback callback) {
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void onResult(WorkoutNumForLS result) {
        // No workouts in the range ends the chain at once with an empty list.
        if (result.workoutNum == 0) {
            callback.onSuccess(new ArrayList<Workout>());
            return;
        }
        // Task chaining: WorkoutRangeTask -> SessionDetailCallback
        SessionDetailCallback detailCallback = new SessionDetailCallback(startTime, endTime, result, callback);
        WorkoutRangeTask request = new WorkoutRangeTask(startTime, endTime, result.workoutNum, detailCallback);
        BleConnectionHub.enqueue(request);
    }

    @Override
    public final void onFail(int errorCode) {
        callback.onFail(errorCode);
    }
}
