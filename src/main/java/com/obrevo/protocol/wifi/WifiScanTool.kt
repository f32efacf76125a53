/*
 * Turns Wi-Fi scan broadcasts into device reports. On each broadcast, scanReceiver reads
 * WifiManager.scanResults on a GlobalScope coroutine and passes them to filterScanResults. That
 * method walks each result's information elements and parses vendor-specific ones whose first four
 * bytes match a fixed prefix with TagParser. It builds a DeviceInfo from the text stored under tag
 * "1021". Unless needAllResult is set, an element reaches scanCallback only when it has a
 * DeviceInfo, filter is set, its product sub type is allowed and the level is at least -100.
 */
package com.obrevo.protocol.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log

import androidx.sqlite.db.framework.CommonConstant

import com.transsion.devices.watchvp.LogUtil
import com.obrevo.protocol.utils.DeviceInfo

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import parser.TagParser

import scan.ScanFilter

class WifiScanTool(val context: Context) {
    val wifiManager: WifiManager =
        context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Does no work on the broadcast thread: each broadcast starts its own coroutine, so
     * scanCallback runs off the main thread and two close broadcasts may be filtered at the same
     * time.
     */
    val scanReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            GlobalScope.launch {
                val size = wifiManager.scanResults.size
                val resultStr = "wifi scan result:" + size
                if (CommonConstant.logLevel >= 3) {
                    Log.i(TAG, resultStr)
                }
                filterScanResults(wifiManager.scanResults)
            }
        }
    }

    /**
     * When true, every filter is skipped and scanCallback gets each information element of each
     * result, with a null DeviceInfo where tag 1021 was missing or had the wrong length.
     */
    var needAllResult = false
    /**
     * Exact character count the tag 1021 text must have; any other length, including 0 for a
     * missing tag, leaves deviceInfo null.
     */
    val expectedDeviceInfoLength = 20

    /**
     * Works per information element, not per result: a fresh TagParser is made for each element,
     * so tags never carry over, and the checks and the callback run once per element. A result
     * with no readable elements never reaches the callback.
     */
    private fun filterScanResults(results: MutableList<ScanResult>) {
        for (r in results) {
            var ies: Iterable<ScanResult.InformationElement>
            // API 30 and up expose the elements publicly; older releases read the private
            // informationElements field, and any failure there yields an empty list, so that
            // result is skipped and the loop goes on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ies = r.getInformationElements()
            } else {
                try {
                    val clazz: Class<ScanResult> = ScanResult::class.java
                    val field = clazz.getDeclaredField("informationElements")
                    val oo: Any? = field.get(r) // compatible Android 11 below
                    ies = (oo as Array<ScanResult.InformationElement>).toList()
                } catch (e: Exception) {
                    ies = emptyList()
                    e.printStackTrace()
                }
            }

            for (ie in ies) {
                // 手机通过监听，按格式提取的厂商私有字段数据。TAG ID: 1021: 即  1021 0b 00 D10300DA028101
                val subInfoMap = TagParser(5)

                // 解析方式有区别，根据 Android 版本区分开，以实现向下兼容
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (ie.id == 0xDD) { // ID: 221
                        val key = StringBuilder()
                        // if check OUI, must extra 4 bytes, i.e. 0050F204
                        val buffer = ByteArray(ie.getBytes().capacity())
                        // getBytes gives a ByteBuffer; the indexed call is its bulk get, which
                        // copies all capacity bytes into buffer.
                        ie.getBytes()[buffer, 0, ie.getBytes().capacity()]
                        // minOf keeps short elements from throwing: a 2-byte element gives a
                        // 4-character key, which can never equal the 8-character prefix.
                        val oui = buffer.copyOfRange(0, minOf(4, buffer.size))
                        for (element in oui) {
                            // %02X prints a Byte as its unsigned value, so -1 becomes "FF" and
                            // each byte adds exactly two characters.
                            key.append(String.format("%02X", element))
                        }
                        if (key.toString() == "0050F204") {
                            val ve = buffer.copyOfRange(4, buffer.size)
                            // loop Tag ID: 1021  subInfoMap will store info like: 1021 0b D10300DA028101
                            var index = 0
                            while (index < ve.size) {
                                val next = subInfoMap.parseTag(index, ve)
                                // parseTag returns the next index; if it does not move forward the
                                // loop stops, so malformed data cannot loop forever.
                                if (next <= index) break
                                index = next
                            }
                        } else {
                            // clear all tag_id info
                            (subInfoMap.tagValues as HashMap<String, ByteArray>).clear()
                        }
                    }
                } else { // Android 11 below
                    val cls: Class<ScanResult.InformationElement> = ScanResult.InformationElement::class.java
                    // Below API 30 the element's id and bytes are read by reflection; the prefix
                    // check and tag loop then match the branch above.
                    val id = cls.getDeclaredField("id").getInt(ie)
                    val bytes: ByteArray = cls.getDeclaredField("bytes").get(ie) as ByteArray
                    if (id == 0xDD) { // ID: 221
                        val key = StringBuilder()
                        // if check OUI, must extra 4 bytes, i.e. 0050F204
                        val oui = bytes.copyOfRange(0, minOf(4, bytes.size))
                        for (element in oui) {
                            key.append(String.format("%02X", element))
                        }
                        if (key.toString() == "0050F204") {
                            val ve = bytes.copyOfRange(4, bytes.size)
                            // loop Tag ID: 1021  subInfoMap will store info like: 1021 0b D10300DA028101
                            var index = 0
                            while (index < ve.size) {
                                val next = subInfoMap.parseTag(index, ve)
                                if (next <= index) break
                                index = next
                            }
                        } else {
                            // clear all tag_id info
                            (subInfoMap.tagValues as HashMap<String, ByteArray>).clear()
                        }
                    }
                }

                // get manufacturer
                val valueFrom1021 = (subInfoMap.tagValues as HashMap<String, ByteArray>)["1021"]
                val manufacturer = if (valueFrom1021 == null) {
                    ""
                } else {
                    String(valueFrom1021, Charsets.UTF_8)
                }

                if (manufacturer.isNotEmpty()) {
                    val tempStr = "wifi scan manufacturer:$manufacturer, manufacturer.length is ${manufacturer.length}"
                    if (CommonConstant.logLevel >= 3) {
                        Log.i(TAG, tempStr)
                    }
                }

                var deviceInfo: DeviceInfo? = null
                if (manufacturer.length != expectedDeviceInfoLength) {
                    if (CommonConstant.logLevel >= 1) {
                        Log.e(TAG, "analysisDeviceInfo: manufacturer: $manufacturer size is not $expectedDeviceInfoLength, error, return")
                    }
                } else {
                    // Drops the first two characters, leaving 18 hex characters. The bytes at
                    // indexes 1, 3, 7 and 8 feed DeviceInfo, and the last two are joined as
                    // lowercase hex, e.g. 0x0A and 0xFF give "0aff".
                    val pidString = manufacturer.substring(2)
                    if (CommonConstant.logLevel >= 3) {
                        Log.i(TAG, "analysisDeviceInfo: pidString is $pidString")
                    }
                    val pid = CommonConstant.hexToBytes(pidString)
                    if (CommonConstant.logLevel >= 3) {
                        Log.i(TAG, "analysisDeviceInfo: pid is :")
                    }
                    CommonConstant.logHex(pid)
                    deviceInfo = DeviceInfo(
                        pid[1],
                        pid[3],
                        String.format("%02x", pid[7])  + String.format("%02x", pid[8]),
                        null,
                        false,
                        null
                    )
                }
                LogUtil.info("analysisFilter: scanResult: $r, mIsNeedAllResult: $needAllResult")

                // Both paths end at scanCallback below; invoke returns Unit, so its ?: continue
                // only applies when no callback is set.
                if (!needAllResult) {
                    if (deviceInfo == null) {
                        LogUtil.info("deviceInfo is null, continue scan......")
                        continue
                    }
                    // filter device subType
                    val subTypeFilter = filter ?: continue // filter gets null, just skip, deal with next
                    val productSubTypes = subTypeFilter.productSubTypes
                    // A null list means no sub type check; a non-null list, even an empty one,
                    // must contain the sub type.
                    if (productSubTypes != null) {
                        if (!productSubTypes.contains(deviceInfo.productSubType)) {
                            val msg = "productSubType:" + deviceInfo.productSubType + " not match"
                            LogUtil.warn(msg)
                            continue // 如果没有在列表中，视为无效信息不在向下执行
                        }
                        LogUtil.info("SubTypeMatched")
                    }

                    // filter rssi strength, the threshold is fixed at -100 and only looked at with a filter
                    if (filter != null) {
                        // The let expression evaluates to -100 while filter is set, so a level of
                        // -101 is dropped and -100 passes.
                        if (r.level < filter?.let { -100 }!!) {
                            LogUtil.warn("rssi:" + r.level + " targetMinRssi:" + filter?.let { -100 }!! + " not match")
                            continue // 如果 rssi 小于阈值，视为无效信息不在向下执行
                        }
                        LogUtil.info("RssiMatched")
                    }
                    LogUtil.info("analysisFilter: matched all filter, call back now")
                }
                // return all scan result if mIsNeedAllResult is true
                scanCallback?.invoke(r, deviceInfo) ?: continue
            }
        }
    }

    /** The SSIDs of the last Wi-Fi scan, handed to callback off the main thread. */
    fun getSSIDScanResults(callback: (List<String>) -> Unit) {
        GlobalScope.launch { callback(wifiManager.scanResults.map { it.SSID }) }
    }

    /**
     * 扫描过滤器
     */
    var filter: ScanFilter? = null

    /**
     * 监听到 WiFi 扫描结果的回调
     */
    var scanCallback: ((ScanResult, DeviceInfo?) -> Unit)? = null

    companion object {
        private const val TAG = "obrevoBLE"
    }
}
