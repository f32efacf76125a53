/*
 * Logs GATT status codes and, once the remote side's AP-STA and Wi-Fi details arrive, picks how to
 * put the phone and the TV on one local network. If config.mIsUseKunlunApi and CommonConstant.T()
 * both hold, a WifiAutoConnector is built whose onSuccess and onFailed report to the constructor
 * callbacks and then disconnect config.device. Otherwise success is reported at once. The choice
 * then depends on whether each side is on Wi-Fi, whether both share an AP, the ARP table, and 5
 * GHz frequency and support. From that it joins the TV's network, sends the phone's credentials,
 * polls on a timer or opens a hotspot. Wi-Fi events are forwarded to config.wifiEventListener.
 */
package com.obrevo.protocol.ble

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

import androidx.sqlite.db.framework.CommonConstant

import bledata.ApStaInfo
import bledata.BloodOxygenItem
import bledata.BloodPressureItem
import bledata.PhoneCloneInfo
import bledata.WifiInfo2

import blescan.BleScanConfig

import com.transsion.devices.watchvp.DeviceLog
import com.transsion.kolun.kolunscanner.KolunScannerManager

import gattcallback.GattEventCallback

import java.util.Timer

import kotlin.jvm.internal.Ref

import polling.PollingTimerTask

import obrevo.sdk.core.wifi.Wifi5gInfoSender
import obrevo.sdk.core.wifi.WifiAutoConnector
import obrevo.sdk.core.wifi.WifiConnectAction
import obrevo.sdk.core.wifi.WifiConnectTask
import obrevo.sdk.core.wifi.WifiFallbackAction
import obrevo.sdk.core.wifi.WifiFallbackTask
import obrevo.sdk.core.wifi.WifiInfoSender

import wifiutil.WifiUtil

/**
 * BLE和tv 建立双方建联的临时通路回调
 */
