// Stand-in for com.evmero.protocol.listener.data.ISportModelStateListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface ISportModelStateListener {
    void onSportModelStateChange(com.evmero.protocol.model.datas.SportModelStateData sportModelStateData);
    void onSportStopped();
}
