/*
 * Orders WorkoutPoint objects by ascending time without subtracting longs, so it cannot overflow;
 * any argument that is not a WorkoutPoint fails the cast with ClassCastException.
 */
package app.ble.request;

import device.model.WorkoutPoint;

import java.util.Comparator;

/**
 * 时间排序的比较器
 */
public final class TimeOrderComparator implements Comparator {
    
    @Override
    public final int compare(Object left, Object right) {
        WorkoutPoint o1 = (WorkoutPoint)left;
        WorkoutPoint o2 = (WorkoutPoint)right;
        return o1.time == o2.time ? 0 : (o1.time > o2.time ? 1 : -1);
    }
}