class BleScanToolCallback(
    private val config: BleScanConfig,
    private val connectedCallback: ((String, String) -> Unit)?,
    private val failedCallback: ((String, String, Int) -> Unit)?
) : GattEventCallback {
    /**
     * Ignored, like the other empty overrides below; this callback reacts only to connect status
     * codes, the AP-STA/Wi-Fi info and Wi-Fi events.
     */
    override fun onGattServiceStatus(gattServiceStatus: Byte, instanceId: Int) {
    }

    /**
     * Maps a status code to a log message and logs it only when CommonConstant.logLevel is at
     * least 3. Below that, or for any code not listed (for example 200), the method returns
     * without logging.
     */
    override fun onGattConnectStatus(gattConnectStatus: Int) {
        val msg = when (gattConnectStatus) {
            100 -> {
                if (CommonConstant.logLevel >= 3) {
                    "GATT已经连接成功!";
                } else {
                    return
                }
            }

            101 -> {
                if (CommonConstant.logLevel >= 3) {
                    "GATT已经断开连接!";
                } else {
                    return
                }
            }

            102 -> {
                if (CommonConstant.logLevel >= 3) {
                    "服务发现成功!";
                }else {
                    return
                }
            }

            103 -> {
                if (CommonConstant.logLevel >= 3) {
                    "描述符写(设置通知)成功!";
                }else {
                    return
                }
            }

            300 -> {
                if (CommonConstant.logLevel >= 3) {
                    "对端询问我们当前wifi信息";
                }else {
                    return
                }
            }

            301 -> {
                if (CommonConstant.logLevel >= 3) {
                    "对端询问我们后续连接方式是什么";
                }else {
                    return
                }
            }

            302 -> {
                if (CommonConstant.logLevel >= 3) {
                    "对端询问我们mac地址是多少";
                }else {
                    return
                }
            }

            303 -> {
                if (CommonConstant.logLevel >= 3) {
                    "对端询问我们ip地址是多少";
                }else {
                    return
                }
            }

            304 -> {
                if (CommonConstant.logLevel >= 3) {
                    "对端询问我们是否支持5G";
                }else {
                    return
                }
            }

            305 -> {
                if (CommonConstant.logLevel >= 3) {
                    "对端询问我们频率";
                }else {
                    return
                }
            }

            306 -> {
                if (CommonConstant.logLevel >= 3) {
                    "对端询问我们ssidInfo";
                }else {
                    return
                }
            }

            307 -> {
                if (CommonConstant.logLevel >= 3) {
                    "对端询问我们AP-STA信息，即询问我们是否支持5G和我们的静态IP是多少";
                }else {
                    return
                }
            }

            308 -> {
                if (CommonConstant.logLevel >= 3) {
                    "对端询问我们P2P信息";
                }else {
                    return
                }
            }

            309 -> {
                if (CommonConstant.logLevel >= 3) {
                    "对端询问我们wifi信息和ap-sta信息";
                }else {
                    return
                }
            }
            else -> {
                return
            }
        }
        // Reached only for a listed code with logLevel >= 3, so msg always holds one of the
        // messages above.
        Log.i("obrevoBLE", "$msg")
    }

    override fun onIotGattServiceStatus(iotGattServiceStatus: Int) {
    }

    override fun onBondingStatus(fromModule: Byte, detailedBonding: Int) {
    }

    override fun onBloodOxygen(oxygenItem: BloodOxygenItem) {
    }

    override fun onIotGattServiceChange(iotGattServiceStatus: Int) {
    }

    override fun onWearableInfo(wispicalWearableInfo: String) {
    }

    override fun onBloodPressure(bloodPressureItem: BloodPressureItem) {
    }

    override fun onPhoneCloneInfo(cloneInfo: PhoneCloneInfo) {
    }

    override fun onCharacteristicReadRequest(request: () -> Unit) {
    }

    /**
     * Runs the whole network decision on the callback's thread; each branch ends in onSuccess,
     * onFailed(code), a credential sender, a polling timer or startHotspot, and the last two
     * report later.
     */
    override fun onReceiveApStaAndWifiInfo(apStaInfo: ApStaInfo, tvWifiInfo: WifiInfo2) {
        DeviceLog.log(
            "received remote's apStaInfo and wifiInfo, " +
                    "now start auto connect wifi .......")

        DeviceLog.log("mIsUseKunlunApi is ${config.mIsUseKunlunApi}, CommonConstant.isKolunLegal() is ${CommonConstant.T()}")
        // Both flags must hold; otherwise the else branch reports success to connectedCallback at
        // once without any Wi-Fi work.
        if (config.mIsUseKunlunApi && CommonConstant.T()) {
            // config.device must be non-null here; the !! throws NullPointerException otherwise.
            val plugin = WifiAutoConnector(config.context, config.device!!)
            plugin.context = config.context
            // Success and failure both finish by disconnecting config.device, so every path that
            // calls these handlers closes the BLE link.
            plugin.onSuccess = {
                connectedCallback?.invoke(CommonConstant.remoteMacAddress, CommonConstant.remoteIpAddress  )
                if (CommonConstant.logLevel >= 3) {
                    Log.i(
                        "obrevoBLE",
                        "wifi auto connect to build area network success, now disconnect ble"
                    )
                }
		config.device?.disconnect()
            }
            // it is the failure code given by the caller, for example 101 from the direct connect
            // paths below.
            plugin.onFailed = {
                failedCallback?.invoke(CommonConstant.remoteMacAddress, CommonConstant.remoteIpAddress,  it)
                if (CommonConstant.logLevel >= 1) {
                    Log.e(
                        "obrevoBLE",
                        "wifi auto connect to build area network error, now disconnect ble"
                    )
                }

                config.device?.disconnect()
            }
            val phoneConnectivityManager =
                config.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // getNetworkInfo returns null when the Wi-Fi network type is not supported; the !!
            // turns that into a NullPointerException.
            val wifiNetworkInfo =
                phoneConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!!
            val isPhnoeConnectedWifi =
                wifiNetworkInfo.isConnected

            if(tvWifiInfo.isConnected){
                val wifiChannelFreq = tvWifiInfo.frequency
                val tvWifiSsid = tvWifiInfo.ssid

                if (isPhnoeConnectedWifi) {
                    // tv和手机都连着wifi 判断是否连着同一个ap
                    val phoneWifiInfo = WifiUtil.getConnectionInfo(config.context)
                    // Same AP only if SSID, BSSID and frequency all match. The same SSID seen on
                    // 2412 MHz by one side and 5180 MHz by the other counts as different.
                    val isSameAp = tvWifiSsid == phoneWifiInfo.ssid &&
                            tvWifiInfo.bssid == phoneWifiInfo.bssid &&
                            wifiChannelFreq == phoneWifiInfo.frequency
                    if (!isSameAp) {
                        // 13: 热点已开启
                        if (KolunScannerManager.getInstance().isWifiApOpen() == 13) {
                            // A non-daemon timer runs PollingTimerTask every 100 ms starting now.
                            // It gets both tasks and a shared IntRef that starts at 0, and the
                            // method returns without reporting a result.
                            val fallbackAction = WifiFallbackAction(plugin)
                            val connectAction = WifiConnectAction(plugin, config.context, tvWifiInfo)
                            val fallbackTask = WifiFallbackTask(fallbackAction)
                            val connectTask = WifiConnectTask(connectAction)
                            val tickCount = Ref.IntRef()
                            Timer(false).schedule(PollingTimerTask(tickCount, connectTask, fallbackTask), 0L, 100L)
                            return
                        }
                        // Hotspot not reported open: the connector joins the TV's network
                        // directly.
                        plugin.connectWifi(config.context, tvWifiInfo)
                        return
                    }
                    // Already on one LAN, so no Wi-Fi change is needed. onSuccess reports the
                    // result and disconnects once more.
                    plugin.device.disconnect()
                    DeviceLog.log("手机和tv连接在同一个Ap下, now disconnect gatt")
                    plugin.onSuccess?.invoke()
                    return
                }
                // 通过arp表判断tv是否连着手机的热点
                val artFileContent = com.transsion.kolun.kolunscanner.KolunScannerManager.getInstance()
                        .readFileUserSystemPermission("/proc/net/arp")

                DeviceLog.log( "fastCheckIsTVConnectPhoneHot: readArpFile artFileContent :${artFileContent} ")
                DeviceLog.log("fastCheckIsTVConnectPhoneHot: readArpFile CommonConstant.mRemoteIpAddress :${CommonConstant.remoteIpAddress} ")
                if (artFileContent.lines().any { it.trim().split(Regex("\\s+")).firstOrNull() == CommonConstant.remoteIpAddress.toString() }) {
                    DeviceLog.log("tv连着的是手机的热点")
                    // onSuccess reports the remote MAC and IP and disconnects the BLE link.
                    plugin.onSuccess?.invoke()
                    return
                }
		
                // 手机没有连着wifi 所在频率是不是5g
                val isPhoneWifi5g = 4901 <= wifiChannelFreq && wifiChannelFreq <= 5899
                DeviceLog.log("${isPhoneWifi5g} tv连着wifi 手机没有连wifi tv所连着的wifi所在频率是否是5g tvWifiIsSupport5g : ")
                if (!isPhoneWifi5g) {
                    DeviceLog.log("tv所连着的wifi所在频率不是5g  手机根据tv中ssid 密码加密方式等信息去连接tv连接的wifi")
                    // The BLE link is dropped before the phone tries the TV's network, so the
                    // result goes out only through onFailed(101) or onSuccess.
                    plugin.device.disconnect()
                    val bLoadWifiConfigInfo =WifiUtil.connectWifi(tvWifiInfo.ipAddress, tvWifiInfo.password, tvWifiInfo.ssid, tvWifiInfo.encryptionType)
                    if (!bLoadWifiConfigInfo){
                        DeviceLog.log("手机连接tv的wifi失败 建立局域网失败")
                        plugin.onFailed?.invoke(101)
                    }else{
                        DeviceLog.log("手机连接tv的wifi成功 建立局域网成功")
                        plugin.onSuccess?.invoke()
                    }
                } else {
                    DeviceLog.log("tv所连着的wifi所在频率是5g 要先判断手机是否支持5g")
                    // 手机是否支持5g
                    val isPhoneSupport5g = WifiUtil.isSupport5G(config.context)
                    if (isPhoneSupport5g) {
                        DeviceLog.log("tv所连着的wifi所在频率是5g 手机没有连着wifi 且手机支持5g 手机根据tv中ssid 密码和加密方式等信息去连接tv 建立局域网")
                        plugin.device.disconnect()
                        val bLoadWifiConfigInfo =WifiUtil.connectWifi(tvWifiInfo.ipAddress, tvWifiInfo.password, tvWifiInfo.ssid, tvWifiInfo.encryptionType)
                        if (!bLoadWifiConfigInfo){
                            DeviceLog.log("tv连着wifi 手机没有连 且手机支持5g 建立局域网失败")
                            plugin.onFailed?.invoke(101)
                        }else{
                            DeviceLog.log("tv连着wifi 手机没有连 且手机支持5g 建立局域网成功")
                            plugin.onSuccess?.invoke()
                        }
                    } else {
                        DeviceLog.log("tv所连着的wifi所在频率是5g 手机不支持5g  手机开启2.4g热点")
                        // Per the log, false means a 2.4 GHz hotspot; startHotspot(true) below is
                        // the 5 GHz one.
                        plugin.startHotspot(false)
                        return
                    }
                }
            }else{
                DeviceLog.log("tv没有连着wifi")
                // is5G comes from the AP-STA info and tells whether the TV supports 5 GHz.
                val tvWifiIsSupport5g = apStaInfo.is5G
                if (isPhnoeConnectedWifi) {
                    DeviceLog.log("tv没有连着wifi 手机连着wifi")
                    //手机连接着wifi 所在频率是不是5g
                    val currentPhoneWifiInfo = WifiUtil.getConnectionInfo(config.context)
                    val phoneWifiIs5G =
                        currentPhoneWifiInfo.frequency in 4901..5899
                    DeviceLog.log("${phoneWifiIs5G}当前 手机端连着的wifi是否是5g phoneWifiIs5G ：")
                    // Phone on 2.4 GHz: credentials go to the TV whatever its 5G support.
                    // queryWifiPassword passes the result to WifiInfoSender.
                    if (!phoneWifiIs5G) {
                        DeviceLog.log("手机获取当前连接的wifi的ssid pwd 给tv")
                        //如果不是5G 直接将的wifi的ssid和密码 给到tv端
                        WifiUtil.queryWifiPassword(
                            currentPhoneWifiInfo.ssid,
                            WifiInfoSender(config.context, plugin, currentPhoneWifiInfo)
                        )
                        return
                    }
                    // Phone on 5 GHz but TV without 5G skips this and falls through to the 2.4 GHz
                    // hotspot at the end.
                    if (tvWifiIsSupport5g) {
                        DeviceLog.log("tv支持5g 手机直接发送已连接的wifi的ssid 信息给tv tv收到后去连接这个ap 建立局域网")
                        //如果手机连着的wifi是5g 并且tv支持5g
                        //则直接将连着的wifi的ssid和密码 给到tv端
                        WifiUtil.queryWifiPassword(
                            currentPhoneWifiInfo.ssid,
                            Wifi5gInfoSender(config.context, plugin, currentPhoneWifiInfo)
                        )
                        return
                    }
                } else {
                    DeviceLog.log("tv没有连着wifi 手机也没有连接wifi")
                    // 手机没连wifi 是否支持5g
                    val isPhoneSupport5g = WifiUtil.isSupport5G(config.context)
                    // Both sides must support 5G; if either does not, control falls through to the
                    // 2.4 GHz hotspot.
                    if (tvWifiIsSupport5g && isPhoneSupport5g) {
                        DeviceLog.log("tv和手机都支持5g 开启5g热点,成功之后 手机发送ssid 密码等信息给tv tv收到后去连接手机的热点 建立局域网")
                        plugin.startHotspot(true)
                        return
                    }
                    DeviceLog.log(
                        "tv和手机不是都支持5g, isTvSupport5g ： $tvWifiIsSupport5g  isPhoneSupport5G : " + isPhoneSupport5g + " "
                    )
                }

                // Reached when the phone is on 5 GHz Wi-Fi and the TV lacks 5G, or when neither is
                // on Wi-Fi and they do not both support 5G.
                plugin.startHotspot(false)
            }

        } else {
            config.device!!
            // Reports the stored remote MAC and IP as connected without checking any network
            // state.
            connectedCallback?.invoke(CommonConstant.remoteMacAddress, CommonConstant.remoteIpAddress)
            if (CommonConstant.logLevel >= 3) {
                Log.i(
                    "obrevoBLE",
                    "wifi auto connect to build area network success, now disconnect ble"
                )
            }
            config.device?.disconnect()
        }
    }

    /**
     * Logs at logLevel >= 3 and forwards every event to config.wifiEventListener when one is set.
     */
    override fun onWifiEventChange(wifiInfo: WifiInfo2) {
        val msg = "$wifiInfo" + "BleScanTool: onWifiEventChange, wifiInfo is "
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", msg)
        }

        config.wifiEventListener?.invoke(wifiInfo)
    }
}
