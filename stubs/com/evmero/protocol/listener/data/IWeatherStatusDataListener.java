// Stand-in for com.evmero.protocol.listener.data.IWeatherStatusDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IWeatherStatusDataListener extends com.evmero.protocol.listener.base.IListener {
    void onWeatherDataChange(com.evmero.protocol.model.datas.WeatherStatusData weatherStatusData);
}
