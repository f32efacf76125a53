/*
 * Exposes the app-facing API for a Bluetooth wearable. Nearly every command method follows one
 * path: it checks the shared WizBluetoothManager singleton's isBusy() (bindBindDevice checks the
 * connection instead), returning 1 when it cannot send. Otherwise it fills a bean, serialises it
 * with toInt8List(n), and passes it to TransferHelper.sendCommand(a, n, payload), where n is the
 * same number in both calls, then returns 0. Listener setters store callbacks on the dispatcher
 * and connection manager that initialize() creates and wires into the transfer service, so
 * initialize() must run first. Scanning, connecting, device-log capture, file sending and the
 * firmware-upgrade handshake keep their state on that same singleton.
 */
package com.lormeza.syncservice.sdk

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Environment
import android.util.Log

import com.actions.actionslog.Utils
import com.lormeza.syncservice.ota.OtaState
import com.lormeza.syncservice.ota.network.IOtaNetworkListener
import com.lormeza.syncservice.ota.network.OtaParm
import com.lormeza.syncservice.sdk.beans.activity.SportTargetBean
import com.lormeza.syncservice.sdk.beans.ai.AiVoiceResultBean
import com.lormeza.syncservice.sdk.beans.alarm.AlarmInfoBean
import com.lormeza.syncservice.sdk.beans.alarm.AlarmItemBean
import com.lormeza.syncservice.sdk.beans.bind.BindDeviceBean
import com.lormeza.syncservice.sdk.beans.contacts.ContactItemInfoBean
import com.lormeza.syncservice.sdk.beans.contacts.ContactsInfoBean
import com.lormeza.syncservice.sdk.beans.deviceinfo.DataAndTimeBean
import com.lormeza.syncservice.sdk.beans.deviceinfo.LanguageSettingBean
import com.lormeza.syncservice.sdk.beans.deviceinfo.UserInfoBean
import com.lormeza.syncservice.sdk.beans.health.DrinkWaterRemindInfoBean
import com.lormeza.syncservice.sdk.beans.health.HealthRecordRequestBean
import com.lormeza.syncservice.sdk.beans.health.HrRemindInfoBean
import com.lormeza.syncservice.sdk.beans.health.PressureRemindInfoBean
import com.lormeza.syncservice.sdk.beans.health.SedentaryRemindInfoBean
import com.lormeza.syncservice.sdk.beans.health.Spo2RemindInfoBean
import com.lormeza.syncservice.sdk.beans.media.ContactsCallBean
import com.lormeza.syncservice.sdk.beans.media.ContactsCallSwitchBean
import com.lormeza.syncservice.sdk.beans.media.FindPhoneRspBean
import com.lormeza.syncservice.sdk.beans.media.MusicInfoBean
import com.lormeza.syncservice.sdk.beans.menstrual.MenstrualDateBean
import com.lormeza.syncservice.sdk.beans.menstrual.MenstrualInfoBean
import com.lormeza.syncservice.sdk.beans.menstrual.MenstrualMonthDaysCmdBean
import com.lormeza.syncservice.sdk.beans.notify.NoticeContentBean
import com.lormeza.syncservice.sdk.beans.notify.NoticeInfoBean
import com.lormeza.syncservice.sdk.beans.notify.NoticeSwitchBean
import com.lormeza.syncservice.sdk.beans.notify.NotifyShortReplyListBean
import com.lormeza.syncservice.sdk.beans.notify.NotifyShortReplySwitchBean
import com.lormeza.syncservice.sdk.beans.settings.DNDSettingsBean
import com.lormeza.syncservice.sdk.beans.settings.DNDSettingsOperateBean
import com.lormeza.syncservice.sdk.beans.settings.RaiseToWakeupSettingsBean
import com.lormeza.syncservice.sdk.beans.settings.RaiseToWakeupSettingsOperateBean
import com.lormeza.syncservice.sdk.beans.settings.SettingScreenOnDurationBean
import com.lormeza.syncservice.sdk.beans.settings.SettingTimeFormatBean
import com.lormeza.syncservice.sdk.beans.settings.SettingsUnitBean
import com.lormeza.syncservice.sdk.beans.sport.SportInfoBean
import com.lormeza.syncservice.sdk.beans.sport.SportTopListBean
import com.lormeza.syncservice.sdk.beans.watchface.CloudWfEditBean
import com.lormeza.syncservice.sdk.beans.watchface.CustomWatchFaceConfig
import com.lormeza.syncservice.sdk.beans.watchface.CustomWatchFaceConfigBean
import com.lormeza.syncservice.sdk.beans.weather.WeatherInfoBean
import com.lormeza.syncservice.sdk.beans.weather.WeatherSwitchBean
import com.lormeza.syncservice.sdk.beans.widgets.WidgetSetInfoBean
import com.lormeza.syncservice.sdk.interfaces.OnWizActivityListener
import com.lormeza.syncservice.sdk.interfaces.OnWizAiListener
import com.lormeza.syncservice.sdk.interfaces.OnWizAlarmListener
import com.lormeza.syncservice.sdk.interfaces.OnWizAssistListener
import com.lormeza.syncservice.sdk.interfaces.OnWizBindDeviceListener
import com.lormeza.syncservice.sdk.interfaces.OnWizBtLogListener
import com.lormeza.syncservice.sdk.interfaces.OnWizContactListener
import com.lormeza.syncservice.sdk.interfaces.OnWizDeviceInfoListener
import com.lormeza.syncservice.sdk.interfaces.OnWizDeviceStatusListener
import com.lormeza.syncservice.sdk.interfaces.OnWizFactoryTestListener
import com.lormeza.syncservice.sdk.interfaces.OnWizHealthListener
import com.lormeza.syncservice.sdk.interfaces.OnWizLogListener
import com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener
import com.lormeza.syncservice.sdk.interfaces.OnWizMenstrualListener
import com.lormeza.syncservice.sdk.interfaces.OnWizNotifyListener
import com.lormeza.syncservice.sdk.interfaces.OnWizOtaListener
import com.lormeza.syncservice.sdk.interfaces.OnWizScanLeDeviceCallBack
import com.lormeza.syncservice.sdk.interfaces.OnWizSendFileListener
import com.lormeza.syncservice.sdk.interfaces.OnWizSettingListener
import com.lormeza.syncservice.sdk.interfaces.OnWizSportListener
import com.lormeza.syncservice.sdk.interfaces.OnWizWatchFaceFileTransferListener
import com.lormeza.syncservice.sdk.interfaces.OnWizWatchFaceListener
import com.lormeza.syncservice.sdk.interfaces.OnWizWeatherListener
import com.lormeza.syncservice.sdk.interfaces.OnWizWidgetsListener
import com.lormeza.syncservice.sdk.interfaces.WatchFaceFilePackingListener
import com.lormeza.syncservice.sdk.log.LogType2
import com.lormeza.syncservice.sdk.property.WizCallStatus
import com.lormeza.syncservice.sdk.property.WizCommonOperate
import com.lormeza.syncservice.sdk.property.WizCommonOperateEx
import com.lormeza.syncservice.sdk.property.WizCommonResultCode
import com.lormeza.syncservice.sdk.property.WizDeviceShape
import com.lormeza.syncservice.sdk.property.WizDistanceUnit
import com.lormeza.syncservice.sdk.property.WizLanguage
import com.lormeza.syncservice.sdk.property.WizSwitchState
import com.lormeza.syncservice.sdk.property.WizTemperatureUnit
import com.lormeza.syncservice.sdk.property.WizTimeFormat
import com.lormeza.syncservice.utils.LogUtils

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Arrays
import java.util.Date
import java.util.UUID
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.TimeUnit

import transfer.BlueManager
import transfer.OtaDataChannel
import transfer.OtaProgressListener
import transfer.TransferHelper
import transfer.TransferReadyTask
import transfer.TransferService

import buffer.OtaChannel
import buffer.OtaDataQueue
import buffer.OtaManager

import agps.AgpsManager

import app.ai.AiListenerHolder

import app.assist.AssistSender

import app.btlog.BtLogFileInfo
import app.btlog.DeviceLogProvider
import app.btlog.ConnectCallback

import app.bluetooth.wiz.WizBluetoothManager

import app.wiz.WizBindCallback
import app.wiz.WizConnectionManager
import app.wiz.WizLogRelay
import app.wiz.WizResponseDispatcher

import app.watchface.WatchFaceProcessor

import bluetooth.receiver2.BondStateReceiver
import bluetooth.reconnect.BluetoothReconnectReceiver

import bluetooth.bond.BondHelper
import util.MacPatterns

/**
 * WizManager 类用于管理穿戴设备
 * 发送指令的接口返回 0 表示指令已发送，返回 1 表示 SDK 忙或设备不可用。
 */
class WizManager {
    /**
     * Shared state holder, assigned once in init from WizBluetoothManager.getInstance(). Every
     * WizManager instance therefore reads and writes the same MAC address, reconnect state, scan
     * flags, dispatcher and OTA manager.
     */
    private val wizManagerProxy: WizBluetoothManager
    /**
     * 获取SDK版本
     */
    fun getSdkVersion(): Int {
        // Returns a constant; it does not ask the device for anything.
        return 1
    }

    /**
     * 获取已连接的设备
     */
    fun getConnectedBleDevice(): BluetoothDevice? {
        // 未调用 initialize() 时访问传输服务会抛出异常
        TransferHelper.mTransferService
        // Null when the transfer layer has no target device recorded, for example before any
        // connection.
        return BlueManager.targetDevice
    }

    /**
     * 预留测试接口
     */
    fun requestTest(key: Int, values: ByteArray?): Int {
        // Ignores both arguments and sends nothing; the 0 result only means the call returned.
        return 0
    }

    /**
     * 绑定穿戴设备
     *
     * @param bindAuth 绑定授权
     * @param osType   手机系统类型
     */
    fun bindBindDevice(bindAuth: Int, osType: Int): Int {
        // Unlike most commands in this class, the bind request tests the live connection rather
        // than isBusy(), so it can be sent while other SDK work is in progress.
        if (!WizBluetoothManager.isDeviceConnected()) {
            return 1
        }
        // The bean carries the bind authorisation and phone OS type. toInt8List(1) receives the
        // same sub-command number that is passed as the second argument of sendCommand.
        val bean = BindDeviceBean()
        bean.setBindauth(bindAuth)
        bean.setOsType(osType)
        TransferHelper.sendCommand(2, 1, bean.toInt8List(1))
        return 0
    }

    /**
     * 解绑穿戴设备
     */
    fun bindUnbindDevice(): Int {
        if (!WizBluetoothManager.isDeviceConnected()) {
            return 1
        }
        // Sends the unbind pair (2, 2) with no payload, then raises the same appDisconnected flag
        // that disconnectBleDevice and removeBTDevice set.
        TransferHelper.sendCommand(2, 2, null)
        wizManagerProxy.appDisconnected = true
        return 0
    }

