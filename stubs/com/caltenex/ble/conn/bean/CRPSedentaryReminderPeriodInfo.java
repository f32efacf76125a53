// Stand-in for com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPSedentaryReminderPeriodInfo {
    private byte steps;
    private byte startHour;
    private byte endHour;
    private byte period;

    public CRPSedentaryReminderPeriodInfo() {
    }

    public CRPSedentaryReminderPeriodInfo(byte period, byte steps, byte startHour, byte endHour) {
        this.period = period;
        this.steps = steps;
        this.startHour = startHour;
        this.endHour = endHour;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(byte steps) {
        this.steps = steps;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(byte startHour) {
        this.startHour = startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(byte endHour) {
        this.endHour = endHour;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(byte period) {
        this.period = period;
    }
}
