// Stand-in for com.evmero.protocol.model.enums.EWatchUIElementPosition of the watch vendor SDK (not available here):
// where a watch face shows the time, by the code the watch reports.
package com.evmero.protocol.model.enums;

public enum EWatchUIElementPosition {
    LEFT_TOP(0), CENTER_TOP(1), RIGHT_TOP(2), LEFT_BOTTOM(3), CENTER_BOTTOM(4), RIGHT_BOTTOM(5), CENTER_CENTER(6);

    private final int value;

    EWatchUIElementPosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EWatchUIElementPosition getWatchUIElementPosition(int value) {
        for (EWatchUIElementPosition p : values()) if (p.value == value) return p;
        return CENTER_CENTER;
    }
}
