/*
 * Bridges the app's device-manager layer to a watch SDK object, an ITransHealthDevice that each
 * subclass builds through createTransHealthDevice. Connecting starts in resolveConnectState, which
 * registers connectionStateListener and then calls connect. Once the SDK reports STATE_CONNECTED,
 * the listener registers every callback handler and, when the connect-confirm feature is off,
 * starts asyncData. asyncData in turn runs queryWatchData, which sets the today and yesterday
 * midnights that the syncXxx2 methods compare against the local database. Integer operate codes
 * pass through queryOperateState and onOperate, which turn them into SDK queries and sends and
 * cache boolean switch states in operateStates. Several cached fields are shared across these
 * paths: the drink-water bean, bright-screen period, dial, goals, display time and address.
 * Disconnect events reset part of that cache.
 */
package com.transsion.common.device

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.media.AudioManager
import androidx.core.content.ContextCompat
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchHeartRateListEntity
import com.transsion.common.db.entity.WatchHrvEntity
import com.transsion.common.db.entity.WatchPressureEntity
import com.transsion.common.db.entity.WatchSleepListEntity
import com.transsion.common.db.entity.WatchStepListEntity
import com.transsion.common.device.utils.CountDownJob
import com.transsion.common.utils.FindPhoneUtil
import com.transsion.common.utils.IdUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.MD5Util
import com.transsion.common.utils.MediaControlUtil
import com.transsion.common.utils.getStringByName
import com.transsion.devices.watchmoyang.ItelISWL1
import com.transsion.module.device.view.share.WeatherDataManager
import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceAlarmEntity
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import com.transsion.spi.devicemanager.bean.DeviceCallEntity
import com.transsion.spi.devicemanager.bean.DeviceContactEntity
import com.transsion.spi.devicemanager.bean.DeviceMessageEntity
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.bean.SalesStatisticsBean
import com.transsion.spi.devicemanager.bean.TransSalesMarket
import com.transsion.spi.devicemanager.device.AsyncDataState
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
import com.transsion.spi.devicemanager.device.watch.WatchDynamicDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchFutureWeatherBean
import com.transsion.spi.devicemanager.device.watch.WatchTodayWeatherBean
import com.transsion.spi.devicemanager.device.watch.WatchDialUploadFileBean
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.GoalType
import com.transsion.wearablelinksdk.bean.OnTransDialBackgroundListener
import com.transsion.wearablelinksdk.bean.THDError
import com.transsion.wearablelinksdk.bean.TemperatureFormat
import com.transsion.wearablelinksdk.bean.TimeFormat
import com.transsion.wearablelinksdk.bean.VolumeAction
import com.transsion.wearablelinksdk.bean.WatchAlarmBean
import com.transsion.wearablelinksdk.bean.WatchBrightScreenPeriodBean
import com.transsion.wearablelinksdk.bean.WatchCallInfoBean
import com.transsion.wearablelinksdk.bean.WatchContactBean
import com.transsion.wearablelinksdk.bean.WatchDialBean
import com.transsion.wearablelinksdk.bean.WatchDoNotDisturbBean
import com.transsion.wearablelinksdk.bean.WatchElectronCardBean
import com.transsion.wearablelinksdk.bean.WatchPushMessageBean
import com.transsion.wearablelinksdk.bean.WatchSedentaryBean
import com.transsion.wearablelinksdk.bean.WatchSleepListBean
import com.transsion.wearablelinksdk.bean.WatchHeartRateBean
import com.transsion.wearablelinksdk.bean.WatchStepBean
import com.transsion.wearablelinksdk.listener.*
import io.flutter.view.FlutterMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Date
import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicReference

abstract class BaseWearableDevice : BaseDevice() {

    companion object {
        /**
         * Returns the same mContext that mApplication reads, so code without an instance can reach
         * the Application.
         */
        fun requireApplication(): Application = mContext

        /**
         * Maps the app's weather ids onto the icon ids sent to the watch. Some ids share an icon,
         * and any unlisted id falls back to 1. For example, 17 returns 15, 20 returns 14 (the same
         * as 14), and 8 is unlisted, so it returns 1.
         */
        private fun toWeatherIconId(weatherId: Int): Int {
            return when (weatherId) {
                0, 1, 15 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                6 -> 6
                7 -> 7
                9 -> 9
                10, 16 -> 10
                11 -> 11
                12 -> 12
                13 -> 13
                14, 20 -> 14
                17 -> 15
                18 -> 16
                19 -> 17
                21 -> 18
                else -> 1
            }
        }
    }

    private val mApplication: Application get() = mContext

    /**
     * This scope runs on the IO dispatcher and receives history-data handling, battery queries and
     * the sync launches from asyncData. Nothing in this class cancels it, so its coroutines keep
     * running across disconnects.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Resolved through ServiceLoader when the object is constructed. first() throws
     * NoSuchElementException if no IDeviceManagerSpi provider is registered, so construction fails
     * in that case.
     */
    val deviceManager2: IDeviceManagerSpi = ServiceLoader.load(
        IDeviceManagerSpi::class.java,
        BaseWearableDevice.Companion::class.java.classLoader
    ).first()

    /**
     * battery below is built from this value once, at construction. Because an Int is copied,
     * later writes here do not change battery's level.
     */
    @JvmField
    var batteryLevel: Int = 0

    /**
     * Holds the camera listeners added through registerCameraOperationListener. Iterators work on
     * a snapshot, so listeners can be added or removed while another thread iterates, and adding
     * the same listener twice keeps one entry.
     */
    val cameraListeners: CopyOnWriteArraySet<IDeviceCameraListener> = CopyOnWriteArraySet()

    /**
     * This local copy of the drink-water settings is what queryOperateState code 131072 reports.
     * onOperate code 131072 and queryDrinkWaterReminder overwrite parts of it. Its period is
     * stored as a string, starting at "60", and is parsed back with toInt when read.
     */
    private val drinkWaterBean = WatchDrinkWaterBean(false, 8, 0, 20, "60", 0)

    @JvmField
    var hasPendingSync: Boolean = false

    /**
     * Holds the STREAM_MUSIC level seen by the previous calibrateMediaVolume call. Comparing
     * against it picks volume up or volume down.
     */
    private var lastMediaVolume = 0

    /**
     * Set to today's local midnight, in epoch milliseconds, by queryWatchData.
     */
    var todayDate = 0L
    /**
     * Set to yesterday's local midnight by queryWatchData. Until that runs it is 0, so a syncXxx2
     * call made earlier looks up the database record stored under time 0.
     */
    private var yesterdayDate = 0L

    /**
     * Rebuilt from scratch each time operate code 1048576 sends contacts to the watch.
     */
    @JvmField
    val watchContacts: ArrayList<WatchContactBean> = ArrayList()

    /**
     * The dial last read from or sent to the watch. It is replaced on a dial query, merged on a
     * dial select, set to the custom dial after a background upload finishes, and cleared by
     * disconnect.
     */
    var watchDial: WatchDialEntity? = null

    /**
     * Stays null until the device getter first creates it.
     */
    private var transHealthDevice: ITransHealthDevice? = null

    /**
     * Replaced and then cleared at the end of every asyncTypeData call.
     */
    var syncState: CountDownJob? = null

    /**
     * The coroutine started on STATE_CONNECTED. disconnect cancels it and drops the reference.
     */
    private var connectInitJob: Job? = null

    /**
     * The bright-screen period the app last sent through sendBrightScreenTime. Both query methods
     * return it unchanged. It is cleared on the DISCONNECTED state and by disconnect, and
     * onOperate code 2 re-sends it when the switch is turned on.
     */
    @JvmField
    var brightScreenEntity: DeviceQuickViewEntity? = null

    /**
     * Starts at 5. It is overwritten both by the watch's bright-screen-time callback and by
     * sendDisplayTime.
     */
    @JvmField
    var displayTime: Int = 5

    /**
     * The address passed to resolveConnectState. It is set even before the connection completes,
     * and it tags log lines and dial-transfer progress events.
     */
    @JvmField
    var classicMac: String = ""

    open fun defaultDisplayTime(): Int {
        return 5
    }

    /**
     * The last step, calorie and duration goals sent to the watch, in that order. A null value
     * means nothing has been sent since the last disconnect, so every goal counts as changed.
     */
    val threeCircleData = AtomicReference<Triple<Int, Int, Int>>()

