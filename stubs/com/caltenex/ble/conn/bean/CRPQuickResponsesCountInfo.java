// Stand-in for com.caltenex.ble.conn.bean.CRPQuickResponsesCountInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPQuickResponsesCountInfo {
    private int count;
    private int maxBytesLength;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxBytesLength() {
        return maxBytesLength;
    }

    public void setMaxBytesLength(int maxBytesLength) {
        this.maxBytesLength = maxBytesLength;
    }
}
