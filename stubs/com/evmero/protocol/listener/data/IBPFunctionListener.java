// Stand-in for com.evmero.protocol.listener.data.IBPFunctionListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IBPFunctionListener extends com.evmero.protocol.listener.base.IListener {
    void onDataChange(com.evmero.protocol.model.datas.BpFunctionData data);
}
