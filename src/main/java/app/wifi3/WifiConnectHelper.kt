/*
 * Decides how the phone and TV reach one network when a connection change arrives with the TV's
 * Wi-Fi details and 5 GHz support. If the scanner uses the Kunlun API and the Assistor check
 * passes, it sets up an ObrevoHotspotManager with success and failure actions. It then walks a
 * decision tree over whether the phone is on Wi-Fi, whether the TV sent valid Wi-Fi info, and
 * which bands each side supports. Each leaf reports success, joins with a static IP, looks up a
 * saved password, polls the hotspot or opens one. Any other case runs FallbackConnectAction.
 */
package app.wifi3

import android.net.ConnectivityManager
import android.os.Build
import app.bluetooth.scan2.BleDeviceScanner
import app.config3.GlobalConfig
import app.device.protocol.BloodOxygen
import app.device.protocol.BloodPressure
import app.device.protocol.PhoneCloneInfo
import app.device.protocol.Support5GAndMac
import app.device.protocol.WifiConnectInfo
import app.wifi.WifiP2pCallback
import app.wifi2.WifiHotspotHelper
import callback.FailListener
import callback.TwoArgFunction
import com.transsion.kolun.kolunscanner.KolunScannerManager
import hotspot.HotspotPollTask
import hotspot.ObrevoHotspotManager
import kotlin.jvm.internal.Ref.IntRef
import java.util.Timer
import obrevo_connect.ConnectFailureAction
import obrevo_connect.ConnectSuccessAction
import obrevo_connect.FallbackConnectAction
import obrevo_connect.FallbackFailureAction
import obrevo_wifi.FailureTimerAction
import obrevo_wifi.HotspotConnectedAction
import obrevo_wifi.HotspotFailedAction
import obrevo_wifi.SuccessTimerAction
import obrevo_wifi.WifiLookupOn2gAction
import obrevo_wifi.WifiLookupOn5gAction

/**
 * On a connection change, this links phone and TV through ObrevoHotspotManager when the Kunlun API
 * is in use and Assistor is usable. Otherwise it runs the fallback action.
 */
