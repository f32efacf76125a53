package com.transsion.devices.watchvp;

import com.evmero.protocol.listener.data.IScreenLightTimeListener;
import com.evmero.protocol.model.datas.ScreenLightTimeData;

/**
 * Copies the watch's current screen-light duration into WatchVpConnection.stepIntervalHours.
 */
public final class ScreenLightDurationListener implements IScreenLightTimeListener {
    @Override
    public final void onScreenLightTimeDataChange(ScreenLightTimeData data) {
        WatchVpConnection.stepIntervalHours = data.getCurrentDuration();
    }
}
