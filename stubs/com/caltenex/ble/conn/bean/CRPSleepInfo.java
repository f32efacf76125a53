// Stand-in for com.caltenex.ble.conn.bean.CRPSleepInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPSleepInfo {
    private int remTime;
    private int lightTime;
    private int soberTime;
    private int details;
    private java.util.Date date;
    private int totalTime;
    private int restfulTime;

    public CRPSleepInfo() {
    }

    public int getRemTime() {
        return remTime;
    }

    public void setRemTime(int remTime) {
        this.remTime = remTime;
    }

    public int getLightTime() {
        return lightTime;
    }

    public void setLightTime(int lightTime) {
        this.lightTime = lightTime;
    }

    public int getSoberTime() {
        return soberTime;
    }

    public void setSoberTime(int soberTime) {
        this.soberTime = soberTime;
    }

    public int getDetails() {
        return details;
    }

    public void setDetails(int details) {
        this.details = details;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getRestfulTime() {
        return restfulTime;
    }

    public void setRestfulTime(int restfulTime) {
        this.restfulTime = restfulTime;
    }
}