    /**
     * 连接穿戴设备
     *
     * @param strMac 设备MAC地址
     * @return true：开始连接
     * false：MAC 无效、已连接或正在重连
     */
    fun connectBleDevice(strMac: String): Boolean {
        // Upper-casing first makes both the pattern check and the comparison with the stored
        // macAddress insensitive to letter case. For example, "aa:bb:cc:dd:ee:ff" and
        // "AA:BB:CC:DD:EE:FF" count as the same device.
        val upperMac = strMac.uppercase()
        val isValidMac = MacPatterns.MAC_ADDRESS.matcher(upperMac).matches()
        if (!isValidMac) {
            return false
        }
        // Duplicate request for the device that is already connected: returns false without
        // touching any stored state.
        if (wizManagerProxy.macAddress == upperMac && TransferHelper.isDeviceConnected()) {
            WizBluetoothManager.logDebug("connectBleDevice(strMac) return ")
            return false
        }
        // While the connection manager reports a connection in progress, a new request is refused.
        // The caller has to wait, or disconnect first.
        if (wizManagerProxy.reconnectState.connecting) {
            WizBluetoothManager.logDebug("sdkDeviceStatusListener.getReconnecting() == true return ")
            return false
        }
        // The attempt counter restarts at 0 for every accepted request. The MAC is then stored on
        // both the singleton and the connection manager, before connectBleDevice() reads them.
        wizManagerProxy.reconnectState.tryCount = 0
        wizManagerProxy.macAddress = upperMac
        val connectionManager = wizManagerProxy.reconnectState
        // This overload never asks for user confirmation. The other two overloads pass their
        // isUserPrompt argument through here, and it may be null.
        connectionManager.pendingBind = false
        connectionManager.strMac = upperMac
        // Starts the connection asynchronously. A true result only means the attempt began, not
        // that the link is up.
        wizManagerProxy.connectBleDevice()
        return true
    }

    /**
     * 连接穿戴设备
     *
     * @param strMac        设备MAC地址
     * @param isUserPrompt  是否需要用户在手机上手动确认绑定
     * @return true：开始连接
     * false：MAC 无效、已连接或正在重连
     */
    fun connectBleDevice(strMac: String, isUserPrompt: Boolean?): Boolean {
        // Same checks and order as the single-argument overload. The only difference is that
        // isUserPrompt, possibly null, becomes pendingBind.
        val upperMac = strMac.uppercase()
        val isValidMac = MacPatterns.MAC_ADDRESS.matcher(upperMac).matches()
        if (!isValidMac) {
            return false
        }
        if (wizManagerProxy.macAddress == upperMac && TransferHelper.isDeviceConnected()) {
            WizBluetoothManager.logDebug("connectBleDevice(strMac,isUserPrompt) return ")
            return false
        }
        if (wizManagerProxy.reconnectState.connecting) {
            WizBluetoothManager.logDebug("sdkDeviceStatusListener.getReconnecting() == true return ")
            return false
        }
        wizManagerProxy.reconnectState.tryCount = 0
        wizManagerProxy.macAddress = upperMac
        val connectionManager = wizManagerProxy.reconnectState
        connectionManager.pendingBind = isUserPrompt
        connectionManager.strMac = upperMac
        wizManagerProxy.connectBleDevice()
        return true
    }

    /**
     * 连接穿戴设备
     *
     * @param strMac       设备mac地址.
     * @param isUserPrompt 是否需要用户在手机上手动确认绑定.
     * @param bindKey      绑定密钥.
     * @return true：开始连接.
     * false：MAC 无效、已连接或正在重连.
     */
    fun connectBleDevice(strMac: String, isUserPrompt: Boolean?, bindKey: ByteArray?): Boolean {
        val upperMac = strMac.uppercase()
        val isValidMac = MacPatterns.MAC_ADDRESS.matcher(upperMac).matches()
        if (!isValidMac) {
            return false
        }
        // The duplicate guard also compares bind keys by content (Arrays.equals, where two nulls
        // count as equal). The same connected MAC with a different key falls through and starts a
        // new connection.
        if (wizManagerProxy.macAddress == upperMac && Arrays.equals(wizManagerProxy.bindKey, bindKey) && TransferHelper.isDeviceConnected()) {
            WizBluetoothManager.logDebug("connectBleDevice(strMac,isUserPrompt,md5Data) return ")
            return false
        }
        if (wizManagerProxy.reconnectState.connecting) {
            WizBluetoothManager.logDebug("sdkDeviceStatusListener.getReconnecting() == true return ")
            return false
        }
        // bindKey must be non-null here. The !! throws NullPointerException after the guards have
        // passed but before any state has been changed.
        val keyCopy = ByteArray(bindKey!!.size)
        // The singleton gets a fresh array that is filled right after being assigned. Later
        // changes to the caller's array therefore do not affect the key that the duplicate guard
        // compares.
        wizManagerProxy.bindKey = keyCopy
        System.arraycopy(bindKey, 0, keyCopy, 0, bindKey.size)
        wizManagerProxy.reconnectState.tryCount = 0
        wizManagerProxy.macAddress = upperMac
        val connectionManager = wizManagerProxy.reconnectState
        connectionManager.pendingBind = isUserPrompt
        connectionManager.bindKey = bindKey
        connectionManager.strMac = upperMac
        wizManagerProxy.connectBleDevice()
        return true
    }

    /**
     * 断开已连接的穿戴设备
     *
     * @return 始终返回 true
     */
    fun disconnectBleDevice(device: BluetoothDevice?): Boolean {
        // Holding connectLock makes the whole teardown atomic with respect to any other code that
        // locks the same object.
        synchronized(WizBluetoothManager.connectLock) {
            // Any pending reconnect timer is cancelled before the link is dropped.
            val timer = wizManagerProxy.reconnectTimer
            if (timer != null) {
                timer.cancel()
            }
            WizBluetoothManager.logDebug("disconnectBleDevice(bleDevic) call")
            // appDisconnected is set before disconnectDevice3(), so the flag is already true by
            // the time the link actually goes down.
            wizManagerProxy.appDisconnected = true
            TransferHelper.disconnectDevice3()
            val statusListener = wizManagerProxy.reconnectState.statusListener
            if (statusListener != null) {
                // The registered status listener is told status 0 immediately, while the lock is
                // still held, instead of waiting for a callback from the transport.
                statusListener.onDeviceStatusChange(0)
            }
            // reset() runs last, after the listener has been notified; the method returns true on
            // every path.
            wizManagerProxy.reset()
            return true
        }
    }

    /**
     * 断开已连接的穿戴设备
     *
     * @param strMac 设备mac地址.
     * @return 始终返回 true
     */
    fun disconnectBleDevice(strMac: String?): Boolean {
        // Performs the same locked sequence as the BluetoothDevice overload: cancel the timer,
        // flag the disconnect as app-initiated, drop the link, notify the listener with 0, then
        // reset.
        synchronized(WizBluetoothManager.connectLock) {
            val timer = wizManagerProxy.reconnectTimer
            if (timer != null) {
                timer.cancel()
            }
            WizBluetoothManager.logDebug("disconnectBleDevice(strMac) call")
            wizManagerProxy.appDisconnected = true
            TransferHelper.disconnectDevice3()
            val statusListener = wizManagerProxy.reconnectState.statusListener
            if (statusListener != null) {
                statusListener.onDeviceStatusChange(0)
            }
            wizManagerProxy.reset()
            return true
        }
    }

    /**
     * 中断固件升级
     */
    fun interruptFirmwareUpgrading(): Int {
        // Sends the pair (1, 10), which sendDisconnectCommand also sends, only when the SDK is
        // idle. The OTA manager is told the upgrade was aborted in every case, and 0 is returned
        // even when nothing was sent.
        if (!wizManagerProxy.isBusy()) {
            TransferHelper.sendCommand(1, 10, null)
        }
        wizManagerProxy.otaManager.onUpgradeAborted()
        return 0
    }

    /**
     * 中断当前文件发送
     *
     * @param filePath 文件路径
     */
    fun interruptFirmwareUpgrading(filePath: String?): Int {
        // Only stops the file transfer identified by the path; OTA state is left alone. The
        // interrupt methods for AGPS, contact, message-icon and GPS-test files make this same
        // call.
        TransferHelper.interruptFileTransfer2(filePath)
        return 0
    }

    /**
     * 开始扫描穿戴设备，正在扫描时再次调用则停止扫描
     *
     * @param callBack    扫描设备回调
     * @param DelayMillis 扫描时长
     * @return false：回调为空或蓝牙扫描器不可用
     */
    fun startScan(callBack: OnWizScanLeDeviceCallBack?, DelayMillis: Int): Boolean {
        // The callback and period are stored before the null check, so passing a null callback
        // still overwrites the stored one and then returns false.
        WizBluetoothManager.logDebug("startScanBleDevice()..")
        wizManagerProxy.scanCallback = callBack
        wizManagerProxy.scanPeriod = DelayMillis.toLong()
        if (callBack == null) {
            return false
        }
        // The adapter is looked up lazily from the BluetoothManager that initialize() stored. If
        // it is still null, scanning is impossible and the method returns false.
        if (wizManagerProxy.bluetoothAdapter == null) {
            wizManagerProxy.bluetoothAdapter = wizManagerProxy.bluetoothManager?.adapter
        }
        val adapter = wizManagerProxy.bluetoothAdapter ?: return false
        val bluetoothLeScanner = adapter.bluetoothLeScanner
        wizManagerProxy.mBluetoothLeScanner = bluetoothLeScanner
        if (bluetoothLeScanner == null) {
            return false
        }
        // Works as a toggle. When idle, scanning starts and a stop task is scheduled; when already
        // scanning, the same call stops the scan. For example, DelayMillis = 5000 stops the scan
        // after about 5 s unless the method is called again first.
        val scanPeriod = wizManagerProxy.scanPeriod
        val isScanning = wizManagerProxy.scanning
        val leScanCallback = wizManagerProxy.scanCallbackAdapter
        if (!isScanning) {
            // Clears every pending callback on scanHandler, including a stop task from an earlier
            // scan, so only one timed stop is queued at a time.
            wizManagerProxy.scanHandler.removeCallbacksAndMessages(null)
            wizManagerProxy.scanHandler.postDelayed(wizManagerProxy.StopScanTask(), scanPeriod)
            // scanning is set before startScan() so that a concurrent stopScan() sees the scan as
            // active.
            wizManagerProxy.scanning = true
            WizBluetoothManager.logDebug("mBluetoothLeScanner.startScan()")
            wizManagerProxy.mBluetoothLeScanner!!.startScan(leScanCallback)
        } else {
            wizManagerProxy.scanning = false
            bluetoothLeScanner.stopScan(leScanCallback)
        }
        return true
    }

    /**
     * 停止扫描穿戴设备
     */
    fun stopScan(): Boolean {
        // When not scanning this does nothing and still returns true. In this class, scanning only
        // becomes true after startScan has stored a non-null mBluetoothLeScanner, which the !!
        // below depends on.
        if (!wizManagerProxy.scanning) {
            return true
        }
        wizManagerProxy.scanning = false
        WizBluetoothManager.logDebug("mBluetoothLeScanner.stopScan()")
        wizManagerProxy.mBluetoothLeScanner!!.stopScan(wizManagerProxy.scanCallbackAdapter)
        return true
    }

    /**
     * 日志输出处理
     *
     * @param sbLog log内容
     */
    fun printLog(sbLog: String?) {
        // toString() on a null String? yields "null", so a null argument logs the text "null"
        // rather than throwing.
        WizBluetoothManager.logDebug(sbLog.toString())
    }

