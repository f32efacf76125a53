// Stand-in for com.evmero.protocol.listener.data.ISpo2hOriginDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface ISpo2hOriginDataListener extends com.evmero.protocol.listener.base.IListener {
    void onReadOriginProgressDetail(int p0, String p1, int p2, int p3);
    void onReadOriginProgress(float p0);
    void onSpo2hOriginListener(com.evmero.protocol.model.datas.Spo2hOriginData p0);
    void onReadOriginComplete();
}
