/*
 * Turns watch-face upload events from DialManager into progress entities for the device manager
 * SPI, each tagged with WatchVpConnection.deviceAddress. Start sends a start entity and progress
 * sends the reported percentage. Completion sends 100 and an error sends -1, so a receiver can
 * read 100 as done and -1 as failed.
 */
package com.transsion.devices.watchvp;

import app.watch.DialManager;
import com.transsion.common.api.IntLogHelper;
import com.transsion.common.api.StringLogHelper;
import com.transsion.common.utils.LogUtil;
import com.transsion.spi.devicemanager.IDeviceManagerSpi;
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity;

public final class DialUploadCallback implements DialManager.DialManagerCallback {
    @Override
    public final void onComplete(@w70.r_2 String watchPath) {
        StringLogHelper.log("WatchVpConnection#sendDialFile#onComplete, watchPath: ", watchPath, LogUtil.INSTANCE);
        IDeviceManagerSpi iDeviceManagerSpi = WatchVpConnection.deviceManagerSpi;

        // deviceManagerSpi is used without a null check in every callback, so it must be set
        // before an upload begins.
        iDeviceManagerSpi.transDialProgressState(new DeviceUploadDialEntity.DeviceUploadDialProgressEntity(WatchVpConnection.deviceAddress, 100));
    }

    @Override
    public final void onError(int code, @w70.r_2 String errorMsg) {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#sendDialFile#onFiled, code: " + code + ", errorMsg: " + errorMsg);
        IDeviceManagerSpi iDeviceManagerSpi = WatchVpConnection.deviceManagerSpi;

        // Only -1 reaches the receiver; code and errorMsg go to the log alone.
        iDeviceManagerSpi.transDialProgressState(new DeviceUploadDialEntity.DeviceUploadDialProgressEntity(WatchVpConnection.deviceAddress, -1));
    }

    @Override
    public final void onProgress(int progress) {
        IntLogHelper.logDebug("WatchVpConnection#sendDialFile#onProgress, progress: ", progress, LogUtil.INSTANCE);
        IDeviceManagerSpi iDeviceManagerSpi = WatchVpConnection.deviceManagerSpi;

        String deviceAddress = WatchVpConnection.deviceAddress;
        // Progress is capped at 99 so that only onComplete reports 100. For example, a device
        // reporting 100 or 105 before completion is sent on as 99.
        if (progress >= 100) {
            progress = 99;
        }
        iDeviceManagerSpi.transDialProgressState(new DeviceUploadDialEntity.DeviceUploadDialProgressEntity(deviceAddress, progress));
    }

    @Override
    public final void onStart() {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#sendDialFile#onStart");
        IDeviceManagerSpi iDeviceManagerSpi = WatchVpConnection.deviceManagerSpi;

        iDeviceManagerSpi.transDialProgressState(new DeviceUploadDialEntity.DeviceUploadDialStartEntity(WatchVpConnection.deviceAddress));
    }
}
