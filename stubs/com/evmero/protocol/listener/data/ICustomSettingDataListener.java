// Stand-in for com.evmero.protocol.listener.data.ICustomSettingDataListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface ICustomSettingDataListener {
    void OnSettingDataChange(com.evmero.protocol.model.settings.CustomSettingData settingData);
}
