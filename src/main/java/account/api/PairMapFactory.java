/*
 * Puts two key-value pairs into a new raw HashMap. If key1 equals key2, the map holds one entry,
 * with value2.
 */
package account.api;

import java.util.HashMap;

public final class PairMapFactory {
    public static HashMap pairsToMap(String key1, String value1, String key2, String value2) {
        HashMap hashMap = new HashMap();
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
        return hashMap;
    }
}
