/*
 * Orders Map.Entry objects by their String keys using String.compareTo and ignores values; equal
 * keys compare as 0, and a non-String key throws ClassCastException.
 */
package util.crypto;

import java.util.Comparator;
import java.util.Map;

/**
 * 字符排序规则
 */
public final class EntryKeyComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Map.Entry entry1 = (Map.Entry) o1;
        Map.Entry entry2 = (Map.Entry) o2;
        return ((String) entry1.getKey()).compareTo((String) entry2.getKey());
    }
}
