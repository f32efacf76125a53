// Stand-in for com.evmero.protocol.model.DayState of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model;

public class DayState {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static com.evmero.protocol.model.DayState getDayState(int p0) {
        return null;
    }
}
