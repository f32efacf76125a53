// Stand-in for com.evmero.protocol.model.datas.WeatherData2 of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class WeatherData2 {
}
