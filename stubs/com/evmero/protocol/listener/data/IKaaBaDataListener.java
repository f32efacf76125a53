// Stand-in for com.evmero.protocol.listener.data.IKaaBaDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IKaaBaDataListener extends com.evmero.protocol.listener.base.IListener {
    void onKaaBaDataChange(com.evmero.protocol.model.datas.KaaBaData data);
}
