// Stand-in for com.caltenex.ble.conn.listener.CRPPhysiologcalPeriodListener of the watch vendor SDK (not available here); members as its callers use them.
package com.caltenex.ble.conn.listener;

public interface CRPPhysiologcalPeriodListener {
    void onMenstrualDataForMonth(java.util.List<Integer> monthList);
    void onPhysiologcalPeriod(com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo periodInfo);
    void onSupportPhysiologcalPeriod(boolean isSupport);
}
