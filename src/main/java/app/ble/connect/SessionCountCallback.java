/*
 * First step of the workout chain. A positive session count queues a WorkoutListTask whose result
 * goes to SessionListCallback. That step then reads track data before the finished list reaches
 * the ResultListCallback.
 */
package app.ble.connect;

import app.ble.request.WorkoutListTask;
import device.callback.IntCallback;
import device.callback.ResultListCallback;
import device.model.Workout;
import java.util.ArrayList;

public final class SessionCountCallback extends IntCallback {
    public final ResultListCallback callback;
    
    public SessionCountCallback(ResultListCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onSuccess(int sessionCount) {
        // Zero and negative counts both end the chain at once with an empty Workout list.
        if (sessionCount <= 0) {
            callback.onSuccess(new ArrayList<Workout>());
            return;
        }
        SessionListCallback listCallback = new SessionListCallback(callback);
        WorkoutListTask request = new WorkoutListTask(sessionCount, listCallback);
        BleConnectionHub.enqueue(request);
    }
    
    @Override
    public final void onFail(int errorCode) {
        callback.onFail(errorCode);
    }
}
