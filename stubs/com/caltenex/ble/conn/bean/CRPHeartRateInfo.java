// Stand-in for com.caltenex.ble.conn.bean.CRPHeartRateInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPHeartRateInfo {
    private int validTime;
    private int type;
    private int steps;
    private int calories;
    private int distance;
    private java.util.List heartRateList;
    private int startTime;
    private int historyDay;
    private int timeInterval;
    private int endTime;

    public CRPHeartRateInfo() {
    }

    public int getValidTime() {
        return validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public java.util.List getHeartRateList() {
        return heartRateList;
    }

    public void setHeartRateList(java.util.List heartRateList) {
        this.heartRateList = heartRateList;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getHistoryDay() {
        return historyDay;
    }

    public void setHistoryDay(int historyDay) {
        this.historyDay = historyDay;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
