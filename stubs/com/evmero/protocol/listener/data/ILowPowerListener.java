// Stand-in for com.evmero.protocol.listener.data.ILowPowerListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface ILowPowerListener extends com.evmero.protocol.listener.base.IListener {
    void onLowPowerDataChange(com.evmero.protocol.model.datas.LowPowerData data);
}
