/*
 * Completes the ranged workout chain. From all workout points read for the range, each session
 * gets the points inside its own start and end time, plus suspended sections built from invalid
 * and unavailable points. The same session list then goes to the final callback. Unlike
 * SleepDataMerger, no GPS fixes are assigned and no heart-rate minimum or maximum is set.
 */
package app.ble.connect;

import device.callback.ResultListCallback;
import device.callback.TwoListCallback;
import device.model.Workout;
import device.model.WorkoutPoint;
import device.model.WorkoutSuspendedSection;
import java.util.ArrayList;
import java.util.List;

public final class SleepSegmentBuilder extends TwoListCallback {
    public final List sessions;
    public final ResultListCallback callback;

    public SleepSegmentBuilder(List sessions, ResultListCallback callback) {
        this.sessions = sessions;
        this.callback = callback;
    }

    @Override
    public final void onResult(ArrayList rawPoints, ArrayList rawGpsPoints) {
        List sessions = this.sessions;
        // Every session walks the entire raw point list, so a point whose time falls in two
        // overlapping sessions ends up in both.
        for (Workout session : (List<Workout>) sessions) {
            long startTime = session.startTime;
            long endTime = session.endTime;
            ArrayList<WorkoutPoint> filteredPoints = new ArrayList<>();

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

                // Inclusive bounds: a session 100..200 keeps points at 100 and at 200.
                if (point.time <= endTime && point.time >= startTime) {
                    filteredPoints.add(point);
                }
            }
            session.workoutPointList = filteredPoints;

            ArrayList<WorkoutSuspendedSection> suspendSections = new ArrayList<>();
            // Each section starts at the latest invalid point's time, or at the session start if
            // none came earlier. Example: for a session starting at 100, an unavailable point at
            // 110 gives 100..110; an invalid point at 130 then an unavailable one at 140 gives
            // 130..140.
            long lastSuspendTime = session.startTime;

            for (int i = 0; i < session.workoutPointList.size(); i++) {
                WorkoutPoint point = session.workoutPointList.get(i);
                if (point.isInvalid()) {
                    lastSuspendTime = point.time;
                } else if (point.isUnavailable()) {
                    WorkoutSuspendedSection section = new WorkoutSuspendedSection();
                    section.startTime = lastSuspendTime;
                    section.endTime = point.time;
                    suspendSections.add(section);
                }
            }
            session.suspendedSections = suspendSections;
        }
        this.callback.onSuccess(sessions);
    }

    @Override
    public final void onFail(int errorCode) {
        callback.onFail(errorCode);
    }
}
