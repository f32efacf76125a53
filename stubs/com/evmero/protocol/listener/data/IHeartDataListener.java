// Stand-in for com.evmero.protocol.listener.data.IHeartDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IHeartDataListener extends com.evmero.protocol.listener.base.IListener {
    void onDataChange(com.evmero.protocol.model.datas.HeartData heartData);
}
