// Stand-in for com.evmero.protocol.listener.data.IScreenLightListener of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.listener.data;

public interface IScreenLightListener extends com.evmero.protocol.listener.base.IListener {
    void onScreenLightDataChange(com.evmero.protocol.model.enums.EScreenLight status, com.evmero.protocol.model.settings.ScreenSetting setting);
}
