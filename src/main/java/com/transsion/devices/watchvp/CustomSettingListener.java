/*
 * Receives custom-setting data pushed from the watch and only writes it to the debug log; nothing
 * is stored or forwarded.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.ICustomSettingDataListener;
import com.evmero.protocol.model.settings.CustomSettingData;

public final class CustomSettingListener implements ICustomSettingDataListener
{
    /**
     * @param customSettingData 自定义设置数据
     */
    @Override
    public final void OnSettingDataChange(CustomSettingData customSettingData)
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#changeCustomSetting, " + customSettingData);
    }
}
