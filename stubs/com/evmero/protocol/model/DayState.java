// Stand-in for com.evmero.protocol.model.DayState of the watch vendor SDK (not available here): days back from
// today, as the watch numbers them.
package com.evmero.protocol.model;

public enum DayState {
    TODAY(0), YESTERDAY(1), BEFORE_YESTERDAY(2);

    private final int state;

    DayState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public static DayState getDayState(int state) {
        for (DayState d : values()) if (d.state == state) return d;
        return TODAY;
    }
}
