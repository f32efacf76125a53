/*
 * Receives the screen style reported after a style change and only logs it at debug level; the
 * data is not stored.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.IScreenStyleListener;
import com.evmero.protocol.model.datas.ScreenStyleData;

public final class ScreenStyleLogListener implements IScreenStyleListener
{
    @Override
    public final void onScreenStyleDataChange(ScreenStyleData screenStyleData)
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#settingScreenStyle, mScreenStyleData: " + screenStyleData);
    }
}