    @JvmField
    val battery: DeviceBatteryEntity = DeviceBatteryEntity("", batteryLevel, false)

    abstract fun getCapabilityCode(): Int

    abstract fun createTransHealthDevice(): ITransHealthDevice

    /**
     * The first access calls createTransHealthDevice; later accesses reuse that instance. Every
     * SDK call in this class goes through this getter.
     */
    val device: ITransHealthDevice
        get() {
            if (transHealthDevice == null) {
                transHealthDevice = createTransHealthDevice()
            }
            return transHealthDevice as ITransHealthDevice
        }

    /**
     * Whether this watch is an itel watch
     */
    open fun isItelWatch(): Boolean {
        // True only when this object is an ItelISWL1. This decides whether goals go out through
        // sendThreeCircleGoals or through sendStepGoal, and whether goals are restored on connect.
        return this is ItelISWL1
    }

    override fun isCircleDial(): Boolean {
        return false
    }

    override fun getDialRadius(): Float {
        return 0F
    }

    override fun isMediaControlPlayPauseMerge(): Boolean {
        return true
    }

    override fun init() {}

    override fun getBattery(): DeviceBatteryEntity {
        return battery
    }

    /**
     * Checks the SEND_SMS runtime permission. On connect, the result decides whether the watch
     * shows its quick-reply entry.
     */
    fun isSmsPermissionGranted(): Boolean {
        val isPermissionGranted = ContextCompat.checkSelfPermission(
            getApplication(), Manifest.permission.SEND_SMS
        ) == PackageManager.PERMISSION_GRANTED
        log("isPermissionGranted=$isPermissionGranted")
        return isPermissionGranted
    }

    /**
     * Asks the watch for its bright-screen switch state and caches it under key 2 of
     * operateStates, the same key that onOperate code 2 writes.
     */
    fun queryBrightScreenSwitch(): Boolean {
        val brightScreenSwitchState = device.queryBrightScreenSwitchState()
        operateStates[2] = brightScreenSwitchState
        log("brightScreenSwitchState=$brightScreenSwitchState")
        return brightScreenSwitchState
    }

    /**
     * Reads sale statistics from the watch and republishes them on the device manager's flow; a
     * null reply ends the method without emitting. The cast requires that flow to be a
     * MutableSharedFlow. The only caller here, asyncData, passes the country code as address. emit
     * suspends only while a subscriber's buffer is full.
     */
    suspend fun uploadSaleStatistic(address: String) {
        val transSaleStatisticInfo = device.querySaleStatisticInfo()
        log("saleStatisticInfo=$transSaleStatisticInfo")
        if (transSaleStatisticInfo == null) return
        val saleStatisticInfo = SalesStatisticsBean(
            transSaleStatisticInfo.ua,
            transSaleStatisticInfo.deviceSn,
            transSaleStatisticInfo.firmwareVersion,
            transSaleStatisticInfo.deviceType,
            address
        )
        (deviceManager2.getSaleStatisticInfoFlow() as MutableSharedFlow<SalesStatisticsBean>).emit(saleStatisticInfo)
    }

    /**
     * When the watch cannot take a custom period, the caller's bean is changed in place to
     * 08:00–22:00 before sending, so the caller's object also holds the new times afterwards.
     */
    fun sendBrightScreenPeriod(entity: WatchBrightScreenPeriodBean) {
        if (!isCanSetBrightScreenPeriod()) {
            entity.startHour = 8
            entity.startMinute = 0
            entity.endHour = 22
            entity.endMinute = 0
        }
        log("sendBrightScreenEntity=$entity")
        device.sendBrightScreenPeriod(entity)
    }

    /**
     * Asks the watch for today's heart-rate data, then checks the database for yesterday's record.
     * History is requested again only when that record is missing or its complete flag is false.
     * Replies arrive through the SDK listeners, not as return values, and the four sync methods
     * below follow the same pattern.
     */
    fun syncHeartRate2() {
        log("syncHeartRate() thread: " + Thread.currentThread().name)
        // Unlike the other sync methods, this passes the current time to the today query.
        device.queryHeartRateData(Date())
        var yesterdayHeartRateBean: WatchHeartRateListEntity? =
            HealthDataBase.getInstance().watchHeartRateListDao().findByTime(yesterdayDate)
        log("syncHeartRate() yesterdayHeartRateBean: $yesterdayHeartRateBean")

        if (yesterdayHeartRateBean == null || !yesterdayHeartRateBean.complete) {
            device.queryHistoryHeartRateData()
        }
    }

    /**
     * Handles HRV data the same way: today's data is always requested, and history only when
     * yesterday's stored HRV entry is absent or incomplete.
     */
    fun syncHrv2() {
        log("syncHrv() thread: " + Thread.currentThread().name)
        device.queryTodayHRVData()
        var yesterdayHrvBean: WatchHrvEntity? = HealthDataBase.getInstance().watchHrvDao().getByDate(yesterdayDate)
        log("syncHrv() yesterdayHrvBean: $yesterdayHrvBean")

        if (yesterdayHrvBean == null || !yesterdayHrvBean.complete) {
            device.queryHistoryHRVData()
        }
    }

    /**
     * Handles pressure data the same way. The lookup key is yesterdayDate, so this depends on
     * queryWatchData having set that field.
     */
    fun syncPressure2() {
        log("syncPressure() thread: " + Thread.currentThread().name)
        device.queryTodayPressureData()
        var yesterdayPressureBean: WatchPressureEntity? =
            HealthDataBase.getInstance().watchPressureDao().queryByDate(yesterdayDate)
        log("syncPressure() yesterdayPressureBean: $yesterdayPressureBean")

        if (yesterdayPressureBean == null || !yesterdayPressureBean.complete) {
            device.queryHistoryPressureData()
        }
    }

    /**
     * Handles sleep data the same way. Stored sleep entities are keyed by the midnight that
     * toSleepListEntity computes.
     */
    fun syncSleep2() {
        log("syncSleep() thread: " + Thread.currentThread().name)
        device.queryTodaySleepData()
        var yesterdaySleepBean: WatchSleepListEntity? =
            HealthDataBase.getInstance().watchSleepListDao().getByDate(yesterdayDate)
        log("syncSleep() yesterdaySleepBean: $yesterdaySleepBean")

        if (yesterdaySleepBean == null || !yesterdaySleepBean.complete) {
            device.queryHistorySleepData()
        }
    }

    /**
     * Handles step data the same way. queryWatchData also sends its own today-steps query before
     * calling this, so today's steps are requested twice in a full sync.
     */
    fun syncStep2() {
        log("syncStep() thread: " + Thread.currentThread().name)
        device.queryTodayStepsData()
        var yesterdayStepData: WatchStepListEntity? =
            HealthDataBase.getInstance().watchStepListDao().queryByDate(yesterdayDate)
        log("syncStep() yesterdayStepData: $yesterdayStepData")

        if (yesterdayStepData == null || !yesterdayStepData.complete) {
            device.queryHistoryStepsData()
        }
    }

    /**
     * Builds a database sleep entity from an SDK bean. Each segment's start and end times become
     * minutes after local midnight, and the record's date becomes that day's midnight. For
     * example, a segment from 23:30 to 07:15 becomes start 23*60+30 = 1410 and end 7*60+15 = 435,
     * so an overnight segment ends with a smaller number than it starts.
     */
    fun toSleepListEntity(
        sleepListBean: WatchSleepListBean,
        complete: Boolean,
    ): WatchSleepListEntity {
        val list = sleepListBean.sleepList.map {
            val startTime = it.startTime
            // Calendar.getInstance() uses the default time zone, so the minute values depend on
            // the phone's current zone.
            val startTimeCalendar = Calendar.getInstance()
            startTimeCalendar.timeInMillis = startTime
            val startHour = startTimeCalendar.get(Calendar.HOUR_OF_DAY)
            val startMinute = startTimeCalendar.get(Calendar.MINUTE)
            val startTimeMinute = startHour * 60 + startMinute

            val endTime = it.endTime
            val endTimeCalendar = Calendar.getInstance()
            endTimeCalendar.timeInMillis = endTime
            val endHour = endTimeCalendar.get(Calendar.HOUR_OF_DAY)
            val endMinute = endTimeCalendar.get(Calendar.MINUTE)
            val endTimeMinute = endHour * 60 + endMinute

            com.transsion.common.db.entity.SleepBean(
                startTimeMinute,
                endTimeMinute,
                it.totalTime,
                it.type
            )
        }
        // This is the record's own date. Each segment's clock time is converted separately above
        // and is not checked against it.
        val time = sleepListBean.date.time
        // Start of the day the sleep record belongs to
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return WatchSleepListEntity(
            time = calendar.timeInMillis,
            sleepList = list,
            mac = classicMac,
            complete = complete,
            did = IdUtil.getDid()
        )
    }

