// Stand-in for com.evmero.protocol.listener.data.IOriginData3Listener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IOriginData3Listener {
    void onOriginFiveMinuteListDataChange(java.util.List<com.evmero.protocol.model.datas.OriginData3> originDataList);
    void onOriginHRVOriginListDataChange(java.util.List<com.evmero.protocol.model.datas.HRVOriginData> hrvOriginDatas);
    void onOriginHalfHourDataChange(com.evmero.protocol.model.datas.OriginHalfHourData originDataList);
    void onOriginSpo2OriginListDataChange(java.util.List<com.evmero.protocol.model.datas.Spo2hOriginData> spo2hOriginData);
    void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage);
    void onReadOriginProgress(float progressCurrent);
    void onReadOriginComplete();
}
