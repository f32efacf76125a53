// Stand-in for com.evmero.protocol.model.settings.WeatherStatusSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class WeatherStatusSetting {
    private boolean open;

    public WeatherStatusSetting() {
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int geteWeather() {
        return 0;
    }
}
