/*
 * Wraps one watch's BLE connection from the caltenex SDK. Each query sends a request through
 * bleConnection and suspends until the watch's callback answers or 10 seconds pass, then returns
 * what the callback left in this object's fields. awaitReply and awaitAnyReply build that wait as
 * a coroutine job in the class scope and hand the job to the callback, which cancels it to end the
 * wait early. Results live in shared fields such as featureStates, alarmMap, batteryEntity,
 * quickViewEntity and drinkWaterPeriodInfo, which the send methods also update, so a query with no
 * reply returns the last known value. While bleConnection is null, sends do nothing and each wait
 * runs its full 10 seconds.
 */
package com.transsion.devices.watchcrp

import android.app.Application
import android.content.Context
import android.media.AudioManager
import com.caltenex.ble.CRPBleClient
import com.caltenex.ble.conn.CRPBleConnection
import com.caltenex.ble.conn.CRPBleDevice
import com.caltenex.ble.conn.bean.CRPContactInfo
import com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo
import com.caltenex.ble.conn.bean.CRPWatchFaceBackgroundInfo
import com.caltenex.ble.conn.bean.CRPWatchFaceInfo
import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo
import com.caltenex.ble.conn.listener.CRPDeviceDisplayTimeListener
import com.transsion.common.device.BaseDevice
import com.transsion.common.utils.LogUtil
import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceAlarmEntity
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import com.transsion.spi.devicemanager.bean.DeviceContactEntity
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.spi.devicemanager.bean.DeviceSedentaryReminderEntity
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchElectronCardBean
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One instance serves one watch address; SDK callbacks write its fields and the suspend queries
 * read them back after each wait, so callbacks and coroutines share them.
 */