    /**
     * 测试输出专用
     *
     * @param sbLog log内容
     */
    fun testLog(sbLog: String?) {
        // Routes to the same debug log as printLog; the two methods behave identically.
        WizBluetoothManager.logDebug(sbLog.toString())
    }

    /**
     * 判断蓝牙适配器是否可用
     */
    val isBluetoothEnabled: Boolean?
        get() {
            // Each read refreshes the cached adapter. The result is true whenever an adapter
            // object exists; the adapter's on/off state is not queried here.
            wizManagerProxy.bluetoothAdapter = wizManagerProxy.bluetoothManager?.adapter
            wizManagerProxy.isBluetoothEnabled = if (wizManagerProxy.bluetoothAdapter == null) false else true
            return wizManagerProxy.isBluetoothEnabled
        }

    /**
     * 设置是否自动重连
     *
     * @param isFlag true：自动连接，反之则不会自动连接
     */
    fun enableAutoReConnect(isFlag: Boolean?) {
        // Stores the value in the singleton's otaFlag field, which isAutoReConnectEnabled reads
        // back unchanged.
        wizManagerProxy.otaFlag = isFlag
    }

    /**
     * 是否启用自动连接
     */
    fun isAutoReConnectEnabled(): Boolean? {
        return wizManagerProxy.otaFlag
    }

    /**
     * 设置日志输出
     *
     * @param isFlag true：开启 log 日志，false：关闭 log 日志
     */
    fun enableLog(isFlag: Boolean) {
        // Two separate switches are set: the LogUtils output and WizBluetoothManager.currentFlag,
        // which isLogEnabled reports.
        LogUtils.setLogEnable(isFlag)
        WizBluetoothManager.currentFlag = isFlag
    }

    /**
     * 是否开启日志输出
     */
    val isLogEnabled: Boolean?
        get() = WizBluetoothManager.currentFlag

    /**
     * 当前主机是否支持BLE
     */
    val isLocalDeviceSupportBle: Boolean?
        get() = wizManagerProxy.bindFlag

    /**
     * 配置sdk初始化
     *
     * @param application 应用进程
     */
    fun initialize(application: Application) {
        // Order matters here. The context and BluetoothManager come first, then the transfer
        // service and its OTA buffers, then AGPS, then the dispatcher and connection manager that
        // are wired in as transport listeners, and finally the broadcast receivers.
        WizBluetoothManager.logError("WizManager", "initialize sdk .....")
        wizManagerProxy.context = application.applicationContext
        val context = wizManagerProxy.context
        // A 10-second default scan period, which every startScan call overwrites with its own
        // value.
        wizManagerProxy.scanPeriod = 10000L
        // "bluetooth" is the value of Context.BLUETOOTH_SERVICE; the cast yields null if the
        // service is unavailable.
        wizManagerProxy.bluetoothManager = context.getSystemService("bluetooth") as BluetoothManager?
        if (wizManagerProxy.context.packageManager.hasSystemFeature("android.hardware.bluetooth_le")) {
            // bindFlag is only ever set to true here, never cleared, and isLocalDeviceSupportBle
            // reports it.
            wizManagerProxy.bindFlag = true
        }
        TransferHelper.mTransferService = TransferService
        application.applicationContext
        val transferService = TransferHelper.mTransferService
        transferService.context = application.applicationContext
        LogUtils.printLog("initOtaManager")
        // The receive channel, write queue and OtaManager installed here are the objects that
        // startFirmwareUpgrade later clears under their locks and drives through its handshake.
        transferService.receiveBuffer = OtaChannel()
        transferService.writeBuffer = OtaDataQueue(TransferReadyTask())
        val otaManager = OtaManager(transferService.context, OtaProgressListener())
        transferService.otaManager = otaManager
        // startFirmwareUpgrade only sends its handshake packet when this dataChannel is present.
        otaManager.dataChannel = OtaDataChannel()
        // Double-checked creation under the class lock makes every caller share a single
        // AgpsManager, even if initialize races on several threads.
        if (AgpsManager.instance == null) {
            synchronized(AgpsManager::class.java) {
                if (AgpsManager.instance == null) {
                    AgpsManager.instance = AgpsManager()
                }
            }
        }
        val agpsManager = AgpsManager.instance!!
        agpsManager.application = application
        agpsManager.transferService = transferService
        val externalFilesDir = application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // getExternalFilesDir returns null when shared storage is unavailable. File(null, "agps")
        // then names the relative path "agps".
        agpsManager.dataDir = File(externalFilesDir, "agps").absolutePath
        application.getSharedPreferences("com.lormeza.syncservice.AGPS_CONFIG_DATA_STORE", Context.MODE_PRIVATE).getLong("agps_updated_time", 0L)
        agpsManager.UpdateHandler()
        application.cacheDir
        // A new dispatcher and connection manager are built on every call. Listeners set earlier
        // through the set...Listener methods live on the previous objects and have to be
        // registered again after re-initialising.
        wizManagerProxy.watchFaceSender = WizResponseDispatcher(wizManagerProxy)
        wizManagerProxy.reconnectState = WizConnectionManager(wizManagerProxy)
        val logRelay = WizLogRelay()
        // The same relay object is both WizBluetoothManager.logger and the LogUtils listener.
        // setSDKLoggingListener depends on logger already being non-null.
        WizBluetoothManager.logger = logRelay
        TransferHelper.mTransferService
        LogUtils.setLogListener(logRelay)
        val responseDispatcher = wizManagerProxy.watchFaceSender
        // Incoming device data goes to the dispatcher and link-state changes go to the connection
        // manager. These are the objects the listener setters below fill in.
        TransferHelper.mTransferService.dataListener = responseDispatcher
        val connectionManager = wizManagerProxy.reconnectState
        TransferHelper.mTransferService.stateListener = connectionManager
        val configFlag = WizBluetoothManager.DEFAULT_FLAG
        TransferHelper.mTransferService
        BlueManager.autoConnect = configFlag
        // The reconnect receiver is constructed with the context and singleton, then registered
        // with its own static intent filter.
        wizManagerProxy.backoffPolicy = BluetoothReconnectReceiver(wizManagerProxy.context, wizManagerProxy)
        wizManagerProxy.context.registerReceiver(wizManagerProxy.backoffPolicy, BluetoothReconnectReceiver.FILTER)
        val bondReceiver = BondStateReceiver(wizManagerProxy)
        wizManagerProxy.bondReceiver = bondReceiver
        // deInitialize() undoes this registration and the reconnect receiver's, and nothing else.
        wizManagerProxy.context.registerReceiver(bondReceiver, wizManagerProxy.bondFilter)
        // The same holder serves as the singleton's transferHelper, where AI listeners are stored,
        // and as the dispatcher's initial assistListener until setWizAssistListener replaces that
        // slot.
        val aiListenerHolder = AiListenerHolder()
        wizManagerProxy.transferHelper = aiListenerHolder
        wizManagerProxy.watchFaceSender.assistListener = aiListenerHolder
    }

