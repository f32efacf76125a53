// Stand-in for com.caltenex.ble.conn.listener.CRPTrainingChangeListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPTrainingChangeListener {
    void onHistoryTrainingChange(java.util.List<com.caltenex.ble.conn.bean.CRPHistoryTrainingInfo> historyList);
    void onRealtimeTrainingChange(com.caltenex.ble.conn.bean.CRPTrainingRealtimeInfo info);
    void onTrainingChange(com.caltenex.ble.conn.bean.CRPTrainingInfo trainingInfo);
}
