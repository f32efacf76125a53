// Stand-in for com.evmero.protocol.listener.data.INightTurnWristeDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface INightTurnWristeDataListener {
    void onNightTurnWristeDataChange(com.evmero.protocol.model.datas.NightTurnWristeData nightTurnWristeData);
}
