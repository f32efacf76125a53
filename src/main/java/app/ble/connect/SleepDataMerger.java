/*
 * Finishes the workout chain from all workout points and GPS fixes read from the device. Each
 * session gets the points and fixes whose time lies inside its own start and end. Suspended
 * sections are built from invalid and unavailable points, and the lowest and highest nonzero heart
 * rates are recorded. The same session list, changed in place, then goes to the callback. Point
 * objects are shared, so a point inside two overlapping sessions appears in both lists.
 */
package app.ble.connect;

import device.callback.ResultListCallback;
import device.callback.TwoListCallback;
import device.model.Workout;
import device.model.WorkoutGpsPoint;
import device.model.WorkoutPoint;
import device.model.WorkoutSuspendedSection;
import java.util.ArrayList;
import java.util.List;

public final class SleepDataMerger extends TwoListCallback {
    public final List sessions;
    public final ResultListCallback callback;

    public SleepDataMerger(List sessions, ResultListCallback callback) {
        this.sessions = sessions;
        this.callback = callback;
    }

    @Override
    public final void onResult(ArrayList rawPoints, ArrayList rawGpsPoints) {
        List sessions = this.sessions;
        // Each session scans the whole raw lists, so the -1/-2 marking below runs again per
        // session and also reaches points outside every session.
        for (Workout session : (List<Workout>) sessions) {
            long startTime = session.startTime;
            long endTime = session.endTime;
            ArrayList<WorkoutPoint> filteredPoints = new ArrayList<>();
            ArrayList filteredGps = new ArrayList();

            for (WorkoutPoint point : (ArrayList<WorkoutPoint>) rawPoints) {
                int hr = point.bpm;

                // A heart rate of -1 or -2 marks all values of the point
                if (hr == -1) {
                    point.step = -1;
                    point.duration = -1;
                    point.distance = -1;
                    point.calories = -1;
                }

                if (hr == -2) {
                    point.step = -2;
                    point.duration = -2;
                    point.distance = -2;
                    point.calories = -2;
                }

                // Both bounds are inclusive: for a session 100..200, points at 100 and 200 are
                // kept and a point at 201 is not.
                if (point.time <= endTime && point.time >= startTime) {
                    filteredPoints.add(point);
                }
            }
            for (WorkoutGpsPoint gps : (ArrayList<WorkoutGpsPoint>) rawGpsPoints) {
                if (gps.time <= endTime && gps.time >= startTime) {
                    filteredGps.add(gps);
                }
            }
            session.workoutPointList = filteredPoints;
            session.workoutGpsPointList = filteredGps;

            ArrayList<WorkoutSuspendedSection> suspendSections = new ArrayList<>();
            // A section starts at the latest invalid point's time, or at the session start if none
            // came earlier, and ends at the unavailable point. Example: an invalid point at 120
            // followed by unavailable points at 150 and 160 gives sections 120..150 and 120..160.
            long lastSuspendTime = session.startTime;
            int minHr = Integer.MAX_VALUE;
            int maxHr = Integer.MIN_VALUE;

            for (int i = 0; i < session.workoutPointList.size(); i++) {
                WorkoutPoint point = session.workoutPointList.get(i);
                if (point.isInvalid()) {
                    lastSuspendTime = point.time;
                } else if (point.isUnavailable()) {
                    WorkoutSuspendedSection section = new WorkoutSuspendedSection();
                    section.startTime = lastSuspendTime;
                    section.endTime = point.time;
                    suspendSections.add(section);
                } else {
                    int hr = point.bpm;
                    // Zero heart rates are skipped so they do not pull the minimum down to 0.
                    if (hr != 0){
                        if (maxHr < hr) maxHr = hr;
                        if (minHr > hr) minHr = hr;
                    }
                }
            }
            session.suspendedSections = suspendSections;
            // The sentinel checks leave minBpm and maxBpm unchanged when no nonzero heart rate
            // lies in the session.
            if (minHr != Integer.MAX_VALUE) session.minBpm = minHr;
            if (maxHr != Integer.MIN_VALUE) session.maxBpm = maxHr;
        }

        this.callback.onSuccess(sessions);
    }

    @Override
    public final void onFail(int errorCode) {
        callback.onFail(errorCode);
    }
}
