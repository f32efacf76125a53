// Stand-in for com.evmero.protocol.listener.data.ISportDataListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface ISportDataListener extends com.evmero.protocol.listener.base.IListener {
    void onSportDataChange(com.evmero.protocol.model.datas.SportData data);
}
