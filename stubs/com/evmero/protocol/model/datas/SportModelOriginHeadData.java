// Stand-in for com.evmero.protocol.model.datas.SportModelOriginHeadData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class SportModelOriginHeadData {
    private String date;

    private int sportType;
    private int stepCount;

    public int getSportType() { return sportType; }
    public void setSportType(int sportType) { this.sportType = sportType; }
    public int getStepCount() { return stepCount; }
    public void setStepCount(int stepCount) { this.stepCount = stepCount; }
    /** The calories the record carries. */
    public double getKcals() { return getCalories(); }
    /** The duration the record carries. */
    public int getSportTime() { return getDuration(); }

    public String getDate() {
        return date;
    }

    private int valueAt15;

    public int getValueAt15() {
        return valueAt15;
    }

    private int duration;

    public int getDuration() {
        return duration;
    }

    private int valueAt27;

    public int getValueAt27() {
        return valueAt27;
    }

    private double distance;

    public double getDistance() {
        return distance;
    }

    private double calories;

    public double getCalories() {
        return calories;
    }

    private int valueAt31;

    public int getValueAt31() {
        return valueAt31;
    }

    private int valueAt32;

    public int getValueAt32() {
        return valueAt32;
    }

    private int pauseTime;

    public int getPauseTime() {
        return pauseTime;
    }

    private int valueAt36;

    public int getValueAt36() {
        return valueAt36;
    }

    private int valueAt33;

    public int getValueAt33() {
        return valueAt33;
    }

    private int valueAt34;

    public int getValueAt34() {
        return valueAt34;
    }

    private int valueAt35;

    public int getValueAt35() {
        return valueAt35;
    }

    private int valueAt38;

    public int getValueAt38() {
        return valueAt38;
    }


    public SportModelOriginHeadData() {
    }

    public SportModelOriginHeadData(String date, com.evmero.protocol.model.datas.TimeData startTime, com.evmero.protocol.model.datas.TimeData stopTime, int valueAt15, int duration, int valueAt27, double distance, double calories, int valueAt31, int valueAt32, int pauseTime, int valueAt36, int valueAt33, int valueAt34, int valueAt35, int valueAt38) {
        this.date = date;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.valueAt15 = valueAt15;
        this.duration = duration;
        this.valueAt27 = valueAt27;
        this.distance = distance;
        this.calories = calories;
        this.valueAt31 = valueAt31;
        this.valueAt32 = valueAt32;
        this.pauseTime = pauseTime;
        this.valueAt36 = valueAt36;
        this.valueAt33 = valueAt33;
        this.valueAt34 = valueAt34;
        this.valueAt35 = valueAt35;
        this.valueAt38 = valueAt38;
    }

    private com.evmero.protocol.model.datas.TimeData startTime;
    private int averRate;
    private com.evmero.protocol.model.datas.TimeData stopTime;
    private int oxsporttimes;
    private int crc;

    public SportModelOriginHeadData(Object p0, com.evmero.protocol.model.datas.TimeData p1, com.evmero.protocol.model.datas.TimeData p2, int p3, int p4, int p5, double p6, double p7, int p8, Object p9) {
    }

    public com.evmero.protocol.model.datas.TimeData getStartTime() {
        return startTime;
    }

    public void setStartTime(com.evmero.protocol.model.datas.TimeData startTime) {
        this.startTime = startTime;
    }

    public int getAverRate() {
        return averRate;
    }

    public void setAverRate(int averRate) {
        this.averRate = averRate;
    }

    public com.evmero.protocol.model.datas.TimeData getStopTime() {
        return stopTime;
    }

    public void setStopTime(com.evmero.protocol.model.datas.TimeData stopTime) {
        this.stopTime = stopTime;
    }

    public int getOxsporttimes() {
        return oxsporttimes;
    }

    public void setOxsporttimes(int oxsporttimes) {
        this.oxsporttimes = oxsporttimes;
    }

    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }
}
