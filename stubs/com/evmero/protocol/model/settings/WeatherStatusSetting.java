// Stand-in for com.evmero.protocol.model.settings.WeatherStatusSetting of the watch vendor SDK (not available here):
// the weather switch and temperature unit sent to the watch.
package com.evmero.protocol.model.settings;

import com.evmero.protocol.model.enums.EWeatherType;

public class WeatherStatusSetting {
    private int crc;
    private boolean open;
    private EWeatherType eWeather;

    public WeatherStatusSetting(int crc, boolean open, EWeatherType eWeather) {
        this.crc = crc;
        this.open = open;
        this.eWeather = eWeather;
    }

    public int getCrc() { return crc; }
    public boolean isOpen() { return open; }
    public EWeatherType geteWeather() { return eWeather; }
}
