// Stand-in for com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo of the watch vendor SDK (not available here): a plain model with the fields its callers use.
package com.caltenex.ble.conn.bean;

public class CRPHistoryBloodOxygenInfo {
    private java.util.Date date;
    private int bo;

    public CRPHistoryBloodOxygenInfo() {
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public int getBo() {
        return bo;
    }

    public void setBo(int bo) {
        this.bo = bo;
    }

    @Override
    public String toString() {
        return "CRPHistoryBloodOxygenInfo{" + "date=" + date + ", " + "bo=" + bo + "}";
    }
}
