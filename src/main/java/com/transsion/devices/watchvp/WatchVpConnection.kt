/*
 * Holds one process-wide connection state for a watch driven through VPOperateManager, and turns
 * the watch's callbacks into phone actions and stored health data. Loading the object looks up the
 * IDeviceManagerSpi provider and initializes the SDK and its log output. After that, handshake
 * replies and read results live in shared mutable fields, several of which serve as caches for
 * later queries. Heart-rate origin data, half-hour step data and sport-mode records become
 * database entities; heart-rate and step saving share the object's monitor with checkAuthFinished.
 * checkAuthFinished gates the post-connect sequence: once all five progress bits are set it runs
 * the caller's callback, then starts device authentication or opens the data notify channel.
 */
package com.transsion.devices.watchvp

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import et.AppContextHolder
import com.inuker.bluetooth.library.log.LogType
import com.jieli.jl_rcsp.util.JL_Log
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WatchHeartRateListEntity
import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.common.db.entity.WatchStepListEntity
import com.transsion.common.device.CommonDeviceDataRepo
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.MediaControlUtil
import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceContactEntity
import com.transsion.spi.devicemanager.device.watch.WatchFutureWeatherBean
import com.transsion.spi.devicemanager.device.watch.WatchTodayWeatherBean
import com.evmero.protocol.VPOperateManager
import com.evmero.protocol.listener.base.IBleNotifyResponse
import com.evmero.protocol.listener.base.IBleWriteResponse
import com.evmero.protocol.listener.data.IMusicControlListener
import com.evmero.protocol.listener.data.ISocialMsgDataListener
import com.evmero.protocol.listener.data.ISportModelOriginListener
import com.evmero.protocol.listener.data.ISportModelStateListener
import com.evmero.protocol.model.datas.BatteryData
import com.evmero.protocol.model.datas.Contact
import com.evmero.protocol.model.datas.FunctionDeviceSupportData
import com.evmero.protocol.model.datas.FunctionSocailMsgData
import com.evmero.protocol.model.datas.HalfHourSportData
import com.evmero.protocol.model.datas.MusicData
import com.evmero.protocol.model.datas.NightTurnWristeData
import com.evmero.protocol.model.datas.OriginData3
import com.evmero.protocol.model.datas.PersonInfoData
import com.evmero.protocol.model.datas.PwdData
import com.evmero.protocol.model.datas.ScreenStyleData
import com.evmero.protocol.model.datas.SportModelOriginHeadData
import com.evmero.protocol.model.datas.SportModelOriginItemData
import com.evmero.protocol.model.datas.SportModelStateData
import com.evmero.protocol.model.datas.TimeData
import com.evmero.protocol.model.datas.UIDataCustom
import com.evmero.protocol.model.enums.EFunctionStatus
import com.evmero.protocol.model.settings.CustomSetting
import com.evmero.protocol.model.settings.CustomSettingData
import com.evmero.protocol.model.settings.OadSetting
import com.evmero.protocol.shareprence.VpSpGetUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.ServiceLoader
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import com.jieli.jl_bt_ota.util.JL_Log as OtaLog

object WatchVpConnection {
    /**
     * Exposes the object itself as a static field for Java callers that expect an instance.
     */
    @JvmField
    val instance: WatchVpConnection = this

    /**
     * Read through AppContextHolder on every access rather than stored.
     * AppContextHolder.sApplication must be set before this object is first loaded, because the
     * init block uses it at once.
     */
    internal val mContext: Application
        get() = AppContextHolder.sApplication

    @JvmStatic
    fun getApplication(): Application = mContext

    @JvmField
    var bloodOxygenJob: Job? = null

    /**
     * Written into every heart-rate, step and sport row saved below, so it must hold the current
     * watch's address before any sync runs.
     */
    @JvmField
    var deviceAddress: String = ""
    /**
     * Assigned once in the init block from the first ServiceLoader provider.
     */
    @JvmField
    val deviceManagerSpi: IDeviceManagerSpi

    /*
     * 初始化SDK是否已完成
     * */
    internal val initialized = AtomicBoolean()

    /**
     * Declared before the init block, so, like initialized, it already exists when that block
     * runs; fields declared after the block are set only once it finishes.
     */
    internal val loggingEnabled = AtomicBoolean()

    @JvmField
    var heartRateIntervalHours: Int = 3
    @JvmField
    var stepIntervalHours: Int = 5

