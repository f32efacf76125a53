// Stand-in for com.caltenex.ble.conn.bean.CRPQuickResponsesDetailInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPQuickResponsesDetailInfo {
    private int id;
    private int maxBytesLength;
    private int message;

    public CRPQuickResponsesDetailInfo(byte p0, Object p1) {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMaxBytesLength() {
        return maxBytesLength;
    }

    public void setMaxBytesLength(int maxBytesLength) {
        this.maxBytesLength = maxBytesLength;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
