/*
 * Names six call states with codes 1 to 6 and converts between code and constant through a static
 * table built from values().
 */
package com.lormeza.syncservice.sdk.property;

import java.util.HashMap;
import java.util.Map;

public enum WizCallStatus {
    /**
     * Numbering starts at 1, so no state uses code 0.
     */
    WIZ_CALL_STATUS_INCOMING(1),
    WIZ_CALL_STATUS_OUTGOING(2),
    WIZ_CALL_STATUS_INCOMING_ANSWER(3),
    WIZ_CALL_STATUS_INCOMING_MISSED(4),
    WIZ_CALL_STATUS_OUTGOING_ANSWER(5),  // Phone dial out success,remote phone answer
    WIZ_CALL_STATUS_OUTGOING_REJECT(6), // Phone dial out success,remote phone reject
    ;

    private final int value;

    WizCallStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    private static final Map<Integer, WizCallStatus> map = new HashMap<>();

    static {
        for (WizCallStatus item : WizCallStatus.values()) {
            map.put(item.value, item);
        }
    }

    /**
     * Codes 0, negatives and anything above 6 are absent from the table and return null; for
     * example fromValue(0) gives null, while fromValue(3) gives the answered incoming call.
     */
    public static WizCallStatus fromValue(int value) {
        return map.get(value);
    }
}
