/*
 * Holds a manager, a context and connection info so that handleWifiConnected can run later as a
 * no-argument callback.
 */
package ixvilia

import android.content.Context

import app.device.protocol.WifiConnectInfo

import hotspot.ObrevoHotspotManager

class WifiConnectedInvoker(
    private val manager: ObrevoHotspotManager,
    private val context: Context,
    private val info: WifiConnectInfo
) : () -> Any? {

    override fun invoke(): Any? {
        manager.handleWifiConnected(context, info)
        return Unit
    }
}
