/*
 * Orders byte arrays by the signed value at index 3, so 0x80 sorts before 0x01; a T that is not a
 * byte[] throws ClassCastException.
 */
package app.bluetooth.device;

import app.util.range.IntCompareUtil;

import java.util.Comparator;

public final class ByteArrayComparator<T> implements Comparator<T> {
    @Override
    public int compare(T data1, T data2) {
        int hour1 = ((byte[]) data1)[3];
        int hour2 = ((byte[]) data2)[3];
        return IntCompareUtil.compare(hour1, hour2);
    }
}
