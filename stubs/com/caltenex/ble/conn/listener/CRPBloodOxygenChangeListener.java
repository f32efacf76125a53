// Stand-in for com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPBloodOxygenChangeListener {
    void onBloodOxygen(int bloodOxygen);
    void onContinueBloodOxygen(com.caltenex.ble.conn.bean.CRPBloodOxygenInfo crpBloodOxygenInfo);
    void onContinueState(boolean isOpen);
    void onHistoryBloodOxygen(java.util.List<com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo> dataList);
    void onTimingMeasure(int enable);
}
