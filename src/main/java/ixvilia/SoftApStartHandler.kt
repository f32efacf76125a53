/*
 * Callback that receives a config map and starts a soft AP from it. When the manager has an
 * appContext, it first passes the manager's wifiReceiver and an AP-state-change filter to k_2.b.
 * It then starts the soft AP through KolunScannerManager with the stored flag, SSID and
 * PreSharedKey, and finally stores the map as the manager's config.
 */
package ixvilia

import android.content.IntentFilter

import com.google.android.gms.common.api.k_2
import com.transsion.kolun.kolunscanner.KolunScannerManager

import hotspot.ObrevoHotspotManager

class SoftApStartHandler(
    private val manager: ObrevoHotspotManager,
    private val enableFlag: Boolean
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val map = p1 as HashMap<*, *>
        // Without an appContext the receiver step is skipped, but the soft AP is still started.
        manager.appContext?.let { context ->
            val filter = IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED")
            k_2.b(context, manager.wifiReceiver, filter)
        }
        KolunScannerManager.getInstance().startSoftAp(
            enableFlag,
            map["SSID"] as String?,
            map["PreSharedKey"] as String?
        )
        manager.config = map
        return Unit
    }
}
