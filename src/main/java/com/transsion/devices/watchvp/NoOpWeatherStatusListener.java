/*
 * Discards weather status replies; WeatherResultListener is the variant that logs them for later
 * reading.
 */
package com.transsion.devices.watchvp;

import com.evmero.protocol.listener.data.IWeatherStatusDataListener;
import com.evmero.protocol.model.datas.WeatherStatusData;

public final class NoOpWeatherStatusListener implements IWeatherStatusDataListener {
    @Override
    public final void onWeatherDataChange(WeatherStatusData data) {
        // Keep listener interface satisfied without extra processing.
    }
}
