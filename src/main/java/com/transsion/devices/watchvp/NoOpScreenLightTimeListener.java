/*
 * Unlike ScreenLightDurationListener, discards screen-light time data, so using it leaves
 * WatchVpConnection.stepIntervalHours unchanged.
 */
package com.transsion.devices.watchvp;

import com.evmero.protocol.listener.data.IScreenLightTimeListener;
import com.evmero.protocol.model.datas.ScreenLightTimeData;

public final class NoOpScreenLightTimeListener implements IScreenLightTimeListener {
    @Override
    public final void onScreenLightTimeDataChange(ScreenLightTimeData data) {
        // Keep listener interface satisfied without extra processing.
    }
}
