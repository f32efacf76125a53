// Stand-in for com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo of the watch vendor SDK (not available here): a plain model with the fields its callers use.
package com.caltenex.ble.conn.bean;

public class CRPMovementHeartRateInfo {
    private long startTime;
    private long endTime;
    private int validTime;
    private int type;
    private int steps;
    private int distance;
    private int calories;

    public CRPMovementHeartRateInfo() {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    @Override
    public String toString() {
        return "CRPMovementHeartRateInfo{" + "startTime=" + startTime + ", " + "endTime=" + endTime + ", " + "validTime=" + validTime + ", " + "type=" + type + ", " + "steps=" + steps + ", " + "distance=" + distance + ", " + "calories=" + calories + "}";
    }
}
