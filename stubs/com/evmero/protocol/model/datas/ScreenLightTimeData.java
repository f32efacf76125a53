// Stand-in for com.evmero.protocol.model.datas.ScreenLightTimeData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class ScreenLightTimeData {
    private int currentDuration;

    public ScreenLightTimeData(int p0, int p1, int p2, int p3, int p4) {
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }
}