class WifiConnectHelper(
    val scanner: BleDeviceScanner
) : WifiP2pCallback {

    override fun onDisconnected() {
        // nothing
    }

    override fun onConnectionChanged(
        support: Support5GAndMac,
        connectInfo: WifiConnectInfo
    ) {
        val builder: StringBuilder = StringBuilder("mIsUseKunlunApi is ").append(scanner.mIsUseKunlunApi)
            .append(", CommonConstant.isKolunLegal() is ")
        var isKolunLegal = false
        if ((GlobalConfig.context != null) && (Build.VERSION.SDK_INT >= 29)) {
            val assistorVersion: Int = KolunScannerManager.getInstance().getBleAssistorVersion(GlobalConfig.context!!)
            isKolunLegal = assistorVersion >= 1
        }
        builder.append(isKolunLegal).toString()
        val useKunlunApi: Boolean = scanner.mIsUseKunlunApi
        val context = scanner.context
        val onFail = failListener
        val onSuccess = connectListener
        if (useKunlunApi) {
            // The Assistor check needs a non-null GlobalConfig.context and API level 29 or newer.
            // Otherwise kolunLegal stays false and control drops to the fallback at the end.
            var kolunLegal = false
            if ((GlobalConfig.context != null) && (Build.VERSION.SDK_INT >= 29)) {
                val assistorVersion: Int = KolunScannerManager.getInstance()
                    .getBleAssistorVersion(GlobalConfig.context!!) // 获取 Assistor 版本
                kolunLegal = (assistorVersion >= 1)
            }
            if (kolunLegal) {
                // scanner.connectionController must be set at this point, since the !! throws
                // otherwise.
                val hotspotManager = ObrevoHotspotManager(context, scanner.connectionController!!)
                val successCallback = ConnectSuccessAction(onSuccess, scanner)
                val failureCallback = ConnectFailureAction(onFail, scanner)
                hotspotManager.appContext = context
                hotspotManager.successCallback = successCallback
                hotspotManager.failureCallback = failureCallback
                // Network type 1 is ConnectivityManager.TYPE_WIFI. The !! throws if the device
                // reports no network info for that type.
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                val wifiConnected = connectivityManager.getNetworkInfo(1)!!.isConnected
                if (connectInfo.isValid) {// 检查 WiFi 连接信息
                    val targetFreq = connectInfo.frequency
                    val targetSsid = connectInfo.ssid
                    val notifier = hotspotManager.connectionNotifier
                    if (wifiConnected) {// 当前已连接到 WiFi
                        val currentConn = WifiHotspotHelper.getWifiConnectionInfo(context)
                        // The phone counts as being on the TV's AP only when SSID, BSSID and
                        // frequency all match; any difference takes the mismatch path.
                        val isConnectedToTargetAp = (targetSsid == currentConn.ssid)
                                && (connectInfo.bssid == currentConn.bssid) && (targetFreq == currentConn.frequency)
                        if (!isConnectedToTargetAp) {// 连接到了错误的 AP
                            // When isWifiApOpen returns 13, a non-daemon Timer runs
                            // HotspotPollTask at once and then every 100 ms. The task gets a
                            // shared IntRef counter and the success and failure timer actions, and
                            // the method returns without waiting for it.
                            if (KolunScannerManager.getInstance().isWifiApOpen() == 13) {// 如果热点开启
                                val hotspotFailed = HotspotFailedAction(hotspotManager)
                                val hotspotConnected = HotspotConnectedAction(hotspotManager, context, connectInfo)
                                val failureTimer = FailureTimerAction(hotspotFailed)
                                val successTimer = SuccessTimerAction(hotspotConnected)
                                val pollCount = IntRef()
                                Timer(false).schedule(HotspotPollTask(pollCount, successTimer, failureTimer), 0L, 100L)
                                return
                            }
                            // In any other mismatch case, the manager handles joining the target
                            // AP itself.
                            hotspotManager.handleWifiConnected(context, connectInfo) // 处理 WiFi 连接
                            return
                        }
                        // 已连接到目标 AP
                        notifier.notifyConnected()
                        hotspotManager.successCallback?.invoke()
                        return
                    }
                    // 当前未连接到 WiFi
                    val artFileContent: String = KolunScannerManager.getInstance()
                        .readFileUserSystemPermission("/proc/net/arp")
                    "fastCheckIsTVConnectPhoneHot: readArpFile artFileContent :" + artFileContent + " "
                    "fastCheckIsTVConnectPhoneHot: readArpFile CommonConstant.mRemoteIpAddress :" + GlobalConfig.mRemoteIpAddress + " "
                    // Reads /proc/net/arp with system permission. If the first
                    // whitespace-separated field of any line equals GlobalConfig.mRemoteIpAddress
                    // as text, success is reported without joining any Wi-Fi.
                    if (artFileContent.lines().any { it.trim().split(Regex("\\s+")).firstOrNull() == GlobalConfig.mRemoteIpAddress.toString() }) {// 检查 ARP 表（快速检测 TV 是否在热点中）
                        hotspotManager.successCallback?.invoke()
                        return
                    }
                    // 5 GHz here means 4901 MHz up to but not including 5900 MHz, so 5180 counts
                    // as 5 GHz and 2437 does not.
                    val tvWifiIs5G = (targetFreq >= 4901) && (targetFreq < 5900)
                    " tv\u8fde\u7740wifi \u624b\u673a\u6ca1\u6709\u8fdewifi tv\u6240\u8fde\u7740\u7684wifi\u6240\u5728\u9891\u7387\u662f\u5426\u662f5g tvWifiIsSupport5g : " + tvWifiIs5G
                    val password = connectInfo.password
                    val gateway = connectInfo.gateway
                    val ipAddress = connectInfo.ipAddress
                    // On 2.4 GHz the phone joins the TV's network using the static IP and gateway
                    // the TV supplied. A failed join reports code 101 through the failure
                    // callback.
                    if (!tvWifiIs5G) {// TV 的 WiFi 在 2.4GHz 频段
                        notifier.notifyConnected()
                        if (!WifiHotspotHelper.connectWifiWithStaticIp(ipAddress, gateway, targetSsid, password)) {
                            hotspotManager.failureCallback?.invoke(101)
                            return
                        }
                        hotspotManager.successCallback?.invoke()
                        return
                    }
                    // A 5 GHz TV network is joined the same way, but only when the phone supports
                    // 5 GHz; otherwise control falls through to openHotspot(false).
                    if (WifiHotspotHelper.is5GHzBandSupported2(context)) {
                        notifier.notifyConnected()
                        if (!WifiHotspotHelper.connectWifiWithStaticIp(ipAddress, gateway, targetSsid, password)) {
                            hotspotManager.failureCallback?.invoke(101) //5G连接失败
                            return
                        }
                        hotspotManager.successCallback?.invoke() //5G连接成功
                        return
                    }
                } else {
                    // Without valid TV Wi-Fi info, the choice depends on the TV's 5 GHz flag and
                    // the phone's own connection.
                    val tvSupport5G = support.isSupport5G
                    if (wifiConnected) {
                        val pConn = WifiHotspotHelper.getWifiConnectionInfo(context)
                        val freq: Int = pConn.frequency
                        val phoneWifiIs5G = (freq >= 4901) && (freq < 5900)
                        "\u5f53\u524d \u624b\u673a\u7aef\u8fde\u7740\u7684wifi\u662f\u5426\u662f5g phoneWifiIs5G \uff1a" + phoneWifiIs5G
                        if (!phoneWifiIs5G) {//当前连着的是 2g wifi
                            // A phone on a non-5 GHz network shares it by looking up the password
                            // for that SSID, and the lookup action carries on from there.
                            WifiHotspotHelper.lookupWifiPassword(
                                pConn.ssid,
                                WifiLookupOn2gAction(context, hotspotManager, pConn)
                            )
                            return
                        }
                        // A phone on 5 GHz shares its network only when the TV supports 5 GHz;
                        // otherwise control reaches openHotspot(false).
                        if (tvSupport5G) {//当前连着的是 5g wifi
                            WifiHotspotHelper.lookupWifiPassword(
                                pConn.ssid,
                                WifiLookupOn5gAction(context, hotspotManager, pConn)
                            )
                            return
                        }
                    } else {
                        val isPhoneSupport5G = WifiHotspotHelper.is5GHzBandSupported2(context)
                        if (tvSupport5G && isPhoneSupport5G) {//手机 tv 都支持5g wifi
                            // With the phone off Wi-Fi, the hotspot opens with true only when both
                            // sides support 5 GHz.
                            hotspotManager.openHotspot(true)
                            return
                        }
                        "tv\u548c\u624b\u673a\u4e0d\u662f\u90fd\u652f\u63015g, isTvSupport5g \uff1a " + tvSupport5G + "  isPhoneSupport5G : " + isPhoneSupport5G + " "
                    }
                }
                // Reached by every branch above that did not return. That means a 5 GHz TV network
                // the phone cannot use, a 5 GHz phone network the TV cannot use, or an offline
                // phone where the two sides do not both support 5 GHz.
                hotspotManager.openHotspot(false)
                return
            }
        }
        // The fallback path runs when the Kunlun API is off or the Assistor check fails. The !!
        // throws if connectionController is null, and then FallbackConnectAction runs at once.
        scanner.connectionController!!
        val fallbackConnect = FallbackConnectAction(onSuccess, scanner)
        FallbackFailureAction(onFail, scanner)
        fallbackConnect.invoke()
    }

    val connectListener: TwoArgFunction? = null
    val failListener: FailListener? = null

    override fun onPeerDiscovered(oxygen: BloodOxygen?) {}
    override fun onGroupInfo(groupInfo: PhoneCloneInfo?) {}
    override fun onServiceFound(pressure: BloodPressure?) {}
    override fun onStarted() {}
    override fun onStopped() {}
    override fun onError(code: Int) {
        when (code) {
            100 -> {}
            101 -> {}
            102 -> {}
            103 -> {}
        }
    }

    override fun onReset() {
    }

    override fun onDeviceUpdated(wifiInfo: WifiConnectInfo?) {
        "BleScanTool: onWifiEventChange, wifiInfo is " + wifiInfo
    }

    override fun onStatusMessage(message: String?) {}
}
