// Stand-in for com.evmero.protocol.listener.data.ITemptureDetectDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface ITemptureDetectDataListener extends com.evmero.protocol.listener.base.IListener {
    void onDataChange(com.evmero.protocol.model.datas.TemptureDetectData data);
}