    init {
        // Uses this class's loader so providers packaged with this module are found.
        val deviceManagerSpiService = ServiceLoader.load(
            IDeviceManagerSpi::class.java,
            WatchVpConnection::class.java.classLoader
        )
        // first() throws NoSuchElementException when no provider is registered, so loading the
        // object fails outright in that case.
        deviceManagerSpi = deviceManagerSpiService.first()
        /*
         * 1.初始化SDK资源，使用sdk其他方法之前，该方法必须先调用
         * */
        if (initialized.compareAndSet(false, true)) {
            // Must come before any other VPOperateManager call; each later method in this object
            // assumes it has run.
            VPOperateManager.getInstance().init(mContext)
            JL_Log.setTagPrefix("HealthLife_JLLog")
            JL_Log.configureLog(mContext, true, true)
            // OtaLog is the OTA library's JL_Log imported under another name, so both the RCSP and
            // OTA log outputs are switched on here.
            OtaLog.setLog(true)
            OtaLog.setIsSaveLogFile(mContext, true)
            // 设置 VpSDK 日志文件路径并启动写日志线程
            val context: Context = mContext
            val logger = hi.c_2.b_2.a
            val separator = File.separator
            // The base directory comes from getExternalFilesDir(null), so it is app-private
            // external storage; the three file paths below are built from it and each LogType's
            // fileName.
            logger.a_5 = "${context.getExternalFilesDir(null)}${separator}VpSDK"
            logger.b = logger.a_5 + separator + LogType.BLE_WRITE.fileName
            logger.c = logger.a_5 + separator + LogType.BLE_CHANGE.fileName
            logger.d = logger.a_5 + separator + LogType.BLE_CONNECT.fileName
            val logThread = hi.b_2()
            logger.f = logThread
            logger.e = true
            // Thread.start throws IllegalThreadStateException on a thread that has already
            // started, so the thread is named and started only while it is not alive.
            if (!logThread.isAlive) {
                logger.f.name = "VpSDK-Logger"
                oi.a_2.d("开始日志写入线程.....")
                logger.f.start()
            }
        }
    }

    @JvmField
    var oadSetting: OadSetting? = null

    /**
     * Last custom settings read from the watch; getCustomSetting builds its result from this and
     * returns null while it is unset.
     */
    internal var customSettingData: CustomSettingData? = null
    @JvmField
    var nightTurnWristData: NightTurnWristeData? = null
    @JvmField
    var screenStyleData: ScreenStyleData? = null
    @JvmField
    var watchDialLayout: UIDataCustom? = null
    internal var deviceSupportData: FunctionDeviceSupportData? = null
    @JvmField
    var sportModelIndex: Int = 0
    /**
     * Defaults to false and is not set anywhere in this object.
     */
    internal var authPassed = false

    // Replies of the connect handshake, cleared when the watch disconnects (DisconnectResponseListener).
    @JvmField
    var cachedPwdData: PwdData? = null
    @JvmField
    var cachedFunctionSupport: FunctionDeviceSupportData? = null
    @JvmField
    var cachedSocialMsgData: FunctionSocailMsgData? = null
    @JvmField
    var cachedCustomSettingData: CustomSettingData? = null
    /**
     * Atomic so that a check-and-set of the handshake's completion can be made from any thread.
     */
    @JvmField
    val authCompleted = AtomicBoolean()
    @JvmField
    var isDeviceReady = false
    @JvmField
    var isOadMode = false
    internal val mutex = Mutex()
    @JvmField
    var checkProgress: Int = 0
    @JvmField
    val pendingList: ArrayList<Any> = arrayListOf()
    internal val timeoutMillis: Long = 15_000
    @JvmField
    var watchDialJob: Job? = null
    internal var batteryJob: Job? = null
    @JvmField
    var screenStyleJob: Job? = null
    private var pendingJob: Job? = null
    private var statusFlag: Boolean = false
    @JvmField
    var cameraListener: IDeviceCameraListener? = null//拍照回调
    var todayWeather: WatchTodayWeatherBean? = null//今天天气数据缓存
    /**
     * Copies the cached settings into a new CustomSetting, passing EFunctionStatus.UNSUPPORT in
     * one position instead of a value read from the watch.
     */
    fun getCustomSetting(): CustomSetting? {
        // Reading the var once into a local keeps the null check and all the field reads on the
        // same object even if another thread resets customSettingData.
        val csd = customSettingData
        return if (csd != null) {
            CustomSetting(
                csd.isHaveMetricSystem,
                csd.isMetricSystemValue,
                csd.is24Hour,
                csd.isOpenAutoHeartDetect,
                csd.isOpenAutoBpDetect,
                csd.sportOverRemain,
                csd.voiceBpHeart,
                csd.findPhoneUi,
                EFunctionStatus.UNSUPPORT,
                csd.lowSpo2hRemain,
                csd.skin,
                csd.autoIncall,
                csd.autoHrv,
                csd.disconnectRemind
            )
        } else {
            null
        }
    }
    /**
     * Answers the watch's music commands on the phone. Each callback sends MediaControlUtil its
     * own action code; volume and play/pause callbacks then report the resulting volume and play
     * state back to the watch, while track skips send nothing back.
     */
    private class MusicControlListener : IMusicControlListener {
        override fun voiceUp() {
            LogUtil.logDebug("WatchVpConnection, voiceUp")
            MediaControlUtil.performMediaAction(mContext, 5)
            // The play state is read after the action is performed, so the watch gets the state
            // the action produced.
            val isMusicPlaying = MediaControlUtil.isMusicPlaying(mContext)
            sendMusicData(MediaControlUtil.getVolumePercent(mContext), isMusicPlaying)
        }

