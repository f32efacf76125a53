/*
 * Orders Sport records by ascending time, returning -1, 0 or 1 from direct comparisons so no long
 * difference is narrowed to an int.
 */
package app.ble.request;

import device.model.Sport;

import java.util.Comparator;

public final class RecordTimeComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        Sport sport1 = (Sport) obj1;
        Sport sport2 = (Sport) obj2;
        long time1 = sport1.time;
        return time1 == sport2.time ? 0 : time1 > sport2.time ? 1 : -1;
    }
}
