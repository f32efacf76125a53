// Stand-in for com.evmero.protocol.listener.data.ISportModelOriginListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface ISportModelOriginListener {
    void onHeadChangeListListener(com.evmero.protocol.model.datas.SportModelOriginHeadData sportModelHeadData);
    void onItemChangeListListener(java.util.List<com.evmero.protocol.model.datas.SportModelOriginItemData> sportModelItemData);
    void onReadOriginProgress(float progress);
    void onReadOriginComplete();
    void onReadOriginProgressDetail(int day, String date, int allPackege, int currentPackage);
}