    /**
     * Translates the SDK's market enum into the SPI enum of the same constant names. The when has
     * no else branch, so a new SDK constant stops this from compiling until a branch is added.
     */
    override fun queryDeviceSalesMarket(): TransSalesMarket? {
        val platformDeviceInfo = device.queryDeviceSalesMarket()
        LogUtil.logDebug("transSalesMarket is $platformDeviceInfo")
        return when (platformDeviceInfo) {
            com.transsion.wearablelinksdk.bean.TransSalesMarket.OP -> {
                TransSalesMarket.OP
            }

            com.transsion.wearablelinksdk.bean.TransSalesMarket.IN -> {
                TransSalesMarket.IN
            }

            com.transsion.wearablelinksdk.bean.TransSalesMarket.RU -> {
                TransSalesMarket.RU
            }

            com.transsion.wearablelinksdk.bean.TransSalesMarket.TR -> {
                TransSalesMarket.TR
            }
        }
    }

    /**
     * Turns each SDK connection state into a ConnectState and always finishes by passing it to
     * onConnectChange, with connectedMac or an empty string when that is null. The connected
     * branch does all per-connection setup before it returns.
     */
    private val connectionStateListener: OnConnectionStateListener =
        object : OnConnectionStateListener {
            override fun onStateChanged(status: OnConnectionStateListener.ConnectState) {
                log("onStateChanged, state = $status")
                val mac = connectedMac ?: ""
                val connectStatus = when (status) {
                    OnConnectionStateListener.ConnectState.STATE_CONNECTING -> {
                        ConnectState.STATE_CONNECTING
                    }

                    OnConnectionStateListener.ConnectState.STATE_CONNECTED -> {
                        // Only for isItelWatch devices: it looks up the goal record stored for
                        // today's local midnight and, when one exists, pushes those three goals.
                        // If no record exists, nothing is sent.
                        if (isItelWatch()) {
                            val currentTimeMillis = System.currentTimeMillis()

                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = currentTimeMillis
                            calendar[Calendar.HOUR_OF_DAY] = 0
                            calendar[Calendar.MINUTE] = 0
                            calendar[Calendar.SECOND] = 0
                            calendar[Calendar.MILLISECOND] = 0

                            HealthDataBase.getInstance().threeCircleGoalDao().queryByDate(calendar.timeInMillis)?.apply {
                                sendThreeCircleGoals(
                                    stepNumberOfCompliance,
                                    caloriesGoal,
                                    sportDurationGoal
                                )
                            }
                        }

                        // The battery-saving callback only logs. The bright-screen-time callback
                        // writes the watch's value into displayTime.
                        device.setBatterySavingListener(object :
                            OnBatterySavingListener {
                            override fun onBatterySavingState(state: Boolean) {
                                log("setBatterySavingListener state = $state")
                            }
                        })

                        device.setBrightScreenTimeListener(object : OnBrightScreenTimeListener {
                            override fun onBrightScreenTime(time: Int) {
                                log("setBrightScreenTimeListener time = $time")
                                displayTime = time
                            }
                        })

                        // disconnect sets this back to null.
                        FindPhoneUtil.listener = FindPhoneUtil.ExitFindPhoneListener {
                            log("FindPhoneUtil:findPhoneListener")
                        }
                        // The watch shows its quick-reply entry only when the phone can actually
                        // send SMS.
                        val isSmsPermissionGranted = isSmsPermissionGranted()
                        device.sendShowQuickReplyEntrance(isSmsPermissionGranted)
                        log("sendShowQuickReplyEntrance=$isSmsPermissionGranted")

                        // Runs in a fresh IO scope rather than scope. When the connect-confirm
                        // feature is on, nothing runs here, and asyncData has to be started
                        // elsewhere.
                        connectInitJob = CoroutineScope(Dispatchers.IO).launch {
                            if (!isSupportConnectConfirm()) {
                                asyncData()
                            }
                        }

                        device.setOnQuickReplyMessageListener(QuickReplyListener(this@BaseWearableDevice))
                        device.setContactListener(ContactsListener(this@BaseWearableDevice))
                        device.setOnCallOperationListener(CallOperationListener(this@BaseWearableDevice))
                        device.setWatchDialSwitchListener(WatchDialSwitchListener(this@BaseWearableDevice))
                        device.setOnMediaControlActionListener(MediaActionListener(this@BaseWearableDevice))
                        device.setWatchFindPhoneListener(FindPhoneListener(this@BaseWearableDevice))
                        device.setBloodOxygenChangeListener(BaseWearableDeviceOnConnectInit12(this@BaseWearableDevice))
                        device.setSportDataListener(BaseWearableDeviceOnConnectInit13(this@BaseWearableDevice))
                        device.setOnWatchBatteryChangeListener(BatteryListener(this@BaseWearableDevice))
                        device.setOnFirmwareUpgradeListener(FirmwareUpgradeListener(this@BaseWearableDevice))
                        device.setSleepChangeListener(BaseWearableDeviceOnConnectInit16(this@BaseWearableDevice))
                        // Today's step callback only logs. History steps go to
                        // handleHistoryStepsData on scope, off the callback thread.
                        device.setWatchStepsDataListener(object : OnWatchStepsDataListener {
                            override fun onTodayStepsData(step: WatchStepBean) {
                                log("OnWatchStepsDataListener onTodayStepsData step = $step")
                            }

                            override fun onHistoryStepsData(steps: List<WatchStepBean>) {
                                log("OnWatchStepsDataListener onHistoryStepsData size = ${steps.size}")
                                scope.launch { handleHistoryStepsData(steps, this@BaseWearableDevice) }
                            }
                        })
                        device.setOnWatchCameraListener(WatchCameraListener(this@BaseWearableDevice))
                        // Every heart-rate callback here only logs, so nothing from this listener
                        // is stored or forwarded.
                        device.setOnHeartRateChangeListener(object : OnHeartRateChangeListener {
                            override fun onMeasuring(progress: Int) {
                                log("OnHeartRateChangeListener onMeasuring progress = $progress")
                            }

                            override fun onMeasureComplete(progress: Int) {
                                log("OnHeartRateChangeListener onMeasureComplete progress = $progress")
                            }

                            override fun onTodayHeartRateData(data: WatchHeartRateBean) {
                                log("OnHeartRateChangeListener onTodayHeartRateData data = $data")
                            }

                            override fun onHistoryHeartRateData(data: List<WatchHeartRateBean>) {
                                log("OnHeartRateChangeListener onHistoryHeartRateData size = ${data.size}")
                            }
                        })
                        device.setAlarmChangeListener(AlarmChangedListener(this@BaseWearableDevice))
                        device.setOnGoalsListener(BaseWearableDeviceOnConnectInit21(this@BaseWearableDevice))
                        // Live step changes are received and ignored.
                        device.setOnWatchStepChangeListener(object : OnWatchStepChangeListener {
                            override fun onStepChange(step: Int) {}
                        })
                        device.setOnPressureChangeListener(PressureChangeListener(this@BaseWearableDevice))
                        device.setOnHRVChangeListener(HrvChangeListener(this@BaseWearableDevice))

                        // Requesting the battery inside scope means the query runs on an IO thread
                        // and not inside the state callback. The reply comes back through
                        // BatteryListener.
                        scope.launch {
                            device.queryDeviceBattery()
                        }
                        ConnectState.STATE_CONNECTED
                    }

                    // Clearing threeCircleData makes the next sendThreeCircleGoals send all three
                    // goals. Clearing brightScreenEntity makes the two bright-screen queries
                    // return null until the app sends a period again.
                    OnConnectionStateListener.ConnectState.STATE_DISCONNECTED -> {
                        threeCircleData.set(null)
                        brightScreenEntity = null
                        ConnectState.STATE_DISCONNECTED
                    }
                }
                onConnectChange(mac, connectStatus)
            }
        }