        override fun voiceDown() {
            LogUtil.logDebug("WatchVpConnection, voiceDown")
            MediaControlUtil.performMediaAction(mContext, 6)
            val isMusicPlaying = MediaControlUtil.isMusicPlaying(mContext)
            sendMusicData(MediaControlUtil.getVolumePercent(mContext), isMusicPlaying)
        }

        override fun playMusic() {
            LogUtil.logDebug("WatchVpConnection, playMusic")
            MediaControlUtil.performMediaAction(mContext, 1)
            val isMusicPlaying = MediaControlUtil.isMusicPlaying(mContext)
            sendMusicData(MediaControlUtil.getVolumePercent(mContext), isMusicPlaying)
        }

        override fun pauseMusic() {
            LogUtil.logDebug("WatchVpConnection, pauseMusic")
            MediaControlUtil.performMediaAction(mContext, 2)
            val isMusicPlaying = MediaControlUtil.isMusicPlaying(mContext)
            sendMusicData(MediaControlUtil.getVolumePercent(mContext), isMusicPlaying)
        }

        override fun previousMusic() {
            LogUtil.logDebug("WatchVpConnection, previousMusic")
            MediaControlUtil.performMediaAction(mContext, 4)
        }

        override fun nextMusic() {
            LogUtil.logDebug("WatchVpConnection, nextMusic")
            MediaControlUtil.performMediaAction(mContext, 3)
        }

        override fun pauseAndPlayMusic() {
            LogUtil.logDebug("WatchVpConnection, pauseAndPlayMusic")
        }

        override fun oprateMusicSuccess() {
            LogUtil.logDebug("WatchVpConnection, oprateMusicSuccess")
        }

        override fun oprateMusicFail() {
            LogUtil.logDebug("WatchVpConnection, oprateMusicFail")
        }
    }

    /**
     * One shared listener instance, also passed by sendMusicData, so each music exchange uses the
     * same callbacks.
     */
    internal val musicControlListener: IMusicControlListener = MusicControlListener()
    /**
     * Deletes each given contact, waiting for each one in turn, then rewrites the whole local list
     * to the watch with sendContact.
     */
    suspend fun delContact(contactList: MutableList<Contact>, localContactList: MutableList<DeviceContactEntity>) {
        contactList.forEach { contact ->
            contact.contactID = 1
            // Suspends until the continuation handed to WatchVpContactDeleteListener is resumed,
            // so no two delete requests are in flight at once.
            suspendCancellableCoroutine<Boolean> {
                VPOperateManager.getInstance().deleteContact(
                    contact,
                    WatchVpContactDeleteListener(it),
                    NamedWriteResponse("delContact")
                )
            }
        }
        sendContact(localContactList)
    }

    @JvmStatic
    fun sendMusicData(volume: Int, isPlayMusic: Boolean) {
        // The three text fields are a single space each; the last argument is 1 when music is
        // playing and 2 otherwise.
        val musicData = MusicData(" ", " ", " ", volume, if (isPlayMusic) 1 else 2)
        VPOperateManager.getInstance()
            .settingMusicData(NamedWriteResponse("settingMusicData"), musicData, musicControlListener)
    }

