/*
 * Coordinates the link to the device identified by macAddress. It checks whether a reconnect is
 * allowed, schedules reconnect attempts with a backoff delay, starts connections through
 * TransferHelper and clears state again through reset. The connecting flag on reconnectState,
 * guarded by connectLock, lets only one attempt start until reset clears it, so a disconnect must
 * go through reset before the next attempt can proceed. Commands to the device are gated by
 * isTransferIdle or isBusy, returning 1 when refused and 0 when handed on. Inner Runnable and
 * TimerTask classes carry the deferred work for bonding, scanning, reconnecting and custom
 * watch-face conversion.
 */
package app.bluetooth.wiz

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import app.ai.AiListenerHolder
import app.assist.AssistSender
import app.wiz.WizConnectionManager
import app.wiz.WizLogRelay
import app.wiz.WizOtaCallback
import app.wiz.WizResponseDispatcher
import bluetooth.bond.BondHelper
import bluetooth.classic.ClassicDeviceConnector
import bluetooth.classic.DeviceState
import bluetooth.reconnect.BluetoothReconnectReceiver
import bluetooth.receiver2.BondStateReceiver
import com.build.gif
import com.tencent.mars.xlog.Log
import com.lormeza.syncservice.sdk.beans.bind.BindDeviceBean
import com.lormeza.syncservice.sdk.beans.media.FindDeviceBean
import com.lormeza.syncservice.sdk.interfaces.OnWizScanLeDeviceCallBack
import java.io.File
import java.util.Timer
import java.util.TimerTask
import transfer.BlueManager
import transfer.TransferHelper
import transfer.TransferService

/**
 * Every Handler here uses the no-argument constructor, which binds to the Looper of the
 * constructing thread. An instance, normally made through getInstance, must therefore be created
 * on a thread that has a Looper, or construction throws.
 */
class WizBluetoothManager {
    @JvmField var bindFlag: Boolean = false
    @JvmField var macAddress: String = ""
    @JvmField var bindState: Int = 0
    /**
     * Must be assigned before canReconnectBle or scheduleReconnect run. It supplies the
     * bluetoothOn check, the screenOn choice between short and long interval lists, and nextDelay.
     */
    lateinit var backoffPolicy: BluetoothReconnectReceiver
    @JvmField var watchFaceFlag: Boolean = false
    var connectFlag: Boolean = false
    var cachedData: ByteArray? = null
    /**
     * Counts one-second progress ticks during custom watch-face conversion. Only the abort paths
     * of SendCustomWatchFaceTask reset it to 0.
     */
    @JvmField var progressCount: Int = 0
    var bluetoothManager: BluetoothManager? = null
    var bluetoothAdapter: BluetoothAdapter? = null
    var scanCallback: OnWizScanLeDeviceCallBack? = null
    val retryHandler = Handler()
    @JvmField var otaFlag: Boolean? = false
    @JvmField var scanning: Boolean = false
    var scanPeriod: Long = 0
    var bindKey: ByteArray? = null
    var isBluetoothEnabled: Boolean? = null
    var deviceLogProvider: app.btlog.DeviceLogProvider? = null
    var bondBlueToothDevice: BluetoothDevice? = null
    var reconnectTimer: Timer? = null
    var mBluetoothLeScanner: BluetoothLeScanner? = null
    /**
     * StopScanTask passes this same instance to stopScan, and its callbacks forward to
     * scanCallback.
     */
    val scanCallbackAdapter = ScanCallbackAdapter(this)
    @JvmField var appDisconnected: Boolean = false
    var lastActionTime: Long = 0
    /**
     * Set to true by connectBleDevice. While it is false, canReconnectBle returns false without
     * logging a reason.
     */
    var connectEnabled: Boolean = false
    lateinit var context: Context
    var gifTimer: Timer? = null
    val connectHandler = Handler()
    /**
     * Holds connecting, reconnectEnabled and tryCount. Within this class, callHelpinitProtocol
     * sets connecting and only reset clears it.
     */
    lateinit var reconnectState: WizConnectionManager
    val scanHandler = Handler()
    lateinit var watchFaceSender: WizResponseDispatcher
    lateinit var transferHelper: AiListenerHolder
    lateinit var classicConnector: ClassicDeviceConnector
    val transferSession = TransferHelper
    val reconnectHandler = Handler()
    val mainHandler = Handler()
    /**
     * Registered together with bondReceiver each time BoundWizDeviceTask runs.
     */
    val bondFilter = IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED")
    val otaManager = WizOtaCallback()
    lateinit var bondReceiver: BondStateReceiver

