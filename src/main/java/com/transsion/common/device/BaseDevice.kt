/*
 * Base behaviour shared by every connectable health device: it checks and starts a connection,
 * reports connection state changes, and sets up or tears down the per-connection work. connect()
 * claims the manager's shared connecting flag, then on the main thread calls init() and reports
 * the state chosen by resolveConnectState() through onConnectChange(). onConnectChange() routes
 * each state: CONNECTING arms a 30-second timeout, CONNECTED starts the 10-minute query schedule,
 * the volume receiver and analytics, and DISCONNECTED undoes them. The periodic job and its
 * callback live in DeviceHolder and are shared across instances, and connectedMac ties the
 * timeout, history and analytics steps together.
 */
package com.transsion.common.device

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils

import androidx.core.content.ContextCompat

import app.health.dao.WeightDao

import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.db.HealthDataBase
import com.transsion.common.utils.DateUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.MediaControlUtil
import com.transsion.module.device.view.share.WeatherDataManager
import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient

import text.TextJoiner
import et.AppContextHolder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class BaseDevice:AbsHealthDevice() {

    companion object{
        /**
         * Resolved once when the companion is initialised; first() throws if no IDeviceManagerSpi
         * implementation is registered for ServiceLoader.
         */
        @JvmField
        val deviceManager: IDeviceManagerSpi =
            ServiceLoader.load(IDeviceManagerSpi::class.java, BaseDevice::class.java.classLoader).first()


        val mContext: Application
            get() = AppContextHolder.sApplication

        @JvmStatic
        fun getApplication(): Application = mContext

        /**
         * Sends the active event at most once per calendar day, keyed on the timestamp stored
         * under device_active_time.
         */
        private suspend fun uploadAthenaBuriedActive(device: BaseDevice) {
            val lastUploadTime = DataStoreUtil.output(mContext, "device_active_time", 0L)
            val today = System.currentTimeMillis()
            device.log("uploadAthenaBuriedActive() lastUploadTime: $lastUploadTime, today: $today")
            // A stored time later than now means the wall clock moved backwards, so the new time
            // is saved and the event waits for the next run.
            if (lastUploadTime > today) { // 如果上次打点的时间 > 本次打点时间，记录下本次打点时间，下次执行即可
                DataStoreUtil.input(mContext, "device_active_time", today)
                return
            }
            val isSameDay = DateUtil.isSameDay(lastUploadTime, today)
            device.log("uploadAthenaBuriedActive() isSameDay: $isSameDay")
            if (!isSameDay) {
                val eventParam = Bundle()
                eventParam.putString("type", device.getDeviceName())
                BaseLibLogger.INSTANCE.info("sendAthenaData:mh_device_active")
                AthenaSender.athenaDeviceType?.let { a_2.c("mh_device_active", it, eventParam) }
                DataStoreUtil.input(mContext, "device_active_time", today)
            }
        }

        /**
         * Sends the users event the first time a MAC is seen; every MAC already reported is kept
         * together in one stored string, and a new MAC is added to it.
         */
        private suspend fun uploadAthenaBuriedUsers(device: BaseDevice) {
            val devices = DataStoreUtil.output(mContext, "device_users_devices", "")
            LogUtil.logDebug("${device.connectedMac}, devices: $devices")
            if (devices.isEmpty() || !devices.contains(device.connectedMac!!)) {
                val eventParam = Bundle()
                eventParam.putString("type", device.getDeviceName())
                BaseLibLogger.INSTANCE.info("sendAthenaData:mh_device_users")
                AthenaSender.athenaDeviceType?.let { a_2.c("mh_device_users", it, eventParam) }
                val newDevices = if (devices.isEmpty()) device.connectedMac else TextJoiner.join(devices, "", device.connectedMac)
                DataStoreUtil.input(mContext, "device_users_devices", newDevices)
            }
        }

        suspend fun getGender(): Int {
            return DataStoreUtil.output(mContext.applicationContext, "key_gender", 0)
        }

        /**
         * Uses the newest weight record if there is one, otherwise the stored goal, which defaults
         * to 60.
         */
        suspend fun getWeight(): Float {
            val latest = WeightDao.latestNow(HealthDataBase.getInstance().weightDao())
            return latest?.weight ?: DataStoreUtil.output(mContext.applicationContext, "key_weight_goal", 60f)
        }
    }


    open fun log(str: String) { }



    /**
     * 30000 ms, waited by the CONNECTING timeout before the device gives up.
     */
    private val connectTimeoutMillis = 1000L * 30
    /**
     * 超时断开
     */
    var timeoutJob: Job? = null
    /**
     * Set by connect() and by every onConnectChange(); the timeout, the history update and the
     * users event all read it.
     */
    @JvmField
    internal var connectedMac: String? = null

    private val volumeChangedAction = "android.media.VOLUME_CHANGED_ACTION"
    private val volumeStreamTypeExtra = "android.media.EXTRA_VOLUME_STREAM_TYPE"

    private var volumeReceiver: VolumeReceiver? = null
    /**
     * Reacts only to music-stream volume changes; other streams and other actions are ignored.
     */
    inner class VolumeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == volumeChangedAction) {
                val stream = intent?.getIntExtra(volumeStreamTypeExtra, -1)
                if (stream == AudioManager.STREAM_MUSIC) {
                    // 媒体音量变化时的逻辑
                    LogUtil.logInfo("VolumeBroadCastReceiver, invoke calibrateMediaVolume()")
                    calibrateMediaVolume()
                }
            }
        }
    }

    /**
     * Always returns STATE_CONNECTING right away, even when another connection is already running;
     * the real work happens only if this call wins the shared flag.
     */
    final override fun connect(mac: String, reason: ConnectReason): ConnectState {
        
        if (TextUtils.isEmpty(mac) || mac.length != 17 || !Pattern.compile("").matcher(mac).find()) {
            LogUtil.logError("BaseDevice, error mac address: mac")
            return ConnectState.STATE_CONNECT_FAIL
        }
        // For a QR-code scan, a proxy client is built from the supported-device map entry for this
        // pid and registered with the manager.
        if (reason == ConnectReason.SCAN_QRCODE) {

            val proxy = deviceManager.getSupportDeviceMap()[getPid()]
            //通过扫描二维码连接时，创建设备代理以接收设备相关的回调
            log("connect() proxy is empty!!!")
            if (proxy != null) {
                log("connect() proxyDevice is not empty!!!")
                val tempProxy = HealthDeviceClient(proxy , mac)
                setProxy(
                    mac,
                    deviceManager.getProxyDeviceOperateCallback(tempProxy)
                )
                deviceManager.addQrScanClient(tempProxy)
            }
        }
        connectedMac = mac
        val isDeviceConnecting = deviceManager.isDeviceConnecting()
        log("connect mac $mac,reason=$reason,$isDeviceConnecting")
        // Changes the shared flag from false to true only if it is false, so only one connect
        // sequence can start at a time; CONNECT_FAIL, CONNECTED and DISCONNECTED reset it.
        if (deviceManager.isDeviceConnecting().compareAndSet(!true, true)) {
            CoroutineScope(Dispatchers.Main).launch {
                onConnectStart("connect()")
                val elapsed = SystemClock.elapsedRealtime() - disconnectTime
                // Keeps at least 3 s between a disconnect and a reconnect: a disconnect 1200 ms
                // ago gives a 1800 ms wait; disconnectTime 0 or an old disconnect gives no wait.
                if (elapsed in 1..<3000) {
                    delay(3000 - elapsed)
                }
                log("connect .." + elapsed)
                init()
                // The reported state comes from the subclass; the default CONNECTING arms the
                // timeout.
                onConnectChange(mac, resolveConnectState(mac, reason))
            }
        }
        return ConnectState.STATE_CONNECTING
    }

    open fun onConnectStart(from: String) {}

    /**
     * Subclasses override this to report a different state after init().
     */
    open fun resolveConnectState(mac: String, reason: ConnectReason) = ConnectState.STATE_CONNECTING

    final override fun getMacAddress(): String = connectedMac ?: ""

    override fun isMediaControlPlayPauseMerge(): Boolean = false

    override fun musicPlayState(play: Boolean) {
        BoolLogHelper.logDebug("", play, LogUtil)
    }

    /**
     * 校准媒体音量
     */
    open fun calibrateMediaVolume() {

    }

    open fun onMusicActiveChange(active: Boolean) {
    }

    override fun queryBrightScreenTime(): DeviceQuickViewEntity? {return null}
    override fun sendBrightScreenTime(deviceQuickViewEntity: DeviceQuickViewEntity) {}
    override suspend fun queryBrightScreenEntity(): DeviceQuickViewEntity? {return null}
    /**
     * Restarts the schedule if no tick has happened for 20 minutes (1200000 ms); a value of 0
     * means no tick since scheduling started or it was cancelled, so nothing is done.
     */
    final override fun checkSyncDataTimeout() {
        if (lastScheduledQueryTime.get() > 0) {
            val passedTime = SystemClock.elapsedRealtime() - lastScheduledQueryTime.get()
            if (passedTime >= (1000 * 60 * 20)) {
                LogUtil.logDebug("")
                startScheduledQueryData()
            }
        }
    }

    /**
     * The wait before each tick is worked out from wall-clock time, so after a time change the
     * schedule is restarted to line up with the new ten-minute boundaries.
     */
    final override fun timeChangedReClocking() {
        startScheduledQueryData()
    }

    /**
     * 查询设备数据
     */
    abstract suspend fun queryWatchData(scope: CoroutineScope)


    /**
     * elapsedRealtime of the last periodic tick, or 0.
     */
    protected val lastScheduledQueryTime = AtomicLong(0)

    /**
     * 定时查询设备数据
     */
    protected fun startScheduledQueryData() {
        log("scheduledQueryWatchData()")
        // Cancelling first keeps a single periodic loop running in DeviceHolder.
        cancelScheduledQueryWatchData()
        // Runs one query right away, before the first aligned tick.
        CoroutineScope(Dispatchers.IO).launch {
            queryWatchData(this)
            uploadAthenaBuriedActive(this@BaseDevice)
            WeatherDataManager.updateWeather()
        }
        log("scheduledQueryWatchData() set 10 minutes timer, now = " + System.currentTimeMillis())
        val callback = object : PeriodicSyncCallback {
            override suspend fun onSync() {
                lastScheduledQueryTime.set(SystemClock.elapsedRealtime())
                log("trigger scheduledQueryWatchData")
                queryWatchData(CoroutineScope(Dispatchers.Default))
                uploadAthenaBuriedActive(this@BaseDevice)
            }
            override suspend fun onHourlySync() {
                WeatherDataManager.updateWeather()
            }
        }
        // 延迟到下一个十分钟整点
        var delayMillis = 600000L - System.currentTimeMillis() % 600000L
        LogUtil.logDebug("" + delayMillis)
        // The loop reads DeviceHolder.deviceCallback on each tick, so clearing it in
        // cancelScheduledQueryWatchData() stops the work even before the job cancels.
        DeviceHolder.deviceCallback = callback
        DeviceHolder.deviceJob = DeviceHolder.deviceScope.launch {
            while (isActive) {
                delay(delayMillis)
                DeviceHolder.deviceCallback?.onSync()
                delayMillis = 600000L - System.currentTimeMillis() % 600000L
            }
        }
    }

    protected fun cancelScheduledQueryWatchData() {
        log("cancelScheduledQueryWatchData()")
        // Resetting to 0 stops checkSyncDataTimeout() from restarting a cancelled schedule.
        lastScheduledQueryTime.set(0)
        LogUtil.logDebug("")
        DeviceHolder.deviceJob?.cancel()
        DeviceHolder.deviceCallback = null
    }

    override suspend fun getInvalidPhoneNumberCharRegular(): String {
        return ""
    }

    /**
     * 蓝牙连接回调
     */
    final override fun onConnectChange(mac: String, newConectState: ConnectState) {
        // Only the last five characters of the MAC are logged; shorter strings are logged whole.
        log("onConnectChange: mac=${mac.takeIf { it.length > 5 }?.substring(mac.length - 5) ?: mac}, newConectState=$newConectState")
        super.onConnectChange(mac, newConectState)
        connectedMac = mac
        try {
            when (newConectState) {

                ConnectState.STATE_CONNECTING -> {
                    // Any earlier timeout is cancelled so that only one timer is armed per
                    // connection attempt.
                    timeoutJob?.cancel("timeoutJob cancel before connect")
                    timeoutJob = CoroutineScope(Dispatchers.IO).launch {
                        delay(connectTimeoutMillis)
                        log("timeout disconnect")
                        connectedMac?.let {
                            disconnect(it, "30s timeout disconnect")
                            // Reporting CONNECT_FAIL through this same method clears the shared
                            // connecting flag.
                            onConnectChange(it, ConnectState.STATE_CONNECT_FAIL)
                        }
                    }
                }
                ConnectState.STATE_UNTYING -> {
                    //设备解绑成功
                    onUntying()
                }

                ConnectState.STATE_CONNECT_FAIL -> {
                    deviceManager.isDeviceConnecting().compareAndSet(!false, false)
                }

                ConnectState.STATE_CONNECTED -> {
                    commonOnConnected()
                }

                ConnectState.STATE_DISCONNECTED ->  {
                    commonOnDisconnected()
                }

                else -> {

                    LogUtil.logDebug("BaseDevice, onConnectChange() other")
                }

            }

        } catch (e: Exception) {
            LogUtil.logDebug("" + e.message)
        }

    }

    private var disconnectTime: Long = 0
    /**
     * Cancels the timeout, releases the flag, records when the disconnect happened for the
     * reconnect wait in connect(), stops the schedule, and then releases the receivers.
     */
    private fun commonOnDisconnected() {

        timeoutJob?.cancel()
        deviceManager.isDeviceConnecting().compareAndSet(!false, false)
        disconnectTime = SystemClock.elapsedRealtime()
        cancelScheduledQueryWatchData()

        updateHistoryDeviceConnect(false)

        deviceManager.enableAutoConnectWatch()
        // The null check and reset make sure the receiver is unregistered only once; Android
        // throws for a receiver that is not registered.
        volumeReceiver?.let { mContext.unregisterReceiver(it); volumeReceiver = null }
        val context: Context = mContext
        // The lock on MediaControlUtil covers the check, the unregister and the clearing of the
        // shared remoteController as one step.
        synchronized(MediaControlUtil) {
            if (MediaControlUtil.remoteController!=null){
                LogUtil.logDebug("WatchMediaControlUtil,unRegisterRemoteController")
                val audioManager: AudioManager =
                    context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.unregisterRemoteController(MediaControlUtil.remoteController)
                MediaControlUtil.remoteController =null
            }
        }
    }

    /**
     * Releases the flag and timeout, then starts the schedule and history update; the manager's
     * auto-connect work and the users event run off the main thread.
     */
    private fun commonOnConnected() {
        deviceManager.isDeviceConnecting().compareAndSet(!false, false)
        timeoutJob?.cancel("disconnected")
        timeoutJob = null
        // 校准媒体音量
        calibrateMediaVolume()

        startScheduledQueryData()
        updateHistoryDeviceConnect(true)
        CoroutineScope(Dispatchers.IO).launch {
            deviceManager.saveHasConnectedDeviceState()
            deviceManager.resetAutoConnectWatchTimes()
            deviceManager.disableAutoConnectWatch()
            uploadAthenaBuriedUsers(this@BaseDevice)
        }
        // Registers the volume receiver only once per connection; commonOnDisconnected()
        // unregisters it and sets it back to null.
        if (volumeReceiver == null) {
            volumeReceiver = VolumeReceiver()
            val filter = IntentFilter().apply { addAction(volumeChangedAction) }
            ContextCompat.registerReceiver(mContext, volumeReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        }
        val audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (null != audioManager) {
            log("isMusicActive = " + audioManager.isMusicActive)
            // Sends the current music state at connect time, since the receiver only reports later
            // changes.
            onMusicActiveChange(audioManager.isMusicActive)
        }
    }

    abstract fun onUntying()


    /**
     * Overwrites the stored unpaired count in the background; the method returns without waiting
     * for the write.
     */
    override fun unbind(mac: String){
        CoroutineScope(Dispatchers.Default).launch {
            DataStoreUtil.input(mContext, "classic_bluetooth_unpaired_count", "")
        }
    }

    /**
     * Returns 16 when no birthday is stored; otherwise the age is the difference of calendar years
     * only, so a birthday later this year still counts as a full year.
     */
    suspend fun getLocalAge(): Int {
        val birth = DataStoreUtil.output(mContext.applicationContext, "key_birthday", "")
        if (TextUtils.isEmpty(birth)) return 16 // Default age
        val dateFormat =
            if (Locale.getDefault().toString().equals("") || Locale.getDefault().toString().equals("") ||
                Locale.getDefault().toString().equals("") || Locale.getDefault().toString().equals(""))
                "dd-MM-yyyy"
            else
                "yyyy-MM-dd"
        var millisecond = 0L
        if (birth != null) {
            // If parsing fails, millisecond stays 0 and the birth year is taken from the epoch.
            runCatching { millisecond = SimpleDateFormat(dateFormat, Locale.US).parse(birth).time }
        }
        val calendarBirth = Calendar.getInstance().apply { timeInMillis = millisecond }
        return Calendar.getInstance().get(Calendar.YEAR) - calendarBirth.get(Calendar.YEAR)
    }


    suspend fun getLocalHeight(): Int {
        val height = DataStoreUtil.output(mContext.applicationContext, "key_height", 170)
        // A stored height of 0 or less falls back to 170.
        return if (height > 0) (height) else (170)
    }

    fun updateHistoryDeviceConnect(isConnected: Boolean) {
        log("updateHistoryDeviceConnect($isConnected)")
        if (connectedMac == null) {
            return
        }
        val dao = HealthDataBase.getInstance().deviceHistoryDao()
        // The lookup runs on the calling thread; if no history row exists for this MAC, nothing is
        // written.
        val history = dao.getByMac(connectedMac!!)
        if (isConnected) {
            history?.connectedTime = System.currentTimeMillis()
        } else {
            history?.disconnectedTime = System.currentTimeMillis()
        }

        history?.let { CoroutineScope(Dispatchers.IO).launch { HealthDataBase.getInstance().deviceHistoryDao().insert(it) } }
    }

    override fun shareLogFiles(activity: Activity) {
    }

    /**
     * The given listener is not used; the listener is cleared by registering null.
     */
    override fun unRegisterCameraOperationListener(iDeviceCameraListener: IDeviceCameraListener) {
        registerCameraOperationListener(null)
    }
}