    /**
     * Recomputes the local midnights and then requests a full set of data from the watch: battery,
     * time sync, sport history, today's steps and blood-oxygen history, followed by the five
     * syncXxx2 methods. The day-before-yesterday value is only logged. The coroutineScope
     * parameter is not used inside.
     */
    override suspend fun queryWatchData(coroutineScope: CoroutineScope) {
        log(getDeviceName() + ", #scheduledQueryWatchData")
        log("resetDate")
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        todayDate = calendar.timeInMillis
        // DAY_OF_MONTH arithmetic rolls across month and year ends. On a daylight-saving change
        // day, the gap is not exactly 86,400,000 ms.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        yesterdayDate = calendar.timeInMillis
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val theDayBeforeYesterdayDate = calendar.timeInMillis

        log("mTodayDate = $todayDate, yesterday = $yesterdayDate, mTheDayBeforeYesterdayDate = $theDayBeforeYesterdayDate")

        device.queryDeviceBattery()
        device.syncTime()
        device.queryHistorySports()
        device.queryTodayStepsData()
        log("syncBloodOxygen queryHistoryBloodOxygen")
        device.queryHistoryBloodOxygen()

        syncHeartRate2()
        syncSleep2()
        syncStep2()
        syncPressure2()
        syncHrv2()
    }

    abstract fun toWatchDialBean(watchDialEntity: WatchDialEntity): WatchDialBean

    abstract fun toWatchDialEntity(watchDialBean: WatchDialBean): WatchDialEntity

    /**
     * Registers connectionStateListener before calling connect, so states reported during the
     * connect call are not missed. With connect-confirm, the watch receives an MD5 of the account
     * openId, and the visible flag is true only for the two scan-driven reasons; that connect runs
     * on scope. The method always returns CONNECTING right away, and the real result arrives
     * through the listener.
     */
    override fun resolveConnectState(mac: String, reason: ConnectReason): ConnectState {
        log("realConnect() mac: $mac, reason: $reason")
        device.setOnConnectionStateListener(connectionStateListener)
        if (isSupportConnectConfirm()) {
            val visible =
                reason == ConnectReason.SCAN_QRCODE || reason == ConnectReason.SCAN_DIALOG_CLICK_CONNECT
            scope.launch {
                val accountInfoMd5 = MD5Util.generateMd5(PalmIDUtil.openId)
                log("visible=$visible")
                device.connect(mac, visible, accountInfoMd5)
            }
        } else {
            device.connect(mac)
        }
        classicMac = mac
        return ConnectState.STATE_CONNECTING
    }

    /**
     * Compares the current music volume with the value seen last time: an equal or higher volume
     * sends VOLUME_UP, a lower one sends VOLUME_DOWN, and the absolute level goes along as a
     * percentage. For example, last 5 and now 5 sends UP; last 5 and now 3 sends DOWN.
     * lastMediaVolume starts at 0, so the first call always sends UP.
     */
    override fun calibrateMediaVolume() {
        val audioManager = ContextCompat.getSystemService(getApplication(), AudioManager::class.java)
        if (audioManager != null) {
            log("calibrateMediaVolume sync")
            val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val action = if (streamVolume >= lastMediaVolume) {
                VolumeAction.ACTION_VOLUME_UP
            } else {
                VolumeAction.ACTION_VOLUME_DOWN
            }
            device.sendPhoneVolume(action, MediaControlUtil.getVolumePercent(getApplication()))
            lastMediaVolume = streamVolume
        }
    }

    override fun getDisplayTime(): Int? {
        return displayTime
    }

    /**
     * Copies the bean into the SDK type and reuses dialBackgroundListener, so a dynamic background
     * reports progress, errors and completion through the same events as a static one.
     */
    override fun sendWatchDynamicDialBackgroundInfo(bean: WatchDynamicDialBackgroundBean) {
        log("sendWatchDynamicDialBackgroundInfo(), watchDialLayoutBean: " + bean.dialFile.length() + ", " + bean.thumBitmap.byteCount)
        val watchDynamicDialBackgroundBean =
            com.transsion.wearablelinksdk.bean.WatchDynamicDialBackgroundBean(
                bean.dialFile, bean.thumBitmap, bean.timeout
            )

        device.sendWatchDynamicDialBackground(
            watchDynamicDialBackgroundBean,
            dialBackgroundListener
        )
    }

    override fun hasNoDisturbSwitch(): Boolean {
        return false
    }

    override suspend fun queryBrightScreenEntity(): DeviceQuickViewEntity? {
        return brightScreenEntity
    }

    override fun queryBrightScreenTime(): DeviceQuickViewEntity? {
        return brightScreenEntity
    }

