package hotspot

import android.content.Context
import android.content.IntentFilter
import app.ble.BleClient
import app.codec.ByteStringCodec
import app.config3.GlobalConfig
import app.device.protocol.WifiConnectInfo
import app.wifi2.WifiHotspotHelper
import com.google.android.gms.common.api.k_2
import com.transsion.kolun.kolunscanner.KolunScannerManager
import obrevo_callback.ConnectFailureCallback
import obrevo_callback.ConnectSuccessCallback
import obrevo_hotspot.ClosedApConfigCallback
import obrevo_hotspot.ClosedApResultCallback
import obrevo_hotspot.OpenApConfigCallback
import obrevo_hotspot.OpenApResultCallback
import java.util.UUID

/**
 * ObrevoHotspotManager manages the Wi-Fi soft AP used for device connections:
 * it opens the hotspot, sends the SSID and pre-shared key to the peer device over BLE,
 * and connects to the peer's Wi-Fi, reporting the result through callbacks.
 */

class ObrevoHotspotManager(
    context: Context,
    val bleClient: BleClient,
) {

    /**
     * Value passed to the last [openHotspot] call
     */
    var isOpenHotspot: Boolean = false

    /**
     * Invoked when the Wi-Fi connection succeeds
     */
    var onSuccess: ConnectSuccessCallback? = null

    /**
     * Invoked with an error code when the Wi-Fi connection fails
     */
    var onFailure: ConnectFailureCallback? = null

    /**
     * Context used to register [wifiReceiver]
     */
    var appContext: Context? = null

    /**
     * Hotspot configuration
     */
    var config: HashMap<String, String?>? = null

    /**
     * Receiver for hotspot state change broadcasts
     */
    val wifiReceiver = WifiApStateReceiver(this)

    fun sendSsidInfo(isStatic: Boolean, ip: String, ssid: String?, pwd: String?, port: Int) {
        var hostSid: String = ssid ?: ""
        var hostPwd: String = pwd ?: ""
        val baseIp = ip.substring(0, ip.lastIndexOf('.'))
        // Set before the BLE check below, so it changes even when nothing is sent. If ip already
        // ends in .249, .239 is used instead.
        GlobalConfig.appVersion = "$baseIp.249"
        if (ip == GlobalConfig.appVersion) {
            GlobalConfig.appVersion = "$baseIp.239"
        }
        // Returns silently, sending nothing, unless GATT is connected and the MTU was requested.
        if (bleClient.isGattConnected.not() || bleClient.isMtuRequested.not()) {
            return
        }

        // Layout: static flag, ip bytes, 2-byte port, 0x03, ssid length, password length, then
        // ssid and password as UTF-8. A null ssid or pwd is sent as length 0.
        val payload = mutableListOf<Byte>().apply {
            add(if (isStatic) 0x01 else 0x00)
            addAll(ByteStringCodec.stringToBytes(ip).toList())
            addAll(ByteStringCodec.intToBytes(port, 2).toList())
            add(0x03)
            add(hostSid.toByteArray(Charsets.UTF_8).size.toByte())
            add(hostPwd.toByteArray(Charsets.UTF_8).size.toByte())
            addAll(hostSid.toByteArray(Charsets.UTF_8).toList())
            addAll(hostPwd.toByteArray(Charsets.UTF_8).toList())
        }.toByteArray()

        bleClient.sendCommand(6, false, payload)
    }


    /**
     * 处理 Wi-Fi 连接逻辑
     * @param context 作为参数传递的上下文
     */
    fun handleWifiConnected(context: Context, wifiInfo: WifiConnectInfo) {
        // 判断是否是 5G 频段
        val is5GHz = wifiInfo.frequency in 4901 until 5900

        val ssid = wifiInfo.ssid
        val bssid = wifiInfo.bssid
        val password = wifiInfo.password
        val ipAddress = wifiInfo.ipAddress

        // 如果是 5G，但设备不支持
        if (is5GHz && !WifiHotspotHelper.is5GHzBandSupported2(context)) {
            // Opens the hotspot with open false instead of joining the peer's network.
            openHotspot(false)
            return
        }

        // BLE is dropped before the connection attempt, so it stays disconnected even if the
        // attempt fails.
        bleClient.disconnect()

        // 使用静态 IP 连接 Wi-Fi
        if (WifiHotspotHelper.connectWifiWithStaticIp(ssid, bssid, password, ipAddress)) {
            onSuccess?.invoke() // 执行连接成功的回调
        } else {
            onFailure?.invoke(101) // 执行连接失败的回调
        }
    }


    /**
     * 新建热点
     */
    fun startSoftAp2(open: Boolean) {
        val preSharedKey = UUID.randomUUID().toString().replace("-", "")
        // Does nothing while config is null.
        config?.put("SSID", "example_softap")
        config?.put("PreSharedKey", preSharedKey)
        // Skipped when appContext is null; the soft AP below is started either way.
        appContext?.let {
            k_2.b(
                it,
                wifiReceiver,
                IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED")
            )
        }
        KolunScannerManager.getInstance().startSoftAp(open, "example_softap", preSharedKey)
    }

    /**
     * Opens the hotspot depending on the current soft AP state and its stored configuration.
     *
     * @param open Passed on to the soft AP start and the configuration callbacks.
     */
    fun openHotspot(open: Boolean) {
        val api = KolunScannerManager.getInstance().isWifiApOpen()
        // Recorded before any branch, even when no action follows.
        isOpenHotspot = open
        if (api == 13) {
            val softApConfigXmlMarshalled =
                KolunScannerManager.getInstance().readFileUserSystemPermission("/data/misc/apexdata/com.android.wifi/WifiConfigStoreSoftAp.xml")
            // In the 13 branch an empty config file falls back to startSoftAp2.
            if (softApConfigXmlMarshalled.isNotEmpty()) {
                WifiHotspotHelper.parseHotspotConfigXml(
                    softApConfigXmlMarshalled, OpenApConfigCallback(this),
                    OpenApResultCallback(this, open)
                )
            } else {
                startSoftAp2(open)
            }
        } else {
            val softApConfigXmlMarshalled =
                KolunScannerManager.getInstance().readFileUserSystemPermission("/data/misc/apexdata/com.android.wifi/WifiConfigStoreSoftAp.xml")
            // Outside the 13 branch an empty config file does nothing and no callback runs.
            if (softApConfigXmlMarshalled.isNotEmpty()) {
                WifiHotspotHelper.parseHotspotConfigXml(
                    softApConfigXmlMarshalled,
                    ClosedApConfigCallback(this, open),
                    ClosedApResultCallback(this, open)
                )
            }
        }
    }
}
