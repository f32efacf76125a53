/*
 * Receives the four find-device outcomes from the watch protocol: found, searching, not found and
 * not supported by phone. Each one only writes a debug log tagged with WatchVpConnection, with no
 * state change or user feedback.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.IFindDevicelistener;

public final class FindDeviceListener implements IFindDevicelistener {
    @Override
    public void findedDevice() {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#findedDevice()");
    }

    @Override
    public void findingDevice() {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#findingDevice()");
    }

    @Override
    public void unFindDevice() {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#unFindDevice()");
    }

    @Override
    public void unSupportFindDeviceByPhone() {
        LogUtil.INSTANCE.logDebug("WatchVpConnection#unSupportFindDeviceByPhone()");
    }
}
