/*
 * Scans for nearby BLE devices with the platform LE scanner, decodes each advertisement's
 * manufacturer-specific or service data into a DeviceInfo, and hands matching results to the
 * caller's callback, optionally creating and starting a Wi-Fi or BLE connector. startScan stores
 * the filter config and callback, builds one ScanFilter and starts a low-latency scan whose
 * results go to leScanCallback. handleScanResult parses one ScanResult, applies the subtype and
 * RSSI rules from scanFilterConfig, and calls connectDevice when connectAfterScan is set.
 * parseBroadcastData decodes the optional fields shared by two stylus layouts. stopScan
 * unregisters the helper callback, stops the system scan for mode 0, and resets the shared fields
 * the other methods read.
 */
package app.bluetooth.scan2

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.ParcelUuid

import com.google.android.gms.common.api.k_2
import com.transsion.kolun.kolunscanner.KolunScannerManager
import com.obrevo.protocol.utils.DeviceInfo

import java.util.ArrayList
import java.util.UUID

import av.BleConnector
import av.WifiConnector
import ev.ManufacturerIds
import gv.ByteStringCodec
import gv.Logger
import i50.LogUtils
import app.wifi3.BluetoothStateReceiver
import app.wifi3.ConnectStateListener
import app.wifi3.KolunScanCallback
import app.wifi3.ScanCallbackHandler
import v90.WifiBleConnection
import app.config3.GlobalConfig

/**
 * One instance holds the state of one scan session: the filter config, the caller's callback, the
 * scanner, and any connector created for the last matching result. All of these are public vars,
 * and stopScan resets them together.
 */
class BleDeviceScanner(application: Application) {
    /**
     * When true, startScan skips the filter-config checks and builds an open filter, and
     * handleScanResult forwards every result. Undecoded results get a placeholder DeviceInfo.
     * startScan never sets it, so it must be set before startScan; stopScan resets it to false.
     */
    var needAllScanResults = false

    /**
     * Read once at construction into a non-null property, so a device without an adapter makes the
     * constructor throw; startScan uses its own local adapter instead.
     */
    val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    /**
     * Used by startScan as a service-data filter when the first config byte is 0x0A, and as a
     * service-UUID filter when the config holds no 0x10.
     */
    val serviceUuid: UUID = UUID.fromString("0000FD35-0000-1000-8000-00805f9b34fb")
    /**
     * Its bytes are the accepted product subtypes and its level the minimum RSSI. While it is
     * null, handleScanResult drops every decoded device unless needAllScanResults is set.
     */
    var scanFilterConfig: BytePayload? = null
    /**
     * startScan appends one filter per call and only stopScan clears the list, so a second
     * startScan without stopScan scans with both filters.
     */
    val scanFilters = ArrayList<ScanFilter>()
    var scanCallback: ((result: ScanResult?, deviceInfo: DeviceInfo?) -> Unit)? = null

    /**
     * Checked after a matching result to decide whether connectDevice runs; startScan and stopScan
     * both reset it to false.
     */
    var connectAfterScan = false
    /**
     * Fetched lazily in startScan and set to null by stopScan, even when mode is not 0.
     */
    var leScanner: BluetoothLeScanner? = null
    val context: Context
    /**
     * Created by handleScanResult for subtypes 0x07 and 0x0D; connectDevice returns early while it
     * is null.
     */
    var wifiConnector: WifiConnector? = null
    /**
     * Gates the helper unregister step in stopScan; startScan resets it to false.
     */
    var kolunStarted = false
    /**
     * Created for subtypes 0x00, 0x01 and 0x14; connectDevice calls it through a safe call, so a
     * null connector is skipped without a log.
     */
    var bleConnector: BleConnector? = null


    init {
        // context is a val without an initializer, so it has to be assigned here before any other
        // code reads it.
        context = application
        // 扫描设置在此构建，但结果未被使用
        ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

        // 注册广播接收器，用于监听蓝牙状态变化
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // BluetoothStateReceiver receives this instance while kolunScanCallback and leScanCallback
        // are still null, because properties are initialized in declaration order and those two
        // are declared further down.
        k_2.b(application, BluetoothStateReceiver(this), filter)
    }

    // mode 为 0 时才真正停止系统扫描
    fun stopScan(mode: Int) {
        // The helper cleanup runs only for a started helper session on a device whose assistor
        // version is at least 1. Reading that version needs a non-null GlobalConfig.context and
        // Android Q or later; otherwise isSupport stays false.
        if (kolunStarted) {
            var isSupport = false
            if (GlobalConfig.context != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val apiVersion = KolunScannerManager.getInstance().getBleAssistorVersion(GlobalConfig.context!!)
                    isSupport = apiVersion >= 1
                }
            }
            if (isSupport) {
                // The lock on KolunScanHelper guards activeCallbacks; the log records how many
                // callbacks remain after this one is removed.
                synchronized(KolunScanHelper) {
                    KolunScanHelper.activeCallbacks.remove(kolunScanCallback)
                    Logger.log("KolunScanHelper unregisterKolunCallback ikolunScanCallback mCallbackList.size:" + KolunScanHelper.activeCallbacks.size)
                }
                // The helper scan is only asked to stop for mode 0 with Bluetooth on, and
                // stopScanIfIdle is left to decide whether it actually stops.
                if (bluetoothAdapter.isEnabled && mode == 0) {
                    KolunScanHelper.stopScanIfIdle(context)
                }
            }
        }
        // Only mode 0 stops the platform scan. It has to be stopped with the same leScanCallback
        // instance that startScan passed in.
        if ((leScanner != null) && mode == 0) {
            // The platform stopScan can throw when the adapter is off or the scanner is no longer
            // valid, so the failure is logged and the cleanup below still runs.
            try {
                leScanner?.stopScan(leScanCallback)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.log("stop scan failed due to bluetooth le invalid:${Unit}")
            }
        }
        // Every field from here on is reset whatever the mode. With a non-zero mode the platform
        // scan is left running while leScanner is set to null.
        needAllScanResults = false
        scanFilters.clear()
        scanFilterConfig = null

