// Stand-in for com.evmero.protocol.listener.data.ITemptureDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface ITemptureDataListener extends com.evmero.protocol.listener.base.IListener {
    void onTemptureDataListDataChange(java.util.List<com.evmero.protocol.model.datas.TemptureData> list);
    void onReadOriginProgressDetail(int day, String date, int allPackage, int currentPackage);
    void onReadOriginProgress(float progress);
    void onReadOriginComplete();
}
