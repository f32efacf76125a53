/*
 * Holds the start and end times of one suspended stretch of a workout.
 */
package device.model;

public final class WorkoutSuspendedSection {

    public long startTime;

    public long endTime;

    @Override public String toString() {
        return "WorkoutSuspendedSection{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
