/*
 * Turns the watch's weather-status reply into an index and hands it to a waiting coroutine: type C
 * gives 0, and any other type gives 1.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.utils.ContextKt;
import com.evmero.protocol.listener.data.IWeatherStatusDataListener;
import com.evmero.protocol.model.datas.WeatherStatusData;
import com.evmero.protocol.model.enums.EWeatherType;

public final class WeatherStatusListener implements IWeatherStatusDataListener
{
    public final kotlinx.coroutines.CancellableContinuation<Integer> continuation;

    public WeatherStatusListener(kotlinx.coroutines.CancellableContinuation continuation)
    {
        this.continuation = continuation;
    }

    @Override
    public final void onWeatherDataChange(WeatherStatusData wd)
    {
        WatchVpConnection instance = WatchVpConnection.instance;
        int index = wd.getWeatherType() == EWeatherType.C ? 0 : 1;
        // The index is stored in the static sportModelIndex before the continuation resumes, so
        // code resumed by it can read the same value.
        WatchVpConnection.sportModelIndex = index;
        ContextKt.resumeSafely(index, continuation);
    }
}
