// Stand-in for com.evmero.protocol.listener.data.ICheckWearDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface ICheckWearDataListener extends com.evmero.protocol.listener.base.IListener {
    void onCheckWearDataChange(com.evmero.protocol.model.datas.CheckWearData checkWearData);
}
