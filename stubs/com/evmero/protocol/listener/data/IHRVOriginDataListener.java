// Stand-in for com.evmero.protocol.listener.data.IHRVOriginDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IHRVOriginDataListener extends com.evmero.protocol.listener.base.IListener {
    void onHRVOriginListener(com.evmero.protocol.model.datas.HRVOriginData p0);
    void onReadOriginProgress(float p0);
    void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage);
    void onDayHrvScore(int day, String date, int score);
    void onReadOriginComplete();
}