class CrpWatchConnection(
    val device: CrpWatchDevice,
    val isCircleDial: Boolean,
    var address: String,
    val crpClient: CRPBleClient,
    val scope: CoroutineScope,
) {

    /**
     * Starts at -1 until the watch reports a display time; DisplayTimeListener overwrites it, and
     * oled reads and writes this same value.
     */
    var connectionState: Int = -1

    var bleConnection: CRPBleConnection? = null
    @JvmField
    var logTag: String = ""

    /**
     * Ends a queryDisplayTime2 wait: the reported time goes into connectionState and the job held
     * in lastJob is cancelled, so the caller resumes at once.
     */
    private inner class DisplayTimeListener(
        private val lastJob: Ref.ObjectRef<Job?>,
    ) : CRPDeviceDisplayTimeListener {

        override fun onDisplayTime(time: Int) {
            connectionState = time
            LogUtil.logDebug("$logTag, queryDisplayTime: $time")
            lastJob.element?.cancel()
        }

        /**
         * Only logs; always-on support is not stored in this class.
         */
        override fun onSupportAlwayOn(support: Boolean) {
            LogUtil.logInfo("$logTag, isSupportAlwaysOn = $support")
        }
    }

    // Each block sends its query and then waits up to 10 s; the reply callback cancels the waiting job.
    private inner class TimeFormatBlock(
        private val queryTimeFormatJob: Ref.ObjectRef<Job?>,
    ) {
        /**
         * TimeSystemCallback receives this connection and the wait job; queryTimeFormat2 reads
         * timeFormat once the wait ends, so the earlier value stays when no reply arrives.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            bleConnection?.queryTimeSystem(TimeSystemCallback(this@CrpWatchConnection, queryTimeFormatJob))
            delay(10000L)
        }
    }

    private inner class ElectronicCardBlock(
        private val id: Int,
        private val electronicCardList: MutableList<WatchElectronCardBean>,
        private val job: Ref.ObjectRef<Job?>,
    ) {
        /**
         * The callback appends to electronicCardList, the same list queryElectronCard returns, so
         * a missing reply gives an empty list.
         */
        suspend operator fun invoke(scope: CoroutineScope) {
            bleConnection?.queryElectronicCard(
                id,
                ElectronicCardCallback(electronicCardList, job)
            )
            delay(10000L)
        }
    }

    private inner class QuickViewBlock(
        private val job: Ref.ObjectRef<Job?>,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            bleConnection?.queryQuickViewTime(
                QuickViewPeriodCallback(
                    this@CrpWatchConnection,
                    job
                )
            )
            delay(10000L)
        }
    }

    private inner class SedentaryReminderBlock(
        private val sedentaryReminderEntity: Ref.ObjectRef<DeviceSedentaryReminderEntity?>,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // The callback receives the entity holder rather than a job; querySedentaryReminder
            // returns what it leaves there, or null.
            bleConnection?.querySedentaryReminderPeriod(
                SedentaryReminderPeriodCallback(
                    this@CrpWatchConnection,
                    sedentaryReminderEntity
                )
            )
            delay(10000L)
        }
    }

    private inner class DisplayTimeBlock(
        private val queryDisplayTimeJob: Ref.ObjectRef<Job?>,
    ) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // The wait ends when DisplayTimeListener.onDisplayTime receives a display-time report
            // and cancels the job.
            bleConnection?.setDisplayTimeListener(
                DisplayTimeListener(queryDisplayTimeJob)
            )
            delay(10000L)
        }
    }

    var isConnected = false
    var bleDevice: CRPBleDevice? = null
    var timeFormat = 0
    /**
     * Delegated property with no storage of its own: writing brightnessLevel changes timeFormat
     * and vice versa; dialIndex and oled below share temperatureFormat and connectionState the
     * same way.
     */
    var brightnessLevel: Int by this::timeFormat
    var temperatureFormat = 0
    var dialIndex: Int by this::temperatureFormat
    var oled: Int by this::connectionState
    @JvmField
    val batteryEntity = DeviceBatteryEntity(address, 0, false)
    @JvmField
    var batteryJob: Job? = null
    /** Switch states by operate type (the single-bit codes of queryOperateState). */
    @JvmField
    val featureStates = HashMap<Int, Boolean>()
    /**
     * Another name for featureStates, the same map object.
     */
    val switchStates get() = featureStates
    /**
     * queryAlarm returns its values; nothing in this class clears it, so an entry stays across
     * queries unless a callback removes it.
     */
    val alarmMap = HashMap<Int, DeviceAlarmEntity>()
    var watchDial: WatchDialEntity? = null
    var watchFaceLayoutInfo: CRPWatchFaceLayoutInfo? = null
    var drinkWaterPeriodInfo = CRPDrinkWaterPeriodInfo()
    var quickViewEntity: DeviceQuickViewEntity? = null
    /**
     * Same storage as quickViewEntity under another name.
     */
    var screenLightEntity: DeviceQuickViewEntity? by this::quickViewEntity
    /**
     * Set by queryWatchData and cancelled there and in disconnect2, so one batch of queries runs
     * at a time.
     */
    var queryWatchDataJob: Job? = null
    /**
     * Holds the syncData job from scheduledQueryWatchData; cancelScheduledQueryWatchData2 cancels
     * it and sets it to null.
     */
    private var scheduledJob: Job? = null
    val syncTimeoutCounter = AtomicInteger(0)
    val cameraListeners = mutableListOf<IDeviceCameraListener>()
    var callMac: String? = null
    var firmwareVersionCode = 0
    var watchFaceIds: IntArray? = null
    /** Watch language commands by language tag; the watch's own list is unknown here, so every language sends 0. */
    val dataCache = HashMap<String, Int>()
    var contactNumber = 0
    var contactGroup = 0
    var contactSubtype = 0
    /**
     * Read straight from isCircleDial; no separate value is stored.
     */
    val autoConnect get() = isCircleDial
    val deviceAddress get() = address
    val deviceName get() = device.getDeviceName()
    /** Start of today and of yesterday, local time, in milliseconds. */
    val todayStartTime: Long
        get() = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis
    /**
     * Exactly 86,400,000 ms before todayStartTime: if today starts at 1,700,000,000,000 ms, this
     * gives 1,699,913,600,000.
     */
    val yesterdayStartTime get() = todayStartTime - 24 * 60 * 60 * 1000L
    /**
     * Holds the wait job of queryDeviceVersion so the version callbacks can cancel it through this
     * field.
     */
    var dialLayoutJob: Job? = null
    /**
     * Looked up from the application on every read, not cached.
     */
    val audioManager get() = getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /** Phone volume steps per watch step; 0 sends the phone's level unchanged. */
    var scaleFactor = 0f

    fun getApplication(): Application = BaseDevice.getApplication()

    /**
     * Without this JvmName the getter would be getApplication(), the same JVM signature as the
     * function above, and the class would not compile; deviceManager below is renamed for the same
     * reason.
     */
    @get:JvmName("application")
    val application get() = getApplication()

    /**
     * Builds a new DeviceManagerSpiLookup on each call and invokes it; callers must handle a null
     * result.
     */
    fun getDeviceManager(): IDeviceManagerSpi? = DeviceManagerSpiLookup(this)()

    fun getDeviceManagerSpi() = getDeviceManager()

    @get:JvmName("deviceManagerSpi")
    val deviceManager get() = getDeviceManager()

    // Runs block with a job that waits up to 10 s; the reply's callback cancels the job to end the wait.
    private suspend fun awaitReply(block: suspend CoroutineScope.(Ref.ObjectRef<Job?>) -> Unit) {
        val ref = Ref.ObjectRef<Job?>()
        // LAZY start stores the job in ref before block runs, so the block and its callbacks
        // always find it; with an eager start a multi-threaded dispatcher could run block while
        // ref.element is still null.
        ref.element = scope.launch(start = CoroutineStart.LAZY) { block(ref) }
        // join starts the lazy job and returns when the block's delay ends or a callback cancels
        // it.
        ref.element?.join()
    }

    /**
     * Same wait as awaitReply, but the job is only a 10 s delay and the request is sent from the
     * caller's coroutine; ref is typed Any?, so callbacks cast its element to Job before
     * cancelling.
     */
    private suspend fun awaitAnyReply(send: (Ref.ObjectRef<Any?>) -> Unit) {
        val ref = Ref.ObjectRef<Any?>()
        val job = scope.launch { delay(10000L) }
        // The job is launched and stored before send runs, so even an immediate reply finds a job
        // to cancel.
        ref.element = job
        send(ref)
        job.join()
    }

    /** The watch takes the phone's volume range, so its levels need no scaling. */
    fun getMaxVolume() {
        bleConnection?.sendMaxVolume(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
    }

    fun cancelScheduledQueryWatchData2() {
        scheduledJob?.cancel()
        scheduledJob = null
    }

    fun disconnect2() {
        // Cancelling first stops the pending waits of queryWatchData before the link closes.
        queryWatchDataJob?.cancel()
        bleDevice?.disconnect()
    }

    fun registerListeners() {
        bleConnection?.setDeviceBatteryListener(DeviceBatteryListener(this))
        bleConnection?.setStepChangeListener(CrpWatchConnectionRegisterListeners1(this))
        bleConnection?.setFindPhoneListener(FindPhoneListener())
        // This fresh holder has no job in it, so alarm reports outside queryAlarm end no wait;
        // queryAlarm swaps in a listener bound to its own job.
        bleConnection?.setAlarmListener(QueryAlarmListener(this, Ref.ObjectRef()))
    }

    suspend fun queryTimeFormat2(): Int {
        awaitReply { TimeFormatBlock(it)(this) }
        return timeFormat
    }

    suspend fun queryDisplayTime2(): Int {
        awaitReply { DisplayTimeBlock(it)(this) }
        // Stays -1 if the watch has never reported a display time.
        return connectionState
    }

    suspend fun queryScreenLight(scope: CoroutineScope): Boolean {
        awaitAnyReply { bleConnection?.queryQuickView(ScreenLightQueryCallback(this, it)) }
        // Key 2 is the switch sendQuickView2 also writes; false when nothing has set it.
        return featureStates[2] ?: false
    }

    suspend fun queryTimingMeasureHeartRate(scope: CoroutineScope): Boolean {
        awaitAnyReply { bleConnection?.queryTimingMeasureHeartRate(TimingMeasureHeartRateCallback(this, Ref.IntRef(), it)) }
        return featureStates[4] ?: false
    }

    suspend fun queryAlarm(scope: CoroutineScope): List<DeviceAlarmEntity?> {
        awaitReply {
            // Replaces the listener from registerListeners with one that can cancel this wait; it
            // stays registered afterwards.
            bleConnection?.setAlarmListener(QueryAlarmListener(this@CrpWatchConnection, it))
            bleConnection?.queryAllAlarm()
            delay(10000L)
        }
        // Values come in HashMap order, not sorted by key.
        return alarmMap.values.toList()
    }

    suspend fun querySedentaryReminderAsync2(scope: CoroutineScope): Boolean {
        awaitAnyReply { bleConnection?.querySedentaryReminder(SedentaryReminderQueryCallback(this, it)) }
        return featureStates[32] ?: false
    }

    suspend fun querySedentaryReminder(): DeviceSedentaryReminderEntity? {
        val entity = Ref.ObjectRef<DeviceSedentaryReminderEntity?>()
        awaitReply { SedentaryReminderBlock(entity)(this) }
        return entity.element
    }

    /** The no-disturb switch is a whole-day period (see sendNoDisturbState); an empty period is off. */
    suspend fun queryNoDisturbState(scope: CoroutineScope): Boolean {
        val entity = Ref.ObjectRef<Any?>()
        awaitAnyReply { bleConnection?.queryDoNotDistrubTime(NoDisturbPeriodCallback(this, entity, it)) }
        // When the callback stored no period, the cached switch 256 is returned, or false if never
        // set.
        val period = entity.element as DeviceNoDisturbEntity? ?: return featureStates[256] ?: false
        // Worked cases: 22:00 to 07:00 gives true, 08:30 to 08:30 gives false; the result is
        // cached under 256.
        return (period.startHour != period.endHour || period.startMinute != period.endMinute).also { featureStates[256] = it }
    }

    suspend fun queryBloodOxygenAsync(scope: CoroutineScope): Boolean {
        // The wait happens inside queryTimingBloodOxygenMeasureState2; switch 512 is read
        // afterwards.
        queryTimingBloodOxygenMeasureState2()
        return featureStates[512] ?: false
    }

    suspend fun queryNewMessageRemind(scope: CoroutineScope): Boolean {
        awaitAnyReply { bleConnection?.queryOtherMessageState(object : com.caltenex.ble.conn.callback.CRPDeviceOtherMessageCallback {
            // Stores the reported state under 1024, then casts the Any? holder to Job to end the
            // wait.
            override fun onOtherMessage(state: Boolean) { featureStates[1024] = state; (it.element as Job?)?.cancel() }
        }) }
        return featureStates[1024] ?: false
    }

    suspend fun queryBodyTemperatureSwitch(): Boolean {
        // The reply updates the cached switch for the next query.
        bleConnection?.queryTimingMeasureTempState(TimingTempStateListener(this))
        // There is no wait, so the first call returns false unless key 32768 was already stored.
        return featureStates[32768] ?: false
    }

    suspend fun queryDeviceVersion(scope: CoroutineScope): Int {
        awaitReply {
            // it.element is already set because awaitReply starts lazily; keeping it in
            // dialLayoutJob lets queryDeviceVersionBody's callbacks end the wait.
            dialLayoutJob = it.element
            queryDeviceVersionBody(this@CrpWatchConnection)
        }
        return firmwareVersionCode
    }

    /**
     * Runs on the connection's own scope.
     */
    suspend fun queryDeviceVersion2(): Int = queryDeviceVersion(scope)

    suspend fun sendContacts(contacts: List<DeviceContactEntity>): Boolean {
        // Clearing first makes the call replace all contacts; an empty list only clears them.
        bleConnection?.clearContact()
        contacts.forEach { bleConnection?.sendContact(CRPContactInfo(it.id, it.name, it.number)) }
        // Returns true without waiting for any acknowledgement from the watch.
        return true
    }

    suspend fun queryElectronCard(): List<WatchElectronCardBean> {
        val cards = mutableListOf<WatchElectronCardBean>()
        // Asks for card id 0 only.
        awaitReply { ElectronicCardBlock(0, cards, it)(this) }
        return cards
    }

    suspend fun queryWatchDial(indexToDial: (Int) -> WatchDialEntity?): WatchDialEntity? {
        awaitReply {
            // indexToDial is passed on to the callback; the watchDial field is returned
            // afterwards, keeping its previous value if nothing replaced it.
            bleConnection?.setDisplayWatchFaceListener(DisplayWatchFaceCallback(indexToDial, this@CrpWatchConnection, it))
            bleConnection?.queryDisplayWatchFace()
            delay(10000L)
        }
        return watchDial
    }

    suspend fun setDialBin(context: Context, path: String, type: CRPWatchFaceInfo.WacthFaceType) {
        LogUtil.logDebug("$logTag, setDialBin() path: $path")
        // Sends the file at path as a watch face of the given type; DialBinTransListener receives
        // the transfer's events.
        bleConnection?.sendWatchFace(CRPWatchFaceInfo(File(path), type), DialBinTransListener(this, type), 0)
    }

    /** The dial's file failed: reported as an error (the dial cache that setDialBinOnError clears has no table here). */
    fun dialBinError() {
        getDeviceManager()?.transDialProgressState(DeviceUploadDialEntity.DeviceUploadDialErrorEntity(address))
    }

    /**
     * Delegates to setDialBinOnTransCompleted with the same type.
     */
    suspend fun dialBinCompleted(type: CRPWatchFaceInfo.WacthFaceType) = setDialBinOnTransCompleted(type)

    fun abortSendWatchDial2() {
        bleConnection?.abortWatchFace()
    }

    suspend fun queryBatteryAsync2(): DeviceBatteryEntity {
        awaitReply {
            // Same pattern as queryDeviceVersion: the wait job goes into batteryJob for the
            // battery callbacks.
            batteryJob = it.element
            queryBatteryAsyncBody(this@CrpWatchConnection)
        }
        return batteryEntity
    }

    suspend fun getWatchFaceLayoutInfo2(): CRPWatchFaceLayoutInfo? {
        // The returned field is the last layout stored, null until one arrives.
        awaitAnyReply { bleConnection?.queryWatchFaceLayout(WatchFaceLayoutCallback(this, it)) }
        return watchFaceLayoutInfo
    }

    suspend fun queryWatchDialLayout2(): CRPWatchFaceLayoutInfo? = getWatchFaceLayoutInfo2()

    fun sendWatchDialBackgroundInfo(info: CRPWatchFaceBackgroundInfo) {
        bleConnection?.sendWatchFaceBackground(info, CrpWatchConnectionSendWatchDialBackgroundInfoListener(this))
    }

    fun sendDrinkWaterReminder(info: CRPDrinkWaterPeriodInfo) {
        // Cached before sending, so queryDrinkWaterInfo2 and switch 131072 show the new values at
        // once, without waiting for the watch.
        drinkWaterPeriodInfo = info
        featureStates[131072] = info.isEnable
        bleConnection?.sendDrinkWaterReminder(info)
    }

    suspend fun queryDrinkWaterInfo2(): CRPDrinkWaterPeriodInfo? {
        awaitReply {
            bleConnection?.queryDrinkWaterReminderPeriod(DrinkWaterPeriodCallback(this@CrpWatchConnection, it))
            delay(10000L)
        }
        // The field starts non-null, so this never returns null despite the nullable type.
        return drinkWaterPeriodInfo
    }

    suspend fun queryDrinkWaterPeriod(): CRPDrinkWaterPeriodInfo? = queryDrinkWaterInfo2()

    suspend fun queryQuickView2(scope: CoroutineScope): DeviceQuickViewEntity? {
        awaitReply { QuickViewBlock(it)(this) }
        // Null until a reply or sendQuickViewPeriod stores a period.
        return quickViewEntity
    }

    fun sendQuickViewPeriod(entity: DeviceQuickViewEntity) {
        // Cached first so queryQuickView2 sees the new period even without a reply; only hours and
        // minutes are sent.
        quickViewEntity = entity
        bleConnection?.sendQuickViewTime(CRPPeriodTimeInfo(entity.startHour, entity.startMinute, entity.endHour, entity.endMinute))
    }

    fun sendQuickView2(enable: Boolean) {
        // Updates switch 2, which queryScreenLight returns.
        featureStates[2] = enable
        bleConnection?.sendQuickView(enable)
    }

    fun sendMessage(scope: CoroutineScope, message: String, type: Int) {
        // Returns at once; the message goes out from a coroutine in the given scope.
        scope.launch { sendMessageAsync(scope, message, type) }
    }

    suspend fun isSupportContactNumberSymbol(): Boolean {
        val supported = Ref.BooleanRef()
        awaitReply {
            // BooleanRef starts false, so no reply within 10 s reads as not supported.
            bleConnection?.queryContactNumberSymbol(ContactNumberSymbolCallback(it, supported))
            delay(10000L)
        }
        return supported.element
    }

    fun syncLanguage(language: String) {
        // No wait here; the callback receives the LanguageToCmd mapper and the requested language
        // tag.
        bleConnection?.queryDeviceLanguage(DeviceLanguageCallback(this, LanguageToCmd(this), language))
    }

    fun syncTime() {
        bleConnection?.syncTime()
    }

    /** Reads the settings the device screens show: battery, time and temperature formats, quick view, drink water. */
    fun queryWatchData() {
        // Cancelling the previous run stops its pending wait, so two batches never overlap.
        queryWatchDataJob?.cancel()
        queryWatchDataJob = scope.launch {
            // Each step waits up to 10 s in turn, so a silent watch keeps this job alive for about
            // 40 s.
            queryBatteryAsync2()
            queryTimeFormat2()
            queryQuickView2(this)
            queryDrinkWaterInfo2()
        }
    }

    suspend fun scheduledQueryWatchData(coroutineScope: CoroutineScope) {
        // Cancels any earlier run first, so at most one scheduled sync exists; returns as soon as
        // the job is launched.
        cancelScheduledQueryWatchData2()
        scheduledJob = coroutineScope.launch { syncData(this) }
    }

    /** Today's and yesterday's records: steps, sleep and heart rate; the listeners store what the watch sends. */
    suspend fun syncData(scope: CoroutineScope) {
        // Each sync starts only after the previous one finishes.
        syncTodaySteps()
        syncTodaySleep()
        syncYesterdaySleep()
        syncHeartRateToday()
        syncHeartRateYesterday()
    }

    /**
     * type is not read; every call runs the full syncData.
     */
    suspend fun syncTypeData2(scope: CoroutineScope, type: Int) = syncData(scope)
}
