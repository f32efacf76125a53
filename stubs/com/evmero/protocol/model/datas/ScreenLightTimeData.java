// Stand-in for com.evmero.protocol.model.datas.ScreenLightTimeData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

import com.evmero.protocol.model.enums.EScreenLightTime;

public class ScreenLightTimeData {
    private final EScreenLightTime status;
    private final int defaultDuration;
    private int currentDuration;
    private final int minDuration;
    private final int maxDuration;

    public ScreenLightTimeData(EScreenLightTime status, int defaultDuration, int currentDuration, int minDuration, int maxDuration) {
        this.status = status;
        this.defaultDuration = defaultDuration;
        this.currentDuration = currentDuration;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
    }

    public EScreenLightTime getStatus() {
        return status;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }
}
