/*
 * Orders WorkoutPoint objects by ascending time, returning -1, 0 or 1; any other type passed in
 * throws ClassCastException.
 */
package app.ble.request;

import device.model.WorkoutPoint;

import java.util.Comparator;

/**
 * 排序比较器
 */
public final class TimestampComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        long time1 = ((WorkoutPoint) o1).time;
        long time2 = ((WorkoutPoint) o2).time;
        return time1 == time2 ? 0 : time1 > time2 ? 1 : -1;
    }
}
