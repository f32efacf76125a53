/*
 * Listens for connection-state broadcasts and logs each one. It passes only status 32 on to the
 * device's connect-status listener, together with the MAC address taken from the intent.
 */
package com.transsion.devices.watchvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.annotation3.Nullable2;
import com.transsion.common.utils.LogUtil;
import com.evmero.protocol.listener.base.IABleConnectStatusListener;

public final class ConnectStateReceiver extends BroadcastReceiver
{
    public ConnectStateReceiver(com.transsion.devices.watchvp.VpWatchDevice device)
    {
        super();
        this.device = device;
    }

    @Override
    public final void onReceive(@Nullable2 Context context, @Nullable2 Intent intent)
    {
        // A null intent has no extras, so nothing is logged or forwarded.
        if (intent == null) return;

        String macAddress = intent.getStringExtra("extra.mac");
        // A missing status extra reads as 0, which is not forwarded.
        int status = intent.getIntExtra("extra.status", 0);

        LogUtil.INSTANCE.logDebug("VpWatchDevice#mConnectStateBroadcast, mac: " + macAddress + ", status: " + status);

        if (status == 32) {
            IABleConnectStatusListener connectListener = device.getConnectListener();

            // The listener is looked up on each broadcast, so one set on the device after this
            // receiver was built is still reached; if none is set, the event is dropped.
            if (connectListener != null) connectListener.onConnectStatusChanged(macAddress, status);
        }
    }

    public final VpWatchDevice device;
}
