// Stand-in for com.evmero.protocol.model.enums.EWatchUIElementType of the watch vendor SDK (not available here):
// what a watch face shows above and below the time, by the code the watch reports.
package com.evmero.protocol.model.enums;

public enum EWatchUIElementType {
    NONE(0), DATE_STYLE_1(1), DATE_STYLE_2(2);

    private final int value;

    EWatchUIElementType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EWatchUIElementType getEWatchUIElementType(int value) {
        for (EWatchUIElementType t : values()) if (t.value == value) return t;
        return NONE;
    }
}