        // 其他清理
        connectAfterScan = false
        leScanner = null
        scanCallback = null
        wifiConnector = null
        bleConnector = null
        kolunStarted = false
    }

    /**
     * Both are vals built after the init block, so the same instances are used for the object's
     * lifetime. That matters because stopScan removes kolunScanCallback and stops the scan through
     * leScanCallback by identity.
     */
    val kolunScanCallback: KolunScanCallback = KolunScanCallback(this)
    val leScanCallback: ScanCallbackHandler = ScanCallbackHandler(this)

    /**
     * Precondition: needAllScanResults must already hold the wanted value, because it decides both
     * the early return and the filter shape.
     */
    fun startScan(
        filterConfig: BytePayload?,
        callback: (result: ScanResult?, deviceInfo: DeviceInfo?) -> Unit
    ) {
        // This local adapter shadows the property, so a missing adapter here gives enabled = false
        // instead of an exception.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        // The block runs at once. It asks the adapter to enable, then loops without sleeping,
        // re-reading the clock, until the adapter reports enabled or six whole seconds (30 / 5)
        // have passed. The result is false only when the wait ran out with the adapter still off,
        // and the calling thread is blocked for that time.
        val enabled: Boolean = bluetoothAdapter != null && {
            val startTime = System.currentTimeMillis()
            if (!bluetoothAdapter.isEnabled) {
                bluetoothAdapter.enable()
            }
            var time = 0
            while (!bluetoothAdapter.isEnabled && time < 30 / 5) {
                val costTime = System.currentTimeMillis() - startTime
                time = (costTime / 1000).toInt()
            }
            bluetoothAdapter.isEnabled || time < 30 / 5
        }()

        // 如果无法启用蓝牙，则直接返回
        if (!enabled) return

        // The session fields are stored before the null-bytes check, so even when no scan starts,
        // the callback and config stay set.
        kolunStarted = false
        scanFilterConfig = filterConfig
        connectAfterScan = false
        scanCallback = callback

        val builder = ScanFilter.Builder()

        // Without needAllScanResults, a config whose bytes are null starts no scan. An empty array
        // passes this check and gets an open filter below.
        if (!needAllScanResults) {
            if (scanFilterConfig?.bytes == null) {
                return
            }
        }

        // 配置扫描过滤器
        if (!needAllScanResults) {
            val isNeedServiceUuid = scanFilterConfig?.bytes?.isNotEmpty() ?: false
            if (isNeedServiceUuid) {
                Logger.log("mIsNeedAllScanResult: $needAllScanResults, setServiceUuid for scan filter")
                // The filter is chosen in order. A first byte of 0x0A gives a service-data filter
                // on serviceUuid. A lone 0x10 gives a manufacturer filter on
                // ManufacturerIds.COMPANY_ID. Any config without 0x10 gives a service-UUID filter.
                // 0x10 together with other bytes gives no UUID or manufacturer constraint.
                // Example: [0x0A, 0x10] takes the first case, [0x13, 0x10] the last.
                val productSubType: Byte? = scanFilterConfig?.bytes?.firstOrNull()
                val payloadCount: Int = scanFilterConfig?.bytes?.size ?: 0
                val isStylus = (productSubType == 0x0A.toByte())
                val isStylus2 = (scanFilterConfig?.bytes?.contains(0x10.toByte()) ?: false && payloadCount == 1)
                val isNotStylus = scanFilterConfig?.bytes?.contains(0x10.toByte()) == false
                if (isStylus) {
                    builder.setServiceData(ParcelUuid(serviceUuid), ByteArray(0))
                } else if (isStylus2) {
                    builder.setManufacturerData(ManufacturerIds.COMPANY_ID, ByteArray(0))
                } else if (isNotStylus) {
                    builder.setServiceUuid(ParcelUuid(serviceUuid))
                } else {
                    builder.setServiceUuid(null)
                    builder.setManufacturerData(-1, null)
                }
            } else {
                builder.setServiceUuid(null)
                builder.setManufacturerData(-1, null)
            }
        } else {
            builder.setServiceUuid(null)
            builder.setManufacturerData(-1, null)
        }
        // One filter is added per call. In the open case the filter has no constraints set, so it
        // matches every advertisement.
        scanFilters.add(builder.build())

        // 尝试获取 leScanner
        if (leScanner == null) {
            // The !! throws if the BluetoothManager service is missing. getBluetoothLeScanner
            // returns null while Bluetooth is off, and then no scan starts.
            leScanner = context.getSystemService(BluetoothManager::class.java)!!.adapter.getBluetoothLeScanner()
        }

        // 检查 leScanner 是否成功获取
        if (leScanner != null) {
            // Results for all filters collected in scanFilters are delivered to leScanCallback.
            val setting = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
            // 开始扫描
            leScanner?.startScan(scanFilters, setting, leScanCallback)
        }
    }

    /**
     * Decodes one result into deviceInfo, then dispatches it. Manufacturer data under id 0x0942
     * that is at least 6 bytes long is decoded by its subtype byte and byte 5. Otherwise the
     * service data under WifiBleConnection.SERVICE_UUID is tried. Any record that fits no layout
     * leaves deviceInfo null.
     */
    fun handleScanResult(result: ScanResult?) {
        if (null == result) {
            return
        }
        // The infix operators apply left to right: (0x09 and 0xFF) shl 8 gives 0x0900, and or 0x42
        // gives 0x0942.
        val id = (0x09 and 0xFF shl 8) or (0x42 and 0xFF shl 0) // ManufacturerId
        var deviceInfo: DeviceInfo? = null
        val manufacturerData: ByteArray? = result.scanRecord?.getManufacturerSpecificData(id)
        if (manufacturerData != null && manufacturerData.size >= 6) {
            ByteStringCodec.encode(manufacturerData)
            // Byte 0 is the subtype and byte 1 the brand. Subtype 0x10, subtype 0x13 and a zero
            // byte 5 select the three layouts below, tested in that order.
            val productSubType = manufacturerData[0]
            val productBrandName = manufacturerData[1]
            if (productSubType == 0x10.toByte()) {
                // Records shorter than 13 bytes give null and decode nothing. Bytes 2 to 4 equal
                // to 30 0A 10 or D0 00 10 give false. Bytes 0 and 1 both 0x10 with bytes 10 to 12
                // equal to 00 05 00 give true.
                val isDirectConnect: Boolean? = if (manufacturerData.size >= 13) {
                    when {

                        manufacturerData[2] == 0x30.toByte()
                                && manufacturerData[3] == 0x0A.toByte()
                                && manufacturerData[4] == 0x10.toByte() -> false

                        manufacturerData[2] == 0xD0.toByte()
                                && manufacturerData[3] == 0x00.toByte()
                                && manufacturerData[4] == 0x10.toByte() -> false

                        manufacturerData[0] == 0x10.toByte()
                                && manufacturerData[1] == 0x10.toByte()
                                && manufacturerData[10] == 0x00.toByte()
                                && manufacturerData[11] == 0x05.toByte()
                                && manufacturerData[12] == 0x00.toByte() -> true

                        else -> null
                    }
                } else {
                    null
                }

                // In the true case byte 10 is 0x00 and bytes 11 and 12 are 05 00. So
                // isSupportBLEAudio is always false here, channels is always 5, and the stylus
                // parse below always runs.
                if (isDirectConnect != null && isDirectConnect == true) {
                    val isSupportBLEAudio = manufacturerData[10].toInt() >= 0x01
                    // The value is little-endian, with byte 11 as the low half: 05 00 gives 5,
                    // which sets bit 0 (state byte) and bit 2 (battery byte).
                    val channels = (manufacturerData[11].toInt() and 0xFF) or ((manufacturerData[12].toInt() and 0xFF) shl 8)
                    var earBudsInfo: EarBudsInfo? = null

                    if (!isSupportBLEAudio) {
                        // 只解析 stylus 数据
                        val byteArray = manufacturerData.toList().subList(2, 8).toByteArray()
                        val a1 = String.format("%02x", byteArray[0]).uppercase()
                        val a2 = String.format("%02x", byteArray[1]).uppercase()
                        val a3 = String.format("%02x", byteArray[2]).uppercase()
                        val a4 = String.format("%02x", byteArray[3]).uppercase()
                        val a5 = String.format("%02x", byteArray[4]).uppercase()
                        val a6 = String.format("%02x", byteArray[5]).uppercase()
                        val penMac = "${a1}:${a2}:${a3}:${a4}:${a5}:${a6}"
                        Logger.log("Stylus PenMac is : $penMac")
                        val firmwareBytes = manufacturerData[9].toInt()
                        val highfirmwareVersion = (firmwareBytes and 0xF0 and 0xFF shr 4)
                        val lowfirmwareVersion = (firmwareBytes and 0x0F and 0xFF)
                        val firmwareVersion = "${highfirmwareVersion}.${lowfirmwareVersion}"

                        var isBroadcasting = false
                        var pairState = false
                        var connectState = false
                        var offset = 0

                        // The optional bytes start at 13. Byte 13 is the state byte (bit 0
                        // broadcasting, bit 1 paired, bit 2 connected), and its presence pushes
                        // the battery to byte 14. Example: a 15-byte record has both fields, while
                        // a 14-byte record has the state but keeps battery 0.
                        if ((channels and 0x01) shr 0 == 1 && manufacturerData.size > 13) {
                            val broadcastPairState = manufacturerData[13]
                            val hexString = String.format("%02x", broadcastPairState)
                            Logger.log("Stylus broadcastPairState is 0x$hexString")
                            isBroadcasting = (broadcastPairState.toInt() and 0x01 shr 0 == 1).also { LogUtils.logBoolean("Stylus isBroadcasting is ", it) }
                            pairState = (broadcastPairState.toInt() and 0x02 shr 1 == 1).also { LogUtils.logBoolean("Stylus pairState is ", it) }
                            connectState = (broadcastPairState.toInt() and 0x04 shr 2 == 1).also { LogUtils.logBoolean("Stylus connectState is ", it) }
                            offset = 1
                        }

                        var batteryInfo: Byte = 0
                        if ((channels and 0x04) shr 2 == 1 && manufacturerData.size > 13 + offset) {
                            batteryInfo = manufacturerData[13 + offset]
                            Logger.log("Stylus batteryInfo is : ${batteryInfo}%")
                        }

                        // Only the flags, battery, address and firmware are filled; every other
                        // field gets false or 0.
                        earBudsInfo = EarBudsInfo(
                            isBroadcasting,
                            pairState,
                            connectState,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            0,
                            0,
                            batteryInfo.toInt(),
                            0,
                            false,
                            penMac,
                            firmwareVersion
                        )
                    }

                    // penId is the fixed string D000, and penMac is read from
                    // earBudsInfo.otherEarbudBTMac.
                    deviceInfo = DeviceInfo(
                        productSubType,
                        productBrandName,
                        "D000",
                        earBudsInfo?.otherEarbudBTMac,
                        false,
                        earBudsInfo
                    )
                } else if (isDirectConnect != null) {
                    // This is the false case. broadcastData starts at byte 2, and penId is bytes 2
                    // and 3 as one uppercase hex number without leading zeros: 30 0A gives 300A,
                    // D0 00 gives D000. parseBroadcastData receives the full record and may return
                    // null.
                    val broadcastData = manufacturerData.copyOfRange(2, manufacturerData.size)
                    val earBudsInfo = parseBroadcastData(manufacturerData)
                    deviceInfo = DeviceInfo(
                        productSubType,
                        productBrandName,
                        (((broadcastData[0].toInt() and 0xFF) shl 8) or (broadcastData[1].toInt() and 0xFF)).toString(16).uppercase(),
                        earBudsInfo?.otherEarbudBTMac,
                        false,
                        earBudsInfo
                    )
                }
            } else if (productSubType == 0x13.toByte()) {
                // Subtype 0x13 uses the same decoding as the false case above but has no 13-byte
                // requirement; the 6-byte minimum keeps bytes 2 and 3 in range.
                val broadcastData = manufacturerData.copyOfRange(2, manufacturerData.size)
                val earBudsInfo = parseBroadcastData(manufacturerData)
                deviceInfo = DeviceInfo(
                    productSubType,
                    productBrandName,
                    (((broadcastData[0].toInt() and 0xFF) shl 8) or (broadcastData[1].toInt() and 0xFF)).toString(16).uppercase(),
                    earBudsInfo?.otherEarbudBTMac,
                    false,
                    earBudsInfo
                )
            } else if (manufacturerData[5] == 0x00.toByte()) {
                // Byte 4 is a version byte shown as its two nibbles, so 0x10 shows as 1.0. Only
                // 0x10 is decoded further.
                val broadcastVersion = manufacturerData[4]
                val broadcastVersionString = "${(manufacturerData[4].toInt() and 0xFF) shr 4}.${manufacturerData[4].toInt() and 0x0F}"
                Logger.log("broadcastVersionInByte is 0x${String.format("%02x", broadcastVersion)}")
                Logger.log("broadcastVersionInString is $broadcastVersionString")
                if (broadcastVersion == 0x10.toByte()) {
                    // Subtype, brand and penId come from the first four bytes. penId is bytes 2
                    // and 3 in lowercase two-digit hex, so 0A 10 gives 0a10.
                    val byteArray = manufacturerData.take(4).toByteArray()
                    ByteStringCodec.encode(byteArray)
                    val productSubType = byteArray[0]
                    Logger.log("productSubType is 0x${String.format("%02x", productSubType)}")
                    // Subtypes 0x02 and 0x0E need at least 8 bytes, while any other subtype passes
                    // with 6. Given this outer check, the inner else runs only for 0x02 or 0x0E
                    // with 8 or more bytes; those get the extended parse and isTwin true.
                    val isPhoneOrPad = productSubType == 0x02.toByte() || productSubType == 0x0E.toByte()
                    if (!isPhoneOrPad || manufacturerData.size >= 8) {
                        val productBrandName = byteArray[1]
                        Logger.log("productBrandName is 0x${String.format("%02x", productBrandName)}")
                        val penIdByte = byteArray.drop(2)
                        val penId: String = String.format("%02x", penIdByte[0]) + String.format("%02x", penIdByte[1])
                        if (!isPhoneOrPad || manufacturerData.size < 8) {
                            deviceInfo = DeviceInfo(productSubType, productBrandName, penId, null, false, null)
                        } else {
                            // 耳机等设备的扩展数据，byteArray1[1] 的各个位表示后续字段是否存在
                            val byteArray1 = manufacturerData.toList().subList(6, 8).toByteArray()
                            ByteStringCodec.encode(byteArray1)
                            val broadcastPairState = manufacturerData.getOrNull(8)
                            // Missing values stay at -1 for batteries and color and at false or
                            // null elsewhere, which lets a reader tell a missing field from zero.
                            var penBatteryLeft = -1
                            var penBatteryRight = -1
                            var penBatteryBox = -1
                            var isBroadcasting = false
                            var pairState = false
                            var connectState = false
                            var dualBoxPairState = false
                            var isBoxEnabled = false
                            var leftEarInBox = false
                            var leftEarInEar = false
                            var rightEarInBox = false
                            var rightEarInEar = false
                            var color = -1
                            var supportBLEAudio = false
                            var penMac: String? = null
                            var firmwareVersion: String? = null
                            var offset = 0
                            // Bit 3 of the state byte is the dual-box pair flag, which the stylus
                            // layouts do not read.
                            if ((byteArray1[1].toInt() and 0x01) shr 0 == 1 && broadcastPairState != null) {
                                val hexString = String.format("%02x", broadcastPairState)
                                Logger.log("broadcastPairState is 0x$hexString")

                                isBroadcasting = (broadcastPairState.toInt() and 0x01 shr 0 == 1).also { LogUtils.logBoolean("isBroadcasting is ", it) }
                                pairState = (broadcastPairState.toInt() and 0x02 shr 1 == 1).also { LogUtils.logBoolean("pairState is ", it) }
                                connectState = (broadcastPairState.toInt() and 0x04 shr 2 == 1).also { LogUtils.logBoolean("connectState is ", it) }
                                dualBoxPairState = (broadcastPairState.toInt() and 0x08 shr 3 == 1)
                                offset = offset + 1
                            }

                            val broadcastBoxEarBusState = manufacturerData.getOrNull(8 + offset)
                            // Bits of the box/ear byte: 0 box enabled, 1 left in box, 2 left in
                            // ear, 3 right in box, 4 right in ear.
                            if ((byteArray1[1].toInt() and 0x02) shr 1 == 1 && broadcastBoxEarBusState != null) {
                                val hexString = String.format("%02x", broadcastBoxEarBusState)
                                Logger.log("boxEarBusState is 0x$hexString")
                                isBoxEnabled = (broadcastBoxEarBusState.toInt() and 0x01 shr 0 == 1).also {
                                    LogUtils.logBoolean("isBoxEnabled is ", it)
                                }
                                val isLeftEarbudInBox = (broadcastBoxEarBusState.toInt() and 0x02 shr 1 == 1).also { LogUtils.logBoolean("isLeftEarbudInBox is ", it) }
                                val isLeftEarbudInEar = (broadcastBoxEarBusState.toInt() and 0x04 shr 2 == 1).also { LogUtils.logBoolean("isLeftEarbudInEar is ", it) }
                                val isRightEarbudInBox = (broadcastBoxEarBusState.toInt() and 0x08 shr 3 == 1).also { LogUtils.logBoolean("isRightEarbudInBox is ", it) }
                                val isRightEarbudInEar = (broadcastBoxEarBusState.toInt() and 0x10 shr 4 == 1).also { LogUtils.logBoolean("isRightEarbudInEar is ", it) }
                                leftEarInBox = isLeftEarbudInBox
                                leftEarInEar = isLeftEarbudInEar
                                rightEarInBox = isRightEarbudInBox
                                rightEarInEar = isRightEarbudInEar
                                offset = offset + 1
                            }

                            val broadcastleftbatteryInfo = manufacturerData.getOrNull(8 + offset)
                            // This is the third battery byte. Requiring bytes at offset +0 and +2
                            // keeps the three-byte subList below in range.
                            val broadcastrightbatteryInfo = manufacturerData.getOrNull(8 + offset + 2)
                            if ((byteArray1[1].toInt() and 0x04) shr 2 == 1 && broadcastleftbatteryInfo != null && broadcastrightbatteryInfo != null) {
                                val offset1 = 3
                                val byteArray2 = manufacturerData.toList().subList(8 + offset, 8 + offset + offset1).toByteArray()
                                ByteStringCodec.encode(byteArray2)

                                val leftbatteryInfo = byteArray2[0]
                                val hexString = String.format("%02x", leftbatteryInfo)
                                Logger.log("leftBatteryInfo is 0x$hexString")
                                // Each battery byte carries a valid flag in bit 7 and a percentage
                                // in bits 0 to 6. 0xE4 is valid and gives 100; 0x64 has the flag
                                // clear and leaves the value at -1.
                                val leftBatteryState: Boolean = (leftbatteryInfo.toInt() and 0xFF) ushr 7 == 1
                                if (leftBatteryState) {
                                    val realBatteryValue = (leftbatteryInfo.toInt() and 0xFF) and 0x7F.toByte().toInt()
                                    penBatteryLeft = realBatteryValue
                                    Logger.log("leftBattery is $penBatteryLeft%")
                                }

                                val rightbatteryInfo = byteArray2[1]
                                val hexString1 = String.format("%02x", rightbatteryInfo)
                                Logger.log("rightBatteryInfo is 0x$hexString1")
                                val rightBatteryState: Boolean = (rightbatteryInfo.toInt() and 0xFF) ushr 7 == 1
                                if (rightBatteryState) {
                                    val realBatteryValue = (rightbatteryInfo.toInt() and 0xFF) and 0x7F.toByte().toInt()
                                    penBatteryRight = realBatteryValue
                                    Logger.log("rightBattery is $penBatteryRight%")
                                }

                                val boxbatteryInfo = byteArray2[2]
                                val hexString2 = String.format("%02x", boxbatteryInfo)
                                Logger.log("boxBatteryInfo is 0x$hexString2")
                                val boxBatteryState: Boolean = (boxbatteryInfo.toInt() and 0xFF) ushr 7 == 1
                                if (boxBatteryState) {
                                    val realBatteryValue = (boxbatteryInfo.toInt() and 0xFF) and 0x7F.toByte().toInt()
                                    penBatteryBox = realBatteryValue
                                    Logger.log("boxBattery is $penBatteryBox%")
                                }
                                offset = offset + 3
                            }

                            val broadcastcolor = manufacturerData.getOrNull(8 + offset)
                            if ((byteArray1[1].toInt() and 0x08) shr 3 == 1 && broadcastcolor != null) {
                                // Color is kept unsigned, from 0 to 255.
                                val color1: Int = broadcastcolor.toInt() and 0xFF
                                Logger.log("color is $color1")
                                color = broadcastcolor.toInt() and 0xFF
                                offset = offset + 1
                            }

                            val broadcastaudioInfo = manufacturerData.getOrNull(8 + offset)
                            if ((byteArray1[1].toInt() and 0x10) shr 4 == 1 && broadcastaudioInfo != null) {
                                val isSupportBLEAudio1 = broadcastaudioInfo.toInt() and 0xFF
                                // Only the exact value 1 means support; any other byte reads as
                                // false.
                                val isSupportBLEAudio = (isSupportBLEAudio1 == 1).also { LogUtils.logBoolean("isSupportBLEAudio is ", it) }
                                supportBLEAudio = isSupportBLEAudio
                                offset = offset + 1
                            }

                            val broadcasthighfirmwareVersion = manufacturerData.getOrNull(8 + offset)
                            // The address needs both its first and sixth bytes to exist before six
                            // bytes are copied. If either is missing, offset does not advance, so
                            // the firmware is read from the same position.
                            val broadcastlowfirmwareVersion = manufacturerData.getOrNull(8 + offset + 5)
                            if ((byteArray1[1].toInt() and 0x20) shr 5 == 1) {
                                if (broadcasthighfirmwareVersion != null && broadcastlowfirmwareVersion != null) {
                                    val offset1 = 6
                                    val byteArray2 = manufacturerData.toList().subList(8 + offset, 8 + offset + offset1).toByteArray()
                                    val a1 = String.format("%02x", byteArray2[0]).uppercase()
                                    val a2 = String.format("%02x", byteArray2[1]).uppercase()
                                    val a3 = String.format("%02x", byteArray2[2]).uppercase()
                                    val a4 = String.format("%02x", byteArray2[3]).uppercase()
                                    val a5 = String.format("%02x", byteArray2[4]).uppercase()
                                    val a6 = String.format("%02x", byteArray2[5]).uppercase()
                                    penMac = "${a1}:${a2}:${a3}:${a4}:${a5}:${a6}"
                                    Logger.log("otherEarbudBTMac is : $penMac")
                                    offset = offset + offset1
                                }
                            }

                            // Firmware is the last field, so nothing after it moves offset.
                            val broadcastfirmwareVersion = manufacturerData.getOrNull(8 + offset)
                            if ((byteArray1[1].toInt() and 0x40) shr 6 == 1) {
                                if (broadcastfirmwareVersion != null) {
                                    val highfirmwareVersion = (broadcastfirmwareVersion.toInt() and 0xF0 and 0xFF shr 4)
                                    val lowfirmwareVersion = (broadcastfirmwareVersion.toInt() and 0x0F and 0xFF)
                                    firmwareVersion = "${highfirmwareVersion}.${lowfirmwareVersion}"
                                    Logger.log("firmwareVersion is $firmwareVersion")

                                }
                            }
                            val earBudsInfo = EarBudsInfo(
                                isBroadcasting,
                                pairState,
                                connectState,
                                dualBoxPairState,
                                isBoxEnabled,
                                leftEarInBox,
                                leftEarInEar,
                                rightEarInBox,
                                rightEarInEar,
                                penBatteryLeft,
                                penBatteryRight,
                                penBatteryBox,
                                color,
                                supportBLEAudio,
                                penMac,
                                firmwareVersion
                            )
                            // penMac is passed as null here; the parsed address is kept only
                            // inside earBudsInfo.
                            deviceInfo = DeviceInfo(productSubType, productBrandName, penId, null, true, earBudsInfo)
                        }
                    }
                }
            }
        } else {
            // This is the fallback for records without usable manufacturer data. The first 6
            // service-data bytes form a lowercase colon-separated address.
            val serviceData = result.scanRecord?.getServiceData(ParcelUuid(WifiBleConnection.SERVICE_UUID))
            if (serviceData != null && serviceData.size >= 6) {
                ByteStringCodec.encode(serviceData)
                val macBytes = serviceData.copyOfRange(0, 6)
                val macAddr = String.format("%02x:%02x:%02x:%02x:%02x:%02x", macBytes[0], macBytes[1], macBytes[2], macBytes[3], macBytes[4], macBytes[5])
                // Byte 12 must be 0x07 or 0x0F. A record of exactly 13 bytes with 0x07 becomes a
                // fixed entry: subtype 0x0A, brand 0xFF, penId 0000 and the address as penMac. Any
                // other case needs at least 18 bytes.
                if (serviceData.size >= 13
                        && (serviceData[12] == 0x07.toByte() || serviceData[12] == 0x0F.toByte())
                ) {
                    Logger.log("Device Found Event, addr = $macAddr")
                    // 针对pc增加类型判断
                    if (serviceData.size == 13 && serviceData[12] == 0x07.toByte()) {
                        Logger.log("PC/Laptop Connect Invite from $macAddr")
                        deviceInfo = DeviceInfo(
                            productSubType = 0x0A.toByte(),
                            productBrandName = 0xFF.toByte(),
                            penId = "0000",
                            penMac = macAddr,
                            isTwin = false,
                            earBudsInfo = null)

                    } else if (serviceData.size > 17) {
                        // Byte 17 is the version byte, and only 0x10 continues. Then bytes 13 and
                        // 14 are subtype and brand, and bytes 15 and 16 the lowercase penId. Only
                        // subtype 0x0A yields a device.
                        val highfirmwareVersion = (serviceData[17].toInt() and 0xF0 and 0xFF shr 4).toByte()
                        val lowfirmwareVersion = (serviceData[17].toInt() and 0x0F and 0xFF).toByte()
                        val firmwareVersion = "${highfirmwareVersion}.${lowfirmwareVersion}"
                        val hexString = String.format("%02x", serviceData[17])
                        Logger.log("broadcastVersionInByte is 0x$hexString")
                        Logger.log("broadcastVersionInString is $firmwareVersion")
                        if (serviceData[17] == 0x10.toByte()) {
                            val byteArray = serviceData.toList().subList(13, serviceData.size).toByteArray()
                            ByteStringCodec.encode(byteArray)
                            val productSubType = byteArray[0]
                            Logger.log("productSubType is 0x${String.format("%02x", productSubType)}")
                            val productBrandName = byteArray[1]
                            Logger.log("productBrandName is 0x${String.format("%02x", productBrandName)}")
                            val byteArray1 = byteArray.drop(2).take(2)
                            val a1 = String.format("%02x", byteArray1[0])
                            val a2 = String.format("%02x", byteArray1[1])
                            val penId = "$a1" + "$a2"
                            if (productSubType == 0x0A.toByte()) {
                                deviceInfo = DeviceInfo(productSubType, productBrandName, penId, macAddr, isTwin = false, earBudsInfo = null)
                            }
                        }
                    }
                }
            }
        }
        // With needAllScanResults, every non-null result reaches the callback and the subtype and
        // RSSI rules are skipped. Undecoded results carry subtype and brand 0xFF with no ids.
        if (needAllScanResults) {
            var deviceParam = deviceInfo
            if (deviceInfo == null) {
                deviceParam = DeviceInfo(
                    productSubType = 0xFF.toByte(),
                    productBrandName = 0xFF.toByte(),
                    penId = null,
                    penMac = null,
                    isTwin = false,
                    earBudsInfo = null
                )
            }
            scanCallback?.invoke(result, deviceParam)
        } else if (deviceInfo != null) {
            // Without a stored config, decoded devices are dropped without a log. A config with
            // null bytes accepts every subtype.
            if (scanFilterConfig != null) {
                val isSubTypeInFilter =
                        scanFilterConfig?.bytes?.contains(deviceInfo.productSubType) ?: true
                if (isSubTypeInFilter) {
                    // level is the minimum RSSI, -20 when it is absent, and -100 turns the check
                    // off. Example: with level -70, rssi -65 passes and -80 logs a mismatch.
                    val minRssi = scanFilterConfig?.level ?: -20
                    if (scanFilterConfig?.level == -100 || result.rssi >= minRssi) {
                        // The connector is created before the callback runs, so the callback and
                        // connectDevice both see the connector for this result's address. Each
                        // match replaces the previous connector.
                        if (deviceInfo.productSubType == 0x07.toByte() || deviceInfo.productSubType == 0x0D.toByte()) {
                            result.device?.let { wifiConnector = WifiConnector(it.address, context) }
                        } else if (deviceInfo.productSubType == 0x00.toByte() || deviceInfo.productSubType == 0x01.toByte() || deviceInfo.productSubType == 0x14.toByte()) {
                            result.device?.let { bleConnector = BleConnector(it.address, context) }
                        }
                        scanCallback?.invoke(result, deviceInfo)
                        // connectDevice runs only when connectAfterScan is true and receives that
                        // same flag.
                        if (connectAfterScan) {
                            connectDevice(connectAfterScan, deviceInfo, result)
                        }
                    } else {
                        Logger.log(
                                "rssi:${result.rssi} minRssi:${minRssi} not match"
                        )
                    }
                } else {
                    Logger.log(
                            "productSubType:${deviceInfo.productSubType} not match"
                    )
                }
            }
        }
    }

    /**
     * Decodes the stylus layout shared by subtype 0x13 and the non-direct 0x10 records. It returns
     * null for records under 8 bytes, or when byte 5 is 0x01 to 0x7F, because the byte is compared
     * as signed.
     */
    fun parseBroadcastData(data: ByteArray): EarBudsInfo? {
        val productSubType = data[0]
        val productBrandName = data[1]
        if (data.size < 8) {
            return null
        }
        val isSupportBLEAudio = data[5].toInt() >= 0x01
        // channels is bytes 6 and 7, little-endian. Fields follow from byte 8: bit 0 state byte,
        // bit 2 battery byte, bit 5 six-byte address, then a firmware byte read whenever one
        // remains, whatever the bits say. Example: channels 0x25 with 17 bytes gives state at 8,
        // battery at 9, address at 10 to 15 and firmware at 16.
        val channels = (data[7].toInt() and 0xFF shl 8) or (data[6].toInt() and 0xFF)
        if (isSupportBLEAudio) {
            return null
        }
        var batteryInfo: Byte = 0
        var pairState = false
        var isBroadcasting = false
        var connectState = false
        var penMac: String? = null

        var offset = 0

        val broadcastPairState: Byte? = data.getOrNull(offset + 8)
        if ((channels and 0x01) shr 0 == 1 && broadcastPairState != null) {
            val hexString = String.format("%02x", broadcastPairState)
            Logger.log("Stylus/Keyboard broadcastPairState is 0x$hexString")

            isBroadcasting = (broadcastPairState.toInt() and 0x01 shr 0 == 1).also {
                LogUtils.logBoolean("Stylus isBroadcasting is ", it)
            }
            pairState = (broadcastPairState.toInt() and 0x02 shr 1 == 1).also {
                LogUtils.logBoolean("Stylus pairState is ", it)
            }
            connectState = (broadcastPairState.toInt() and 0x04 shr 2 == 1).also {
                LogUtils.logBoolean("Stylus connectState is ", it)
            }
            offset++
        }

        // The battery is the raw byte, with no valid flag to mask off, unlike the extended layout.
        val stylusBattery: Byte? = data.getOrNull(offset + 8)
        if ((channels and 0x04) shr 2 == 1 && stylusBattery != null) {
            batteryInfo = stylusBattery
            Logger.log("Stylus batteryInfo is : ${batteryInfo}%")
            offset++
        }

        val penMacIndex = offset + 8
        val penMacByte: Byte? = data.getOrNull(penMacIndex)
        val penMac1Byte: Byte? = data.getOrNull(penMacIndex + 5)
        if (((channels and 0x20) shr 5 == 1) && penMacByte != null && penMac1Byte != null) {
            val macBytes = data.toList().subList(penMacIndex, penMacIndex + 6).toByteArray()
            val a1 = String.format("%02x", macBytes[0]).uppercase()
            val a2 = String.format("%02x", macBytes[1]).uppercase()
            val a3 = String.format("%02x", macBytes[2]).uppercase()
            val a4 = String.format("%02x", macBytes[3]).uppercase()
            val a5 = String.format("%02x", macBytes[4]).uppercase()
            val a6 = String.format("%02x", macBytes[5]).uppercase()
            penMac = "${a1}:${a2}:${a3}:${a4}:${a5}:${a6}"
            Logger.log("Stylus/Keyboard PenMac is : $penMac")
            offset = offset + 6
        }

        // A firmware byte of 0x21 gives 2.1; if no byte remains, the version is null.
        val broadcastfirmwareVersion: Byte? = data.getOrNull(offset + 8)
        val firmwareVersion: String? = if (broadcastfirmwareVersion != null) {
            val highfirmwareVersion: Int = (broadcastfirmwareVersion.toInt() and 0xF0 and 0xFF shr 4)
            val lowfirmwareVersion: Int = (broadcastfirmwareVersion.toInt() and 0x0F and 0xFF)
            "${highfirmwareVersion}.${lowfirmwareVersion}"
        } else {
            null
        }
        return EarBudsInfo(
            isBroadcasting,
            pairState,
            connectState,
            false,
            false,
            false,
            false,
            false,
            false,
            0,
            0,
            batteryInfo.toInt(),
            0,
            false,
            penMac,
            firmwareVersion
        )
    }

    /**
     * Works with the connector handleScanResult created for the same result. Subtypes 0x07 and
     * 0x0D start the Wi-Fi connector with a ConnectStateListener and the passed flag; 0x00, 0x01
     * and 0x14 start the BLE connector. Any other subtype, or a result without a device, does
     * nothing.
     */
    fun connectDevice(connectFlag: Boolean, device: DeviceInfo, result: ScanResult?) {
        if (device.productSubType == 0x07.toByte() || device.productSubType == 0x0d.toByte()) {
            if (null == wifiConnector) {
                return
            }
            if (result?.device == null) {
                return
            }
            // checkBluetoothAddress accepts only uppercase colon-separated addresses such as
            // 00:11:22:AA:BB:CC; any other form is logged and skipped.
            if (BluetoothAdapter.checkBluetoothAddress(result.device.address)) {
                Logger.log("mDeviceWifiWithBle connect ${wifiConnector?.address}")
                // The listener and flag are set before connect, so the connector has both from the
                // start.
                wifiConnector?.conProcessListener = ConnectStateListener(this)
                wifiConnector?.connectAfterScan = connectFlag
                wifiConnector?.connect()
            } else {
                Logger.log("要连接的 tv/phone 的mac不合法：${result.device.address}")
            }
        } else if (device.productSubType == 0x00.toByte() || device.productSubType == 0x01.toByte() || device.productSubType == 0x14.toByte()) {
            if (result?.device == null) {
                return
            }
            if (BluetoothAdapter.checkBluetoothAddress(result.device.address)) {
                bleConnector?.connect()
            } else {
                Logger.log("要连接的 手表/手环 mac不合法：${result.device.address}")
            }
        }
    }

}
