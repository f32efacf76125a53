// Stand-in for com.evmero.protocol.listener.data.IFatigueDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IFatigueDataListener extends com.evmero.protocol.listener.base.IListener {
    void onFatigueDataChange(com.evmero.protocol.model.datas.FatigueData data);
}
