/*
 * Filters raw byte values into integer lists and zeroes list entries past the current time of day.
 */
package ble.parser;

import java.util.ArrayList;
import java.util.List;

import app.codec.ByteUtils;
import app.device.TimeUtils;
import app.provider2.ListUtils;

public final class ByteValueParser {


    public static ArrayList<Integer> parseValues(byte[] value) {
        ArrayList<Integer> list = new ArrayList<>();
        if (ByteUtils.isEmpty(value)) {
            return list;
        }
        int v;
        // The loop step ListUtils.addAndAdvance receives each v together with the list; a byte
        // outside 90 to 100, read unsigned, gives 0.
        for (int i = 0; i < value.length; i = ListUtils.addAndAdvance(v, list, i, 1)) {
            int unsignedByte = value[i] & 0xFF;
            v = 0;
            if (unsignedByte >= 90 && unsignedByte <= 100) {
                v = unsignedByte;
            }
        }
        // Drops the first entry, the one made from the leading byte.
        list.remove(0);
        return list;
    }

    public List<Integer> values = new ArrayList<>();

    public static List clearTail(int x, List list) {
        // For example, with getMinuteOfDay returning 602 and x of 5, index is 121 and entries from
        // 121 on become 0 in a copy. A list no longer than index comes back as the same instance.
        int index = TimeUtils.getMinuteOfDay() / x + 1;
        if (list.size() <= index) {
            return list;
        }
        ArrayList<Integer> tempList = new ArrayList<>(list);
        for (int i = index; i < list.size(); i++) {
            tempList.set(i, 0);
        }
        return tempList;
    }

    public final ArrayList pendingValues = new ArrayList();

    public final ArrayList results = new ArrayList();

}
