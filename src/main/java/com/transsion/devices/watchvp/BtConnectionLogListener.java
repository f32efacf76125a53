/*
 * Logs each Bluetooth connection state change of the device at debug level: connecting, connected,
 * timed out and disconnected. Each callback first runs the interface's default implementation and
 * then writes a tag naming that event, so the default handling is kept and logging is added.
 */
package com.transsion.devices.watchvp;

import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.data.IDeviceBTConnectionListener;

public final class BtConnectionLogListener implements IDeviceBTConnectionListener
{
    @Override
    public final void onDeviceBTConnectTimeout()
    {
        // The inherited default runs first, so whatever it does still happens before the log line.
        IDeviceBTConnectionListener.DefaultImpls.onDeviceBTConnectTimeout(this);
        LogUtil.INSTANCE.logDebug("WatchVpConnection#registerListeners#onDeviceBTConnectTimeout");
    }

    @Override
    public final void onDeviceBTConnected()
    {
        IDeviceBTConnectionListener.DefaultImpls.onDeviceBTConnected(this);
        LogUtil.INSTANCE.logDebug("WatchVpConnection#registerListeners#onDeviceBTConnected");
    }

    @Override
    public final void onDeviceBTConnecting()
    {
        IDeviceBTConnectionListener.DefaultImpls.onDeviceBTConnecting(this);
        LogUtil.INSTANCE.logDebug("WatchVpConnection#registerListeners#onDeviceBTConnecting");
    }

    @Override
    public final void onDeviceBTDisconnected()
    {
        IDeviceBTConnectionListener.DefaultImpls.onDeviceBTDisconnected(this);
        LogUtil.INSTANCE.logDebug("WatchVpConnection#registerListeners#onDeviceBTDisconnected");
    }
}
