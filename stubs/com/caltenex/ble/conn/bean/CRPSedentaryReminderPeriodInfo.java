// Stand-in for com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPSedentaryReminderPeriodInfo {
    private byte steps;
    private byte startHour;
    private byte endHour;
    private byte period;

    public CRPSedentaryReminderPeriodInfo() {
    }

    public CRPSedentaryReminderPeriodInfo(byte p0, byte p1, byte p2, byte p3) {
    }

    public byte getSteps() {
        return steps;
    }

    public void setSteps(byte steps) {
        this.steps = steps;
    }

    public byte getStartHour() {
        return startHour;
    }

    public void setStartHour(byte startHour) {
        this.startHour = startHour;
    }

    public byte getEndHour() {
        return endHour;
    }

    public void setEndHour(byte endHour) {
        this.endHour = endHour;
    }

    public byte getPeriod() {
        return period;
    }

    public void setPeriod(byte period) {
        this.period = period;
    }
}