    /**
     * Only the phone-call entry follows the argument; every other message channel below is set to
     * SUPPORT_OPEN regardless.
     */
    fun setSocialMsgData(isPhoneOpen: Boolean) {
        val socialMsgData = FunctionSocailMsgData()
        socialMsgData.setPhone(if (isPhoneOpen) EFunctionStatus.SUPPORT_OPEN else EFunctionStatus.SUPPORT_CLOSE)
        val status = EFunctionStatus.SUPPORT_OPEN
        socialMsgData.setMsg(status)
        socialMsgData.setWechat(status)
        socialMsgData.setQq(status)
        socialMsgData.setSina(status)
        socialMsgData.setFacebook(status)
        socialMsgData.setTwitter(status)
        socialMsgData.setFlickr(status)
        socialMsgData.setLinkin(status)
        socialMsgData.setWhats(status)
        socialMsgData.setLine(status)
        socialMsgData.setInstagram(status)
        socialMsgData.setSnapchat(status)
        socialMsgData.setSkype(status)
        socialMsgData.setGmail(status)
        socialMsgData.setDingding(status)
        socialMsgData.setWxWork(status)
        socialMsgData.setTikTok(status)
        socialMsgData.setTelegram(status)
        socialMsgData.setConnected2_me(status)
        socialMsgData.setKakaoTalk(status)
        socialMsgData.setMessenger(status)
        socialMsgData.setOther(status)
        socialMsgData.setShieldPolice(status)
        // Both listener callbacks only log the support data the watch returns; nothing is cached
        // from them.
        VPOperateManager.getInstance().settingSocialMsg(NamedWriteResponse("setSocialMsgData"), object : ISocialMsgDataListener {
            override fun onSocialMsgSupportDataChange(data: FunctionSocailMsgData?) {
                LogUtil.logDebug("WatchVpConnection,onSocialMsgSupportDataChange---$data")
            }

            override fun onSocialMsgSupportDataChange2(data: FunctionSocailMsgData?) {
                LogUtil.logDebug("WatchVpConnection,onSocialMsgSupportDataChange2---$data")
            }
        }, socialMsgData)
    }

    internal fun get5MinuteOriginalData() {
        LogUtil.logDebug("WatchVpConnection#get5MinuteOriginalData")
        // Results arrive through FiveMinuteOriginListener; this call only starts the read.
        VPOperateManager.getInstance().readOriginData(NamedWriteResponse("get5MinuteOriginalData"), FiveMinuteOriginListener(0), 1)
    }

