// Stand-in for com.caltenex.ble.conn.listener.CRPQuickResponsesChangeListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPQuickResponsesChangeListener {
    void onQuickResponsesCount(com.caltenex.ble.conn.bean.CRPQuickResponsesCountInfo cRPQuickResponsesCountInfo);
    void onQuickResponsesDetail(com.caltenex.ble.conn.bean.CRPQuickResponsesDetailInfo cRPQuickResponsesDetailInfo);
    void onSendSms(String str, String str2);
}
