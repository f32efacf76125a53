// Stand-in for com.caltenex.ble.conn.bean.CRPHeartRateInfo of the watch vendor SDK (not available here): a plain model with the fields its callers use.
package com.caltenex.ble.conn.bean;

public class CRPHeartRateInfo {
    private boolean measured;

    public boolean isMeasured() {
        return measured;
    }


    public CRPHeartRateInfo(long startTime, java.util.List<Integer> heartRateList, int timeInterval, boolean measured, com.caltenex.ble.conn.type.CRPHistoryDay historyDay) {
        this.startTime = startTime;
        this.heartRateList = heartRateList;
        this.timeInterval = timeInterval;
        this.measured = measured;
        this.historyDay = historyDay;
    }

    private java.util.List<Integer> heartRateList;
    private com.caltenex.ble.conn.type.CRPHistoryDay historyDay;
    private long startTime;
    private int timeInterval;

    public CRPHeartRateInfo() {
    }

    public java.util.List<Integer> getHeartRateList() {
        return heartRateList;
    }

    public void setHeartRateList(java.util.List<Integer> heartRateList) {
        this.heartRateList = heartRateList;
    }

    public com.caltenex.ble.conn.type.CRPHistoryDay getHistoryDay() {
        return historyDay;
    }

    public void setHistoryDay(com.caltenex.ble.conn.type.CRPHistoryDay historyDay) {
        this.historyDay = historyDay;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    @Override
    public String toString() {
        return "CRPHeartRateInfo{" + "heartRateList=" + heartRateList + ", " + "historyDay=" + historyDay + ", " + "startTime=" + startTime + ", " + "timeInterval=" + timeInterval + "}";
    }
}
