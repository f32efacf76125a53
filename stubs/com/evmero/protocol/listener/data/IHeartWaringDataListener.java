// Stand-in for com.evmero.protocol.listener.data.IHeartWaringDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IHeartWaringDataListener extends com.evmero.protocol.listener.base.IListener {
    void onHeartWaringDataChange(com.evmero.protocol.model.datas.HeartWaringData data);
}
