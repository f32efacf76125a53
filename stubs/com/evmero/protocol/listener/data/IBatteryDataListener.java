// Stand-in for com.evmero.protocol.listener.data.IBatteryDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IBatteryDataListener {
    void onDataChange(com.evmero.protocol.model.datas.BatteryData batteryData);
}
