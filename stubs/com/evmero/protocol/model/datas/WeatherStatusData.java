// Stand-in for com.evmero.protocol.model.datas.WeatherStatusData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class WeatherStatusData {
    private int crc;
    private com.evmero.protocol.model.enums.EWeatherOprateStatus oprate;
    private int open;
    private int weatherType;

    public WeatherStatusData() {
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }

    public com.evmero.protocol.model.enums.EWeatherOprateStatus getOprate() {
        return oprate;
    }

    public void setOprate(com.evmero.protocol.model.enums.EWeatherOprateStatus oprate) {
        this.oprate = oprate;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getWeatherType() {
        return weatherType;
    }

    public void setWeatherType(int weatherType) {
        this.weatherType = weatherType;
    }
}
