// Stand-in for com.evmero.protocol.listener.data.ISleepDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface ISleepDataListener {
    void onReadSleepComplete();
    void onSleepDataChange(String day, com.evmero.protocol.model.datas.SleepData data);
    void onSleepProgress(float progress);
    void onSleepProgressDetail(String day, int packageNumber);
}