    /**
     * 注销sdk，注销蓝牙广播接收器
     */
    fun deInitialize() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this must be paired with a preceding initialize().
        wizManagerProxy.context.unregisterReceiver(wizManagerProxy.bondReceiver)
        wizManagerProxy.context.unregisterReceiver(wizManagerProxy.backoffPolicy)
    }

    /**
     * SDK log 输出监听。
     *
     * @param wizLogListener log 监听回调。
     */
    fun setSDKLoggingListener(wizLogListener: OnWizLogListener?): Int {
        // The !! throws if initialize() has not installed the relay. Passing null clears the app
        // listener while keeping the relay attached to LogUtils.
        val logRelay = WizBluetoothManager.logger!!
        logRelay.logListener = wizLogListener
        TransferHelper.mTransferService
        LogUtils.setLogListener(logRelay)
        return 0
    }

    /**
     * 初始化设备日志（蓝牙日志）采集
     *
     * @return 0
     */
    fun DeviceLogInitialize(): Int {
        // The provider is created once and reused. Calling this method again re-populates the same
        // maps and replaces the log source.
        if (wizManagerProxy.deviceLogProvider == null) {
            wizManagerProxy.deviceLogProvider = DeviceLogProvider(wizManagerProxy.context)
        }
        val provider = wizManagerProxy.deviceLogProvider!!
        // The three UUIDs are stored under fixed key names that the provider looks up when it
        // opens its Bluetooth channel.
        provider.uuidMap["keyServiceUUID"] = UUID.fromString("e49a3001-f69a-11e8-8eb2-f2801f1b9fd1")
        val uuidMap = provider.uuidMap
        uuidMap["keyReadCharacteristicUUID"] = UUID.fromString("e49a3003-f69a-11e8-8eb2-f2801f1b9fd1")
        uuidMap["keyWriteCharacteristicUUID"] = UUID.fromString("e49a3002-f69a-11e8-8eb2-f2801f1b9fd1")
        val logFileInfoMap = provider.infoMap
        val sysLog = LogType2.SYSLOG
        // Each log type is mapped to a file-name prefix and a one-byte command value. RT_STOP is
        // stored in this map but, unlike the other four, is not added to the list below;
        // stopDeviceRuntimeLog reads it from here.
        logFileInfoMap[sysLog] = BtLogFileInfo(sysLog, "syslog_", 16.toByte())
        val coreDump = LogType2.COREDUMP
        logFileInfoMap[coreDump] = BtLogFileInfo(coreDump, "coredump_", 17.toByte())
        val runtime = LogType2.RUNTIME
        logFileInfoMap[runtime] = BtLogFileInfo(runtime, "runtime_", 18.toByte())
        val rtStart = LogType2.RT_START
        logFileInfoMap[rtStart] = BtLogFileInfo(rtStart, "RT_", 32.toByte())
        val rtStop = LogType2.RT_STOP
        logFileInfoMap[rtStop] = BtLogFileInfo(rtStop, "", 33.toByte())
        // The collection is cleared before the types are added, so repeating the call does not
        // add them twice.
        val logTypeList = provider.infoList
        logTypeList.clear()
        logTypeList.add(sysLog)
        logTypeList.add(runtime)
        logTypeList.add(coreDump)
        logTypeList.add(rtStart)
        val date = Date()
        // The tag is the current time formatted with the provider's own formatter, so each
        // initialisation gets a separate set of file names.
        provider.logFileTag = provider.timeformat.format(date)
        val context = provider.context
        // The !! throws if the app-specific external directory is unavailable.
        provider.logPathPrefix = context.getExternalFilesDir(null)!!.absolutePath + "/wizbtlog/"
        val file = File(provider.logPathPrefix)
        // File.delete() only removes a plain file or an empty directory. mkdirs() then creates the
        // directory tree if it does not exist yet.
        if (file.exists()) {
            file.delete()
        }
        file.mkdirs()
        // Any previous log source is released before a new one is obtained, so two sources never
        // stay open at once.
        val oldLogDevice = provider.logSource
        if (oldLogDevice != null) {
            oldLogDevice.release()
        }
        // The source is obtained by passing the context and the protocol name. Only the non-SPP
        // path calls prepare() on it before the listener is attached.
        if (provider.protocolName == "SPP") {
            provider.logSource = com.airbnb.lottie.utils.b_2.c(context, "SPP")
        } else {
            val bleLogDevice = com.airbnb.lottie.utils.b_2.c(context, "BLE")
            provider.logSource = bleLogDevice
            bleLogDevice.prepare()
        }
        val callback = ConnectCallback(provider)
        provider.logSource!!.setListener(callback)
        return 0
    }

    /**
     * 释放设备日志采集
     *
     * @return 3：未初始化设备日志
     */
    fun deInitializeDeviceLog(): Int {
        // Returns 3 when DeviceLogInitialize has not run. Otherwise it releases the source and
        // drops the provider, so the next initialisation starts fresh.
        val provider = wizManagerProxy.deviceLogProvider ?: return 3
        val logDevice = provider.logSource
        if (logDevice != null) {
            logDevice.release()
        }
        wizManagerProxy.deviceLogProvider = null
        return 0
    }

    /**
     * 获取全部设备日志
     *
     * @return 3：未初始化设备日志
     */
    fun getAllDeviceLog(listener: OnWizBtLogListener?): Int {
        // Returns 3 without a provider. With one, it stores the listener and schedules the fetch
        // 500 ms later on the main handler; 0 means scheduled, not completed.
        val provider = wizManagerProxy.deviceLogProvider ?: return 3
        provider.listener = listener
        wizManagerProxy.mainHandler.postDelayed(provider.fetchRunnable, 500L)
        return 0
    }

    /**
     * 停止设备实时日志
     *
     * @return 3：未初始化设备日志
     */
    fun stopDeviceRuntimeLog(): Int {
        val provider = wizManagerProxy.deviceLogProvider ?: return 3
        // The RT_STOP entry is put into the map by DeviceLogInitialize, which is also the only
        // place in this class that creates the provider.
        val cmdHex = (provider.infoMap[LogType2.RT_STOP] as BtLogFileInfo).cmdHex
        val command = byteArrayOf(0, 0)
        // Only the first parsed byte is used. If parsing yields null, the two-byte command stays
        // {0, 0}.
        val hexBuffer = Utils.String2hexBuffer(cmdHex)
        if (hexBuffer != null) {
            command[0] = hexBuffer[0]
        }
        Log.i("BTLOG-DeviceLogProvider", "sendRTStopCMD() cmd:" + command[0].toInt())
        val logManager = provider.logManager
        // Without a log manager nothing is sent, and 0 is still returned.
        if (logManager != null) {
            logManager.sendCommandRF(command)
        }
        return 0
    }

    /**
     * 获取设备信息
     */
    fun getDeviceInfo(): Int {
        // This is the plain query pattern: when busy return 1, otherwise send a pair with a null
        // payload and return 0. Any reply comes back through the transport's data listener, which
        // is the dispatcher these listener setters configure.
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(1, 1, null)
        return 0
    }

    /**
     * 获取电池信息
     */
    fun getBatteryInfo(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(1, 3, null)
        return 0
    }

    /**
     * 设置时间
     *
     * @param userInfoBean 时间日期实体
     */
    fun setDeviceTime(userInfoBean: DataAndTimeBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // The !! throws NullPointerException for a null bean, after the busy check has passed.
        TransferHelper.sendCommand(1, 2, userInfoBean!!.toInt8List(2))
        return 0
    }

    /**
     * 远程删除蓝牙绑定信息
     */
    fun removeRemoteBT(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(1, 12, null)
        return 0
    }

    /**
     * 重启穿戴设备
     */
    fun rebootDevice(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(1, 11, null)
        return 0
    }

    /**
     * SDK 是否忙碌
     */
    val isBusy: Boolean?
        get() = wizManagerProxy.isBusy()

    /**
     * 发送断开设备指令
     */
    fun sendDisconnectCommand(): Int {
        // Sends the same pair (1, 10) as interruptFirmwareUpgrading. Unlike disconnectBleDevice,
        // it leaves the reconnect timer, the appDisconnected flag and the singleton's state
        // untouched.
        val busy = wizManagerProxy.isBusy()
        var result = 1
        if (!busy) {
            TransferHelper.sendCommand(1, 10, null)
            result = 0
        }
        return result
    }

    /**
     * 配对蓝牙设备，延迟 500 毫秒执行
     *
     * @param strMac 设备mac 地址
     */
    fun pairBTDevice(strMac: String?): Boolean {
        // No validation is done: every MAC, including null, is handed to the delayed task and true
        // is returned immediately. The bonding itself runs 500 ms later on connectHandler.
        wizManagerProxy.connectHandler.postDelayed(wizManagerProxy.BoundWizDeviceTask(strMac), 500L)
        return true
    }

    /**
     * 取消配对
     *
     * @return 0：成功，2：找不到设备，4：解除配对失败并稍后重试，5：设备未配对
     */
    fun removeBTDevice(): Int {
        // Within this class, bluetoothAdapter is assigned only by startScan and by the
        // isBluetoothEnabled getter, so the !! needs one of those to have run. The address is the
        // one stored by the last accepted connect.
        val remoteDevice = wizManagerProxy.bluetoothAdapter!!.getRemoteDevice(wizManagerProxy.macAddress)
        if (remoteDevice == null) {
            return 2
        }
        // Result trace: an unbonded device returns 5; a successful removeBond returns 0; a failed
        // one schedules a retry after 200 ms and returns 4.
        if (remoteDevice.bondState == BluetoothDevice.BOND_NONE) {
            WizBluetoothManager.logDebug("removeBond() bondState = BluetoothDevice.BOND_NONE .return")
            return 5
        }
        val removed = BondHelper.removeBond(remoteDevice)
        // appDisconnected is raised before the result is checked, so it is set even when bond
        // removal fails.
        wizManagerProxy.appDisconnected = true
        if (removed) {
            return 0
        }
        wizManagerProxy.retryHandler.postDelayed(WizBluetoothManager.RemoveBondRunnable(wizManagerProxy), 200L)
        return 4
    }

    /**
     * 绑定穿戴设备
     *
     * @param data 绑定数据
     */
    fun bindBindDevice(status: Int, scanNum: Int, data: ByteArray?): Int {
        // All checks and result codes for this overload come from sendBindCommand; this method
        // adds none of its own.
        return wizManagerProxy.sendBindCommand(status, scanNum, data)
    }

    /**
     * 设置对方号码和通话状态
     *
     * @param name       对方称呼
     * @param number     对方号码
     * @param callStatus 通话状态
     */
    fun setCallStatusInfo(name: String?, number: String?, callStatus: WizCallStatus, timeStamp: Int): Int {
        // The call type is read from the enum before the busy check. The name and number travel
        // together in one ContactItemInfoBean.
        val callType = callStatus.value
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = ContactsCallBean()
        val callInfo = ContactItemInfoBean(name, number)
        bean.setCallType(callType)
        bean.setTimeStamp(timeStamp)
        bean.setCallInfo(callInfo)
        TransferHelper.sendCommand(8, 2, bean.toInt8List(2))
        return 0
    }

    /**
     * 设置手机查找结果
     */
    fun setPhoneSearchSuccess(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = FindPhoneRspBean()
        // The reply always reports WIZ_SUCCESS; this API has no way to report a failed phone
        // search.
        bean.setResult(WizCommonResultCode.WIZ_SUCCESS)
        TransferHelper.sendCommand(8, 1, bean.toInt8List(1))
        return 0
    }

    /**
     * 设置音乐信息
     *
     * @param musicInfoBean 音乐信息实体
     */
    fun setMusicInfo(musicInfoBean: MusicInfoBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Same null precondition as the other bean-taking setters: a null bean throws after the
        // busy check.
        TransferHelper.sendCommand(8, 6, musicInfoBean!!.toInt8List(6))
        return 0
    }

    /**
     * 获取来/去电提醒 类型开关
     */
    fun getIncomingCallReminderSwitch(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = ContactsCallSwitchBean()
        // Query and set share the pair (8, 4) and the same bean type. Only the cmd field (QUERY or
        // SET, from WizCommonOperate) tells the device which one is meant.
        bean.setCmd(WizCommonOperate.WIZ_OPERATE_QUERY)
        TransferHelper.sendCommand(8, 4, bean.toInt8List(4))
        return 0
    }

    /**
     * 设置来/去电提醒 类型开关
     *
     * @param callRemindSwitch 来/去电提醒开关
     */
    fun setIncomingCallReminderSwitch(callRemindSwitch: WizSwitchState?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = ContactsCallSwitchBean()
        bean.setSwitch(callRemindSwitch)
        bean.setCmd(WizCommonOperate.WIZ_OPERATE_SET)
        TransferHelper.sendCommand(8, 4, bean.toInt8List(4))
        return 0
    }

    /**
     * 发送通知
     *
     * @param timeStamp         时间戳
     * @param notificationTitle 标题
     * @param packageName       包名
     * @param notificationText  内容
     */
    fun sendNotification(timeStamp: Int, notificationTitle: String?,
                         packageName: String?, notificationText: String?,): Int {
        // The four fields go into one NoticeContentBean sent as (16, 5). Their order of assignment
        // makes no difference to the payload bean.
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = NoticeContentBean()
        bean.setContent(notificationText)
        bean.setTitle(notificationTitle)
        bean.setPkgName(packageName)
        bean.setTimeStamp(timeStamp)
        TransferHelper.sendCommand(16, 5, bean.toInt8List(5))
        return 0
    }

    /**
     * 获取天气开关
     */
    fun getWeatherSwitch(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // For weather, reading and writing the switch use different sub-commands, (4, 2) and (4,
        // 1), rather than one shared sub-command with an operation field.
        TransferHelper.sendCommand(4, 2, null)
        return 0
    }

    /**
     * 设置天气开关
     *
     * @param weatherSwitch 天气开关
     */
    fun setWeatherSwitch(weatherSwitch: WizSwitchState?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = WeatherSwitchBean()
        bean.setWeatherSwitch(weatherSwitch)
        TransferHelper.sendCommand(4, 1, bean.toInt8List(1))
        return 0
    }

    /**
     * 设置天气值
     *
     * @param weatherInfoBean 天气内容
     */
    fun setWeather(weatherInfoBean: WeatherInfoBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(4, 3, weatherInfoBean!!.toInt8List(3))
        return 0
    }

    /**
     * 设置天气监听
     */
    fun setWeatherListener(listener: OnWizWeatherListener?): Int {
        // Listener setters do no busy check and send nothing. They replace the slot on the
        // dispatcher, and null clears it.
        wizManagerProxy.watchFaceSender.weatherListener = listener
        return 0
    }

    /**
     * 获取单位设置
     */
    fun getUnitSetting(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = SettingsUnitBean()
        // Settings in pair group 3 use WizCommonOperateEx, not WizCommonOperate, to mark a query
        // or a set.
        bean.setCmd(WizCommonOperateEx.WIZ_OPERATE_QUERY)
        TransferHelper.sendCommand(3, 1, bean.toInt8List(1))
        return 0
    }

    /**
     * 设置单位
     *
     * @param tempUnit     温度单位
     * @param distanceUnit 距离单位
     */
    fun setUnitSetting(tempUnit: WizTemperatureUnit?,distanceUnit: WizDistanceUnit?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = SettingsUnitBean()
        bean.setTemperature(tempUnit)
        bean.setDistance(distanceUnit)
        bean.setCmd(WizCommonOperateEx.WIZ_OPERATE_SET)
        TransferHelper.sendCommand(3, 1, bean.toInt8List(1))
        return 0
    }

    /**
     * 获取勿扰设置
     */
    fun getDNDSetting(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = DNDSettingsOperateBean()
        bean.setCmd(WizCommonOperateEx.WIZ_OPERATE_QUERY)
        TransferHelper.sendCommand(3, 2, bean.toInt8List(2))
        return 0
    }

    /**
     * 设置勿扰
     *
     * @param bean 设置实体
     */
    fun setDNDSetting(bean: DNDSettingsBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val operateBean = DNDSettingsOperateBean()
        operateBean.setInfoBean(bean)
        operateBean.setCmd(WizCommonOperateEx.WIZ_OPERATE_SET)
        TransferHelper.sendCommand(3, 2, operateBean.toInt8List(2))
        return 0
    }

    /**
     * 获取抬腕亮屏设置
     */
    fun getRaiseToWakeupSetting(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = RaiseToWakeupSettingsOperateBean()
        bean.setCmd(WizCommonOperateEx.WIZ_OPERATE_QUERY)
        TransferHelper.sendCommand(3, 3, bean.toInt8List(3))
        return 0
    }

    /**
     * 抬腕亮屏设置
     *
     * @param bean 设置实体
     */
    fun setRaiseToWakeupSetting(bean: RaiseToWakeupSettingsBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val operateBean = RaiseToWakeupSettingsOperateBean()
        operateBean.setCmd(WizCommonOperateEx.WIZ_OPERATE_SET)
        operateBean.setInfoBean(bean)
        TransferHelper.sendCommand(3, 3, operateBean.toInt8List(3))
        return 0
    }

    /**
     * 亮屏时间获取
     */
    fun getScreenOnDuration(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = SettingScreenOnDurationBean()
        // For screen-on duration, status 0 means query and 1 means set, and the time field is only
        // filled when setting. For example, setScreenOnDuration(15) sends status 1 with time 15.
        bean.setStatus(0)
        TransferHelper.sendCommand(3, 4, bean.toInt8List(4))
        return 0
    }

    /**
     * 亮屏时间设置
     *
     * @param time 时间int 值
     */
    fun setScreenOnDuration(time: Int): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = SettingScreenOnDurationBean()
        bean.setStatus(1)
        bean.setTime(time)
        TransferHelper.sendCommand(3, 4, bean.toInt8List(4))
        return 0
    }

    /**
     * 时间制式获取
     */
    fun getTimeFormat(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = SettingTimeFormatBean()
        bean.setCmd(WizCommonOperateEx.WIZ_OPERATE_QUERY)
        TransferHelper.sendCommand(3, 5, bean.toInt8List(5))
        return 0
    }

    /**
     * 时间制式设置
     *
     * @param format 时间制式
     */
    fun setTimeFormat(format: WizTimeFormat?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = SettingTimeFormatBean()
        bean.setTimeFormat(format)
        bean.setCmd(WizCommonOperateEx.WIZ_OPERATE_SET)
        TransferHelper.sendCommand(3, 5, bean.toInt8List(5))
        return 0
    }

    /**
     * 设置设备设置监听
     */
    fun setDeviceSettingListener(listener: OnWizSettingListener?): Int {
        wizManagerProxy.watchFaceSender.settingListener = listener
        return 0
    }

    /**
     * 获取运动类型显示设置
     */
    fun getSportTypeDisplaySetting(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Sport type display uses (64, 3) to read and (64, 4) to write.
        TransferHelper.sendCommand(64, 3, null)
        return 0
    }

    /**
     * 设置运动类型显示
     *
     * @param data 设置的值
     */
    fun setSportTypeDisplaySetting(data: SportTopListBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(64, 4, data!!.toInt8List(4))
        return 0
    }

    /**
     * 获取最大闹钟数量
     */
    fun getMaxAlarmNumber(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Alarm sub-commands in group 5: 0 lists, 1 sets, 2 deletes, 3 asks for the maximum count.
        TransferHelper.sendCommand(5, 3, null)
        return 0
    }

    /**
     * 获取当前设备已存在的闹钟信息
     */
    fun getAlarmList(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(5, 0, null)
        return 0
    }

    /**
     * 设置闹钟
     *
     * @param alarmInfo 要设置的闹钟实体，为空时不发送
     */
    fun setAlarm(alarmInfo: AlarmInfoBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // A null alarm returns 0 without sending anything, so 0 does not prove a command went out.
        if (alarmInfo == null) {
            return 0
        }
        TransferHelper.sendCommand(5, 1, alarmInfo.toInt8List(1))
        return 0
    }

    /**
     * 设置闹钟
     *
     * @param alarmInfo 要设置的闹钟实体
     */
    fun setAlarm(alarmInfo: AlarmItemBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // A single item is wrapped in a new one-item AlarmInfoBean, so both overloads send the
        // same (5, 1) structure.
        val infoBean = AlarmInfoBean()
        infoBean.addAlarmItemBean(alarmInfo)
        TransferHelper.sendCommand(5, 1, infoBean.toInt8List(1))
        return 0
    }

    /**
     * 删除闹钟
     *
     * @param idx 闹钟 idx
     */
    fun deleteAlarm(idx: Int): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // A deletion needs only the id. For example, deleteAlarm(3) sends one item whose id is 3
        // and whose other fields are left at their defaults.
        val itemBean = AlarmItemBean()
        itemBean.setId(idx)
        val infoBean = AlarmInfoBean()
        infoBean.addAlarmItemBean(itemBean)
        TransferHelper.sendCommand(5, 2, infoBean.toInt8List(2))
        return 0
    }

    /**
     * 删除闹钟
     *
     * @param idxList 闹钟 idx 数组，可以批量删除，为空时不发送
     */
    fun deleteAlarm(idxList: List<Int>?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // A null or empty list returns 0 and sends nothing. For example, [1, 4] sends a single (5,
        // 2) command carrying two items.
        if (idxList != null && idxList.size != 0) {
            val infoBean = AlarmInfoBean()
            for (idx in idxList) {
                val itemBean = AlarmItemBean()
                itemBean.setId(idx)
                infoBean.addAlarmItemBean(itemBean)
            }
            TransferHelper.sendCommand(5, 2, infoBean.toInt8List(2))
        }
        return 0
    }

    /**
     * 设置闹钟监听
     */
    fun setAlarmListener(listener: OnWizAlarmListener?): Int {
        wizManagerProxy.watchFaceSender.alarmListener = listener
        return 0
    }

    /**
     * 获取最大的联系人数量
     */
    fun getMaxContactNumber(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Contact sub-commands in group 6: 0 lists, 1 sets, 2 asks for the maximum count.
        TransferHelper.sendCommand(6, 2, null)
        return 0
    }

    /**
     * 获取联系人列表
     */
    fun getContactList(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(6, 0, null)
        return 0
    }

    /**
     * 设置联系人列表
     *
     * @param contactsInfo 设置的联系人列表
     */
    fun setContactList(contactsInfo: ContactsInfoBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(6, 1, contactsInfo!!.toInt8List(1))
        return 0
    }

    /**
     * 设置联系人监听
     */
    fun setContactListener(listener: OnWizContactListener?): Int {
        wizManagerProxy.watchFaceSender.contactListener = listener
        return 0
    }

    /**
     * 开始寻找设备
     */
    fun startFindDevice(): Int {
        // Start and stop differ only in the status value, 0 and 1. The busy check and result code
        // come from sendFindDeviceStatus.
        return wizManagerProxy.sendFindDeviceStatus(0)
    }

    /**
     * 停止寻找设备
     */
    fun stopFindDevice(): Int {
        return wizManagerProxy.sendFindDeviceStatus(1)
    }

    /**
     * 获取设备当前语言
     */
    fun getCurrentLanguage(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Language sub-commands in group 1: 4 lists the supported languages, 5 sets, 6 reads the
        // current one.
        TransferHelper.sendCommand(1, 6, null)
        return 0
    }

    /**
     * 设置设备当前语言
     *
     * @param language 本地设置语言
     */
    fun setCurrentLanguage(language: WizLanguage?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = LanguageSettingBean()
        bean.setCurrentLang(language)
        TransferHelper.sendCommand(1, 5, bean.toInt8List(5))
        return 0
    }

    /**
     * 获取设备支持的语言列表
     */
    fun getLanguageList(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(1, 4, null)
        return 0
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(1, 7, null)
        return 0
    }

    /**
     * 设置用户信息
     *
     * @param userInfoBean 用户信息实体
     */
    fun setUserInfo(userInfoBean: UserInfoBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(1, 8, userInfoBean!!.toInt8List(8))
        return 0
    }

    /**
     * 设置设备信息监听
     */
    fun setDeviceInfoListener(listener: OnWizDeviceInfoListener?): Int {
        wizManagerProxy.watchFaceSender.deviceInfoListener = listener
        return 0
    }

    /**
     * 设置设备连接状态监听
     */
    fun setDeviceStateListener(listener: OnWizDeviceStatusListener?): Int {
        // This listener lives on the connection manager rather than the dispatcher.
        // disconnectBleDevice also calls it directly with status 0.
        wizManagerProxy.reconnectState.statusListener = listener
        return 0
    }

    /**
     * 设置绑定监听
     */
    fun setBindDeviceListener(listener: OnWizBindDeviceListener?): Int {
        // Each call wraps the listener in a new WizBindCallback. The dispatcher sees the wrapper,
        // and a null listener still installs one.
        val bindCallback = WizBindCallback(wizManagerProxy)
        bindCallback.bindListener = listener
        wizManagerProxy.watchFaceSender.bindDeviceListener = bindCallback
        return 0
    }

    /**
     * 设置工厂测试监听
     */
    fun setFactoryListener(listener: OnWizFactoryTestListener?): Int {
        // This is the only listener setter here with a busy check; while busy it returns 1 and
        // keeps the old listener.
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        wizManagerProxy.watchFaceSender.factoryTestListener = listener
        return 0
    }

    /**
     * 设置文件发送监听
     */
    fun setFileSendingListener(listener: OnWizSendFileListener?): Int {
        wizManagerProxy.watchFaceSender.sendFileListener = listener
        return 0
    }

    /**
     * 获取当前表盘
     */
    fun getCurrentWatchFace(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = CloudWfEditBean()
        // Watch-face edits share (32, 2), and the operate field chooses the action: 0 reads the
        // current face (id 0), 1 sets the face, 2 deletes it.
        bean.setId(0)
        bean.setOperate(0)
        TransferHelper.sendCommand(32, 2, bean.toInt8List(2))
        return 0
    }

    /**
     * 获取设备的空余空间
     */
    fun getFreeSpace(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Sub-command 3 in group 32 asks for free space with no payload.
        TransferHelper.sendCommand(32, 3, null)
        return 0
    }

    /**
     * 设置当前表盘
     *
     * @param watchFaceId 表盘 id
     */
    fun setCurrentWatchFace(watchFaceId: Int): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = CloudWfEditBean()
        bean.setId(watchFaceId)
        bean.setOperate(1)
        TransferHelper.sendCommand(32, 2, bean.toInt8List(2))
        return 0
    }

    /**
     * 获取设备中表盘列表
     */
    fun getWatchFaceList(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(32, 1, null)
        return 0
    }

    /**
     * 获取自定义表盘配置
     */
    fun getCustomWfConfig(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = CustomWatchFaceConfigBean()
        // Custom watch-face configuration uses (34, 1) for both directions; CMD_GET or CMD_SET
        // chooses the direction.
        bean.setCmd(CustomWatchFaceConfigBean.CMD_GET)
        TransferHelper.sendCommand(34, 1, bean.toInt8List(1))
        return 0
    }

    /**
     * 设置自定义表盘配置
     */
    fun setCustomWfConfig(cwfCfg: CustomWatchFaceConfig?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // The config is written to the error log, and a null config throws here before any bean is
        // built.
        WizBluetoothManager.logError("WizManager", "cwfCfg=" + cwfCfg!!.toString())
        val bean = CustomWatchFaceConfigBean()
        bean.setConfig(cwfCfg)
        bean.setCmd(CustomWatchFaceConfigBean.CMD_SET)
        TransferHelper.sendCommand(34, 1, bean.toInt8List(1))
        return 0
    }

    /**
     * 生成自定义表盘文件，打包在后台进行，结果通过表盘打包监听返回。
     *
     * @param wfData   自定义表盘 model 字符串
     * @param bgWidth  背景宽度
     * @param bgHeight 背景高度
     * @param shape    设备屏幕形状
     */
    fun generateCustomWatchFaceFile(
        wfData: String?, bgWidth: Int, bgHeight: Int, previewWidth: Int, previewHeight: Int, shape: WizDeviceShape?,
    ): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Double-checked creation under the class lock ensures the packing listener and generation
        // requests reach the same processor.
        if (WatchFaceProcessor.instance == null) {
            synchronized(WatchFaceProcessor::class.java) {
                if (WatchFaceProcessor.instance == null) {
                    WatchFaceProcessor.instance = WatchFaceProcessor()
                }
            }
        }
        val processor = WatchFaceProcessor.instance!!
        val context = wizManagerProxy.context
        val request = WatchFaceProcessor.GenerateInfo()
        request.context = context
        // wfData is stored in the request's watchFaceName field, together with the background size
        // and shape.
        request.watchFaceName = wfData
        request.width = bgWidth
        request.height = bgHeight
        request.shape = shape
        // Message 100 is queued to the processor's handler, so packing runs later and 0 only
        // confirms the request was queued.
        val message = processor.handler.obtainMessage(100, request)
        processor.handler.sendMessage(message)
        return 0
    }

    /**
     * 发送自定义背景图片文件。
     *
     * @param fileName 自定义背景图片文件
     * @param resume   是否从上次位置恢复传输
     */
    fun sendCustomWatchFaceBgFile(fileName: String?, resume: Boolean): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // The progress counter is reset before a new thread is started for each call. The resume
        // flag is passed on to the task unchanged.
        wizManagerProxy.progressCount = 0
        Thread(wizManagerProxy.SendCustomWatchFaceTask(fileName, resume)).start()
        return 0
    }

    /**
     * 中断正在发送的背景图片文件。
     */
    fun interruptCustomWatchFaceBgFileSending(key: String?): Int {
        // The transfer is interrupted first, then the custom watch-face listener is told the
        // sending was aborted. The notification is sent whether or not a transfer was running.
        TransferHelper.interruptFileTransfer2(key)
        val listener = wizManagerProxy.watchFaceSender.customWatchFaceTransferListener
        if (listener != null) {
            listener.onWatchFaceSendingAborted()
        }
        return 0
    }

    /**
     * 设置背景图片文件发送监听.
     *
     * @param watchFaceListener 文件发送状态监听。
     */
    fun setCustomWatchFaceBgSendingListener(watchFaceListener: OnWizWatchFaceFileTransferListener?): Int {
        wizManagerProxy.watchFaceSender.customWatchFaceTransferListener = watchFaceListener
        return 0
    }

    /**
     * 获取穿戴设备的心率设置信息。
     */
    fun getHeartRateSetting(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Health sub-commands in group 48: settings are read with 2, 6, 10, 14, 16; today's
        // records with 3, 7, 11, 17; history with 4, 8, 12, 18; settings are written with 1, 5, 9,
        // 13, 15.
        TransferHelper.sendCommand(48, 2, null)
        return 0
    }

    /**
     * 获取穿戴设备的压力设置。
     */
    fun getPressureSetting(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(48, 6, null)
        return 0
    }

    /**
     * 获取穿戴设备的血氧设置。
     */
    fun getSpo2Setting(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(48, 10, null)
        return 0
    }

    /**
     * 获取穿戴设备的喝水提醒设置。
     */
    fun getDrinkRemindSetting(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(48, 14, null)
        return 0
    }

    /**
     * 获取穿戴设备的久坐提醒设置。
     */
    fun getSedentaryRemindSetting(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(48, 16, null)
        return 0
    }

    /**
     * 获取当天的心率数据。
     */
    fun getTodayHeartRateData(measuredIndex: Int): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // The caller's index becomes the record offset. For example, getTodayHeartRateData(5)
        // sends (48, 3) with offset 5.
        val bean = HealthRecordRequestBean()
        bean.setOffset(measuredIndex)
        TransferHelper.sendCommand(48, 3, bean.toInt8List(3))
        return 0
    }

    /**
     * 获取当天的压力数据。
     */
    fun getTodayPressureData(measuredIndex: Int): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = HealthRecordRequestBean()
        bean.setOffset(measuredIndex)
        TransferHelper.sendCommand(48, 7, bean.toInt8List(7))
        return 0
    }

    /**
     * 获取当天的血氧数据。
     */
    fun getTodaySpo2Data(measuredIndex: Int): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = HealthRecordRequestBean()
        bean.setOffset(measuredIndex)
        TransferHelper.sendCommand(48, 11, bean.toInt8List(11))
        return 0
    }

    /**
     * 获取当天的睡眠数据。
     */
    fun getTodaySleepData(measuredIndex: Int): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = HealthRecordRequestBean()
        bean.setOffset(measuredIndex)
        TransferHelper.sendCommand(48, 17, bean.toInt8List(17))
        return 0
    }

    /**
     * 获取历史心率数据。
     */
    fun getHistoryHeartRateData(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = HealthRecordRequestBean()
        // History requests always start at offset 0; the caller has no index to pass.
        bean.setOffset(0)
        TransferHelper.sendCommand(48, 4, bean.toInt8List(4))
        return 0
    }

    /**
     * 获取历史压力数据。
     */
    fun getHistoryPressureData(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = HealthRecordRequestBean()
        bean.setOffset(0)
        TransferHelper.sendCommand(48, 8, bean.toInt8List(8))
        return 0
    }

    /**
     * 获取历史血氧数据。
     */
    fun getHistorySpo2Data(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = HealthRecordRequestBean()
        bean.setOffset(0)
        TransferHelper.sendCommand(48, 12, bean.toInt8List(12))
        return 0
    }

    /**
     * 获取历史睡眠数据。
     */
    fun getHistorySleepData(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = HealthRecordRequestBean()
        bean.setOffset(0)
        TransferHelper.sendCommand(48, 18, bean.toInt8List(18))
        return 0
    }

    /**
     * 设置穿戴设备的心率信息。
     */
    fun setHeartRateSetting(hrInfoBean: HrRemindInfoBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Like every bean-taking setter in this group, a null bean throws after the busy check.
        TransferHelper.sendCommand(48, 1, hrInfoBean!!.toInt8List(1))
        return 0
    }

    /**
     * 设置穿戴设备的喝水提醒设置。
     */
    fun setDrinkRemindSetting(drinkWaterRemindInfoBean: DrinkWaterRemindInfoBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(48, 13, drinkWaterRemindInfoBean!!.toInt8List(13))
        return 0
    }

    /**
     * 设置穿戴设备的压力设置。
     */
    fun setPressureSetting(pressureInfoBean: PressureRemindInfoBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(48, 5, pressureInfoBean!!.toInt8List(5))
        return 0
    }

    /**
     * 设置穿戴设备的血氧设置
     */
    fun setSpo2Setting(spo2InfoBean: Spo2RemindInfoBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(48, 9, spo2InfoBean!!.toInt8List(9))
        return 0
    }

    /**
     * 设置穿戴设备的久坐提醒设置
     */
    fun setSedentaryRemindSetting(sedentaryRemindInfoBean: SedentaryRemindInfoBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(48, 15, sedentaryRemindInfoBean!!.toInt8List(15))
        return 0
    }

    /**
     * 获取穿戴设备的运动设置。
     */
    fun getSportSetting(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Sport sub-commands in group 64: 1 reads settings, 2 writes settings, 5 fetches current
        // data, 6 fetches GPS data.
        TransferHelper.sendCommand(64, 1, null)
        return 0
    }

    /**
     * 设置穿戴设备的运动设置。
     */
    fun setSportSetting(sportInfoBean: SportInfoBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(64, 2, sportInfoBean!!.toInt8List(2))
        return 0
    }

    /**
     * 当前运动数据
     */
    fun getSportData(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(64, 5, null)
        return 0
    }

    /**
     * GPS 数据
     */
    fun getGpsData(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(64, 6, null)
        return 0
    }

    /**
     * 开始血氧测量
     */
    fun startMeasureSpo2(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Starting and stopping a blood-oxygen measurement are (48, 22) and (48, 23), both without
        // payload.
        TransferHelper.sendCommand(48, 22, null)
        return 0
    }

    /**
     * 停止血氧测量
     */
    fun stopMeasureSpo2(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(48, 23, null)
        return 0
    }

    /**
     * 设置运动数据回调监听
     */
    fun setSportListener(onWizSportListener: OnWizSportListener?): Int {
        wizManagerProxy.watchFaceSender.sportListener = onWizSportListener
        return 0
    }

    /**
     * 设置活动数据监听
     *
     * @param onWizActivityListener 活动数据监听.
     */
    fun setDailyActivityListener(onWizActivityListener: OnWizActivityListener?): Int {
        wizManagerProxy.watchFaceSender.activityListener = onWizActivityListener
        return 0
    }

    /**
     * 获取活动历史数据
     */
    fun getHistoryActivityData(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Activity sub-commands in group 72: 1 today, 2 history, 3 reads the goal, 4 writes it.
        TransferHelper.sendCommand(72, 2, null)
        return 0
    }

    /**
     * 获取每日活动数据
     */
    fun getTodayActivityData(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(72, 1, null)
        return 0
    }

    /**
     * 获取每日活动目标
     */
    fun getDailyActivityGoal(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(72, 3, null)
        return 0
    }

    /**
     * 设置每日活动目标
     */
    fun setDailyActivityGoal(sportTargetBean: SportTargetBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(72, 4, sportTargetBean!!.toInt8List(4))
        return 0
    }

    /**
     * 设置健康数据监听
     */
    fun setHealthListener(onWizHealthListener: OnWizHealthListener?): Int {
        wizManagerProxy.watchFaceSender.healthListener = onWizHealthListener
        return 0
    }

    /**
     * 获取常驻表盘列表
     */
    fun getPermanentWatchFaceList(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // The permanent list is a separate query, (32, 4), from the general face list, (32, 1).
        TransferHelper.sendCommand(32, 4, null)
        return 0
    }

    /**
     * 删除表盘
     *
     * @param watchId 表盘 id
     */
    fun deleteWatchFace(watchId: Int): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = CloudWfEditBean()
        bean.setId(watchId)
        bean.setOperate(2)
        TransferHelper.sendCommand(32, 2, bean.toInt8List(2))
        return 0
    }

    /**
     * 下载固件包，空实现
     */
    fun downLoadFirmwarePackage(domainName: String?, filePath: String?) {
    }

    /**
     * 设置固件网络操作监听，空实现
     */
    fun setFirmwareNetworkOperateListener(networkOperateListener: IOtaNetworkListener?) {
    }

    /**
     * 获取固件升级状态
     */
    fun getFirmwareUpgradeCondition(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Queries the upgrade condition with (1, 9); no local OTA state is read or changed.
        TransferHelper.sendCommand(1, 9, null)
        return 0
    }

    /**
     * 检查固件新版本，空实现
     */
    fun checkFirmwareNewVersion(parm: OtaParm?) {
    }

    /**
     * 设置固件升级操作监听
     *
     * @param fileOperateListener 固件进度回调
     */
    fun setFirmwareUpgradeListener(fileOperateListener: OnWizOtaListener?): Int {
        // Two links are made: the app listener goes onto the singleton's OTA manager, and that
        // manager becomes the transfer service's otaListener. Setting only one link would leave
        // the other path without a callback.
        val otaCallback = wizManagerProxy.otaManager
        otaCallback.otaListener = fileOperateListener
        TransferHelper.mTransferService.otaListener = otaCallback
        return 0
    }

    /**
     * 启动升级固件
     *
     * @param filePath 升级固件路径
     */
    fun startFirmwareUpgrade(filePath: String?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // A null path throws here. An empty or missing path skips opening a file, which later
        // makes the header check fail.
        val path = filePath!!
        val currentManager = TransferService.otaManager
        // A manager that is not idle counts as an upgrade in progress: this only logs, and 0 is
        // still returned.
        if (currentManager != null && currentManager.state != OtaState.STATE_IDLE) {
            LogUtils.printLog("TransferService", "requestOta() :mOTAManager is busy. return")
        } else {
            // 复位 OTA 状态并清空两个 OTA 队列
            val stoppingManager = TransferService.otaManager
            if (stoppingManager != null) {
                // State goes back to idle and the executor's cancelled tasks are purged. The
                // previous file is closed, and a close failure is only printed.
                stoppingManager.isRunning = false
                stoppingManager.setState(OtaState.STATE_IDLE)
                stoppingManager.executor.purge()
                val oldFile = stoppingManager.otaFile
                if (oldFile != null) {
                    try {
                        oldFile.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            val otaChannel = TransferService.receiveBuffer
            if (otaChannel != null) {
                // Each queue is cleared under its own lock, and the finally block releases the
                // lock even if clear() throws.
                val lock = otaChannel.lock
                lock.lock()
                try {
                    otaChannel.chunks.clear()
                } finally {
                    lock.unlock()
                }
            }
            val otaDataQueue = TransferService.writeBuffer
            if (otaDataQueue != null) {
                val lock = otaDataQueue.lock
                lock.lock()
                try {
                    otaDataQueue.items.clear()
                } finally {
                    lock.unlock()
                }
            }
            val fileManager = TransferService.otaManager
            if (fileManager != null && path.length > 0) {
                val file = File(path)
                if (file.exists()) {
                    // The length is recorded before opening. An open failure is printed and not
                    // reported, and the method carries on.
                    fileManager.fileLength = file.length()
                    LogUtils.printLogD("OTAManager", "setOTAFile length: " + fileManager.fileLength)
                    try {
                        fileManager.otaFile = RandomAccessFile(path, "r")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            val otaCharacteristic = BlueManager.dfuReadCharact
            if (otaCharacteristic != null) {
                val gatt = BlueManager.gatt
                if (gatt != null) {
                    // Notifications on the DFU read characteristic are enabled only when both it
                    // and the GATT connection exist.
                    BlueManager.enableNotification(gatt, otaCharacteristic)
                }
            }
            val otaManager = TransferService.otaManager
            if (otaManager != null) {
                LogUtils.printLogD("OTAManager", "start() called. mRunning: " + otaManager.isRunning)
                // The earlier thread is logged and its reference cleared. A new thread running
                // otaRunnable is then created, the state becomes START, and the thread is started.
                val previousThread = otaManager.otaThread
                if (previousThread != null) {
                    LogUtils.printLogD("OTAManager", "start() thread state: " + previousThread.state)
                    otaManager.otaThread = null
                }
                val otaThread = otaManager.otaThread
                if (otaThread != null && otaThread.state == Thread.State.RUNNABLE) {
                    otaManager.isRunning = true
                } else {
                    otaManager.isRunning = true
                    val newThread = Thread(otaManager.otaRunnable)
                    otaManager.otaThread = newThread
                    otaManager.setState(OtaState.STATE_START)
                    newThread.start()
                }
                if (otaManager.dataChannel != null) {
                    // PREPARING is set before the header is read. The handshake depends on the
                    // dataChannel that initialize() installed.
                    otaManager.setState(OtaState.STATE_PREPARING)
                    val otaFile = otaManager.otaFile
                    val fileMd5 = otaManager.fileMd5
                    var headerValid = false
                    if (otaFile != null) {
                        // 以 "AOTA" 开头的文件版本号在偏移 64；否则版本号在偏移 12，MD5 在偏移 56
                        try {
                            val magic = ByteArray(4)
                            otaFile.seek(0L)
                            // A read that returns fewer bytes than requested marks the header
                            // invalid. For example, a 3-byte file fails on the first 4-byte read.
                            // The magic check ignores case, so "aota" matches too.
                            if (otaFile.read(magic, 0, 4) < 4) {
                                headerValid = false
                            } else if (String(magic).equals("AOTA", ignoreCase = true)) {
                                otaFile.seek(64L)
                                val versionBytes = ByteArray(32)
                                val read = otaFile.read(versionBytes, 0, 32)
                                if (read >= 32) {
                                    // All 32 bytes are decoded with the platform charset,
                                    // including any trailing padding, and become the version
                                    // string.
                                    otaManager.fwVersion = String(versionBytes)
                                    LogUtils.printLogD("OTAManager", "======= count: " + read + " mFwVersion: " + otaManager.fwVersion)
                                    headerValid = true
                                } else {
                                    LogUtils.printLogD("main_count_32", "count:" + read.toString())
                                    headerValid = false
                                }
                            } else {
                                otaFile.seek(12L)
                                val read = otaFile.read(magic, 0, 4)
                                if (read >= 4) {
                                    otaManager.fwVersion = String(magic)
                                    LogUtils.printLogD("OTAManager", "======= count: " + read + " mFwVersion: " + otaManager.fwVersion)
                                    otaFile.seek(56L)
                                    // The 16-byte MD5 is read straight into the manager's fileMd5
                                    // array. In the AOTA branch this array is not read, so it
                                    // keeps whatever it already held.
                                    val md5Read = otaFile.read(fileMd5, 0, 16)
                                    if (md5Read < 16) {
                                        LogUtils.printLogD("main_count_16", "count:" + md5Read.toString())
                                        headerValid = false
                                    } else {
                                        headerValid = true
                                    }
                                } else {
                                    LogUtils.printLogD("main_count_4", "count:" + read.toString())
                                    headerValid = false
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            headerValid = false
                        }
                    } else {
                        LogUtils.printLogD("main_readOTAHeader", "null")
                        headerValid = false
                    }
                    if (!headerValid) {
                        LogUtils.printLogD("amin_handShake", "!success")
                        // An invalid header ends in STATE_UNKNOWN: no packet is sent, no timeout
                        // is scheduled, and the method still returns 0.
                        otaManager.setState(OtaState.STATE_UNKNOWN)
                    } else {
                        val fwVersion: String = otaManager.fwVersion!!
                        val tlvList = ArrayList<ByteArray>()
                        // Five TLVs are packed in this order: tag 1 the version string, tag 2 two
                        // zero bytes, tag 3 the MD5, tag 4 one zero byte, tag 9 the byte 1. For
                        // example, version "1234" gives a tag-1 entry of length 4.
                        tlvList.add(OtaManager.buildTlv(1, fwVersion.length, fwVersion.toByteArray()))
                        tlvList.add(OtaManager.buildTlv(2, 2, byteArrayOf(0, 0)))
                        tlvList.add(OtaManager.buildTlv(3, fileMd5.size, fileMd5))
                        tlvList.add(OtaManager.buildTlv(4, 1, byteArrayOf(0)))
                        tlvList.add(OtaManager.buildTlv(9, 1, byteArrayOf(1)))
                        // The TLVs are wrapped into packet type 1 and sent through the manager.
                        otaManager.sendData(OtaManager.buildPacket(1, tlvList))
                        val executor = otaManager.executor
                        // A 15000 ms timeout task is scheduled on the same executor that a later
                        // call purges, and its future is kept in timeoutFuture.
                        otaManager.timeoutFuture = executor.schedule(otaManager.timeoutRunnable, 15000L, TimeUnit.MILLISECONDS) as RunnableScheduledFuture<*>
                    }
                }
            }
        }
        return 0
    }

    /**
     * 表盘文件打包过程的监听
     *
     * @param listener 打包监听
     */
    fun setWatchFaceFilePackingListener(listener: WatchFaceFilePackingListener?): Int {
        if (WatchFaceProcessor.instance == null) {
            synchronized(WatchFaceProcessor::class.java) {
                if (WatchFaceProcessor.instance == null) {
                    WatchFaceProcessor.instance = WatchFaceProcessor()
                }
            }
        }
        // The packing listener is stored on the same lazily created processor that
        // generateCustomWatchFaceFile posts to.
        WatchFaceProcessor.instance!!.listener = listener
        return 0
    }

    /**
     * 中断当前传输的表盘文件.
     */
    fun interruptWatchFaceFileSending(key: String?): Int {
        // Same pattern as the custom-background interrupt, except that the regular watch-face
        // transfer listener is the one told the sending was aborted.
        TransferHelper.interruptFileTransfer2(key)
        val listener = wizManagerProxy.watchFaceSender.watchFaceTransferListener
        if (listener != null) {
            listener.onWatchFaceSendingAborted()
        }
        return 0
    }

    /**
     * 发送表盘文件
     *
     * @param fileName 表盘文件全路径
     */
    fun sendWatchFaceFile(fileName: String?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Files go straight to TransferService.sendFile with a type number: 1 watch face, 2
        // message icon, 3 AGPS, 4 GPS test, 5 contacts.
        TransferService.sendFile(1, fileName!!)
        return 0
    }

    /**
     * 设置表盘文件发送监听
     */
    fun setWatchFaceFileSendingListener(listener: OnWizWatchFaceFileTransferListener?): Int {
        wizManagerProxy.watchFaceSender.watchFaceTransferListener = listener
        return 0
    }

    /**
     * 获取智能推送消息的总开关设置
     */
    fun getMessageMainSwitch(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Notification sub-commands in group 16: 1 sets the main switch, 2 reads it, 3 sets the
        // type switches, 4 reads them, 5 sends a notification, 6 reads the reply limit, 7 reads
        // replies, 8 sets replies, 9 reads the reply switch, 10 sets it.
        TransferHelper.sendCommand(16, 2, null)
        return 0
    }

    /**
     * 设置智能推送消息的总开关
     */
    fun setMessageMainSwitch(state: WizSwitchState?, currentList: Int): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = NoticeInfoBean()
        bean.setMainSwitch(state)
        // currentList is stored as the bean's switch total number alongside the main switch state.
        bean.setSwitchTotalNumber(currentList)
        TransferHelper.sendCommand(16, 1, bean.toInt8List(1))
        return 0
    }

    /**
     * 获取智能推送消息类型开关设置
     */
    fun getMessageSwitchList(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(16, 4, null)
        return 0
    }

    /**
     * 设置智能推送消息类型开关
     */
    fun setMessageSwitchList(noticeBean: NoticeSwitchBean?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(16, 3, noticeBean!!.toInt8List(3))
        return 0
    }

    /**
     * 获取快捷回复的最大条数
     */
    fun getMessageReplyMaxCount(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(16, 6, null)
        return 0
    }

    /**
     * 获取快捷回复列表
     */
    fun getMessageReplyList(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(16, 7, null)
        return 0
    }

    /**
     * 设置快捷回复列表，校验不通过时只记录日志，仍会发送
     */
    fun setMessageReplyList(shortReplyList: List<String?>): Int {
        // The list is logged before the busy check, so it is logged even when the call returns 1.
        WizBluetoothManager.logDebug("notificationSetShortReplyList() shortReplyList=" + shortReplyList.toString())
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        if (!NotifyShortReplyListBean.IsShortReplyValid(shortReplyList)) {
            WizBluetoothManager.logDebug("notificationSetShortReplyList():IsShortReplyValid(shortReplyList)=false")
        }
        val bean = NotifyShortReplyListBean()
        bean.setShortReplyList(shortReplyList)
        TransferHelper.sendCommand(16, 8, bean.toInt8List(8))
        return 0
    }

    /**
     * 设置快捷回复开关
     */
    fun setMessageReplySwitch(state: WizSwitchState?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = NotifyShortReplySwitchBean()
        bean.setReplySwitch(state)
        TransferHelper.sendCommand(16, 10, bean.toInt8List(10))
        return 0
    }

    /**
     * 获取快捷回复开关
     */
    fun getMessageReplySwitch(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(16, 9, null)
        return 0
    }

    /**
     * 设置媒体事件监听
     */
    fun setMediaListener(onWizMediaListener: OnWizMediaListener?): Int {
        // Like the other setters, this replaces the slot on the dispatcher, and null clears it.
        wizManagerProxy.watchFaceSender.mediaListener = onWizMediaListener
        return 0
    }

    /**
     * 设置通知提醒监听
     *
     * @param onWizNotifyListener 通知回调监听实体
     */
    fun setNotificationListener(onWizNotifyListener: OnWizNotifyListener?): Int {
        wizManagerProxy.watchFaceSender.notifyListener = onWizNotifyListener
        return 0
    }

    /**
     * 设置卡片列表
     *
     * @param widget 卡片 id 列表
     */
    fun setWidgetList(widget: ByteArray?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = WidgetSetInfoBean()
        // The ids are raw bytes in the caller's order, sent as (33, 2); (33, 1) reads the list
        // back.
        bean.setIds(widget)
        TransferHelper.sendCommand(33, 2, bean.toInt8List(2))
        return 0
    }

    /**
     * 获取卡片列表
     */
    fun getWidgetList(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(33, 1, null)
        return 0
    }

    /**
     * 设置卡片监听
     */
    fun setWidgetsListener(listener: OnWizWidgetsListener?): Int {
        wizManagerProxy.watchFaceSender.widgetsListener = listener
        return 0
    }

    /**
     * 获取月经信息
     */
    fun getMenstrualSetting(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Menstrual sub-commands in group 7: 1 reads, 2 writes settings, 5 month data, 6
        // start-date correction, 7 end-date correction.
        TransferHelper.sendCommand(7, 1, null)
        return 0
    }

    /**
     * 设置月经信息
     */
    fun setMenstrualSetting(cycle: Int, duration: Int, lastDate: Int, switcher: WizSwitchState?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(7, 2, MenstrualInfoBean(cycle, duration, lastDate, switcher).toInt8List(2))
        return 0
    }

    /**
     * 获取月经月份数据
     */
    fun getMenstrualMonthData(year: Int, month: Int): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(7, 5, MenstrualMonthDaysCmdBean(year, month).toInt8List(5))
        return 0
    }

    /**
     * 月经开始日期校准
     */
    fun correctMenstrualStartTime(lastDate: Int): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // The first bean value is 1 to apply a date and 0 to cancel. For example,
        // correctMenstrualStartTime(d) sends (7, 6) with (1, d), and the cancel sends (7, 6) with
        // (0, 0).
        TransferHelper.sendCommand(7, 6, MenstrualDateBean(1, lastDate).toInt8List(6))
        return 0
    }

    /**
     * 取消月经开始日期校准
     */
    fun cancelCorrectMenstrualStartTime(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(7, 6, MenstrualDateBean(0, 0).toInt8List(6))
        return 0
    }

    /**
     * 月经结束日期校准
     */
    fun correctMenstrualEndTime(lastDate: Int): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(7, 7, MenstrualDateBean(1, lastDate).toInt8List(7))
        return 0
    }

    /**
     * 取消月经结束日期校准
     */
    fun cancelCorrectMenstrualEndTime(): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.sendCommand(7, 7, MenstrualDateBean(0, 0).toInt8List(7))
        return 0
    }

    /**
     * 设置月经回调处理监听
     *
     * @param l 月经回调处理监听
     */
    fun setMenstrualListener(l: OnWizMenstrualListener?): Int {
        wizManagerProxy.watchFaceSender.menstrualListener = l
        return 0
    }

    /**
     * 设置表盘监听
     */
    fun setWatchFaceListener(l: OnWizWatchFaceListener?): Int {
        wizManagerProxy.watchFaceSender.watchFaceListener = l
        return 0
    }

    /**
     * 发送辅助数据
     */
    fun sendAssistData(value: ByteArray?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.mTransferService
        // When assist is disabled, the value is dropped and 0 is still returned.
        if (BlueManager.isAssistEnabled) {
            val packet = AssistSender.QueuedPacket(value)
            // The packet is queued first. If a send is already in progress under the lock, it
            // stays queued and 0 is returned. Otherwise sendNextAssistData() is called after the
            // lock has been released.
            AssistSender.assistDataQueue.offer(packet)
            synchronized(AssistSender.assistDataLock) {
                if (AssistSender.sendingData) {
                    return 0
                }
            }
            AssistSender.sendNextAssistData()
        }
        return 0
    }

    /**
     * 发送辅助控制指令
     */
    fun sendAssistControl(value: ByteArray?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferHelper.mTransferService
        if (BlueManager.isAssistEnabled) {
            val packet = AssistSender.QueuedPacket(value)
            // Control packets follow the same queue-then-check sequence as assist data, but with
            // their own queue, lock and in-progress flag.
            AssistSender.assistControlQueue.offer(packet)
            synchronized(AssistSender.assistControlLock) {
                if (AssistSender.sendingControl) {
                    return 0
                }
            }
            AssistSender.sendNextAssistControl()
        }
        return 0
    }

    /**
     * 设置辅助功能监听
     */
    fun setWizAssistListener(l: OnWizAssistListener?): Int {
        // Replaces the AiListenerHolder that initialize() put in this slot; the holder stays
        // reachable through the singleton's transferHelper field.
        wizManagerProxy.watchFaceSender.assistListener = l
        return 0
    }

    /**
     * 中断AGPS文件发送
     *
     * @param key 文件路径
     */
    fun interruptAGpsFileSending(key: String?): Int {
        TransferHelper.interruptFileTransfer2(key)
        return 0
    }

    /**
     * AGPS文件发送
     *
     * @param filePath 文件路径
     */
    fun sendAGpsFile(filePath: String?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // The sending path is the same as for the other files, with type 3.
        TransferService.sendFile(3, filePath!!)
        return 0
    }

    /**
     * GPS 测试文件发送
     *
     * @param filePath 文件路径
     */
    fun sendGpsTestFile(filePath: String?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        // Type 4 is used for GPS test files; interruptGpsTestFileSending stops them by path.
        TransferService.sendFile(4, filePath!!)
        return 0
    }

    /**
     * 中断联系人文件发送
     *
     * @param key 文件路径
     */
    fun interruptContactFileSending(key: String?): Int {
        TransferHelper.interruptFileTransfer2(key)
        return 0
    }

    /**
     * 联系人文件发送
     *
     * @param filePath 文件路径
     */
    fun sendContactFile(filePath: String?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferService.sendFile(5, filePath!!)
        return 0
    }

    /**
     * 中断消息图标文件发送
     *
     * @param key 文件路径
     */
    fun interruptMessageIconFileSending(key: String?): Int {
        TransferHelper.interruptFileTransfer2(key)
        return 0
    }

    /**
     * 消息图标文件发送
     *
     * @param filePath 文件路径
     */
    fun sendMessageIconFile(filePath: String?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        TransferService.sendFile(2, filePath!!)
        return 0
    }

    /**
     * 中断 GPS 测试文件发送
     *
     * @param key 文件路径
     */
    fun interruptGpsTestFileSending(key: String?): Int {
        TransferHelper.interruptFileTransfer2(key)
        return 0
    }

    /**
     * 设置语音结果
     */
    fun setAiVoiceResult(status: WizCommonResultCode?, data: ByteArray?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = AiVoiceResultBean()
        bean.setStatus(status)
        bean.setAiReesult(data)
        // Voice and ASR results share one bean layout and differ only in sub-command: 6 for voice,
        // 5 for ASR, both in group 9.
        TransferHelper.sendCommand(9, 6, bean.toInt8List(6))
        return 0
    }

    /**
     * 设置ASR结果
     */
    fun setAiASRResult(status: WizCommonResultCode?, data: ByteArray?): Int {
        if (wizManagerProxy.isBusy()) {
            return 1
        }
        val bean = AiVoiceResultBean()
        bean.setStatus(status)
        bean.setAiReesult(data)
        TransferHelper.sendCommand(9, 5, bean.toInt8List(5))
        return 0
    }

    /**
     * 设置 AI 监听
     */
    fun setWizAiListener(listener: OnWizAiListener?) {
        // The listener is stored on the holder created by initialize(), not on the dispatcher.
        // removeWizAiListener clears that same slot.
        wizManagerProxy.transferHelper.aiListener = listener
    }

    /**
     * 移除 AI 监听
     */
    fun removeWizAiListener() {
        wizManagerProxy.transferHelper.aiListener = null
    }

    /**
     * The static printLog converts null tag or content to "null" and writes at error level,
     * whereas the instance printLog writes at debug level.
     */
    companion object {
        /**
         * 输出调试log
         *
         * @param tag        打印TAG
         * @param logContent log内容
         */
        @JvmStatic
        fun printLog(tag: String?, logContent: String?) {
            WizBluetoothManager.logError(tag.toString(), logContent.toString())
        }
    }

    init {
        // Every instance takes the process-wide WizBluetoothManager at construction, so separate
        // WizManager objects share all connection and listener state.
        wizManagerProxy = WizBluetoothManager.getInstance()
    }
}