    /**
     * Folds pairs of consecutive origin records into a 144-slot day array, keeping the larger PPG
     * peak of each pair, and inserts it as one heart-rate row keyed by time. It locks the same
     * monitor as saveSteps and checkAuthFinished, so these never run at once.
     */
    fun saveHeartRate(time: Long, originDataList: List<OriginData3>?) {
        synchronized(this) {
            // Null or empty input ends here without touching the database.
            if (originDataList.isNullOrEmpty()) {
                LogUtil.logDebug("WatchVpConnection#saveHeartRate heart-rate's data is empty!")
                return
            }
            LogUtil.logDebug("WatchVpConnection#saveHeartRate time: $time, originDataList's size: ${originDataList.size}")
            val timeData = originDataList[0].getmTime()
            val calendar = getCalendarByTimeData(timeData)
            // Minute-of-day over 5 gives a 5-minute slot from 0 to 287 for the first record. For
            // 13:25 that is (13*60+25)/5 = 161.
            val lastIndex = (calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]) / 5//(0-287)
            val heartRateStepValues = IntArray(144)
            // Visits index 1, 3, 5 and so on, pairing each record with the one before it. With an
            // odd list size the last record has no partner and is ignored; a single record yields
            // no pairs, so nothing is saved.
            for (index in 1 until originDataList.size step 2) {
                val lastOriginData3 = originDataList[index - 1]
                val nowOriginData3 = originDataList[index]
                LogUtil.logDebug("WatchVpConnection#saveHeartRate, index: ${index - 1}-$index, ppgs: ${lastOriginData3.ppgs.contentToString()},${nowOriginData3.ppgs.contentToString()}")
                // maxOrNull returns null for an empty ppgs array, which becomes 0 here.
                var lhr = nowOriginData3.ppgs.maxOrNull() ?: 0
                val lhr1 = lastOriginData3.ppgs.maxOrNull() ?: 0
                if (lhr < lhr1) {
                    lhr = lhr1
                }
                var curIndex: Int
                // When the first record sits in slot 0, the pair number index/2 is the slot (index
                // 5 gives slot 2). Otherwise the earlier record's own 5-minute slot is halved: 161
                // gives 80.
                if (lastIndex == 0) {
                    curIndex = index / 2
                } else {
                    val calendar1 = getCalendarByTimeData(lastOriginData3.getmTime())
                    val curIndex1 = (calendar1[Calendar.HOUR_OF_DAY] * 60 + calendar1[Calendar.MINUTE]) / 5
                    LogUtil.logDebug("WatchVpConnection#saveHeartRate, lastIndex: $curIndex1")
                    curIndex = curIndex1 / 2
                }
                // Two pairs that land in the same slot overwrite each other, so the later pair in
                // the list wins.
                heartRateStepValues[curIndex] = lhr
            }
            // An array of all zeros is not stored at all.
            if (!heartRateStepValues.all { it == 0 }) {//如果全为0则过滤
                val watchHeartRateListEntity = WatchHeartRateListEntity(time, heartRateStepValues.toList(), deviceAddress, false, 10)
                HealthDataBase.getInstance().watchHeartRateListDao().insert(watchHeartRateListEntity)
                LogUtil.logDebug("WatchVpConnection#saveHeartRate, upload history data, time: $time")
                val current = System.currentTimeMillis()
                val calendar1 = Calendar.getInstance()
                calendar1.time = Date(current)
                calendar1[Calendar.HOUR_OF_DAY] = 0
                calendar1[Calendar.MINUTE] = 0
                calendar1[Calendar.SECOND] = 0
                calendar1[Calendar.MILLISECOND] = 0
                // Compares the row's time against today's local midnight, built just above.
                if (time < calendar1.time.time) {
                    CoroutineScope(Dispatchers.IO).launch {

                    }
                }
            } else {
                LogUtil.logDebug("WatchVpConnection#saveHeartRate, all of saveHeartRate are 0")
            }
        }
    }

    /**
     * Sums half-hour step records into 24 hourly buckets for one day and writes them over that
     * day's step row, creating the row when none exists. For today's date, any record whose hour
     * is not yet finished is left out.
     */
    fun saveSteps(date: String?, halfHourSportDataList: List<HalfHourSportData>?) {
        synchronized(this) {
            if (date.isNullOrEmpty()) {
                LogUtil.logDebug("WatchVpConnection#saveSteps date is empty!")
                return
            }
            if (halfHourSportDataList.isNullOrEmpty()) {
                LogUtil.logDebug("WatchVpConnection#saveSteps sport's data is empty!")
                return
            }
            // The date string is parsed with the pattern yyyy-MM-dd and becomes the row key used
            // for the query and the same-day checks below.
            val time = com.transsion.common.utils.DateUtil.parseDateTime(date, "yyyy-MM-dd")
            val today = System.currentTimeMillis()
            val calendar1 = Calendar.getInstance()
            calendar1.timeInMillis = today
            val todayCurrentHour = calendar1.get(Calendar.HOUR_OF_DAY)
            calendar1[Calendar.HOUR_OF_DAY] = 0
            calendar1[Calendar.MINUTE] = 0
            calendar1[Calendar.SECOND] = 0
            calendar1[Calendar.MILLISECOND] = 0
            val todayZeroTime = calendar1.timeInMillis
            val todayHour = todayCurrentHour
            val sameDay = com.transsion.common.utils.DateUtil.isSameDay(time, todayZeroTime)
            val stepsOneHour = IntArray(24)
            halfHourSportDataList.forEach { halfHourSportData ->
                val timeData = halfHourSportData.time
                val realTime: String? = timeData.dateAndClockForSleepSecond
                // A null or unparsable clock string becomes 0L, which places the record in the
                // local hour of the epoch instant, which depends on the device's time zone.
                val startStamp = if (realTime == null) 0L else try {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(realTime)!!.time
                } catch (e: Throwable) {
                    0L
                }
                val calendar2 = Calendar.getInstance()
                calendar2.timeInMillis = startStamp
                val hour = calendar2.get(Calendar.HOUR_OF_DAY)
                // For past days every record counts. For today only hours before the current one
                // count: at 14:10, a 13:30 record with 200 steps adds 200 to bucket 13, while
                // 14:00 and 14:30 records are skipped. Both half-hours of an hour add into the
                // same bucket.
                if (!sameDay || hour < todayHour) {
                    LogUtil.logDebug("WatchVpConnection#saveSteps, today: $todayZeroTime, time: $time, hour: $hour, todayCurrentHour: $todayHour")
                    stepsOneHour[hour] += halfHourSportData.stepValue
                }
                LogUtil.logDebug("WatchVpConnection#saveSteps, date: $date, stepsOneHour[$hour]: ${stepsOneHour[hour]} halfHourSportData: $halfHourSportData")
            }
            // An existing row keeps its other fields, but its stepList is fully replaced below, so
            // the new totals overwrite earlier values rather than adding to them.
            var stepEntity = HealthDataBase.getInstance().watchStepListDao().queryByTime(time)
            if (null == stepEntity) {
                stepEntity = WatchStepListEntity(time, deviceAddress, stepsOneHour.toList(), false, "")
            }
            stepEntity.deviceName = deviceManagerSpi.getConnectedDevice()?.getDeviceName() ?: ""
            stepEntity.stepList = stepsOneHour.toList()
            LogUtil.logDebug("WatchVpConnection#saveSteps, time: $time, stepEntity: $stepEntity")
            // A freshly created row carries the parsed time itself, so this check passes for it; a
            // queried row is written only when it falls on the same day.
            if (com.transsion.common.utils.DateUtil.isSameDay(time, stepEntity.time)) {
                HealthDataBase.getInstance().watchStepListDao().insertOrUpdate(stepEntity)
            }
            //只上传当天主动推送事件
            if (com.transsion.common.utils.DateUtil.isSameDay(time, todayZeroTime)) {
                KolunDataChanelUtil.pushDeviceSteps("WatchVpConnection#saveSteps")
            }
            LogUtil.logDebug("WatchVpConnection#saveSteps, stepEntity: $stepEntity")
            if (time < todayZeroTime) {
                CoroutineScope(Dispatchers.IO).launch {

                }
            }
        }
    }

    /**
     * Launches a job in the caller's scope, stores it in batteryJob and suspends until it
     * finishes. The result is whatever the shared batteryData field holds at that moment.
     */
    suspend fun queryBattery(scope: CoroutineScope, listener: (BatteryData) -> Unit): BatteryData {
        val job = scope.launch {

        }
        batteryJob = job
        job.join()
        return batteryData
    }

    /**
     * Starts as a default BatteryData, so queryBattery returns that object until something assigns
     * a new value.
     */
    internal var batteryData: BatteryData = BatteryData()

    /**
     * Returns the cached layout when present, even if it is stale; otherwise waits for a launched
     * job kept in watchDialJob and returns the field, which may still be null.
     */
    suspend fun queryWatchDialLayout(scope: CoroutineScope): UIDataCustom? {
        if (watchDialLayout != null) {
            LogUtil.logDebug("WatchVpConnection#queryWatchDialLayout, from cache")
            return watchDialLayout
        }
        val job = scope.launch {

        }
        watchDialJob = job
        job.join()
        return watchDialLayout
    }

    @Suppress("MemberVisibilityCanBePrivate")
    suspend fun readScreenStyle(scope: CoroutineScope): ScreenStyleData? {
        LogUtil.logDebug("WatchVpConnection#readScreenStyle")
        if (screenStyleData != null) {
            LogUtil.logDebug("WatchVpConnection#readScreenStyle, from cache, mScreenStyleData: ${screenStyleData}")
            return screenStyleData
        }
        val job = scope.launch {

        }
        screenStyleJob = job
        job.join()
        return screenStyleData
    }

    /**
     * The unchecked cast fails with ClassCastException if the provider's flow is not a
     * MutableSharedFlow. tryEmit's result is ignored, so -1 is not delivered when the flow cannot
     * accept it without suspending.
     */
    fun resetBloodOxyFlow() {
        (deviceManagerSpi.getBloodOxyMeasureResulFlow() as MutableSharedFlow<Int>).tryEmit(-1)
    }

    fun syncPersonInfo(macAddress: String, personInfoData: PersonInfoData, coroutineScope: CoroutineScope) {
        coroutineScope.launch {

        }
    }

    /**
     * Callbacks for the authentication started in startDeviceAuth. Only success moves on, by
     * requesting the watch's dial list; start and failure just log.
     */
    private class WatchVpDeviceAuth: fi.a_2 {
        override fun onRcspAuthStart() {
            LogUtil.logDebug("WatchVpConnection#startDeviceAuth#onRcspAuthStart")
        }

        override fun onRcspAuthSuccess() {
            LogUtil.logDebug("WatchVpConnection#startDeviceAuth#onRcspAuthSuccess")
            VPOperateManager.getInstance().listJLWatchList(WatchDialInfoListener(null))
        }

        override fun onRcspAuthFailed() {
            LogUtil.logDebug("WatchVpConnection#startDeviceAuth#onRcspAuthFailed")
        }
    }

    /**
     * Set the first time syncSportData gets past the support check and not cleared anywhere in
     * this object, so the state listener is registered at most once.
     */
    private val syncingSportData: AtomicBoolean = AtomicBoolean(false)

    /*
     * 读取运动模式数据并保存
     * */
    fun syncSportData() {
        // Returns at once when the stored flag says the watch has no sport model; neither read
        // below is started.
        if (!VpSpGetUtil.getVpSpVariInstance(mContext).isSupportSportModel) {
            LogUtil.logWarn("WatchVpConnection#syncSportData, sport model is not support!!!")
            return
        }
        if (syncingSportData.compareAndSet(false, true)) {
            VPOperateManager.getInstance().readSportModelState(NamedWriteResponse("readSportModelState"), object : ISportModelStateListener {
                override fun onSportModelStateChange(sportModelStateData: SportModelStateData) {
                    LogUtil.logInfo("${WatchVpConnection::class.java.simpleName},onSportModelStateChange $sportModelStateData")
                }

                override fun onSportStopped() {
                    LogUtil.logInfo("${WatchVpConnection::class.java.simpleName},onSportStopped")
                    // Re-entering after a sport stops skips the state read, because the flag is
                    // already set, but reads the origin records again.
                    syncSportData()
                }
            })
        }
        // Runs on every call that passes the support check, whether or not the state listener was
        // just registered.
        VPOperateManager.getInstance().readSportModelOrigin(NamedWriteResponse("syncSportData"), object : ISportModelOriginListener {
                // Holds the latest head. Each head callback starts a new record, and the next item
                // callback attaches its items to it.
                var sportRecord: SportRecord? = null

                override fun onHeadChangeListListener(sportModelHeadData: SportModelOriginHeadData) {
                    LogUtil.logDebug("WatchVpConnection#syncSportData, 运动模式数据[头部]:$sportModelHeadData")
                    sportRecord = SportRecord(sportModelHeadData, mutableListOf())
                }

                override fun onItemChangeListListener(sportModelItemData: List<SportModelOriginItemData>) {
                    val builder = StringBuffer()
                    builder.append("运动模式数据[详细]:")
                    for (item in sportModelItemData) {
                        builder.append("\n")
                        builder.append(item.toString())
                    }
                    LogUtil.logDebug("WatchVpConnection#syncSportData, ${builder}")

                    val sport = sportRecord

                    // Items that arrive before any head leave sport null, and nothing is saved for
                    // them.
                    sport?.items = sportModelItemData.toMutableList()
                    if (sport != null) {
                        val head = sport.head
                        val sportType = mapSportType(head.sportType)
                        // A negative result from mapSportType means an unmapped type, and the
                        // record is dropped.
                        if (sportType < 0) {
                            LogUtil.logInfo("unsupport sport $sport")
                            return
                        }
                        // toInt truncates, so 12.9 kcal becomes 12; distance is scaled by 1000
                        // first, so 1.25 becomes 1250.
                        val kcals = head.kcals.toInt()
                        val distance = (head.distance * 1000).toInt()
                        // A record with neither calories nor distance is dropped as empty.
                        if (kcals == 0 && distance == 0) {
                            LogUtil.logInfo("zero sport $sport")
                            return
                        }

                        // A fresh ServiceLoader lookup; firstOrNull leaves the device name empty
                        // instead of throwing when no provider is found.
                        val deviceApi = ServiceLoader.load(IDeviceManagerSpi::class.java, WatchVpConnection::class.java.classLoader)
                        val deviceManager = deviceApi.firstOrNull()
                        val connectedDevice = deviceManager?.getConnectedDevice()
                        val startTime = CalendarTimeUtil.toMillis(head.startTime)
                        val endTime = CalendarTimeUtil.toMillis(head.stopTime)
                        // Heart rates keep the order in which the items arrived.
                        val heartRates = sport.items.map { it.rate }
                        val sportTime = head.sportTime
                        CommonDeviceDataRepo.saveSportData(WatchSportListEntity(
                            startTime, endTime,
                            sportTime,
                            sportType,
                            head.stepCount, distance, kcals, heartRates, deviceAddress, connectedDevice?.getDeviceName() ?: ""),
                            deviceAddress, null
                        )
                    }
                }

                override fun onReadOriginProgress(progress: Float) {
                    LogUtil.logDebug("WatchVpConnection#syncSportData, 运动模式数据[读取进度]:$progress" )
                }

                override fun onReadOriginComplete() {
                    LogUtil.logDebug("WatchVpConnection#syncSportData, 运动模式数据[读取结束]")
                }

                override fun onReadOriginProgressDetail(day: Int, date: String, allPackege: Int, currentPackage: Int) {
                    LogUtil.logDebug("WatchVpConnection#syncSportData, 运动模式数据[读取详情]:$day,allPackage=$allPackege,currentPackage=$currentPackage")
                }
            }
        )
    }
    /*
     * 同步数据通知
     * */
    class SyncDataNotifyResponse : IBleNotifyResponse() {
        val tag: String = "syncData"
        override fun onNotify(service: UUID?, character: UUID?, value: ByteArray?) {
            super.onNotify(service, character, value)
            // %02x formats a negative Byte as its unsigned value, so -1 prints as ff. A null
            // payload gives the text null, because Arrays.toString(null) returns null.
            val s = Arrays.toString(value?.map { String.format("%02x", it) }?.toTypedArray())
            LogUtil.logDebug("WatchVpConnection#VpBleNotifyResponse#$tag, p2: $s")
        }
    }

    /**
     * Builds a local Calendar from the watch time. The month is shifted because Calendar months
     * start at 0. Milliseconds are not set, so they keep the current instant's value.
     */
    internal fun getCalendarByTimeData(timeData: TimeData): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = timeData.year
        calendar[Calendar.MONTH] = timeData.month - 1 //Calendar.JANUARY = 0
        calendar[Calendar.DATE] = timeData.day
        calendar[Calendar.HOUR_OF_DAY] = timeData.hour
        calendar[Calendar.MINUTE] = timeData.minute
        calendar[Calendar.SECOND] = timeData.second
        LogUtil.logDebug("WatchVpConnection#getCalendarByTimeData, timeData: ${timeData.year}-${timeData.month}-${timeData.day} ${timeData.hour}:${timeData.minute}:${timeData.second}")
        return calendar
    }

    /**
     * @param [reason] 关闭原因，为了分析日志
     */
    fun closeGatt(reason: String) {
        // From Android 12 (API 31) on, touching the GATT without BLUETOOTH_CONNECT throws
        // SecurityException, so without that permission the call only logs and returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED// 需要确保BLUETOOTH_CONNECT权限是有的
        ) {
            LogUtil.logDebug("WatchVpConnection#closeGatt, no permission<android.permission.BLUETOOTH_CONNECT>")
            return
        }
        LogUtil.logDebug("WatchVpConnection#closeGatt, reason: $reason, gatt: ${VPOperateManager.getInstance().currentConnectGatt}")
        // Disconnect is issued before close; each line reads currentConnectGatt again and does
        // nothing when it is null.
        VPOperateManager.getInstance().currentConnectGatt?.disconnect()
        VPOperateManager.getInstance().currentConnectGatt?.close()//关闭底层的bluetoothgatt
    }

    /*
       * 判断设备是否进行了鉴权
       * */
    private fun startDeviceAuth() {
        // When this condition holds, authentication is skipped and the dial list is requested
        // directly. Otherwise WatchVpDeviceAuth requests the same list on success, so both paths
        // end at listJLWatchList.
        if (ci.b_2.b_3.a.a) {
            LogUtil.logDebug("WatchVpConnection#startDeviceAuth auth is passed")
            VPOperateManager.getInstance().listJLWatchList(WatchDialInfoListener(null))
            return
        }
        VPOperateManager.getInstance().startJLDeviceAuth(WatchVpDeviceAuth())
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        // Closes the watch link first; the Bluetooth-level disconnect follows two seconds later on
        // an IO coroutine.
        VPOperateManager.getInstance()
            .disconnectWatch(DisconnectResponseListener())

        // This scope is created fresh and held by nothing, so the delayed step cannot be
        // cancelled. It uses whatever address is current when the delay ends.
        CoroutineScope(Dispatchers.IO).launch {
            delay(2000)
            LogUtil.logDebug("WatchVpConnection#disconnect#disconnectBT")
            VPOperateManager.getInstance()
                .disconnectBT(
                    VPOperateManager.getCurrentDeviceAddress(),
                    NoOpWriteResponse()
                )
        }
    }

    /**
     * Write callback that logs the returned state code under a call name, so each request can be
     * told apart in the log.
     */
    class NamedWriteResponse constructor(private val name: String) : IBleWriteResponse {
        override fun onResponse(p0: Int) {
            LogUtil.logDebug("WatchVpConnection#$name#onResponse, state: $p0")
        }
    }

    fun sendFutureWeather(futureWeatherBeans: List<WatchFutureWeatherBean>) {
        // Asks the watch for its weather status first; the given forecast list is handed to
        // WatchVpWeatherStatusListener.
        VPOperateManager.getInstance().readWeatherStatusInfo(
            NamedWriteResponse("sendFutureWeather"), WatchVpWeatherStatusListener(futureWeatherBeans)
        )
    }

    /**
     * Adds contacts one at a time, suspending on each until its listener resumes. The progress
     * fraction is (index + 1) / size, so four contacts give 0.25, 0.5, 0.75 and 1.0; an empty list
     * sends nothing.
     */
    suspend fun sendContact(localContactList: MutableList<DeviceContactEntity>) {
        localContactList.forEachIndexed { index, deviceContactEntity ->
            val progress = (index + 1f) / localContactList.size
            suspendCancellableCoroutine<Boolean> {
                VPOperateManager.getInstance().addContact(
                    Contact(deviceContactEntity.id, deviceContactEntity.name, deviceContactEntity.number, false),
                    WatchVpContactSendListener(it, progress),
                    NamedWriteResponse("sendContact")
                )
            }
        }
    }

    @Synchronized
    fun checkAuthFinished(callback: () -> Unit) {
        LogUtil.logDebug("WatchVpConnection#checkAuthFinished, mCheckProgress: $checkProgress")
        // 0b11111 is 31: all five low bits set. Any other value returns without doing anything.
        if (checkProgress == 0b11111) {
            // The callback runs before the reset, so if it throws, checkProgress stays 31 and the
            // next call runs it again.
            callback()
            // Cleared so the next round must set all five bits again before the callback fires
            // once more.
            checkProgress = 0
            // Authentication starts only once the JL notify channel is open; otherwise the channel
            // is opened through JLNotifyListener.
            if (VPOperateManager.getInstance().isJLNotifyOpened) {
                LogUtil.logDebug("WatchVpConnection#openJLNotify, jl notify is opened")
                startDeviceAuth()
            } else {
                VPOperateManager.getInstance().openJLDataNotify(JLNotifyListener())
            }
        }
    }

}
