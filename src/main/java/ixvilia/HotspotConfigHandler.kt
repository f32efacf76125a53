/*
 * Callback that receives a hotspot configuration map, stores it as the manager's config, logs the
 * hotspot IP, and passes that IP with the map's SSID and PreSharedKey to the manager's
 * sendSsidInfo.
 */
package ixvilia

import app.log.Logu
import app.wifi2.WifiHotspotHelper

import hotspot.ObrevoHotspotManager

class HotspotConfigHandler(
    private val manager: ObrevoHotspotManager
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val map = p1 as HashMap<*, *>
        manager.config = map
        Logu.d("\u70ed\u70b9\u672c\u8eab\u5c31\u662f\u5f00\u7740\u7684  \u83b7\u53d6ip \uff1a " + WifiHotspotHelper.getHotspotIpAddress())
        // The first argument is true here, and the last one is 5745 when hotspotEnabled is true,
        // otherwise 2437.
        manager.sendSsidInfo(
            true,
            WifiHotspotHelper.getHotspotIpAddress(),
            map["SSID"] as String?,
            map["PreSharedKey"] as String?,
            if (manager.hotspotEnabled) 5745 else 2437
        )
        return Unit
    }
}
