// Stand-in for com.evmero.protocol.listener.data.IChantingDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IChantingDataListener extends com.evmero.protocol.listener.base.IListener {
    void onChantingDataChange(com.evmero.protocol.model.datas.ChantingData data);
}
