// Stand-in for com.evmero.protocol.model.enums.EWatchUIType of the watch vendor SDK (not available here): the
// screen shape and size of a watch face, by the code the watch reports.
package com.evmero.protocol.model.enums;

public enum EWatchUIType {
    ROUND_240_240(0);

    private final int value;

    EWatchUIType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EWatchUIType getEWatchUIType(int value) {
        for (EWatchUIType t : values()) if (t.value == value) return t;
        return ROUND_240_240;
    }
}
