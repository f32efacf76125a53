/*
 * Orders Workout records by endTime, earliest first; WorkoutRangeTask uses it to sort the workouts
 * it parses.
 */
package app.ble.request;

import device.model.Workout;

import java.util.Comparator;

public final class TimeComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        // An argument that is not a Workout throws ClassCastException.
        Workout record1 = (Workout) obj1;
        Workout record2 = (Workout) obj2;
        long time1 = record1.endTime;
        long time2 = record2.endTime;
        // Explicit comparisons keep the sign right for any two longs, which casting a difference
        // to int would not.
        if (time1 == time2) {
            return 0;
        } else if (time1 > time2) {
            return 1;
        } else {
            return -1;
        }
    }
}
