// Stand-in for com.evmero.protocol.model.datas.WeatherData2 of the watch vendor SDK (not available here): a plain model with the fields its callers use.
package com.evmero.protocol.model.datas;

public class WeatherData2 {
    private int crc;
    private com.evmero.protocol.model.datas.TimeData timeBean;
    private int tempF;
    private int tempC;
    private int weathStatus;
    private int uvintensityYellow;

    public WeatherData2() {
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }

    public com.evmero.protocol.model.datas.TimeData getTimeBean() {
        return timeBean;
    }

    public void setTimeBean(com.evmero.protocol.model.datas.TimeData timeBean) {
        this.timeBean = timeBean;
    }

    public int getTempF() {
        return tempF;
    }

    public void setTempF(int tempF) {
        this.tempF = tempF;
    }

    public int getTempC() {
        return tempC;
    }

    public void setTempC(int tempC) {
        this.tempC = tempC;
    }

    public int getWeathStatus() {
        return weathStatus;
    }

    public void setWeathStatus(int weathStatus) {
        this.weathStatus = weathStatus;
    }

    public int getUvintensityYellow() {
        return uvintensityYellow;
    }

    public void setUvintensityYellow(int uvintensityYellow) {
        this.uvintensityYellow = uvintensityYellow;
    }

    @Override
    public String toString() {
        return "WeatherData2{" + "crc=" + crc + ", " + "timeBean=" + timeBean + ", " + "tempF=" + tempF + ", " + "tempC=" + tempC + ", " + "weathStatus=" + weathStatus + ", " + "uvintensityYellow=" + uvintensityYellow + "}";
    }
}
