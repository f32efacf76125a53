/*
 * Turns status and progress reports from a custom watch-face transfer into upload-state entities
 * for the device manager, each tagged with the current device address. Status 2 sends any bytes
 * held in DialTransferState.pendingData through DialTransfer and reports a start, or reports an
 * error if nothing was held. Status 5 reports completion, statuses 3, 6 and 7 report an error, and
 * any other status is only logged. Every report is skipped when getDeviceManagerSpi returns null.
 */
package com.transsion.watchute;

import com.transsion.common.api.IntLogHelper;
import com.transsion.common.utils.LogUtil;
import com.transsion.spi.devicemanager.IDeviceManagerSpi;
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity;

import app.ble.callback.WatchFaceListener;

import transfer.DialTransferState;
import transfer.TransferLogger;

import dial.DialTransfer;

import network.NetworkManager;

public final class WatchFaceCustomCallback implements WatchFaceListener {
    @Override
    public final void onWatchFaceStatus(int statu) {
        IntLogHelper.logDebug("WatchUteConnection,setCustomBg#onWatchFaceCustomStatus :", statu, LogUtil.INSTANCE);
        if (statu != 2) {
            if (statu == 5) {
                IDeviceManagerSpi deviceManagerSpi = WatchUteConnection.getDeviceManagerSpi();
                if (deviceManagerSpi != null) {
                    deviceManagerSpi.transDialProgressState(new DeviceUploadDialEntity.DeviceUploadDialCompleteEntity(WatchUteConnection.getDeviceAddress()));
                    return;
                }
                return;
            }
            // Statuses other than 2, 3, 5, 6 and 7, for example 1 or 4, end here after the log
            // line with no report.
            if (statu != 3 && statu != 6 && statu != 7) {
                return;
            }
            IDeviceManagerSpi deviceManagerSpi2 = WatchUteConnection.getDeviceManagerSpi();
            if (deviceManagerSpi2 != null) {
                deviceManagerSpi2.transDialProgressState(new DeviceUploadDialEntity.DeviceUploadDialErrorEntity(WatchUteConnection.getDeviceAddress(), "None"));
                return;
            }
            return;
        }
        // The returned instance is not used. Only whatever getInstance does as a side effect
        // happens here.
        NetworkManager.getInstance();
        DialTransferState transferState = DialTransferState.getInstance();
        byte[] pendingData = transferState.pendingData;
        boolean checkoutAndSendData = false;
        // Held bytes are sent once and then replaced with an empty array rather than null. A
        // second status 2 therefore finds length 0 and reports an error instead of sending again.
        // Example: 4096 held bytes are sent, their length is logged, the buffer becomes empty, and
        // the start entity follows.
        if (pendingData != null && pendingData.length > 0) {
            DialTransfer.getInstance().sendData(transferState.pendingData);
            TransferLogger.log("\u6700\u7ec8\u53d1\u9001\u76842 =" + transferState.pendingData.length);
            transferState.pendingData = new byte[0];
            checkoutAndSendData = true;
        }
        LogUtil.INSTANCE.logDebug("WatchUteConnection,isStart:" + checkoutAndSendData);
        if (checkoutAndSendData) {
            IDeviceManagerSpi deviceManagerSpi3 = WatchUteConnection.getDeviceManagerSpi();
            if (deviceManagerSpi3 != null) {
                deviceManagerSpi3.transDialProgressState(new DeviceUploadDialEntity.DeviceUploadDialStartEntity(WatchUteConnection.getDeviceAddress()));
                return;
            }
            return;
        }
        // This is reached only when status 2 arrived with no bytes held. It is reported as an
        // error with the same "None" text as statuses 3, 6 and 7.
        IDeviceManagerSpi deviceManagerSpi4 = WatchUteConnection.getDeviceManagerSpi();
        if (deviceManagerSpi4 != null) {
            deviceManagerSpi4.transDialProgressState(new DeviceUploadDialEntity.DeviceUploadDialErrorEntity(WatchUteConnection.getDeviceAddress(), "None"));
        }
    }

    @Override
    public final void onWatchFaceProgress(int process) {
        // The progress value is passed on unchanged. No range check is made on it.
        IntLogHelper.logDebug("WatchUteConnection,setCustomBg#onWatchFaceCustomProgress :", process, LogUtil.INSTANCE);
        IDeviceManagerSpi deviceManagerSpi = WatchUteConnection.getDeviceManagerSpi();
        if (deviceManagerSpi != null) {
            deviceManagerSpi.transDialProgressState(new DeviceUploadDialEntity.DeviceUploadDialProgressEntity(WatchUteConnection.getDeviceAddress(), process));
        }
    }
}
