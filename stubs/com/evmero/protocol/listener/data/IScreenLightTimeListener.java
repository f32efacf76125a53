// Stand-in for com.evmero.protocol.listener.data.IScreenLightTimeListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IScreenLightTimeListener {
    void onScreenLightTimeDataChange(com.evmero.protocol.model.datas.ScreenLightTimeData data);
}
