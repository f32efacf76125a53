// Stand-in for com.evmero.protocol.listener.data.IWeatherStatusDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IWeatherStatusDataListener {
    void onWeatherDataChange(com.evmero.protocol.model.datas.WeatherStatusData weatherStatusData);
}
