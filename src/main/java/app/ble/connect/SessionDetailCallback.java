/*
 * Middle step of the ranged workout chain. Once the workouts for the range arrive, it queues a
 * HistoryTask over the same range, sized by the summary's detailsNum. SleepSegmentBuilder then
 * fills each workout's points before the list reaches the final callback.
 */
package app.ble.connect;

import app.ble.request.HistoryTask;
import device.callback.ResultListCallback;
import device.model.Workout;
import device.model.WorkoutNumForLS;
import java.util.List;

public final class SessionDetailCallback extends ResultListCallback {
    public final long startTime;
    public final long endTime;
    /**
     * The summary passed on from SessionRangeCallback; only its detailsNum is read here.
     */
    public final WorkoutNumForLS session;
    public final ResultListCallback callback;

    public SessionDetailCallback(long startTime, long endTime, WorkoutNumForLS session, ResultListCallback callback) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(List<Workout> workouts) {
        // Enqueue third step
        SleepSegmentBuilder builder = new SleepSegmentBuilder(workouts, callback);
        HistoryTask trackTask = new HistoryTask(startTime, endTime, session.detailsNum, builder);
        BleConnectionHub.enqueue(trackTask);
    }

    @Override
    public final void onFail(int errorCode) {
        callback.onFail(errorCode);
    }
}
