/*
 * Logs the weather status the watch returns after future weather is sent; unlike
 * NoOpWeatherStatusListener it leaves a trace, but it changes no state.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.IWeatherStatusDataListener;
import com.evmero.protocol.model.datas.WeatherStatusData;

public final class WeatherResultListener implements IWeatherStatusDataListener {
    @Override
    public void onWeatherDataChange(WeatherStatusData weatherStatusData) {
        LogUtil.INSTANCE.logInfo("sendFutureWeather result " + weatherStatusData);
    }
}
