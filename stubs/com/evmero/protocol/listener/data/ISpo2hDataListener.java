// Stand-in for com.evmero.protocol.listener.data.ISpo2hDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface ISpo2hDataListener {
    void onSpO2HADataChange(com.evmero.protocol.model.datas.Spo2hData data);
}
