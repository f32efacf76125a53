// Stand-in for com.caltenex.ble.conn.listener.CRPStepChangeListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPStepChangeListener {
    void onHistoryStepChange(com.caltenex.ble.conn.type.CRPHistoryDay p0, com.caltenex.ble.conn.bean.CRPStepInfo cRPStepInfo);
    void onStepChange(com.caltenex.ble.conn.bean.CRPStepInfo cRPStepInfo);
}