    /**
     * Dispatches on operateType and, for some codes, on value.first, then returns a result whose
     * type depends on the code: Boolean, entity, list, Int, Unit, or a new Any() for codes it does
     * not handle. value.second carries the argument, and each branch casts it to the type it
     * expects, throwing ClassCastException when the caller passes another type.
     */
    override suspend fun queryOperateState(operateType: Int, value: Pair<Any?, Any?>): Any? {
        log("queryOperateState, operateType=$operateType, value=$value")
        when (operateType) {
            1 -> {
                isCircleDial()
                log("getWatchDialOperateResult() value: $value")
                when (value.first) {
                    // Reads the selected dial from the watch, converts it with the subclass's
                    // toWatchDialEntity, caches it in watchDial, and returns it.
                    OperateFeature.OperateType.OPERATE_GET_DIAL_TYPE_INDEX -> {
                        val selectedDialInfo = device.querySelectedDialInfo()
                        log("getWatchDialOperateResult() selectedDialInfo: [dialType: ${selectedDialInfo.dialType}, dialIndex: ${selectedDialInfo.dialIndex}, isCircleWatch: ${selectedDialInfo.isCirCle}]")
                        val entity = toWatchDialEntity(selectedDialInfo)
                        watchDial = entity
                        return entity
                    }

                    // The bean is converted before the cache changes. An existing cached dial
                    // keeps its other fields and takes only the new index and type. If nothing is
                    // cached, the caller's entity becomes the cache. The device manager hears
                    // about the selection before the watch does.
                    OperateFeature.OperateType.OPERATE_SET_DIAL_TYPE_INDEX -> {
                        val entity = value.second as WatchDialEntity
                        val dialBean = toWatchDialBean(entity)
                        val currentDial = watchDial
                        if (currentDial != null) {
                            currentDial.dialIndex = entity.dialIndex
                            currentDial.dialType = entity.dialType
                        } else {
                            watchDial = entity
                        }
                        watchDial?.let {
                            deviceManager.sendSelectDial(it)
                        }
                        device.sendSelectedDialInfo(dialBean)
                    }

                    // A path starting with "/data" is sent as it is. Any other path is treated as
                    // a Flutter asset key, and the asset is copied 1024 bytes at a time into
                    // cacheDir/temp.bin, overwriting the previous copy. If the copy throws, the
                    // file is deleted, so the exists check below logs and nothing is sent.
                    OperateFeature.OperateType.OPERATE_SET_DIAL_BIN -> {
                        val filePath = value.second as String
                        val file: File
                        if (filePath.startsWith("/data")) {
                            file = File(filePath)
                        } else {
                            // Copy the asset into the cache directory before sending it
                            val inputStream = mApplication.assets.open(FlutterMain.getLookupKeyForAsset(filePath))
                            val tempPath = mApplication.cacheDir.path + File.separator + "temp.bin"
                            file = File(tempPath)
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            var outputStream: FileOutputStream? = null
                            try {
                                outputStream = FileOutputStream(tempPath)
                                val buffer = ByteArray(1024)
                                while (true) {
                                    val read = inputStream.read(buffer)
                                    // read returns -1 at end of stream, and this check also stops
                                    // on a zero-length read.
                                    if (read <= 0) {
                                        break
                                    }
                                    outputStream.write(buffer, 0, read)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                file.delete()
                            } finally {
                                outputStream?.close()
                                inputStream.close()
                            }
                        }
                        if (!file.exists()) {
                            log("setDialBin:file no exists")
                        } else {
                            device.sendDialBinFile(file, WatchFaceTransListener(this@BaseWearableDevice))
                        }
                    }

                    OperateFeature.OperateType.OPERATE_CANCEL_DIAL_BIN -> {
                        device.sendAbortDialBinFile()
                    }

                    // The dial centre's upload: a downloaded dial file, and its stop.
                    OperateFeature.OperateType.OPERATE_START_UPLOAD_DIAL -> {
                        val bean = value.second as WatchDialUploadFileBean
                        device.sendDialBinFile(bean.uploadFile, WatchFaceTransListener(this@BaseWearableDevice))
                    }

                    OperateFeature.OperateType.OPERATE_STOP_UPLOAD_DIAL -> {
                        device.sendAbortDialBinFile()
                    }

                    else -> {
                        // An unmatched dial sub-operation returns an empty string, while the
                        // handled ones fall through and return Unit.
                        return ""
                    }
                }
                return Unit
            }

            // Goes through queryBrightScreenSwitch, so the answer is also cached under key 2.
            2 -> {
                return queryBrightScreenSwitch()
            }

            // The watch's answer is cached under key 4, the same key that onOperate code 4 writes.
            4 -> {
                val heartRateSwitch = device.query24hHeartRateSwitchState()
                log("query FEATURE_HEART_RATE $heartRateSwitch")
                operateStates[4] = heartRateSwitch
                return heartRateSwitch
            }

            // Each SDK alarm is copied field by field into a DeviceAlarmEntity, in the order the
            // watch returned them.
            16 -> {
                val alarmList = device.queryAlarmsInfo()
                log("alarmList=$alarmList")
                return alarmList.map {
                    DeviceAlarmEntity(it.id, it.hour, it.minute, it.repeatMode, it.enable, it.date)
                }
            }

            // Only the enable flag is returned; the rest of the sedentary settings are logged and
            // dropped.
            32 -> {
                val sedentaryInfo = device.querySedentaryInfo()
                val enable = sedentaryInfo.enable
                log("qeury FEATURE_SEDENTARY_REMINDER $sedentaryInfo")
                return enable
            }

            256 -> {
                val doNotDisturbInfo = device.queryDoNotDisturbInfo()
                log("query FEATURE_NO_DISTURB_MODEL $doNotDisturbInfo")
                return DeviceNoDisturbEntity(
                    doNotDisturbInfo.startHour,
                    doNotDisturbInfo.startMinute,
                    doNotDisturbInfo.endHour,
                    doNotDisturbInfo.endMinute,
                    doNotDisturbInfo.enable
                )
            }

            512 -> {
                return device.queryFirmwareVersion()
            }

            // Only starts the upgrade and returns Unit; progress is not reported here.
            1024 -> {
                device.sendStartFirmwareUpgrade()
                return Unit
            }

            // Answers from the cached drinkWaterBean without asking the watch. The value reflects
            // the last onOperate code 131072 or queryDrinkWaterReminder call.
            131072 -> {
                log("queryDrinkWaterEnable: ${drinkWaterBean.enable}")
                return drinkWaterBean.enable
            }

            524288 -> {
                return device.queryWatchContactsNumber()
            }

            // Replaces the whole contact list, not merging it, and sends it. Every element of
            // value.second has to be a DeviceContactEntity; the cast to List is unchecked, so a
            // wrong element fails only when the loop reaches it.
            1048576 -> {
                watchContacts.clear()
                for (entity in value.second as List<DeviceContactEntity>) {
                    watchContacts.add(WatchContactBean(entity.id, entity.name, entity.number, entity.avatar))
                }
                device.sendWatchContacts(watchContacts)
                return Unit
            }

            // value.first must be an ElectronCardOperate. The get operation returns the converted
            // card list, or a bare Any() when the watch has none. The add, delete and sort
            // operations send their change and also end with Any().
            2097152 -> {
                val operate = value.first as OperateFeature.ElectronCardOperate
                val second = value.second
                when (operate) {
                    OperateFeature.ElectronCardOperate.OPERATE_GET_ELECTRON_CARD -> {
                        val electronCardBean = device.queryElectronCard()
                        log("electronCardBean:$electronCardBean")
                        if (electronCardBean == null) {
                            return Any()
                        }
                        val cardInfoBean = com.transsion.spi.devicemanager.device.watch.WatchElectronCardInfoBean(
                            electronCardBean.count,
                            electronCardBean.urlBytesLimit,
                            ArrayList()
                        )
                        // The cast works because cardInfoBean was just built with an ArrayList;
                        // the index from forEachIndexed is ignored.
                        electronCardBean.electronCardList.forEachIndexed { _, card ->
                            (cardInfoBean.electronCardList as MutableList<com.transsion.spi.devicemanager.device.watch.WatchElectronCardBean>)
                                .add(
                                    com.transsion.spi.devicemanager.device.watch.WatchElectronCardBean(
                                        card.id, card.title, card.url
                                    )
                                )
                        }
                        log("cardInfoBean:$cardInfoBean")
                        return cardInfoBean
                    }

                    OperateFeature.ElectronCardOperate.OPERATE_ADD_ELECTRON_CARD -> {
                        val card = second as com.transsion.spi.devicemanager.device.watch.WatchElectronCardBean
                        device.sendElectronicCard(WatchElectronCardBean(card.id, card.title, card.url))
                    }

                    OperateFeature.ElectronCardOperate.OPERATE_DELETE_ELECTRON_CARD -> {
                        device.sendRemoveElectronCard(second as Int)
                    }

                    OperateFeature.ElectronCardOperate.OPERATE_SORT_ELECTRON_CARD -> {
                        device.sendSortElectronicCards(second as List<Int>)
                    }

                    else -> {
                        return Any()
                    }
                }
                return Any()
            }

            8388608 -> {
                val maxMessagesCount = device.queryMaxMessagesCount()
                log("queryMaxMessagesCount=$maxMessagesCount")
                return maxMessagesCount
            }

            // Any exception thrown by the SDK check is swallowed, and the answer is then false.
            16777221 -> {
                var isSupportMenstrual = false
                runCatching {
                    isSupportMenstrual = device.isSupportMenstrual()
                    log("isSupportMenstrual=$isSupportMenstrual")
                }
                return isSupportMenstrual
            }

            // menstrualPeriod may arrive as Int or Long and is multiplied by 1000; any other type
            // or a missing key gives 0. For example, 90 becomes 90,000. The duration and
            // cycle-length keys must be present Ints, or the casts throw.
            16777222 -> {
                val map = value.second as HashMap<String, Any>
                val menstrualPeriodValue = map["menstrualPeriod"]
                val menstrualPeriod = (when (menstrualPeriodValue) {
                    is Int -> menstrualPeriodValue.toLong()
                    is Long -> menstrualPeriodValue
                    else -> 0L
                }) * 1000
                log("menstrualPeriod=$menstrualPeriod")
                val durationOfMenstrualPeriod = map["durationOfMenstrualPeriod"] as Int
                val lengthOfMenstrualCycle = map["lengthOfMenstrualCycle"] as Int
                device.sendMenstrual3Elements(menstrualPeriod, durationOfMenstrualPeriod, lengthOfMenstrualCycle)
                return Unit
            }

            // The month string is forwarded to the watch unchanged, and the watch's list is
            // returned as-is.
            16777224 -> {
                val month = (value.second as HashMap<String, Any>)["month"] as String
                log("queryMenstrualDataForMonth------------month=$month")
                val menstrualData = device.queryMenstrualDataForMonth(month)
                log("queryMenstrualDataForMonth=$menstrualData------------month=$month----dataSize=${menstrualData.size}")
                return menstrualData
            }

            16777225 -> {
                val date = (value.second as HashMap<String, Any>)["date"] as String
                log("sendMenstrualStartDay=$date")
                device.sendMenstrualStartDay(date)
                return Unit
            }

            16777232 -> {
                val date = (value.second as HashMap<String, Any>)["date"] as String
                log("sendMenstrualEndDay=$date")
                device.sendMenstrualEndDay(date)
                return Unit
            }

            // This emits on the inherited deviceManager's flow, not deviceManager2's, and the cast
            // requires a MutableSharedFlow.
            16777233 -> {
                (deviceManager.getUpdateCardMenstrualDataFlow() as MutableSharedFlow<Boolean>).emit(true)
                log("updateCardMenstrualData")
                return Unit
            }

            23068672 -> {
                val quickReplyMessages = device.queryQuickReplyMessages()
                log("queryQuickReplyMessages=$quickReplyMessages")
                return quickReplyMessages
            }

            // value.second must be a List of String; the cast is unchecked, and the list goes to
            // the watch in the caller's order.
            52428800 -> {
                val messages = value.second as List<String>
                log("sendQuickReplyMessages=$messages")
                device.sendQuickReplyMessages(messages)
                return Unit
            }

            // Lets the caller override the quick-reply entry that connect set from the SMS
            // permission.
            104857600 -> {
                val permission = value.second as Boolean
                log("send_quick_reply_messages_permission=$permission")
                device.sendShowQuickReplyEntrance(permission)
                return Unit
            }

            else -> {
                return Any()
            }
        }
    }

    /**
     * Sends one setting or command to the watch, chosen by operateType. Each branch first checks
     * the type of args.second, and a mismatch does nothing. The returned value is the FAIL
     * constant for every code, so it never reports whether anything was sent.
     */
    override fun onOperate(operateType: Int, args: Pair<Any?, Any?>): OperateFeature.OperateResult {
        log("operateType = $operateType, value = $args")
        val operateResult = OperateFeature.OperateResult.FAIL
        when (operateType) {
            64 -> {
                if (args.second is DeviceCallEntity) {
                    val deviceCallEntity = args.second as DeviceCallEntity
                    log("sendCallInfo $deviceCallEntity")
                    device.sendCallInfo(
                        WatchCallInfoBean(
                            deviceCallEntity.isOppen,
                            deviceCallEntity.action,
                            deviceCallEntity.content,
                            deviceCallEntity.name,
                            deviceCallEntity.phoneNum
                        )
                    )
                }
            }

            // The cached bean is updated first so that code 131072 in queryOperateState reports
            // the new flag; the send then uses that bean's enable and period.
            131072 -> {
                if (args.second is Boolean) {
                    val boolean = args.second as Boolean
                    drinkWaterBean.enable = boolean
                    operateStates[131072] = boolean
                    sendDrinkWaterReminder(drinkWaterBean)
                }
            }

            // The tip toast is shown only when the 24-hour switch is turned on.
            4 -> {
                if (args.second is Boolean) {
                    val boolean = args.second as Boolean
                    device.send24hHeartRateSwitchState(boolean)
                    operateStates[4] = boolean
                    log("setting heart rate:$boolean")
                    if (boolean) {
                        ToastUtil.showToast(
                            getApplication(),
                            getApplication().getStringByName("health_device_heart_24hour_checktip")
                        )
                    }
                }
            }

            // After the switch is enabled, the cached period, if any, is sent again through
            // sendBrightScreenPeriod. That can reset it to 08:00–22:00 when the watch takes no
            // custom period.
            2 -> {
                if (args.second is Boolean) {
                    val boolean = args.second as Boolean
                    device.sendBrightScreenSwitchState(boolean)
                    operateStates[2] = boolean
                    if (boolean) {
                        brightScreenEntity?.let {
                            sendBrightScreenPeriod(
                                WatchBrightScreenPeriodBean(
                                    it.startHour,
                                    it.startMinute,
                                    it.endHour,
                                    it.endMinute
                                )
                            )
                        }
                    }
                }
            }

            // Adds or updates one alarm. Code 16777216 below deletes one, building the same bean
            // from the entity.
            16 -> {
                log("intelligent clock")
                if (args.second is DeviceAlarmEntity) {
                    val entity = args.second as DeviceAlarmEntity
                    log("sendAlarmsInfo=$entity")
                    device.sendAlarmsInfo(
                        WatchAlarmBean(
                            entity.id,
                            entity.hour,
                            entity.minute,
                            entity.repeatMode,
                            entity.enable,
                            entity.date
                        )
                    )
                }
            }

            16777216 -> {
                log("del clock")
                if (args.second is DeviceAlarmEntity) {
                    val entity = args.second as DeviceAlarmEntity
                    device.deleteAlarm(
                        WatchAlarmBean(
                            entity.id,
                            entity.hour,
                            entity.minute,
                            entity.repeatMode,
                            entity.enable,
                            entity.date
                        )
                    )
                }
            }

            // Message types 1 to 17 pass through unchanged; every other value, including 0,
            // negatives and anything above 17, is sent as 128. For example, type 20 is sent as
            // 128.
            128 -> {
                if (args.second is DeviceMessageEntity) {
                    val entity = args.second as DeviceMessageEntity
                    log("FEATURE_APP_REMINDER $entity")
                    val type = when (entity.type) {
                        1 -> 1
                        2 -> 2
                        in 3..17 -> entity.type
                        else -> 128
                    }
                    device.sendPushMessageInfo(
                        WatchPushMessageBean(
                            true, "", entity.content, type, entity.pkg
                        )
                    )
                }

            }

            // Only the enable flag comes from the caller; the other six values in the sedentary
            // bean are fixed.
            32 -> {
                if (args.second is Boolean) {
                    log("send FEATURE_SEDENTARY_REMINDER enable: " + args.second)
                    device.sendSedentaryInfo(
                        WatchSedentaryBean(
                            args.second as Boolean, 60, 50, 10, 0, 22, 0
                        )
                    )
                }
            }

            8 -> {
                device.findDevice()
            }
        }

        return operateResult
    }

    /**
     * Copies the watch's layout into the SPI bean field for field. The textColor is returned as
     * the watch reports it; no alpha change is undone.
     */
    override suspend fun queryWatchDialLayout(): WatchDialLayoutBean {
        val dialLayoutBean = device.queryWatchDialLayout()
        return WatchDialLayoutBean(
            dialLayoutBean.timePosition,
            dialLayoutBean.timeTopContent,
            dialLayoutBean.timeBottomContent,
            dialLayoutBean.textColor,
            dialLayoutBean.backgroundPictureMd5,
            dialLayoutBean.height,
            dialLayoutBean.width,
            dialLayoutBean.thumHeight,
            dialLayoutBean.thumWidth
        )
    }

    /**
     * The period string is only ever set from "60" or from an Int's toString, so toInt parses it.
     */
    override fun queryDrinkWaterPeriod(): Int {
        return drinkWaterBean.period.toInt()
    }

    /**
     * Refreshes enable, start hour and start minute in the cache from the watch. A period of 0 or
     * less becomes 60, which changes the watch's bean as well, and is then stored as text. For
     * example, period 0 is stored as "60". The cache's other fields keep their old values.
     */
    override suspend fun queryDrinkWaterReminder(): WatchDrinkWaterBean {
        val bean = device.queryDrinkWaterInfo()
        log("queryDrinkWaterReminder=$bean")
        this.drinkWaterBean.enable = bean.enable
        this.drinkWaterBean.startHour = bean.startHour
        this.drinkWaterBean.startMinute = bean.startMinute
        if (bean.period <= 0) {
            bean.period = 60
        }
        this.drinkWaterBean.period = bean.period.toString()
        return this.drinkWaterBean
    }

    /**
     * An address of six or more characters keeps only its last five; a shorter or empty one is
     * logged whole.
     */
    override fun log(str: String) {
        val mac = classicMac
        // Only the last five characters of the address are logged
        val maskedMac = if (mac.length > 5) mac.substring(mac.length - 5) else mac
        LogUtil.logInfo("BaseWearableDevice, ${getDeviceName()}, $maskedMac, $str")
    }

    /**
     * Only the weather id is translated, through toWeatherIconId; city and temperatures are copied
     * unchanged.
     */
    override fun sendTodayWeather(bean: WatchTodayWeatherBean) {
        log("sendTodayWeather=$bean")
        val watchTodayWeatherInfo = com.transsion.wearablelinksdk.bean.WatchTodayWeatherBean(
            bean.city, bean.temp, toWeatherIconId(bean.weatherId), bean.lowTemp, bean.highTemp
        )
        device.sendTodayWeatherInfo(watchTodayWeatherInfo)
    }

    /**
     * Celsius maps to 0 and Fahrenheit to 1. The watch is queried once for the log line and again
     * for the answer.
     */
    override fun queryTemperatureFormat(): Int? {
        log("queryTemperatureFormat=${device.queryTemperatureFormat()}")

        return when (device.queryTemperatureFormat()) {
            TemperatureFormat.TEMPERATURE_CELSIUS -> {
                0
            }

            TemperatureFormat.TEMPERATURE_FAHRENHEIT -> {
                1
            }
        }
    }

    /**
     * Only 0 selects Celsius; every other value selects Fahrenheit. Afterwards, a weather refresh
     * is launched on a new IO scope.
     */
    override fun sendTemperatureFormat(type: Int) {
        log("sendTemperatureFormat=$type")
        val temperatureFormat = if (type == 0) {
            TemperatureFormat.TEMPERATURE_CELSIUS
        } else {
            TemperatureFormat.TEMPERATURE_FAHRENHEIT
        }
        device.sendTemperatureFormat(temperatureFormat)

        CoroutineScope(Dispatchers.IO).launch { WeatherDataManager.updateWeather() }
    }

    /**
     * Returns early unless both bitmaps are present and not recycled. The SDK bean is built from
     * those bitmaps plus a fixed 30.
     */
    override suspend fun sendWatchDialBackgroundInfo(bean: WatchDialBackgroundBean) {
        val image = bean.bitmap
        if (image == null || image.isRecycled || bean.thumBitmap == null || bean.thumBitmap!!.isRecycled) {
            log("sendWatchDialBackgroundInfo: bitmap is null")
            return
        }

        val dialBackgroundBean = com.transsion.wearablelinksdk.bean.WatchDialBackgroundBean(
            bean.bitmap!!, bean.thumBitmap!!, 30
        )

        device.sendWatchDialBackground(dialBackgroundBean, dialBackgroundListener)
    }

    /**
     * Relays the SDK's transfer callbacks to deviceManager2 as DeviceUploadDialEntity events
     * tagged with classicMac. Both the static and the dynamic background uploads use this one
     * listener.
     */
    private val dialBackgroundListener = object : OnTransDialBackgroundListener {
        override fun onTransStart() {
            log("sendWatchDialBackgroundInfo#onTransStart()")
            deviceManager2.transDialProgressState(
                DeviceUploadDialEntity.DeviceUploadDialStartEntity(
                    classicMac
                )
            )
        }

        override fun onTransProgress(progress: Int) {
            log("sendWatchDialBackgroundInfo#onTransProgress, progress: $progress")
            deviceManager2.transDialProgressState(
                DeviceUploadDialEntity.DeviceUploadDialProgressEntity(
                    classicMac, progress
                )
            )
        }

        // Errors are sent as a progress event with a negative value: -2 for NotEnoughSpace and -1
        // for any other error. Receivers have to read negative progress as failure.
        override fun onTransError(errorCode: THDError, cause: String) {
            log("sendWatchDialBackgroundInfo#onTransError, errorCode: $errorCode, cause: $cause")
            val errorCode1 = when (errorCode) {
                THDError.NotEnoughSpace -> {
                    -2
                }

                else -> {
                    -1
                }
            }
            deviceManager2.transDialProgressState(
                DeviceUploadDialEntity.DeviceUploadDialProgressEntity(
                    classicMac, errorCode1
                )
            )
        }

        // After a successful upload, the custom dial at index 0 becomes the cached dial and is
        // announced as the selected one.
        override fun onTransCompleted() {
            log("sendWatchDialBackgroundInfo#onTransCompleted")
            deviceManager2.transDialProgressState(
                DeviceUploadDialEntity.DeviceUploadDialCompleteEntity(
                    classicMac
                )
            )
            val entity = WatchDialEntity("dial_type_custom", 0)
            watchDial = entity
            deviceManager2.sendSelectDial(entity)
        }
    }

    /**
     * OR-ing with 0xFF000000 forces a fully opaque alpha, so 0x00FF0000 is sent as 0xFFFF0000. The
     * transfer runs on a new IO scope, and DialTransferListener receives its callbacks.
     */
    override fun sendCustomWatchDialFile(watchDialLayoutBean: WatchDialLayoutBean, imagePath: String) {
        val bean = com.transsion.wearablelinksdk.bean.WatchDialLayoutBean(
            watchDialLayoutBean.timePosition,
            watchDialLayoutBean.timeTopContent,
            watchDialLayoutBean.timeBottomContent,
            watchDialLayoutBean.textColor or 0xFF000000.toInt(),
            watchDialLayoutBean.backgroundPictureMd5,
            watchDialLayoutBean.height,
            watchDialLayoutBean.width,
            watchDialLayoutBean.thumHeight,
            watchDialLayoutBean.thumWidth
        )
        log("sendCustomWatchDialFile imagePath=$imagePath, wearableLayoutBean=$bean")

        CoroutineScope(Dispatchers.IO).launch {
            device.sendCustomWatchDialFile(bean, imagePath, DialTransferListener(this@BaseWearableDevice))
        }
    }

    /**
     * For isItelWatch devices, only the goals that differ from the cached triple are sent, and
     * then the cache is replaced. For example, cached (8000, 300, 30) and new (10000, 300, 30)
     * sends only the STEP goal. With a null cache, all three are sent.
     */
    override fun sendThreeCircleGoals(stepGoal: Int, caloriesGoal: Int, sportDurationGoal: Int) {
        super.sendThreeCircleGoals(stepGoal, caloriesGoal, sportDurationGoal)
        log("sendThreeCircleGoals threeCircleData: ${threeCircleData.get()} stepGoal=$stepGoal, caloriesGoal=$caloriesGoal, durationGoal=$sportDurationGoal")
        if (isItelWatch()) {
            if (threeCircleData.get()?.first != stepGoal) {
                device.sendWatchGoal(GoalType.STEP, stepGoal)
            }

            if (threeCircleData.get()?.second != caloriesGoal) {
                device.sendWatchGoal(GoalType.CALORIES, caloriesGoal)
            }

            if (threeCircleData.get()?.third != sportDurationGoal) {
                device.sendWatchGoal(GoalType.SPORT_DURATION, sportDurationGoal)
            }

            threeCircleData.set(Triple(stepGoal, caloriesGoal, sportDurationGoal))
        }
    }

    /**
     * Maps each day's weather id through toWeatherIconId and keeps the list order.
     */
    override fun sendFutureWeather(futureWeatherBeans: List<WatchFutureWeatherBean>) {
        log("sendFutureWeather=$futureWeatherBeans")
        val list = futureWeatherBeans.map {
            com.transsion.wearablelinksdk.bean.WatchFutureWeatherBean(
                toWeatherIconId(it.weatherId), it.lowTemperature, it.highTemperature
            )
        }
        device.sendFutureWeatherInfo(list.toMutableList())
    }

    /**
     * Only the enable flag and the parsed period come from the bean; the four other values are
     * fixed, so start times stored in the bean are not sent.
     */
    override fun sendDrinkWaterReminder(bean: WatchDrinkWaterBean) {
        log("sendDrinkWaterReminder = $bean")
        val watchDrinkWaterBean = com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean(
            bean.enable, 8, 0, 20, 0, bean.period.toInt()
        )
        device.sendDrinkWaterInfo(watchDrinkWaterBean)
    }

    /**
     * The SDK call takes no argument, so lan appears only in the log.
     */
    override fun syncLanguage(lan: String) {
        log("syncLanguage=$lan")
        device.syncLanguage()
    }

    /**
     * The 24-hour format maps to 1 and any other format to 0. sendTimeFormat maps back the other
     * way: 1 means 24-hour, anything else 12-hour.
     */
    override fun queryTimeFormat(): Int? {
        val format = device.queryTimeFormat()
        log("queryTimeFormat(),format: $format")
        when (format) {
            TimeFormat.TIME_FORMAT_24 -> {
                return 1
            }

            else -> {
                return 0
            }
        }
    }

    override fun sendTimeFormat(type: Int) {
        val format = if (type == 1) {
            TimeFormat.TIME_FORMAT_24
        } else {
            TimeFormat.TIME_FORMAT_12
        }

        device.sendTimeFormat(format)
    }

    /**
     * Disconnects the SDK and reports DISCONNECTED for classicMac. Unlike disconnect, it leaves
     * the cached states, dial and init job untouched.
     */
    override fun disconnectCurDevice(reason: String) {
        log("disconnectCurDevice() reason: $reason")
        device.disconnect()
        onConnectChange(classicMac, ConnectState.STATE_DISCONNECTED)
    }

    /**
     * DraveLio watches skip the device-level disconnect but still get the DISCONNECTED state and
     * the cache reset. The reset clears cached operate states, the dial, the find-phone hook, the
     * init sync job and the bright screen period.
     */
    override fun disconnect(mac: String, reason: String) {
        log("disconnect() mac: $mac, reason: $reason")
        log("isDraveLioWatch: " + isDraveLioWatch())
        if (!isDraveLioWatch()) {
            device.disconnect()
        }

        onConnectChange(mac, ConnectState.STATE_DISCONNECTED)
        log("clearCacheData()")
        operateStates.clear()
        watchDial = null
        FindPhoneUtil.listener = null
        connectInitJob?.cancel()
        connectInitJob = null
        brightScreenEntity = null
    }

    /**
     * Runs the base unbind first, then disconnect, which reports DISCONNECTED, and finally reports
     * UNTYING, so observers see those two states in that order.
     */
    override fun unbind(mac: String) {
        super.unbind(mac)
        log("unbind() mac: $mac")
        disconnect(mac, "unbind")
        onConnectChange(mac, ConnectState.STATE_UNTYING)
    }

    /**
     * Asks the SDK to remove the pairing; classicMac appears only in the log.
     */
    override fun onUntying() {
        log("removeBond() mClassicMac: $classicMac")
        device.removeBond()
    }

    /**
     * A null enable sends nothing; otherwise the times are copied as given.
     */
    override fun sendNoDisturbTime(deviceNoDisturbEntity: DeviceNoDisturbEntity) {
        log("sendNoDisturbTime $deviceNoDisturbEntity")
        if (deviceNoDisturbEntity.enable != null) {
            val watchDoNotDisturbBean = WatchDoNotDisturbBean(
                deviceNoDisturbEntity.enable!!,
                deviceNoDisturbEntity.startHour,
                deviceNoDisturbEntity.startMinute,
                deviceNoDisturbEntity.endHour,
                deviceNoDisturbEntity.endMinute
            )
            log("deviceNoDisturbEntity $deviceNoDisturbEntity")
            device.sendDoNotDisturbInfo(watchDoNotDisturbBean)
        }

    }

    /**
     * 1 means play and 0 means pause.
     */
    override fun musicPlayState(isPlay: Boolean) {
        device.sendMediaControlAction(if (isPlay) 1 else 0)
    }

    override fun abortFirmwareUpdateProgressState() {
        device.sendAbortFirmwareUpgrade()
    }

    override fun abortSendWatchDial() {
        device.sendAbortDialBinFile()
    }

    /**
     * Stops both the background transfer and any custom dial file transfer.
     */
    override fun abortSendWatchDialBackgroundInfo() {
        log("abortSendWatchDialBackgroundInfo()")
        device.sendAbortWatchDialBackground()
        abortTransCustomDial()
    }

    override fun abortTransCustomDial() {
        log("abortTransCustomDial()")
        device.sendAbortTransCustomDial()
    }

    /**
     * Returns null when the watch gives no statistics. Otherwise it returns the same fields that
     * uploadSaleStatistic emits, with the country code in the last slot.
     */
    override suspend fun getDeviceInfo(): SalesStatisticsBean? {
        val transSaleStatisticInfo = device.querySaleStatisticInfo() ?: return null
        log("deviceInfo=$transSaleStatisticInfo")
        val ua = transSaleStatisticInfo.ua
        val deviceSn = transSaleStatisticInfo.deviceSn
        val firmwareVersion = transSaleStatisticInfo.firmwareVersion
        val deviceType = transSaleStatisticInfo.deviceType
        val countryCode = WeatherDataManager.getCountryCode(getApplication())
        return SalesStatisticsBean(ua, deviceSn, firmwareVersion, deviceType, countryCode)
    }

    /**
     * The cache keeps the caller's times, even when sendBrightScreenPeriod changes the bean it
     * sends to 08:00–22:00.
     */
    override fun sendBrightScreenTime(deviceQuickViewEntity: DeviceQuickViewEntity) {
        brightScreenEntity = deviceQuickViewEntity
        sendBrightScreenPeriod(
            WatchBrightScreenPeriodBean(
                deviceQuickViewEntity.startHour,
                deviceQuickViewEntity.startMinute,
                deviceQuickViewEntity.endHour,
                deviceQuickViewEntity.endMinute
            )
        )
    }

    /**
     * The cached displayTime changes before the watch confirms; the watch's own callback
     * overwrites it later.
     */
    override fun sendDisplayTime(time: Int) {
        log("sendDisplayTime(), time: $time")
        displayTime = time
        device.sendBrightScreenTime(time)
    }

    override fun startMeasureBloodOxygen() {
        log("startMeasureBloodOxygen")
        device.startMeasureBloodOxygen()
    }

    override fun stopMeasureBloodOxygen() {
        log("stopMeasureBloodOxygen")
        device.stopMeasureBloodOxygen()
    }

    override fun switchCameraView(enter: Boolean) {
        log("switchCameraView $enter")
        device.sendWatchEnterCamera(enter)
    }

    /**
     * Forces a fully opaque text colour, the same way sendCustomWatchDialFile does, before sending
     * the layout.
     */
    override suspend fun sendWatchDialLayout(watchDialLayoutBean: WatchDialLayoutBean) {
        val bean = com.transsion.wearablelinksdk.bean.WatchDialLayoutBean(
            watchDialLayoutBean.timePosition,
            watchDialLayoutBean.timeTopContent,
            watchDialLayoutBean.timeBottomContent,
            watchDialLayoutBean.textColor or 0xFF000000.toInt(),
            watchDialLayoutBean.backgroundPictureMd5,
            watchDialLayoutBean.height,
            watchDialLayoutBean.width,
            watchDialLayoutBean.thumHeight,
            watchDialLayoutBean.thumWidth
        )

        device.sendWatchDialLayout(bean)
    }

    override fun syncTime() {
        device.syncTime()
    }

    /**
     * The keys are operate codes (2, 4 and 131072 in this class) and the values are the last
     * boolean sent to or read from the watch. disconnect clears the whole map.
     */
    @JvmField
    val operateStates: ConcurrentHashMap<Int, Boolean> = ConcurrentHashMap()

    /**
     * Only non-isItelWatch devices take a single step goal here; isItelWatch devices get goals
     * through sendThreeCircleGoals.
     */
    override fun sendStepGoal(stepValue: Int) {
        if (!isItelWatch()) {
            log("sendStepGoal=$stepValue")
            device.sendStepGoal(stepValue)
        }
    }

    /**
     * A null listener is ignored.
     */
    override fun registerCameraOperationListener(listener: IDeviceCameraListener?) {
        if (listener == null) {
            return
        }
        cameraListeners.add(listener)
    }

    override fun unRegisterCameraOperationListener(listener: IDeviceCameraListener) {
        cameraListeners.remove(listener)
    }

    /**
     * Gender codes 1 and 2 are swapped before sending, and any other value passes through. For
     * example, 1 is sent as 2 and 0 stays 0.
     */
    override fun sendUserInfo(weight: Float, height: Int, gender: Int, age: Int) {
        val newGender = when (gender) {
            1 -> {
                2
            }

            2 -> {
                1
            }

            else -> {
                gender
            }
        }
        log("weight: $weight, height: $height, sex: $newGender, age: $age")
        device.sendUserInfo(weight, height, newGender, age)
    }

    /**
     * Launches the statistics upload and the full data query on scope and returns COMPLETE at
     * once, without waiting for either.
     */
    override suspend fun asyncData(): AsyncDataState {
        scope.launch {
            uploadSaleStatistic(WeatherDataManager.getCountryCode(getApplication()))
        }
        log("queryWatchData start")
        scope.launch {
            queryWatchData(this)
        }
        return AsyncDataState.STATE_ASYNC_COMPLETE
    }

    /**
     * type is a bitmask: 1 heart rate, 2 sleep, 4 blood oxygen, 8 steps, 0x10 pressure, 0x20 HRV.
     * Sport history is always requested. For example, type 10 (8 + 2) syncs sleep and steps only.
     * Each comparison is evaluated as (type and mask) > 0.
     */
    override suspend fun asyncTypeData(type: Int): AsyncDataState {
        log("syncTypeData() type: $type, scope: $scope.")
        if (type and 1 > 0) {
            syncHeartRate2()
        }
        if (type and 4 > 0) {
            log("syncBloodOxygen queryHistoryBloodOxygen")
            device.queryHistoryBloodOxygen()
        }
        if (type and 2 > 0) {
            syncSleep2()
        }
        if (type and 8 > 0) {
            syncStep2()
        }
        if (type and 0x10 > 0) {
            syncPressure2()
        }
        if (type and 0x20 > 0) {
            syncHrv2()
        }
        device.queryHistorySports()
        // Cancels any previous CountDownJob's job, calls lockWithTimeOut on a new one, and then
        // sets syncState back to null before returning COMPLETE.
        syncState?.job?.cancel()
        syncState = CountDownJob().apply { lockWithTimeOut() }
        syncState = null
        LogUtil.logDebug("asyncTypeData complete")
        return AsyncDataState.STATE_ASYNC_COMPLETE
    }

}
