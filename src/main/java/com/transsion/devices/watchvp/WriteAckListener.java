/*
 * Receives the result code of a Bluetooth write and only reads the shared WatchVpConnection
 * instance, with no further effect.
 */
package com.transsion.devices.watchvp;

import com.evmero.protocol.listener.base.IBleWriteResponse;

public final class WriteAckListener implements IBleWriteResponse
{
    @Override
    public final void onResponse(int code)
    {
        // The response code is not evaluated
        WatchVpConnection watch = WatchVpConnection.instance;
    }
}
