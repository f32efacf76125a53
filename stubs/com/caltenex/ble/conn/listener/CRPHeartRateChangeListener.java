// Stand-in for com.caltenex.ble.conn.listener.CRPHeartRateChangeListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPHeartRateChangeListener {
    void on24HourMeasureResult(com.caltenex.ble.conn.bean.CRPHeartRateInfo crpHeartRateInfo);
    void onHistoryHeartRate(java.util.List<com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo> historyHeartRateList);
    void onMeasureComplete(com.caltenex.ble.conn.type.CRPHistoryDynamicRateType historyDynamicType, com.caltenex.ble.conn.bean.CRPHeartRateInfo rateInfo);
    void onMeasuring(int heartRate);
    void onMovementMeasureResult(java.util.List<com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo> rateInfoList);
    void onOnceMeasureComplete(int heartRate);
}
