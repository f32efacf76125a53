/*
 * Stores the screen style read from the watch in WatchVpConnection.screenStyleData, sets its
 * screen index by screen type, then cancels the pending screenStyleJob.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.IScreenStyleListener;
import com.evmero.protocol.model.datas.ScreenStyleData;
import com.evmero.protocol.model.enums.EUIFromType;

import kotlinx.coroutines.Job;

public final class ReadScreenStyleListener implements IScreenStyleListener
{
    @Override
    public final void onScreenStyleDataChange(ScreenStyleData data)
    {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#readScreenStyle, mScreenStyleData: " + data);

        WatchVpConnection.screenStyleData = data;

        EUIFromType screenType = data.getScreenType();
        // The index is written to the stored object: IMAGE gets 6, FORM gets 5, and any other type
        // keeps the index the watch sent. The field was just assigned data, so these writes land
        // on data unless the field is replaced in between.
        if (screenType == EUIFromType.IMAGE) {
            ScreenStyleData rdata2 = WatchVpConnection.screenStyleData;
            if (rdata2 != null) {
                rdata2.setScreenIndex(6);
            }
        } else if (screenType == EUIFromType.FORM) {
            ScreenStyleData rdata = WatchVpConnection.screenStyleData;
            if (rdata != null) {
                rdata.setScreenIndex(5);
            }
        } else {
            ScreenStyleData rdata3 = WatchVpConnection.screenStyleData;
            if (rdata3 != null) {
                rdata3.setScreenIndex(data.getScreenIndex());
            }
        }

        Job screenStyleJob = WatchVpConnection.screenStyleJob;
        // Cancelled on every callback, and only after the stored data has been updated.
        if (screenStyleJob != null) screenStyleJob.cancel(null);
    }
}
