// Stand-in for com.caltenex.ble.conn.bean.CRPTodayWeatherInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPTodayWeatherInfo {
    private int city;
    private String festival;
    private int weatherId;
    private int temp;
    private String lunar;
    private int pm25;

    public CRPTodayWeatherInfo() {
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public int getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(int weatherId) {
        this.weatherId = weatherId;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public int getPm25() {
        return pm25;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }
}