    init {
        // Two more handlers are created without being stored
        Handler()
        Handler()
    }

    /**
     * Runs on the Timer thread created by scheduleReconnect and starts a connection attempt once
     * the delay expires.
     */
    inner class ScheduledReconnectTask(private val pendingDelay: Long) : TimerTask() {
        override fun run() {
            connectBleDevice()
        }
    }

    /**
     * Cancels the previous Timer before scheduleReconnect replaces reconnectTimer with a new one,
     * so the old pending attempt does not also fire.
     */
    inner class RestartReconnectTask : Runnable {
        override fun run() {
            logDebug("restartReconnectTask() run().... ")
            reconnectTimer?.cancel()
            scheduleReconnect()
        }
    }

    inner class WaitForRemoteDeviceTask : Runnable {
        override fun run() {
            // Polls at most four times, 500 ms apart, so it can block its thread for about 2 s. It
            // stops early once the device reports bonded or getRemoteDevice gives null.
            for (waitCount in 0 until 4) {
                val remoteDevice = bluetoothAdapter!!.getRemoteDevice(macAddress) ?: return
                if (BondHelper.isBonded(remoteDevice)) {
                    return
                }
                try {
                    Thread.sleep(500L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    inner class BoundWizDeviceTask(private val mac: String?) : Runnable {
        override fun run() {
            // The receiver is registered before createBond is invoked, so the bond state
            // broadcasts that follow can reach it.
            context.registerReceiver(bondReceiver, bondFilter)
            bondBlueToothDevice = bluetoothAdapter!!.getRemoteDevice(mac)
            val device = bondBlueToothDevice
            if (device == null) {
                logDebug("boundWizDeviceTask() bondBlueToothDevice = null  return")
                return
            }
            try {
                // createBond taking an int is looked up reflectively and called with 1. A null or
                // false result and any exception are only logged.
                val result = device.javaClass.getMethod("createBond", Int::class.javaPrimitiveType)
                    .invoke(bondBlueToothDevice, 1) as Boolean?
                if (result != null && result) {
                    logDebug("boundWizDeviceTask() invoke BT pair success")
                } else {
                    logDebug("boundWizDeviceTask() invoke BT pair failed")
                }
            } catch (exc: Exception) {
                logDebug("boundWizDeviceTask() createBond exception: $exc")
                exc.printStackTrace()
            }
        }
    }

    /** Tries the bond removal again. */
    class RemoveBondRunnable(private val manager: WizBluetoothManager) : Runnable {
        /**
         * Reads macAddress and bluetoothAdapter when it runs, not when it is created, so it
         * targets whatever address the manager holds at that moment.
         */
        override fun run() {
            BondHelper.removeBond(manager.bluetoothAdapter?.getRemoteDevice(manager.macAddress))
        }
    }

    inner class StopScanTask : Runnable {
        /**
         * Requires mBluetoothLeScanner to have been set. The scanning flag is cleared before
         * stopScan is called.
         */
        override fun run() {
            scanning = false
            logDebug("mBluetoothLeScanner.stoptScan()")
            mBluetoothLeScanner!!.stopScan(scanCallbackAdapter)
        }
    }

    /**
     * Checks the conditions in a fixed order and logs only the first one that fails:
     * connectEnabled (no log), a non-empty macAddress, reconnectEnabled, isBlueToothEnable, then
     * backoffPolicy.bluetoothOn. For example, with connectEnabled true and macAddress empty, it
     * logs the mac message and returns false without touching the adapter.
     */
    fun canReconnectBle(): Boolean {
        var returnValue: Boolean
        var message = ""
        if (!connectEnabled) {
            return false
        } else {
            message = ""
            if (macAddress.isEmpty()) {
                message =
                    "canReconnectBle() mac is null. return"
            } else if (!reconnectState.reconnectEnabled) {
                message =
                    "canReconnectBle() permitReconnecting = false. return"
            } else {
                returnValue = isBlueToothEnable()
                if (!returnValue) {
                    message =
                        "canReconnectBle() isBlueToothEnable() = false. return"
                } else {
                    returnValue = backoffPolicy.bluetoothOn
                    if (!returnValue) {
                        message =
                            "reConnectBleDevice() bluetooth is off. return"
                    } else {
                        return true
                    }
                }
            }
        }
        logDebug(message)
        return false
    }

    /**
     * Refreshes bluetoothManager and bluetoothAdapter as a side effect. It returns true whenever
     * both are obtained and does not ask whether the adapter is switched on.
     */
    fun isBlueToothEnable(): Boolean {
        val systemService = context.getSystemService("bluetooth") as BluetoothManager?
        bluetoothManager = systemService
        if (systemService == null) {
            return false
        }
        bluetoothAdapter = systemService.adapter
        if (bluetoothAdapter == null) {
            return false
        }
        return true
    }

    /**
     * Fills bluetoothManager and bluetoothAdapter only while they are still null. The !! throws if
     * the system service is unavailable at that point.
     */
    fun connectBleDevice() {
        if (bluetoothManager == null) {
            bluetoothManager = context.getSystemService("bluetooth") as BluetoothManager?
        }
        if (bluetoothAdapter == null) {
            bluetoothAdapter = bluetoothManager!!.adapter
        }
        logDebug("_connectBleDevice() call")
        appDisconnected = false
        // Setting connectEnabled here is what lets canReconnectBle pass its first check later.
        connectEnabled = true
        TransferHelper.setIsSendingFile2(false)
        val deviceMac = BlueManager.deviceAddress
        callHelpinitProtocol()
    }

    /**
     * A first call sets connecting and calls connectDevice2 with macAddress. Any further call
     * before reset clears the flag logs and returns without starting another attempt.
     */
    fun callHelpinitProtocol() {
        synchronized(connectLock) {
            if (reconnectState.connecting) {
                logDebug("callHelpinitProtocol() isConnecting=true. return")
                return
            }
            reconnectState.connecting = true
            TransferHelper.connectDevice2(macAddress)
        }
    }

    /**
     * The lock order is reconnectLock, then BluetoothReconnectReceiver.LOCK, and code taking both
     * must keep that order. The delay comes from shortIntervals when screenOn is true and from
     * longIntervals otherwise. The !! on screenOn throws if it is still null.
     */
    fun scheduleReconnect() {
        synchronized(reconnectLock) {
            reconnectTimer = Timer()
            var delay: Long
            synchronized(BluetoothReconnectReceiver.LOCK) {
                val curIntervals = if (backoffPolicy.screenOn!!) {
                    backoffPolicy.shortIntervals
                } else {
                    backoffPolicy.longIntervals
                }
                delay = backoffPolicy.nextDelay(curIntervals).toLong()
            }

            // RestartReconnectTask cancels the old reconnectTimer before this method replaces it.
            reconnectTimer!!.schedule(ScheduledReconnectTask(delay), delay)
        }
    }

    /**
     * Reports status 0 to the listener before reset clears the connection state.
     */
    fun disconnectDevice() {
        TransferHelper.disconnectDevice3()
        reconnectState.statusListener?.onDeviceStatusChange(0)
        reset()
    }

    /**
     * Returns the manager to an idle state: the next callHelpinitProtocol call can proceed,
     * pending reconnect messages are dropped and listeners of an in-flight transfer are told it
     * was aborted.
     */
    fun reset() {
        bindState = 0
        watchFaceFlag = false

        val connection = reconnectState
        connection.tryCount = 0
        connection.reconnectEnabled = true
        connection.connecting = false
        connection.reconnectHandler.removeCallbacksAndMessages(null)

        val sender = watchFaceSender
        // The sending flag is checked before it is cleared, so abort callbacks fire only when a
        // transfer was running. Type 6 is the type SendCustomWatchFaceTask sends with.
        if (TransferHelper.isSendingFile) {
            TransferHelper.setIsSendingFile2(false)
            if (sender.transferFileType == 1) {
                sender.watchFaceTransferListener?.onWatchFaceSendingAborted()
            }
            if (sender.transferFileType == 6) {
                sender.customWatchFaceTransferListener?.onWatchFaceSendingAborted()
            }
        }
        sender.sendFileWatchdog.stop2()
        sender.transferFileType = 0

        val ota = otaManager
        TransferHelper.setIsSendingFile2(false)
        val session = ota.watchDog
        // onUpgradeAborted is reported only when the OTA watchdog was triggered.
        if (session.triggered) {
            ota.otaListener?.onUpgradeAborted()
            session.stop2()
        }

        TransferHelper.cleanOta2()
        // Both assist handlers and queues are emptied and the sending flags dropped, so queued
        // assist packets are discarded rather than sent after the reset.
        AssistSender.dataHandler.removeCallbacksAndMessages(null)
        AssistSender.controlHandler.removeCallbacksAndMessages(null)
        AssistSender.assistDataQueue.clear()
        AssistSender.assistControlQueue.clear()
        AssistSender.sendingData = false
        AssistSender.sendingControl = false
    }

    /**
     * Stricter than isTransferIdle: besides a running file transfer, any bindState other than 2
     * also counts as busy.
     */
    fun isBusy(): Boolean {
        val tag = "WizManager"
        var message = ""
        return if (TransferHelper.isSendingFile) {
            message = "Device is busy in sending file.!!!!"
            logError(tag, message)
            true
        } else {
            if (bindState == 2) {
                false
            } else {
                message = "Devic has not bind success!!!!"
                logError(tag, message)
                true
            }
        }
    }

    /**
     * Gated by isTransferIdle rather than isBusy, since isBusy reports busy until bindState is 2.
     * Returns 1 while a transfer is running and 0 once the command is handed to TransferHelper.
     * bluetoothAdapter must already be set.
     */
    fun sendBindCommand(type: Int, deviceType: Int, token: ByteArray?): Int {
        if (!isTransferIdle()) {
            return 1
        }
        val bindInfo = BindDeviceBean()
        bindInfo.bindauth = type
        bindInfo.osType = deviceType
        bindInfo.md5Data = token
        val btName = bluetoothAdapter!!.name
        logError("wizManager", "bluetoothName=$btName")
        bindInfo.bluetoothPairName = btName
        TransferHelper.sendCommand(
            2,
            1,
            bindInfo.toInt8List(1)
        )
        return 0
    }

    /**
     * Returns 1 while a transfer runs or bindState is not 2, and 0 after the status is handed to
     * TransferHelper.
     */
    fun sendFindDeviceStatus(status: Int): Int {
        return if (isBusy()) {
            1
        } else {
            val findDevice = FindDeviceBean()
            findDevice.status = status
            TransferHelper.sendCommand(
                8,
                7,
                findDevice.toInt8List(7)
            )
            0
        }
    }

    companion object {
        /**
         * Public and mutable, so code outside getInstance can also set or clear it.
         */
        @JvmField var instance: WizBluetoothManager? = null
        var logger: WizLogRelay? = null
        val instanceLock = Any()
        val sdkLock = Any()
        val DEFAULT_FLAG: Boolean = true
        var currentFlag: Boolean = DEFAULT_FLAG
        val reconnectLock = Any()
        val connectLock = Any()

        /**
         * Creates the instance lazily while holding instanceLock.
         */
        @JvmStatic
        fun getInstance(): WizBluetoothManager {
            synchronized(instanceLock) {
                if (instance == null) {
                    instance = WizBluetoothManager()
                }
                return instance!!
            }
        }

        /**
         * Writes nothing while logger is null. Otherwise the message goes to logListener when one
         * is present, and always to the Android error log.
         */
        @JvmStatic
        fun logError(tag: String, message: String) {
            val l = logger
            if (l != null) {
                val listener = l.logListener
                if (listener != null) {
                    listener.printLog(message)
                }
                android.util.Log.e("$tag(1.0.49)", message)
            }
        }

        /**
         * Dropped silently while logger is null.
         */
        @JvmStatic
        fun logDebug(message: String) {
            logger?.printLog(message)
        }

        @JvmStatic
        fun isDeviceConnected(): Boolean = TransferHelper.isDeviceConnected()

        @JvmStatic
        fun isTransferIdle(): Boolean {
            if (TransferHelper.isSendingFile) {
                logError("WizManager", "Device is busy in sending file.!!!!")
                return false
            }
            return true
        }
    }

    /**
     * Converts srcFilename into OTAGifs/customwf.gif under the app's external files directory,
     * then sends it with type 6 if the device is still connected. Nothing happens when srcFilename
     * is null.
     */
    inner class SendCustomWatchFaceTask(val srcFilename: String?, val isCircle: Boolean) :
        Runnable {
        override fun run() {
            val tool = gif()
            var result = false
            val srcFile: String? = srcFilename
            if (srcFile != null) {
                var gifPath =
                    context.getApplicationContext().getExternalFilesDir(null)
                val dir = File(gifPath, "OTAGifs")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                logError("WizManager", "gif's path:${dir.path}, iscircle = $isCircle")
                val targetFile = dir.path + "/customwf.gif"
                logError("WizManager", "_sendCustomWatchFaceBgFileTransfer() srcFilename:$srcFile")
                logError("WizManager", "_sendCustomWatchFaceBgFileTransfer()gifFilename:$targetFile")
                // While the blocking conversion runs, a timer increments progressCount every
                // second after a one-second delay and reports the value. For a 3.5 s conversion
                // starting from 0, the listener sees 1, 2 and 3.
                gifTimer = Timer()
                gifTimer!!.scheduleAtFixedRate(
                    object : TimerTask() {
                        override fun run() {
                            progressCount++
                            val count = progressCount
                            watchFaceSender.customWatchFaceTransferListener?.onWatchFaceSendingProgressChanged(
                                count
                            )
                        }
                    }, 1000L, 1000L
                )
                result = tool.res(srcFile, targetFile)
                // Cancelled as soon as the conversion returns, so no further ticks are reported.
                gifTimer?.cancel()
                var targetFile2: String? = "_sendCustomWatchFaceBgFileTransfer() gif.res() = "
                targetFile2 = targetFile2 + result
                logError("WizManager", targetFile2)
                // The connection is checked after the conversion because the link can drop while
                // it runs. Both abort paths reset progressCount to 0 before notifying.
                if (!TransferHelper.isDeviceConnected()) {
                    val listener = watchFaceSender.customWatchFaceTransferListener
                    if (listener != null) {
                        progressCount = 0
                        listener.onWatchFaceSendingAborted()
                    }
                    return
                }
                if (result) {
                    TransferService.sendFile(6, targetFile)
                } else {
                    val failListener = watchFaceSender.customWatchFaceTransferListener
                    if (failListener != null) {
                        progressCount = 0
                        failListener.onWatchFaceSendingAborted()
                    }
                }
            }
        }
    }

    /**
     * scanCallback must be set before scan results arrive, or the !! throws inside the scanner
     * callback.
     */
    class ScanCallbackAdapter(private val manager: WizBluetoothManager) : ScanCallback() {
        override fun onBatchScanResults(results: List<ScanResult>) {
            super.onBatchScanResults(results)
            // Batch results are reduced to their devices, in the same order.
            val devices = ArrayList<BluetoothDevice>()
            for (i in results.indices) {
                devices.add(results[i].device)
            }
            manager.scanCallback!!.onScanResult(devices)
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            manager.scanCallback!!.onScanFailed(errorCode)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            manager.scanCallback!!.onScanResult(callbackType, result.device)
        }
    }

    /**
     * Clears the info of every tracked DeviceState and resets retryCount even when there is no
     * target device. With a target, it returns early when the target equals bluz.d, or when bluz.d
     * is null and the target equals bluz.c while bluz.e is true. When bluz.d holds a different
     * device, bluz.a() is called first. Otherwise it sets bluz.e and bluz.c, then calls bluz.f and
     * bluz.g.
     */
    inner class ConnectClassicDeviceTask : Runnable {
        override fun run() {
            val connector = classicConnector
            val device = BlueManager.targetDevice
            val iterator = connector.deviceStates.entries.iterator()
            while (iterator.hasNext()) {
                (iterator.next().value as DeviceState).info = ""
            }
            connector.retryCount = 0
            val bluz = connector.bluzDevice
            bluz.h = connector.connectionListener
            if (device != null) {
                val connected = bluz.d
                if (connected != null) {
                    if (device == connected) {
                        Log.i("BluzDeviceBase", "already connected")
                        return
                    }
                    Log.i("BluzDeviceBase", "replace device")
                    Log.i("BluzDeviceBase", "disconnect all")
                    bluz.a()
                } else {
                    val connecting = bluz.c
                    if (connecting != null && device == connecting && bluz.e) {
                        Log.i("BluzDeviceBase", "in connecting")
                        return
                    }
                }
                bluz.e = true
                bluz.c = device
                bluz.f()
                Log.i("BluzDeviceBase", "mDeviceA2dp == null")
                bluz.g()
            }
        }
    }
}
