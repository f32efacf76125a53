// Stand-in for com.evmero.protocol.listener.data.IOriginDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IOriginDataListener extends com.evmero.protocol.listener.base.IListener {
    void onReadOriginProgress(float p0);
    void onReadOriginComplete();
    // a day's packets as the reader hands them on (the names the reader's tasks call)
    void onOringinFiveMinuteDataChange(com.evmero.protocol.model.datas.OriginData originData);
    void onOriginHalfHourDataChange(com.evmero.protocol.model.datas.OriginHalfHourData originHalfHourData);
    void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage);
}
