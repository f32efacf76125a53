// Stand-in for com.caltenex.ble.conn.bean.CRPPeriodTimeInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPPeriodTimeInfo {
    private int startMinute;
    private int endHour;
    private boolean startHour;
    private int endMinute;
    private int getEndMinute;

    public CRPPeriodTimeInfo(Object p0, Object p1) {
    }

    public CRPPeriodTimeInfo(Object p0, Object p1, com.transsion.wearablelinksdk.bean.WatchBrightScreenPeriodBean p2) {
    }

    public CRPPeriodTimeInfo(Object p0, Object p1, Object p2, Object p3) {
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public boolean isStartHour() {
        return startHour;
    }

    public void setStartHour(boolean startHour) {
        this.startHour = startHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getGetEndMinute() {
        return getEndMinute;
    }

    public void setGetEndMinute(int getEndMinute) {
        this.getEndMinute = getEndMinute;
    }
}
