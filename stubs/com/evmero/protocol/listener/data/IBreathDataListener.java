// Stand-in for com.evmero.protocol.listener.data.IBreathDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IBreathDataListener extends com.evmero.protocol.listener.base.IListener {
    void onBreathDataChange(com.evmero.protocol.model.datas.BreathData data);
}
