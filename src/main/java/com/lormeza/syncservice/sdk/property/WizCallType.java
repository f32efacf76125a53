/*
 * Names six call types with codes 1 to 6, the same numbering the call status constants use, and
 * converts code to constant through a static table.
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCallType {
    WIZ_CALL_TYPE_INCOMING(1),
    WIZ_CALL_TYPE_OUTGOING(2),
    WIZ_CALL_TYPE_INCALL_ANSWER(3),
    WIZ_CALL_TYPE_INCALL_MISSED(4),
    WIZ_CALL_TYPE_OUTCALL_ANSWER(5),  // Phone dial out success,remote phone answer
    WIZ_CALL_TYPE_OUTCALL_REJECT(6), // Phone dial out success,remote phone reject
    ;

    private final int value;

    WizCallType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCallType> map = new HashMap<>();

    static {
        for (WizCallType item : WizCallType.values()) {
            map.put(item.value, item);
        }
    }

    /**
     * Only 1 to 6 are keys, so fromValue(0) and fromValue(7) both return null.
     */
    public static WizCallType fromValue(int value) {
        return map.get(value);
    }
}
