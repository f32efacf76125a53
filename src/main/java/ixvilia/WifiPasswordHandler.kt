/*
 * Callback that receives the current Wi-Fi password as a String. It reads the DHCP gateway from
 * WifiManager, logs it, and sends it to the manager's sendSsidInfo. That call also carries the
 * connected network's SSID and frequency, the password, and false as the first argument.
 */
package ixvilia

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

import app.log.Logu
import app.wifi2.WifiHotspotHelper

import hotspot.ObrevoHotspotManager

class WifiPasswordHandler(
    private val context: Context,
    private val hotspotManager: ObrevoHotspotManager,
    private val wifiInfo: WifiInfo
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val pwd = p1 as String
        // The service is fetched on each call, and the cast throws if the "wifi" service is not a
        // WifiManager.
        val wifiManager = context.getSystemService("wifi") as WifiManager
        Logu.d("\u5f53\u524d\u7f51\u5173ip\u662f\uff1a" + WifiHotspotHelper.intToIpString(wifiManager.dhcpInfo.gateway))
        hotspotManager.sendSsidInfo(
            false,
            WifiHotspotHelper.intToIpString(wifiManager.dhcpInfo.gateway),
            wifiInfo.ssid,
            pwd,
            wifiInfo.frequency
        )
        return Unit
    }
}
