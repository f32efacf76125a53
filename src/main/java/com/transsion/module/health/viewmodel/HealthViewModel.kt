/*
 * Backs the health home tab. It gathers today's steps, distance and calories, the latest heart
 * rate, blood oxygen, pressure, HRV, sleep and weight, the recent sport, the three-circle progress
 * and the menstrual card, and publishes each as LiveData for the cards' bindings. init2 (also
 * reached through refreshData) must run first: on the IO dispatcher it builds the date formats and
 * the start-of-year stamp that the time labels depend on, then calls loadData, which holds a mutex
 * while it reads the local database and the step counter and runs each card's init method in turn.
 * When the user is logged in, syncAndLoadData starts a server sync, and its completion block calls
 * loadData again. Step changes arrive through a StepChangeListener that recomputes the step
 * figures and the three circles, and onCleared unregisters it. Most values are published with
 * postValue because the work runs off the main thread, while the Flutter channel queries suspend
 * until their result objects resume them.
 */
package com.transsion.module.health.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.text.Spanned
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.PhoneBloodOxygenEntity
import com.transsion.common.db.entity.PhoneHeartRateEntity
import com.transsion.common.db.entity.ThreeCircleEntity
import com.transsion.common.db.entity.ThreeCircleGoalEntity
import com.transsion.common.db.entity.WatchBloodOxygenEntity
import com.transsion.common.db.entity.WatchHeartRateListEntity
import com.transsion.common.db.entity.WatchHrvEntity
import com.transsion.common.db.entity.WatchPressureEntity
import com.transsion.common.db.entity.WeightEntity
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.global.Contants
import com.transsion.common.health.EPhoneHeartBloodDataSource
import com.transsion.common.step.HealthNotifyManager
import com.transsion.common.step.StepChangeListener
import com.transsion.common.step.StepUtil
import com.transsion.common.utils.GoalUtil
import com.transsion.common.utils.HealthCalculator
import com.transsion.common.utils.IdUtil
import com.transsion.common.utils.KolunDataChanelUtil
import com.transsion.common.utils.LocaleDateFormat
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.UserInfoUtil
import com.transsion.common.utils.format2
import com.transsion.common.utils.getStringById
import com.transsion.module.health.R
import com.transsion.module.health.flutter.MenstrualCardStatusResult
import com.transsion.module.health.flutter.MenstrualDataResult
import com.transsion.module.health.flutter.PhoneHeartBloodDateSourceResult
import com.transsion.module.health.utils.DataUtil
import com.transsion.module.health.utils.ISyncServerData
import com.transsion.spi.common.IBloodOxygenSpi
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.spi.sport.ISportTodayDistSpi
import filelog.FileLog
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.ServiceLoader

/**
 * Health home viewmodel
 */
class HealthViewModel(application: Application) : AndroidViewModel(application) {
    val tag = "HealthViewModel"

    /**
     * True from the start of a server sync in syncAndLoadData until the sync's completion block
     * runs; stays false when the user is not logged in.
     */
    val syncingLiveData = MutableLiveData<Boolean>(false)

    /**
     * Posted by init2: true when a device manager implementation reports at least one device in
     * its connection history. hasBoundDevice reads it, and null counts as false there.
     */
    val hasHistoryDeviceLiveData = MutableLiveData<Boolean>()

    /**
     * Today's total step count as passed into updateStepData, including the steps that sport
     * records also count.
     */
    val stepNumLiveData = MutableLiveData<Int>(0)

    /**
     * Daily step goal taken from the three-circle goal; loadData posts it once directly and again
     * whenever GoalUtil's callback delivers a goal.
     */
    val stepGoalLiveData = MutableLiveData<Int>(0)

    /**
     * Today's distance as text, built by updateStepData from walking steps plus sport distance.
     */
    val distanceLiveData = MutableLiveData<String?>("0")

    /**
     * Walking calories for the non-sport steps plus the sport calories, summed in updateStepData.
     */
    val calorieLiveData = MutableLiveData<Int>(0)

    /**
     * Date-only pattern without the year, used by initSleep for nights in the current year. These
     * four formats are lateinit and only set in init2, so a card method that reads them before
     * init2 has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mDateFormat: SimpleDateFormat
    /**
     * Date-and-time pattern with the year, used for times before curYearFirstStamp.
     */
    private lateinit var mTimeFormat: SimpleDateFormat
    /**
     * Date-and-time pattern without the year, used for times on or after curYearFirstStamp.
     */
    private lateinit var mCurYearTimeFormat: SimpleDateFormat
    /**
     * Date pattern with the year, used for sleep nights before the current year.
     */
    private lateinit var mYearFormat: SimpleDateFormat
    /**
     * Midnight of 1 January of the current year, set in init2. Until then it is 0, so every time
     * compares as current-year and gets the pattern without the year.
     */
    private var curYearFirstStamp: Long = 0L

    val closeGuideLiveData = MutableLiveData<Boolean>()
    val guideLiveData = MutableLiveData<Boolean>()

    /**
     * One-decimal formatter with US symbols, set in init2 and used for the weight value; for
     * example 72.46 formats as "72.5" and 70.0 as "70".
     */
    lateinit var mOneDecimalFormat: DecimalFormat
    /**
     * Up to two decimals with trailing zeros dropped. It is nullable because updateStepData can
     * run before init2 and then creates one itself.
     */
    var twoDecimalFormat: DecimalFormat? = null

    /**
     * Which detail page a tap on the blood oxygen card opens, chosen by the card click action
     * methods.
     */
    val bloodOxygenTypeLiveData = MutableLiveData<EBloodOxygenType>()

    /**
     * Which detail page a tap on the heart rate card opens, chosen by the card click action
     * methods.
     */
    val heartRateTypeLiveData = MutableLiveData<EHearRateType>()

    /**
     * The latest records read by the init methods are kept in these fields so the card click
     * actions can check their presence and age afterwards. Those actions therefore depend on the
     * init methods having run first, as loadData orders them.
     */
    private var phoneHeartRateEntity: PhoneHeartRateEntity? = null
    private var lastPhoneBloodOxygenEntity: PhoneBloodOxygenEntity? = null
    private var phoneStepLoaded = false
    private var lastWatchHeartRateListEntity: WatchHeartRateListEntity? = null
    private var lastWatchBloodOxygenEntity: WatchBloodOxygenEntity? = null
    val deviceConnectedLiveData = MutableLiveData<Boolean>(true)
    /**
     * The first IDeviceManagerSpi implementation ServiceLoader finds at construction, or null when
     * there is none.
     */
    internal val deviceManagerSpi: IDeviceManagerSpi?
    internal var watchConnected = false
    private var lastWatchPressureEntity: WatchPressureEntity? = null
    private var lastWatchHrvEntity: WatchHrvEntity? = null
    private var hasSyncedWatchData = false
    private var isPhoneHeartRateSupported = false
    /**
     * The first IBloodOxygenSpi implementation, or null. syncAndLoadData uses it to signal that
     * heart rate and blood oxygen data changed.
     */
    private val bloodOxygenSpi: IBloodOxygenSpi?
    private var selectedOrigin: ThreeCircleEntity? = null

    /**
     * DIN medium typeface span for the heart rate number. It is null below Android P, where
     * TypefaceSpan cannot take a Typeface, and the number then keeps the default font.
     */
    private val dinTypefaceSpan: TypefaceSpan?

    val hasRecentSportLiveData = MutableLiveData<Boolean>(false)

    /**
     * Most recent sport record from the sport SPI, or null when there is none. The two mapped
     * LiveData below derive from it.
     */
    val recentSportLiveData = MutableLiveData<ISportTodayDistSpi.SportCommonEntity?>()

    /**
     * Start time of the recent sport as text, empty when there is no record. The pattern is
     * rebuilt for each record, so it follows the 24-hour setting in force at that moment.
     */
    val mMotionRecordTime: LiveData<String> =
        recentSportLiveData.map {
            if (it == null) return@map ""
            val time = it.startTime
            val is24HourFormat = DateFormat.is24HourFormat(getApplication<Application>())
            val sdf = when {
                // Current-year records use the date pattern without the year, older ones the one with it. Locale.US keeps
                // the AM/PM marker in a fixed form.
                time >= curYearFirstStamp -> {
                    if (is24HourFormat)
                        SimpleDateFormat(LocaleDateFormat.getDatePattern(false) + " " + "HH:mm", Locale.US)
                    else
                        SimpleDateFormat(LocaleDateFormat.getDatePattern(false) + " " + "hh:mm a", Locale.US)
                }
                is24HourFormat -> {
                    SimpleDateFormat(LocaleDateFormat.getDatePattern() + " " + "HH:mm", Locale.US)
                }
                else -> {
                    SimpleDateFormat(LocaleDateFormat.getDatePattern() + " " + "hh:mm a", Locale.US)
                }
            }
            sdf.format(time)
        }

    /**
     * Whether the recent sport card shows distance (true) or calories (false). It is posted as a
     * side effect of mDistOrCal's mapping.
     */
    val isDistanceTypeLiveData = MutableLiveData<Boolean>()

    /**
     * Drawable for the recent sport's type, also posted from mDistOrCal's mapping. The running
     * image is the default, including when there is no record.
     */
    val sportIconLiveData = MutableLiveData<Int>()

    /**
     * Maps the recent sport record to its distance or calorie text. The type flag and icon are
     * posted inside the mapping, and a map transformation only runs while it has an active
     * observer, so those two update only while mDistOrCal is observed.
     */
    val mDistOrCal: LiveData<String> = recentSportLiveData.map {
        if (it == null) {
            sportIconLiveData.postValue(R.mipmap.health_pic_running)
            ""
        } else {
            // The record's distance divided by 1000; for example 5230 becomes 5.23 and is shown as
            // "5.23".
            val dist = it.distance / 1000f
            val sportType = it.type
            val cal = it.calories
            // 步行、跑步显示距离；骑行仅在非指定设备时显示距离
            val isDistance = if (arrayOf(0, 1).contains(sportType)) {
                true
            } else if (sportType == 2) {
                val did = it.did
                // Cycling (type 2) shows calories only when the record's device id has the given
                // prefix. With no device id, the card shows distance.
                did == null || IdUtil.getDidPrefix(did) != "1404FC00"
            } else {
                false
            }
            isDistanceTypeLiveData.postValue(isDistance)

            // Types 0 and 2 to 16 have their own images, except 9. Type 1 (which shows distance),
            // 9 and any unknown type fall back to the running image.
            val sportIcon = when (sportType) {
                0 -> R.mipmap.health_pic_walk
                2 -> R.mipmap.health_pic_cycling
                3 -> R.mipmap.health_pic_rope
                4 -> R.mipmap.health_pic_badmin
                5 -> R.mipmap.health_pic_basketball
                6 -> R.mipmap.health_pic_football
                7 -> R.mipmap.health_pic_swim
                8 -> R.mipmap.health_pic_montain
                10 -> R.mipmap.health_pic_indoor_cycling
                11 -> R.mipmap.health_pic_elliptical
                12 -> R.mipmap.health_ic_yoga
                13 -> R.mipmap.health_pic_cricket
                14 -> R.mipmap.health_ic_dance
                15 -> R.mipmap.health_pic_strength
                16 -> R.mipmap.health_pic_indoor_run
                else -> R.mipmap.health_pic_running
            }
            sportIconLiveData.postValue(sportIcon)
            // A zero value shows the invalid-value string instead of "0.00" or "0". Calories are
            // an Int, so they print whole, for example "320".
            if (isDistance) {
                if (dist != 0.0f)
                    format2("%.2f", dist)
                else
                    getApplication<Application>().getString(R.string.common_invalid_value)
            } else {
                if (cal != 0)
                    format2("%d", cal)
                else
                    getApplication<Application>().getString(R.string.common_invalid_value)
            }
        }
    }

    // 已连接但无数据
    val stateNoData = 1

    // 有数据
    val stateHasData = 2

    /**
     * Heart rate card state: 0 when there is no data and no connected device, stateNoData when
     * connected without data, stateHasData when a reading is shown.
     */
    val heartRateStatusLiveData = MutableLiveData<Int>(0)

    val heartRateTimeLiveData = MutableLiveData<String>()

    /**
     * Heart rate sentence with the number enlarged, coloured and, where available, in DIN; built
     * by setHeartRateText.
     */
    val heartRateTextLiveData = MutableLiveData<SpannableString>()

    /**
     * Set by buildWeightDataSet: true when the newest weight record is nonzero, false when its
     * weight is zero or the list is empty.
     */
    val bloodOxygenFlagLiveData = MutableLiveData<Boolean>(false)

    /**
     * Time of the newest weight record. Like the value below, it is posted only when that record's
     * weight is nonzero, so otherwise it keeps its previous text.
     */
    val weightTimeLiveData = MutableLiveData<String>("")

    val weightValueLiveData = MutableLiveData<String>("")

    /**
     * Holds the weight line chart that loadData builds from buildWeightDataSet.
     */
    val stepChartLiveData = MutableLiveData<LineData>()

    /**
     * The weight records returned by the weight query, posted only when the list is not empty.
     */
    val weightListLiveData = MutableLiveData<List<WeightEntity>>()

    /**
     * Sleep card state with the same 0, stateNoData and stateHasData meanings as the heart rate
     * card.
     */
    val sleepStateLiveData = MutableLiveData<Int>(0)

    /**
     * Date of the latest sleep night, without the year when the night falls in the current year.
     */
    val sleepDateLiveData = MutableLiveData<String>()

    /**
     * Sleep duration sentence with the hour and minute numbers styled large.
     */
    val sleepTextLiveData = MutableLiveData<SpannableString>()

    /** Read by the tab's binding (health_fragment_health): the plan area, the menstrual card's detail and the step layout. */
    @JvmField
    val isPlanShow = MutableLiveData<Boolean>()
    @JvmField
    val sleepGoalProgress = MutableLiveData<Int>()
    @JvmField
    val showStepLayout = MutableLiveData<Boolean>()

    /** Read by the cards' bindings: true where the layout runs right to left, and their backgrounds and arrows mirror. */
    @JvmField
    val isMirrored = MutableLiveData(TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)

    /**
     * Set by initBloodOxygen: has-data is true whenever a phone or watch record exists. The
     * connected flag below is true then too, and otherwise follows the connection.
     */
    val bloodOxygenHasDataLiveData = MutableLiveData<Boolean>()

    val bloodOxygenConnectedLiveData = MutableLiveData<Boolean>(false)

    val bloodOxygenTimeLiveData = MutableLiveData<String>()

    val bloodOxygenValueLiveData = MutableLiveData<Int>()

    /**
     * Pressure card: the state flag is true when a nonzero reading exists and otherwise follows
     * the connection; has-data is true only for a nonzero reading.
     */
    val pressureHasDataLiveData = MutableLiveData<Boolean>()

    val pressureStateLiveData = MutableLiveData<Boolean>(false)

    val pressureTimeLiveData = MutableLiveData<String>()

    val pressureValueLiveData = MutableLiveData<Int>()

    /**
     * HRV card flags with the same rules as the pressure card.
     */
    val hrvHasDataLiveData = MutableLiveData<Boolean>()

    val hrvStateLiveData = MutableLiveData<Boolean>(false)

    val hrvTimeLiveData = MutableLiveData<String>()

    val hrvValueLiveData = MutableLiveData<Int>()

    /**
     * List for the current month as returned by the Flutter side, cast to List<Int> without
     * checking its elements.
     */
    val menstrualMonthDataLiveData = MutableLiveData<List<Int>>()

    /**
     * Text of the menstrual day count, for a day within a period or for the days until the next
     * one.
     */
    val menstrualDayTextLiveData = MutableLiveData<String>()

    /**
     * Card status integer returned by the Flutter side, asked for only while a watch is connected
     * and the stored gender value is 2.
     */
    val menstrualStatusLiveData = MutableLiveData<Int>()

    val menstrualCardLiveData = MutableLiveData<Boolean>()

    val weightLiveData = MutableLiveData<Float>()

    /**
     * Today's three-circle progress, posted from loadData, the step callback and
     * refreshThreeCircleData, or set directly through updateThreeCircle.
     */
    val threeCircleLiveData = MutableLiveData<ThreeCircleEntity>()

    /** The three-circle guide: false once the user dismissed it in this run. */
    val showGuide = MutableLiveData<Boolean>()
    var guideDismissed = false

    /** The new-user guide is shown, and how often it had been shown before. */
    val newGuideVisible = MutableLiveData<Boolean>(false)
    var guideCloseCount = 0

    /** The menstrual card's cycle list: loading, the today line's bias, and the list's scroll. */
    val menstrualLoading = MutableLiveData<Boolean>()
    val menstrualLineBias = MutableLiveData<Float>()
    val isAutoScroll = MutableLiveData<Boolean>(false)
    val scrollOffset = MutableLiveData<Float>()

    /** Whether the last watch sync brought new data; cleared once the data were loaded again. */
    internal val _isTwbSyncSucceed = MutableLiveData<Boolean>()

    private var selectShowLevel = -1

    /**
     * Support-device text for heart rate and blood oxygen from DataUtil. loadData refreshes it,
     * and so do the card click actions when they choose the description page.
     */
    private var heartBloodSupportDevices = ""
    /** The watches that measure sleep, for the sleep card's description page. */
    var sleepSupportDevices = ""
        private set

    /**
     * Resolves the optional service implementations once. A missing implementation leaves its
     * field null and does not fail construction.
     */
    init {
        val loader = ServiceLoader.load(IDeviceManagerSpi::class.java, HealthViewModel::class.java.classLoader)
        deviceManagerSpi = loader.firstOrNull()

        val bloodOxygenLoader = ServiceLoader.load(IBloodOxygenSpi::class.java, HealthViewModel::class.java.classLoader)
        bloodOxygenSpi = bloodOxygenLoader.firstOrNull()

        dinTypefaceSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ResourcesCompat.getFont(application, R.font.din_medium)?.let { TypefaceSpan(it) }
        } else {
            null
        }
    }

    /**
     * 当年内时间的显示格式
     */
    fun getCurYearTimeFormat(): SimpleDateFormat {
        return mCurYearTimeFormat
    }

    fun getTimeFormat(): SimpleDateFormat {
        return mTimeFormat
    }

    /**
     * 当日结束的时间戳
     */
    fun getTodayEndTime(): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        // Local midnight plus 86,399,999 ms is 23:59:59.999 of today, so queries bounded by this
        // value include every record of today.
        return cal.timeInMillis + 86399999
    }

    /**
     * 记录引导关闭次数
     */
    fun recordGuideCloseCount() {
        // Reads and writes the DataStore on IO; each call raises the stored close count by one.
        viewModelScope.launch(Dispatchers.IO) {
            val context = getApplication<Application>()
            val times = DataStoreUtil.output(context, "close_three_circle_guide_count", 0)
            DataStoreUtil.input(context, "close_three_circle_guide_count", times + 1)
        }
    }

    /**
     * 记录引导关闭时间和次数
     */
    fun recordGuideTimeAndCount() {
        // Stores the current time and increments the same close count that recordGuideCloseCount
        // uses, so both paths add to one total.
        viewModelScope.launch(Dispatchers.IO) {
            val context = getApplication<Application>()
            //更新关闭引导的时间
            DataStoreUtil.input(context, "close_three_circle_guide_time", System.currentTimeMillis())
            //更新关闭引导次数
            val times = DataStoreUtil.output(context, "close_three_circle_guide_count", 0)
            DataStoreUtil.input(context, "close_three_circle_guide_count", times + 1)
        }
    }

    /**
     * 记录已经看过引导
     */
    fun recordIsSeenGuide() {
        viewModelScope.launch(Dispatchers.IO) {
            DataStoreUtil.input(getApplication<Application>(), "has_seen_three_circle_guide", true)
        }
    }

    /**
     * 注册步数监听
     */
    fun registerStep() {
        // Without activity recognition permission nothing registers, and no step updates arrive.
        val hasPermission = StepUtil.checkActivityPermission(getApplication<Application>())
        BoolLogHelper.logDebug("registerStep, hasPermission: ", hasPermission, LogUtil)
        if (hasPermission) {
            StepUtil.addStepCallBack(mStepCallBack)
            StepUtil.startRealtimeStep(1)
        }
    }

    /**
     * Registered by registerStep and loadPhoneStep and removed in onCleared. It posts its values
     * rather than setting them, so the step counter may call it off the main thread.
     */
    private val mStepCallBack = object : StepChangeListener {
        override fun onStepChanged(newStep: Int, newMultipleStep: Int) {
            val log = buildString {
                append("onStepChange")
                append("#newStep:$newStep")
                append(", newMultipleStep:$newMultipleStep")
            }
            val formatString = Contants.getDateTimeFormat().format(Date()) + "  " + log
            FileLog.init()
            FileLog.instance.log(4, formatString)

            // The card uses the combined count newMultipleStep; newStep is only logged.
            updateStepData(newMultipleStep)
            // The three circles are queried again on IO after each step change because their step
            // progress changes with the count.
            viewModelScope.launch(Dispatchers.IO) {
                val threeCircleEntity = FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
                threeCircleLiveData.postValue(threeCircleEntity)
            }
        }
    }

    /**
     * 设置心率tv
     */
    private fun setHeartRateText(heartRate: Int) {
        // Zero means no reading and shows the no-data dash string in place of the number.
        val heartRateStr: String = if (heartRate == 0) {
            getStringById(R.string.health_no_data_line)
        } else {
            format2("%d", heartRate)
        }
        val contentRate = getApplication<Application>().getString(R.string.health_heart_rate_bpm, heartRateStr)
        val heartRateSp = SpannableString(contentRate)
        //心率数值的位置
        val start = contentRate.indexOf(heartRateStr).let {
            // If the number is not found in the localized sentence, the spans start at 0 and cover
            // as many leading characters as the number has.
            if (it < 0) 0 else it
        }
        val end = start + heartRateStr.length
        heartRateSp.setSpan(RelativeSizeSpan(2.2f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        heartRateSp.setSpan(ForegroundColorSpan(getApplication<Application>().getColor(R.color.text_black)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Applied only where the typeface span exists, which is Android P and later.
        dinTypefaceSpan?.run {
            heartRateSp.setSpan(dinTypefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        LogUtil.logInfo("HealthViewModel#setHeartRateDataPan() heartRateSp: $heartRateSp")
        heartRateTextLiveData.postValue(heartRateSp)
    }

    /**
     * 更新步数信息
     */
    private fun updateStepData(steps: Int) {
        // Sport totals default to zero. Each sport SPI that returns a result overwrites them, so
        // with several implementations the last one wins.
        var sportStep = 0
        var sportDistance = 0f
        var sportCalories = 0
        for (spiService in ServiceLoader.load(ISportTodayDistSpi::class.java, HealthViewModel::class.java.classLoader)) {
            // Today is the range from local midnight to 23:59:59.999, the same bounds that
            // getTodayEndTime uses.
            val cal = Calendar.getInstance()
            cal.timeInMillis = System.currentTimeMillis()
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            val todayStart = cal.timeInMillis
            val todayEnd = todayStart + 86399999
            val spsStepDistCal = spiService.getTodayStepDistCal(todayStart, todayEnd)
            if (spsStepDistCal != null) {
                sportStep = spsStepDistCal.first
                sportDistance = spsStepDistCal.second
                sportCalories = spsStepDistCal.third
            }
        }
        var printString = "original home mStepNum:" + steps + "  sportStep:" + sportStep + "  " +
                        "sportDistance:" + sportDistance + "  sportCalories:" + sportCalories
        LogUtil.logDebug(printString)

        //运动步数大于总步数时不计入运动数据
        if (sportStep > steps) {
            sportStep = 0
            sportDistance = 0f
            sportCalories = 0
        }
        printString = "mStepNum:" + steps + "  sportStep:" + sportStep + "  sportDistance:" +
                      sportDistance + "  sportCalories:" + sportCalories
        LogUtil.logDebug(printString)
        // The card shows the full count, while distance and calories below use steps minus sport
        // steps, so sport steps are not counted twice.
        stepNumLiveData.postValue(steps)

        // 步行距离(km)按每步0.75米计算，再加上运动距离
        val distance = (steps - sportStep) * 0.75f / 1000f + sportDistance
        // Created here when init2 has not set it yet; this one takes the default locale's symbols,
        // while init2's takes US symbols.
        if (twoDecimalFormat == null) {
            twoDecimalFormat = DecimalFormat("0.##")
        }
        // Example: 8000 steps with 2000 sport steps and 1.5 sport distance gives 6000 × 0.75 /
        // 1000 + 1.5 = 6.0, shown as "6". A total of exactly zero is shown as "0.00" through
        // format2.
        val distanceStr = if (distance == 0.0f) {
            format2("%.2f", distance)
        } else {
            twoDecimalFormat?.format(distance)
        }
        distanceLiveData.postValue(distanceStr)

        //卡路里的值是取运动卡路里和步数卡路里的和
        val userWeightEntity = UserInfoUtil.getWeightEntityForDay(Calendar.getInstance())
        var lastWeight = userWeightEntity.weight
        LogUtil.logDebug("untilTodayLastWeight:$lastWeight")
        if (lastWeight == 0f) {
            lastWeight = 60f
        }
        // Walking calories cover only the non-sport steps and are added to the sport calories; for
        // example walkCalorie 180 plus 120 sport calories posts 300.
        val walkCalorie = HealthCalculator.calcCalories(lastWeight, steps - sportStep)
        val totalCalorie = walkCalorie + sportCalories
        LogUtil.logInfo("HealthViewModel, step: $steps, sportStep: $sportStep, " +
                "untilTodayLastWeight: $lastWeight, sportCalories: $sportCalories")
        calorieLiveData.postValue(totalCalorie)

        // This method sends the daily total notification only when Kolun is not supported.
        if (!KolunDataChanelUtil.isSupportKolun()) {
            LogUtil.logInfo("$tag#mStepCallBack, sendTodayTotalNotify()")
            HealthNotifyManager.sendTodayTotalNotify(getApplication<Application>(), steps)
        }
    }

    /**
     * 是否存在已经连接的设备
     */
    suspend fun deviceConnected(): Boolean {
        // Asks only the first device manager implementation. A result other than true, a missing
        // implementation or one of the caught exceptions each give false.
        try {
            val loader = ServiceLoader.load(IDeviceManagerSpi::class.java, HealthViewModel::class.java.classLoader)
            val iterator = loader.iterator()
            if (iterator.hasNext()) {
                val iDeviceManagerSpi = iterator.next()
                val connected = iDeviceManagerSpi.hasConnectedDevice()
                return connected == true
            }
        } catch (e: NoSuchElementException) {
            LogUtil.logError("error:${e.message}")
            return false
        } catch (e: NullPointerException) {
            LogUtil.logError("error:${e.message}")
            return false
        } catch (e: IndexOutOfBoundsException) {
            LogUtil.logError("error:${e.message}")
            return false
        }
        return false
    }

    /**
     * 获取支持心率血氧的设备
     */
    suspend fun getHeartBloodSupportDevices() {
        // The argument 1 here and 2 in getSleepSupportDevices select which device list DataUtil
        // returns.
        heartBloodSupportDevices = DataUtil.getSupportDevices(1)
    }

    /**
     * 获取月经卡片的状态
     */
    internal suspend fun getMenstrualCardStatus() {
        // The coroutine suspends until the result object passed to invokeMethod resumes the
        // continuation with an Int, and cancelling the coroutine abandons the wait.
        val channel = MainEngineManager.getChannel(getApplication<Application>())
        val menstrualCardStatus = suspendCancellableCoroutine<Int> { continuation ->
            channel.invokeMethod("get_menstrual_card_status", "", MenstrualCardStatusResult(continuation))
        }
        LogUtil.logDebug("$tag,menstrualCardStatus:$menstrualCardStatus")
        menstrualStatusLiveData.postValue(menstrualCardStatus)
    }

    /**
     * 获取月经数据
     */
    suspend fun getMenstrualData() {
        val channel = MainEngineManager.getChannel(getApplication<Application>())
        // The reply is cast to Map. An empty map leaves all the menstrual LiveData unchanged.
        val menstrualData = suspendCancellableCoroutine<Any> { continuation ->
            channel.invokeMethod("get_menstrual_data", "", MenstrualDataResult(continuation))
        } as Map<*, *>
        LogUtil.logDebug("$tag,menstrualData:$menstrualData")
        if (menstrualData.isNotEmpty()) {
            val currentMonthData = menstrualData["currentMonthData"]
            if (currentMonthData is List<*>) {
                menstrualMonthDataLiveData.postValue(currentMonthData as List<Int>)
            }
            val isDuringMenstruation = menstrualData["isDuringMenstruation"]
            val day = menstrualData["day"]
            // Both keys must have the expected types, or the day text is not updated. A day of 0
            // puts "--" into the sentence instead of a number.
            if (isDuringMenstruation is Boolean && day is Int) {
                val resources = getApplication<Application>().resources
                val zero = "--"
                val dayStr = if (day != 0) day.toString() else zero
                val text = if (isDuringMenstruation) {
                    resources.getString(R.string.health_day_of_menstruation, dayStr)
                } else {
                    resources.getString(R.string.health_next_menstruation_days, dayStr)
                }
                menstrualDayTextLiveData.postValue(text)
            }
        }
    }

    /**
     * 获取支持睡眠的设备
     */
    suspend fun getSleepSupportDevices() {
        sleepSupportDevices = DataUtil.getSupportDevices(2)
    }

    /** Whether a watch was ever bound (the device history is not empty). */
    fun hasBoundDevice(): Boolean = hasHistoryDeviceLiveData.value == true

    /** The sleep card's own refresh: its latest night and the watches that measure sleep. */
    suspend fun refreshSleepData() {
        // Holds the same mutex as loadData, so a sleep refresh never interleaves with a full load.
        loadDataMutex.withLock {
            initSleep(deviceConnected())
            getSleepSupportDevices()
        }
    }

    /**
     * 心率初始化
     */
    fun initHeartRate2(hasConnect: Boolean) {
        // Chooses the more recent of the phone's latest heart rate and the watch's day list
        // nearest today's end, then posts the status, the text and the time. A watch list holds
        // one value per interval minutes from that day's midnight, so a reading's time is midnight
        // plus index × interval minutes.
        BoolLogHelper.logDebug("HealthViewModel#initHeartRate() hasConnect: ", hasConnect, LogUtil)
        phoneHeartRateEntity = HealthDataBase.getInstance().phoneHeartRateDao().getLatest()
        LogUtil.logInfo("$tag #initHeartRate() " + "mLastPhoneHeartRateListEntity: $phoneHeartRateEntity")
        lastWatchHeartRateListEntity = HealthDataBase.getInstance().watchHeartRateListDao()
                .getNearest(getTodayEndTime())
        LogUtil.logInfo("$tag #initHeartRate() " +
                "mLastWatchHeartRateListEntity: $lastWatchHeartRateListEntity")
        if (lastWatchHeartRateListEntity != null && phoneHeartRateEntity != null) {
            LogUtil.logInfo("HealthViewModel,lastWatchHeartRateListEntity!=null lastPhoneHeartRateEntity != null")
            val cal = Calendar.getInstance()
            cal.timeInMillis = lastWatchHeartRateListEntity!!.time
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            var lastHeartRateTime = cal.timeInMillis
            var interval = lastWatchHeartRateListEntity!!.interval
            // An interval of 0 is derived from the list length over a 1440-minute day, so 288
            // values give 5 minutes. An empty list keeps 0, and any time then resolves to
            // midnight.
            if (interval == 0) {
                val size = lastWatchHeartRateListEntity!!.heartRateList.size
                if (size > 0) {
                    interval = 1440 / size
                }
            }
            LogUtil.logInfo("HealthViewModel#setHeartRateDataPan() " +
                    "lastHeartRateTime: $lastHeartRateTime, interval: $interval")
            // The reversed scan keeps the last nonzero value; for example index 100 at 5-minute
            // intervals is 500 minutes after midnight, which is 08:20.
            var lastHeartRate = 0
            //取最后一个有效值
            for (i in lastWatchHeartRateListEntity!!.heartRateList.indices.reversed()) {
                val heartRate = lastWatchHeartRateListEntity!!.heartRateList[i].toInt()
                if (heartRate != 0) {
                    lastHeartRate = heartRate
                    lastHeartRateTime += (i * interval * 60 * 1000).toLong()
                    break
                }
            }
            //手机心率更新时使用手机数据
            if (phoneHeartRateEntity!!.time > lastHeartRateTime) {
                // A strictly newer phone reading replaces the watch value and time; at an equal
                // time the watch reading stays.
                lastHeartRateTime = phoneHeartRateEntity!!.time
                lastHeartRate = phoneHeartRateEntity!!.value
            }
            // No nonzero reading: when connected, the text shows the no-data dash with
            // stateNoData; otherwise the status becomes 0 and the text and time keep their
            // previous values.
            if (lastHeartRate == 0) {
                if (hasConnect) {
                    setHeartRateText(lastHeartRate)
                    heartRateStatusLiveData.postValue(stateNoData)
                } else {
                    heartRateStatusLiveData.postValue(0)
                }
                return
            }
            setHeartRateText(lastHeartRate)
            heartRateStatusLiveData.postValue(stateHasData)
            // Times from this year omit the year; older ones include it.
            val dateFormat: SimpleDateFormat =
                if (lastHeartRateTime >= curYearFirstStamp) mCurYearTimeFormat else mTimeFormat
            val lastHeartRateTimeStr = dateFormat.format(lastHeartRateTime)
            heartRateTimeLiveData.postValue(lastHeartRateTimeStr)
        } else if (lastWatchHeartRateListEntity != null) {
            // Watch only: the same interval derivation and last-value search, without the phone
            // comparison.
            LogUtil.logInfo("HealthViewModel,lastWatchHeartRateListEntity!=null")
            LogUtil.logInfo("HealthViewModel,lastWatchHeartRateListEntity!=null" +
                    " lastPhoneHeartRateEntity == null")
            val cal = Calendar.getInstance()
            cal.timeInMillis = lastWatchHeartRateListEntity!!.time
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            var lastHeartRateTime = cal.timeInMillis
            var lastHeartRate = 0
            var interval = lastWatchHeartRateListEntity!!.interval
            if (interval == 0) {
                val size = lastWatchHeartRateListEntity!!.heartRateList.size
                if (size > 0) {
                    interval = 1440 / size
                }
            }
            LogUtil.logInfo("HealthViewModel#setHeartRateDataPan() " +
                    "lastHeartRateTime: $lastHeartRateTime, interval: $interval")
            //取最后一个有效值
            for (i in lastWatchHeartRateListEntity!!.heartRateList.indices.reversed()) {
                val heartRate = lastWatchHeartRateListEntity!!.heartRateList[i].toInt()
                if (heartRate != 0) {
                    lastHeartRate = heartRate
                    lastHeartRateTime += (i * interval * 60 * 1000).toLong()
                    break
                }
            }
            if (lastHeartRate == 0) {
                if (hasConnect) {
                    setHeartRateText(lastHeartRate)
                    heartRateStatusLiveData.postValue(stateNoData)
                } else {
                    heartRateStatusLiveData.postValue(0)
                }
                return
            }
            LogUtil.logInfo("HealthViewModel, rateList: " +
                    "${lastWatchHeartRateListEntity!!.heartRateList}")
            LogUtil.logInfo("HealthViewModel, lastHeartRate: $lastHeartRate， lastHeartRateTime: " +
                    "$lastHeartRateTime")
            setHeartRateText(lastHeartRate)
            heartRateStatusLiveData.postValue(stateHasData)
            val dateFormat: SimpleDateFormat =
                if (lastHeartRateTime >= curYearFirstStamp) mCurYearTimeFormat else mTimeFormat
            val lastHeartRateTimeStr = dateFormat.format(Date(lastHeartRateTime))
            heartRateTimeLiveData.postValue(lastHeartRateTimeStr)
        } else if (phoneHeartRateEntity != null) {
            // Phone only: the record's value and time are shown directly, with no zero check.
            LogUtil.logInfo("HealthViewModel,lastPhoneHeartRateEntity!=null")
            val todayHeartBean = phoneHeartRateEntity ?: return
            heartRateStatusLiveData.postValue(stateHasData)
            setHeartRateText(todayHeartBean.value)
            val dateFormat: SimpleDateFormat =
                if (todayHeartBean.time >= curYearFirstStamp) mCurYearTimeFormat else mTimeFormat
            val lastHeartRateTimeStr = dateFormat.format(todayHeartBean.time)
            heartRateTimeLiveData.postValue(lastHeartRateTimeStr)
        } else {
            // Neither source: when connected, the dash text is posted with stateNoData; when
            // disconnected, only status 0 is posted.
            LogUtil.logInfo("HealthViewModel,lastWatchHeartRateListEntity == null &&" +
                    " lastPhoneHeartRateEntity==null")
            if (hasConnect) {
                setHeartRateText(0)
                heartRateStatusLiveData.postValue(stateNoData)
            } else {
                heartRateStatusLiveData.postValue(0)
            }
        }
    }

    /**
     * 血氧初始化
     */
    fun initBloodOxygen(hasConnect: Boolean) {
        // Chooses the newer of the phone's latest blood oxygen record and the watch's latest
        // record before now. Unlike the heart rate card, a value shown here is never checked for
        // zero.
        BoolLogHelper.logDebug("HealthViewModel#initBloodOxy() hasConnect: ", hasConnect, LogUtil)
        lastPhoneBloodOxygenEntity = HealthDataBase.getInstance().phoneBloodOxygenDao().getLatest()
        LogUtil.logInfo("$tag #initBloodOxy, " +
                "lastPhoneBloodOxygenEntity: $lastPhoneBloodOxygenEntity")
        lastWatchBloodOxygenEntity = HealthDataBase.getInstance().watchBloodOxygenDao()
                .getLatest(System.currentTimeMillis())
        LogUtil.logInfo("$tag #initBloodOxy, " +
                "mLastWatchBloodOxygenListEntity: $lastWatchBloodOxygenEntity")
        if (lastPhoneBloodOxygenEntity != null && lastWatchBloodOxygenEntity != null) {
            LogUtil.logInfo("HeartRateBloodOxygen#initBloodOxy, lastPhoneBloodOxygenEntity: $lastPhoneBloodOxygenEntity, " +
                    "lastWatchBloodOxygenEntity: $lastWatchBloodOxygenEntity")
            bloodOxygenConnectedLiveData.postValue(true)
            bloodOxygenHasDataLiveData.postValue(true)
            // The comparison is strict, so the watch wins ties: a phone reading at 10:00 and a
            // watch reading at 09:30 give the phone's value and time, while both at 10:00 give the
            // watch's.
            val lastBloodOxygenTime =
                if ((lastPhoneBloodOxygenEntity?.time ?: 0) > (lastWatchBloodOxygenEntity?.time ?: 0))
                    lastPhoneBloodOxygenEntity?.time
                else
                    lastWatchBloodOxygenEntity?.time
            val lastBloodOxygenValue =
                if ((lastPhoneBloodOxygenEntity?.time ?: 0) > (lastWatchBloodOxygenEntity?.time ?: 0))
                    lastPhoneBloodOxygenEntity?.value
                else
                    lastWatchBloodOxygenEntity?.bloodOxygen
            bloodOxygenValueLiveData.postValue(lastBloodOxygenValue)
            val dateFormat: SimpleDateFormat =
                if ((lastBloodOxygenTime ?: 0L) >= curYearFirstStamp) mCurYearTimeFormat else mTimeFormat
            bloodOxygenTimeLiveData.postValue(dateFormat.format(Date((lastBloodOxygenTime ?: 0))))
        } else if (lastWatchBloodOxygenEntity != null) {
            val lastBloodOxygenValue = lastWatchBloodOxygenEntity?.bloodOxygen
            bloodOxygenHasDataLiveData.postValue(true)
            bloodOxygenConnectedLiveData.postValue(true)
            bloodOxygenValueLiveData.postValue(lastBloodOxygenValue)
            val dateFormat: SimpleDateFormat =
                if ((lastWatchBloodOxygenEntity?.time ?: 0L) >= curYearFirstStamp) mCurYearTimeFormat else mTimeFormat
            bloodOxygenTimeLiveData.postValue(dateFormat.format(Date((lastWatchBloodOxygenEntity?.time ?: 0L))))
        } else if (lastPhoneBloodOxygenEntity != null) {
            val lastBloodOxygenValue = lastPhoneBloodOxygenEntity?.value
            bloodOxygenHasDataLiveData.postValue(true)
            bloodOxygenConnectedLiveData.postValue(true)
            bloodOxygenValueLiveData.postValue(lastBloodOxygenValue)
            val dateFormat: SimpleDateFormat =
                if ((lastPhoneBloodOxygenEntity?.time ?: 0) >= curYearFirstStamp) mCurYearTimeFormat else mTimeFormat
            bloodOxygenTimeLiveData.postValue(dateFormat.format(Date((lastPhoneBloodOxygenEntity?.time ?: 0L))))
        } else {
            // No record from either side: the card shows no data, and the connected flag follows
            // the connection.
            bloodOxygenHasDataLiveData.postValue(false)
            bloodOxygenConnectedLiveData.postValue(hasConnect)
        }
    }

    /**
     * 初始化心率和血氧卡片的点击操作
     */
    suspend fun initHeartRateBloodOxygenCardClickAction(hasConnect: Boolean) {
        // Without phone heart rate support, only watch pages or the description are possible. When
        // connected, both cards open the watch pages; when disconnected, each card opens its watch
        // page only if a watch record exists.
        if (!isPhoneHeartRateSupported) {
            if (hasConnect) {
                heartRateTypeLiveData.postValue(EHearRateType.WATCH_HEART_RATE)
                bloodOxygenTypeLiveData.postValue(EBloodOxygenType.WATCH_BLOOD_OXYGEN)
            } else {
                if (lastWatchBloodOxygenEntity != null) {
                    bloodOxygenTypeLiveData.postValue(EBloodOxygenType.WATCH_BLOOD_OXYGEN)
                } else {
                    bloodOxygenTypeLiveData.postValue(EBloodOxygenType.DESCRIPTION)
                }
                if (lastWatchHeartRateListEntity != null) {
                    heartRateTypeLiveData.postValue(EHearRateType.WATCH_HEART_RATE)
                } else {
                    getHeartBloodSupportDevices()
                    heartRateTypeLiveData.postValue(EHearRateType.DESCRIPTION)
                }
            }
        } else {
            // Flutter method channel calls are made on the main thread, so the query switches to
            // Main and suspends until the result object resumes it with the stored source.
            val ePhoneHeartBloodDataSourceInt: Int = withContext(Dispatchers.Main) {
                val channel = MainEngineManager.getChannel(getApplication<Application>())
                suspendCancellableCoroutine<Int> { continuation ->
                    channel.invokeMethod("get_phone_heart_blood_date_source", "", PhoneHeartBloodDateSourceResult(continuation))
                }
            }
            LogUtil.logInfo("HeartRateBloodOxygen#getPhoneHeartRateThirtyDaysList, " +
                    "dataSourceInt: $ePhoneHeartBloodDataSourceInt")
            // The returned int is used as the ordinal of EPhoneHeartBloodDataSource.
            val ePhoneHeartBloodDataSource =
                EPhoneHeartBloodDataSource.values()[ePhoneHeartBloodDataSourceInt]
            LogUtil.logInfo("HeartRateBloodOxygen#ePhoneHeartBloodDataSource: $ePhoneHeartBloodDataSource")
            initHeartCardCardClickAction(hasConnect, ePhoneHeartBloodDataSource)
            initBloodOxygenCardClickAction(hasConnect, ePhoneHeartBloodDataSource)
        }
    }

    /**
     * 初始化心率卡片的点击操作
     */
    suspend fun initHeartCardCardClickAction(hasConnect: Boolean,
                                             ePhoneHeartBloodDataSource: EPhoneHeartBloodDataSource) {
        LogUtil.logInfo("HeartRateBloodOxygen#ePhoneHeartBloodDataSource: " +
                "${ePhoneHeartBloodDataSource} ,hasConnect: $hasConnect")
        // An explicit WATCH or PHONE choice decides directly; only NOT_SET looks at the stored
        // records.
        when (ePhoneHeartBloodDataSource) {
            EPhoneHeartBloodDataSource.WATCH -> {
                LogUtil.logInfo("HeartRateBloodOxygen# Already set the data source of the " +
                        "watch heart rate and blood oxygen to the watch, enter the watch heart " +
                        "rate interface")
                heartRateTypeLiveData.postValue(EHearRateType.WATCH_HEART_RATE)
            }
            EPhoneHeartBloodDataSource.PHONE -> {
                LogUtil.logInfo("HeartRateBloodOxygen# Already set the data source of the " +
                        "phone heart rate and blood oxygen to the phone, enter the phone heart " +
                        "rate interface")
                heartRateTypeLiveData.postValue(EHearRateType.PHONE_HEART_RATE)
            }
            EPhoneHeartBloodDataSource.NOT_SET -> {
                LogUtil.logInfo("HeartRateBloodOxygen# Not set the data source of the phone " +
                        "heart rate and blood oxygen")
                if (hasConnect) {
                    // Phone data counts only when its latest record is at most 30 days old
                    // (2,592,000,000 ms). A record 31 days old falls through to the watch page,
                    // or, when disconnected and without a watch record, to the description page
                    // after the support devices are reloaded.
                    if (phoneHeartRateEntity != null && (System.currentTimeMillis() - (phoneHeartRateEntity?.time ?: 0)) <= 1000L * 60 * 60 * 24 * 30) {
                        LogUtil.logInfo("HeartRateBloodOxygen# Connect to the watch, there is " +
                                "phone heart rate data, enter the phone heart rate interface")
                        heartRateTypeLiveData.postValue(EHearRateType.PHONE_HEART_RATE)
                    } else {
                        LogUtil.logInfo("HeartRateBloodOxygen# Connect to the watch, no phone " +
                                "heart rate data, enter the watch heart rate interface")
                        heartRateTypeLiveData.postValue(EHearRateType.WATCH_HEART_RATE)
                    }
                } else {
                    if (phoneHeartRateEntity != null && (System.currentTimeMillis() - (phoneHeartRateEntity?.time ?: 0)) <= 1000L * 60 * 60 * 24 * 30) {
                        LogUtil.logInfo("HeartRateBloodOxygen# Not connected to the watch, " +
                                "there is phone heart rate data, enter the phone heart rate interface")
                        heartRateTypeLiveData.postValue(EHearRateType.PHONE_HEART_RATE)
                    } else {
                        if (lastWatchHeartRateListEntity != null) {
                            LogUtil.logInfo("HeartRateBloodOxygen# Not connected to the watch, no" +
                                    " phone heart rate data, enter the watch heart rate interface")
                            heartRateTypeLiveData.postValue(EHearRateType.WATCH_HEART_RATE)
                        } else {
                            getHeartBloodSupportDevices()
                            LogUtil.logInfo("HeartRateBloodOxygen# Not connected to the watch, no" +
                                    " phone heart rate data, enter the description interface")
                            heartRateTypeLiveData.postValue(EHearRateType.DESCRIPTION)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 初始化血氧卡片的点击操作
     */
    suspend fun initBloodOxygenCardClickAction(hasConnect: Boolean,
                                               ePhoneHeartBloodDataSource: EPhoneHeartBloodDataSource) {
        // Follows the same rules as the heart rate card, applied to the phone and watch blood
        // oxygen records.
        when (ePhoneHeartBloodDataSource) {
            EPhoneHeartBloodDataSource.WATCH -> {
                LogUtil.logInfo("HeartRateBloodOxygen# Already set the data source of the " +
                        "watch heart rate and blood oxygen to the watch, enter the watch blood " +
                        "oxygen interface")
                bloodOxygenTypeLiveData.postValue(EBloodOxygenType.WATCH_BLOOD_OXYGEN)
            }
            EPhoneHeartBloodDataSource.PHONE -> {
                LogUtil.logInfo("HeartRateBloodOxygen# Already set the data source of the " +
                        "phone heart rate and blood oxygen to the phone, enter the phone blood " +
                        "oxygen interface")
                bloodOxygenTypeLiveData.postValue(EBloodOxygenType.PHONE_BLOOD_OXYGEN)
            }
            EPhoneHeartBloodDataSource.NOT_SET -> {
                LogUtil.logInfo("HeartRateBloodOxygen# Not set the data source of the phone " +
                        "heart rate and blood oxygen")
                if (hasConnect) {
                    if (lastPhoneBloodOxygenEntity != null && (System.currentTimeMillis() - (lastPhoneBloodOxygenEntity?.time ?: 0L)) <= 1000L * 60 * 60 * 24 * 30) {
                        LogUtil.logInfo("HeartRateBloodOxygen# Connect to the watch, there is " +
                                "phone blood oxygen data, enter the phone blood oxygen interface")
                        bloodOxygenTypeLiveData.postValue(EBloodOxygenType.PHONE_BLOOD_OXYGEN)
                    } else {
                        LogUtil.logInfo("HeartRateBloodOxygen# Connect to the watch, no phone " +
                                "blood oxygen data, enter the watch blood oxygen interface")
                        bloodOxygenTypeLiveData.postValue(EBloodOxygenType.WATCH_BLOOD_OXYGEN)
                    }
                } else {
                    if (lastPhoneBloodOxygenEntity != null && (System.currentTimeMillis() - (lastPhoneBloodOxygenEntity?.time ?: 0L)) <= 1000L * 60 * 60 * 24 * 30) {
                        LogUtil.logInfo("HeartRateBloodOxygen# Not connected to the watch, " +
                                "there is phone blood oxygen data, enter the phone blood oxygen interface")
                        bloodOxygenTypeLiveData.postValue(EBloodOxygenType.PHONE_BLOOD_OXYGEN)
                    } else {
                        if (lastWatchBloodOxygenEntity != null) {
                            LogUtil.logInfo("HeartRateBloodOxygen# Not connected to the watch, " +
                                    "no phone blood oxygen data, enter the watch blood oxygen interface")
                            bloodOxygenTypeLiveData.postValue(EBloodOxygenType.WATCH_BLOOD_OXYGEN)
                        } else {
                            getHeartBloodSupportDevices()
                            LogUtil.logInfo("HeartRateBloodOxygen# Not connected to the watch, " +
                                    "no phone blood oxygen data, enter the description interface")
                            bloodOxygenTypeLiveData.postValue(EBloodOxygenType.DESCRIPTION)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * 压力初始化
     */
    fun initPressure2(hasConnect: Boolean) {
        // Uses the same interval derivation and last-nonzero search as the heart rate card, over
        // the pressure list of the watch's latest day up to today's end.
        lastWatchPressureEntity = HealthDataBase.getInstance().watchPressureDao()
                .getLatest(getTodayEndTime())
        LogUtil.logInfo("$tag #initPressure() " +
                "mLastWatchPressureEntity: $lastWatchPressureEntity")
        if (lastWatchPressureEntity != null) {
            val cal = Calendar.getInstance()
            cal.timeInMillis = lastWatchPressureEntity!!.date
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            var lastPressureTime = cal.timeInMillis
            var interval = lastWatchPressureEntity!!.intervalTime
            if (interval == 0) {
                val size = lastWatchPressureEntity!!.pressureList.size
                if (size > 0) {
                    interval = 1440 / size
                }
            }
            var lastPressureValue = 0
            //取最后一个有效值
            for (i in lastWatchPressureEntity!!.pressureList.indices.reversed()) {
                val pressure = lastWatchPressureEntity!!.pressureList[i].toInt()
                if (pressure != 0) {
                    lastPressureValue = pressure
                    lastPressureTime += (i * interval * 60 * 1000).toLong()
                    break
                }
            }
            // An all-zero list sets the state from the connection and has-data to false. Value 0
            // and the day's midnight time are still posted below.
            if (lastPressureValue == 0) {
                pressureStateLiveData.postValue(hasConnect)
                pressureHasDataLiveData.postValue(false)
            } else {
                pressureStateLiveData.postValue(true)
                pressureHasDataLiveData.postValue(true)
            }
            LogUtil.logInfo("HealthViewModel, PressureList: " +
                    "${lastWatchPressureEntity!!.pressureList}")
            LogUtil.logInfo("HealthViewModel, lastPressure: " +
                    "$lastPressureValue， lastPressureTime: $lastPressureTime")
            val dateFormat: SimpleDateFormat =
                if (lastPressureTime >= curYearFirstStamp) mCurYearTimeFormat else mTimeFormat
            val lastPressureTimeStr = dateFormat.format(Date(lastPressureTime))
            pressureValueLiveData.postValue(lastPressureValue)
            pressureTimeLiveData.postValue(lastPressureTimeStr)
        } else {
            pressureStateLiveData.postValue(hasConnect)
            pressureHasDataLiveData.postValue(false)
        }
    }

    /**
     * hrv初始化
     */
    fun initHrv2(hasConnect: Boolean) {
        lastWatchHrvEntity = HealthDataBase.getInstance().watchHrvDao()
                .getLatest(getTodayEndTime())
        LogUtil.logInfo("$tag #initHrv() " +
                "mLastWatchHrvEntity: $lastWatchHrvEntity")
        // Same steps as initPressure2, applied to the watch's HRV list.
        if (lastWatchHrvEntity != null) {
            val cal = Calendar.getInstance()
            cal.timeInMillis = lastWatchHrvEntity!!.date
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            var lastHrvTime = cal.timeInMillis
            var interval = lastWatchHrvEntity!!.intervalTime
            if (interval == 0) {
                val size = lastWatchHrvEntity!!.hrvList.size
                if (size > 0) {
                    interval = 1440 / size
                }
            }
            var lastHrvValue = 0
            //取最后一个有效值
            for (i in lastWatchHrvEntity!!.hrvList.indices.reversed()) {
                val hrv = lastWatchHrvEntity!!.hrvList[i].toInt()
                if (hrv != 0) {
                    lastHrvValue = hrv
                    lastHrvTime += (i * interval * 60 * 1000).toLong()
                    break
                }
            }
            if (lastHrvValue == 0) {
                hrvStateLiveData.postValue(hasConnect)
                hrvHasDataLiveData.postValue(false)
            } else {
                hrvStateLiveData.postValue(true)
                hrvHasDataLiveData.postValue(true)
            }
            LogUtil.logInfo("HealthViewModel, HrvList: ${lastWatchHrvEntity!!.hrvList}")
            LogUtil.logInfo("HealthViewModel, lastHrv: $lastHrvValue， lastHrvTime: $lastHrvTime")
            val dateFormat: SimpleDateFormat =
                if (lastHrvTime >= curYearFirstStamp) mCurYearTimeFormat else mTimeFormat
            val lastHrvTimeStr = dateFormat.format(Date(lastHrvTime))
            hrvValueLiveData.postValue(lastHrvValue)
            hrvTimeLiveData.postValue(lastHrvTimeStr)
        } else {
            hrvStateLiveData.postValue(hasConnect)
            hrvHasDataLiveData.postValue(false)
        }
    }

    /**
     * 加载最近的运动
     */
    fun loadRecentSport() {
        // Each sport SPI posts its recent record, so with several the last one's values remain;
        // with none, nothing is posted.
        val loader = ServiceLoader.load(ISportTodayDistSpi::class.java, HealthViewModel::class.java.classLoader)
        for (sportSpi in loader) {
            val dist = sportSpi.recentRecord
            hasRecentSportLiveData.postValue(dist != null)
            recentSportLiveData.postValue(dist)
        }
    }

    /**
     * 初始化月经卡片
     */
    fun initMenstrual() {
        // Runs on viewModelScope's main dispatcher; the two queries launch as child coroutines and
        // run concurrently.
        viewModelScope.launch {
            // Card status is asked for only when a watch is connected and the stored gender value
            // is 2; the cycle data are fetched in every case.
            if (isWatchConnected()) {
                val genderValue = DataStoreUtil.output(getApplication<Application>(), "key_gender", 0)
                if (genderValue == 2) // female
                {
                    launch {
                        getMenstrualCardStatus()
                    }
                }
            }
            launch {
                getMenstrualData()
            }
        }
    }

    /**
     * 健康主界面初始化
     */
    fun init2() {
        LogUtil.logDebug("HealthViewModel#init()")
        // Phone heart rate support is checked before loadData runs, so the card click actions can
        // decide between the phone and watch paths.
        viewModelScope.launch(Dispatchers.IO) {
            //是否支持手机测量心率
            isPhoneHeartRateSupported = FlutterDataUtil.hasHealthSensor(getApplication<Application>())
            BoolLogHelper.logDebug("HeartRateBloodOxygen#isSupportPhoneMeasureHeartRate:", isPhoneHeartRateSupported, LogUtil)

            // The formats follow the 24-hour setting in force at this moment; a later change takes
            // effect on the next init2.
            mTimeFormat = if (DateFormat.is24HourFormat(getApplication<Application>())) {
                SimpleDateFormat(LocaleDateFormat.getDatePattern() + " " + "HH:mm", Locale.US)
            } else {
                SimpleDateFormat(LocaleDateFormat.getDatePattern() + " " + "hh:mm a", Locale.US)
            }
            mCurYearTimeFormat = if (DateFormat.is24HourFormat(getApplication<Application>())) {
                SimpleDateFormat(LocaleDateFormat.getDatePattern(false) + " " + "HH:mm", Locale.US)
            } else {
                SimpleDateFormat(LocaleDateFormat.getDatePattern(false) + " " + "hh:mm a", Locale.US)
            }
            mDateFormat = SimpleDateFormat(LocaleDateFormat.getDatePattern(false), Locale.US)
            mYearFormat = SimpleDateFormat(LocaleDateFormat.getDatePattern(true), Locale.US)
            // Clearing the time of day and setting DAY_OF_YEAR to 1 gives 1 January 00:00 of this
            // year in the local zone.
            val cal = Calendar.getInstance()
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            cal[Calendar.DAY_OF_YEAR] = 1
            curYearFirstStamp = cal.timeInMillis
            LogUtil.logDebug("mCurYearFirstStamp:$curYearFirstStamp")
            val otherSymbols = DecimalFormatSymbols(Locale.US)
            mOneDecimalFormat = DecimalFormat("0.#", otherSymbols)
            val otherSymbols2 = DecimalFormatSymbols(Locale.US)
            twoDecimalFormat = DecimalFormat("0.##", otherSymbols2)
            // Local data load first, so the cards fill without waiting for the server sync, which
            // calls loadData again when it ends.
            loadData()
            DataUtil.initSupportDevices()
            syncAndLoadData()

            // Each device manager implementation posts, so with several the last one decides
            // hasHistoryDeviceLiveData.
            val deviceManagerSpi = ServiceLoader.load(IDeviceManagerSpi::class.java, HealthViewModel::class.java.classLoader)
            for (spi in deviceManagerSpi) {
                hasHistoryDeviceLiveData.postValue(spi.getHistoryConnectDeviceSync().size > 0)
            }

            // The menstrual card loads here only while a watch is connected; initMenstrual checks
            // the connection again before asking for the card status.
            if (isWatchConnected()) {
                withContext(Dispatchers.Main) {
                    initMenstrual()
                }
            }
        }
    }

    /** The tab's refresh (pull-down and start): the same loading as init2. */
    fun refreshData() = init2()

    /** Counts a showing of the new-user guide with its time, as a close of it is counted. */
    fun recordNewGuideShown() = recordGuideTimeAndCount()

    /** Today's steps, distance and calories again. */
    fun refreshTodayData() {
        // Reads the step counter's current total through the same path a step change takes,
        // without the three-circle query.
        viewModelScope.launch(Dispatchers.IO) { updateStepData(StepUtil.getTodaySteps()) }
    }

    /** Today's three circles again, from the store. */
    fun refreshThreeCircleData() {
        viewModelScope.launch(Dispatchers.IO) {
            threeCircleLiveData.postValue(FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis()))
        }
    }

    /**
     * Posts the given entity as it is, without reading the store.
     */
    fun updateThreeCircle(entity: ThreeCircleEntity) {
        threeCircleLiveData.postValue(entity)
    }

    /** The menstrual card again, once the watch synced its cycle. */
    fun updateMenstrual() = initMenstrual()

    /** The connected watch's dial layout, asked for after its data were pulled. */
    suspend fun getWatchDial() = deviceManagerSpi?.getConnectedDevice()?.queryWatchDialLayout()

    /**
     * 加载手机侧的步数信息
     */
    fun loadPhoneStep() {
        // The launched work is not tied to viewModelScope, so it continues after onCleared.
        LogUtil.logDebug("HealthViewModel#loadPhoneStep")
        CoroutineScope(Dispatchers.IO).launch {
            LogUtil.logDebug("HealthViewModel#viewModelScope.launch")
            // Initialises the counter and reloads the earlier step base before registering the
            // listener, then reads today's total once so the card shows a value before the first
            // callback.
            StepUtil.ensureInit(getApplication<Application>())
            StepUtil.reloadBeforeStep()
            StepUtil.addStepCallBack(mStepCallBack)
            StepUtil.startRealtimeStep(1)
            val todayStep = StepUtil.getTodaySteps()
            val content = "loadPhoneStep#todayStep:$todayStep"
            val formatString = Contants.getDateTimeFormat().format(Date()) + "  " + content
            FileLog.init()
            FileLog.instance.log(4, formatString)
            updateStepData(todayStep)
        }
    }

    /**
     * 构建体重折线数据
     */
    fun buildWeightDataSet(color: Int): LineDataSet? {
        // Reads weight records up to now. A null list returns null and posts nothing, while an
        // empty list still yields an empty data set.
        val weightList = HealthDataBase.getInstance().weightDao().queryByEndTime(System.currentTimeMillis())
        LogUtil.logDebug("weightLastList:$weightList")
        var result: LineDataSet? = null
        if (weightList != null) {
            if (weightList.isNotEmpty()) {
                weightListLiveData.postValue(weightList)
                // The first record is taken as the newest; its time and weight are the ones
                // displayed.
                val weightEntity = weightList.first()
                LogUtil.logDebug("weightEntity:$weightEntity")
                if (weightEntity.weight != 0f) {
                    bloodOxygenFlagLiveData.postValue(true)
                    val sdf: SimpleDateFormat =
                        if (weightEntity.time >= curYearFirstStamp) getCurYearTimeFormat() else getTimeFormat()
                    weightTimeLiveData.postValue(sdf.format(Date(weightEntity.time)))
                    weightValueLiveData.postValue(mOneDecimalFormat.format(weightEntity.weight))
                } else {
                    bloodOxygenFlagLiveData.postValue(false)
                }
            } else {
                bloodOxygenFlagLiveData.postValue(false)
            }
            val entryList: MutableList<Entry> = ArrayList()
            //按记录条数放置体重折线点
            if (weightList.size == 1) {
                // One record is drawn as a flat line from x = -1 to x = 2. Two records put the
                // older at 0 and the newer at 2, and three spread over 0, 1 and 2, oldest first.
                // Any other count adds no points.
                entryList.add(Entry(-1f, weightList[0].weight))
                entryList.add(Entry(2f, weightList[0].weight))
            } else if (weightList.size == 2) {
                entryList.add(Entry(0f, weightList[1].weight))
                entryList.add(Entry(2f, weightList[0].weight))
            } else if (weightList.size == 3) {
                entryList.add(Entry(0f, weightList[2].weight))
                entryList.add(Entry(1f, weightList[1].weight))
                entryList.add(Entry(2f, weightList[0].weight))
            }
            // The assignments in this block configure the set from the given colour, the right
            // axis dependency, 3.5 scaled by the display density (10.5 at density 3) and the
            // weight gradient drawable.
            result = LineDataSet(entryList, null).apply {
                if (a == null) {
                    a = ArrayList()
                }
                a.clear()
                a.add(color)
                d = YAxis.AxisDependency.RIGHT
                e = false
                t = 0
                j = false
                J = true
                if (D == null) {
                    D = ArrayList()
                }
                D.clear()
                D.add(color)
                F = 3.5f * getApplication<Application>().resources.displayMetrics.density
                B = true
                y = ContextCompat.getDrawable(getApplication<Application>(), R.drawable.health_gradient_weight)
            }
        }
        return result
    }

    /**
     * 已登录时同步服务端数据，之后通知血氧心率数据刷新
     */
    private suspend fun syncAndLoadData() {
        // Does nothing when the user is not logged in, leaving syncingLiveData false.
        LogUtil.logDebug("isLogin:${PalmIDUtil.isLoggedIn()}")
        if (!PalmIDUtil.isLoggedIn()) {
            return
        }
        syncingLiveData.postValue(true)
        // The completion block clears the syncing flag and reloads the local data, so synced
        // records reach the cards.
        ISyncServerData.syncHealthData {
            syncingLiveData.postValue(false)
            loadData()
        }
        // After starting the sync, emits true on the blood oxygen SPI's flow. If the SPI is
        // missing or its flow is not a MutableSharedFlow, nothing is emitted.
        LogUtil.logDebug("getUpdateBloodOxygenAndHeartRateDataFlow ------------emit")
        (bloodOxygenSpi?.getUpdateBloodOxygenAndHeartRateDataFlow() as? MutableSharedFlow<Boolean>)?.emit(true)
    }

    /**
     * Unregisters the listener and stops realtime step counting with the same argument 1 used to
     * start it.
     */
    public override fun onCleared() {
        LogUtil.logDebug("HealthViewModel#onCleared")
        StepUtil.removeStepCallBack(mStepCallBack)
        StepUtil.stopRealtimeStep(1)
    }

    /**
     * 最近连接的设备处于连接状态且蓝牙已开启
     */
    fun isWatchConnected(): Boolean {
        // Looks only at the first device in the history list: true needs that device connected and
        // Bluetooth on. As a side effect, watchConnected records the device's state whether
        // Bluetooth is on or not.
        var connected = false
        val spi = deviceManagerSpi
        if (spi != null && spi.getHistoryConnectDeviceAsync().isNotEmpty()) {
            // The history entry is cast to HealthDeviceClient to read its connection state.
            watchConnected = (spi.getHistoryConnectDeviceAsync()[0] as HealthDeviceClient).mConnectState ==
                    ConnectState.STATE_CONNECTED
            if (spi.isBluetoothEnable() && watchConnected) {
                connected = true
            }
        }
        return connected
    }

    /**
     * Serialises loadData and refreshSleepData. Mutex is not reentrant, so neither may call the
     * other while holding it.
     */
    private val loadDataMutex = Mutex()

    /**
     * 加载本地数据
     */
    suspend fun loadData() {
        loadDataMutex.withLock {
            // The goal is posted now, and again whenever GoalUtil invokes the callback with a
            // goal.
            val stepGoal = GoalUtil.getThreeCircleGoal { goal: ThreeCircleGoalEntity ->
                stepGoalLiveData.postValue(goal.stepNumberOfCompliance)
            }
            LogUtil.logDebug("stepGoal:$stepGoal")
            stepGoalLiveData.postValue(stepGoal.stepNumberOfCompliance)
            // The step counter is initialised on first use, and today's total is then read from
            // it.
            if (!StepUtil.hasInit) {
                StepUtil.ensureInit(getApplication<Application>())
            }
            StepUtil.reloadBeforeStep()
            val todayStep = StepUtil.getTodaySteps()
            val content = "loadData#getTodayStep:$todayStep"
            val formatString = Contants.getDateTimeFormat().format(Date()) + "  " + content
            FileLog.init()
            FileLog.instance.log(4, formatString)
            updateStepData(todayStep)

            // The chart is posted only when buildWeightDataSet returned a set, so a null record
            // list leaves the previous chart.
            val weightDrawDateSet: MutableList<ILineDataSet> = ArrayList()
            val weightDataSet = buildWeightDataSet(getApplication<Application>().getColor(R.color.health_weight_D7F))
            weightDataSet?.run {
                weightDrawDateSet.add(this)
                stepChartLiveData.postValue(LineData(weightDrawDateSet))
            }

            //最近运动
            loadRecentSport()
            val threeCircleEntity = FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
            threeCircleLiveData.postValue(threeCircleEntity)
            // Today's three circles are also pushed to Kolun.
            pushSportData2Kolun(threeCircleEntity)

            // One connection check feeds every card, so all of them show the same state for this
            // load. The card click actions must come after the heart rate and blood oxygen init
            // methods, which fill the records the actions inspect.
            val connected = deviceConnected()
            //心率初始化
            initHeartRate2(connected)

            //睡眠初始化
            initSleep(connected)

            //血氧初始化
            initBloodOxygen(connected)

            initHeartRateBloodOxygenCardClickAction(connected)

            //压力初始化
            initPressure2(connected)

            //hrv初始化
            initHrv2(connected)

            //心率血氧支持的设备
            getHeartBloodSupportDevices()

            //睡眠支持的设备
            getSleepSupportDevices()
        }
    }

    /**
     * 睡眠初始化
     */
    fun initSleep(hasConnect: Boolean) {
        // Uses the latest night on or before today's end. No record, or a total of zero minutes,
        // shows no data: stateNoData when connected, otherwise 0.
        val watchSleepEntity = HealthDataBase.getInstance().watchSleepListDao()
                .getLatestBefore(getTodayEndTime())
        if (watchSleepEntity == null) {
            sleepStateLiveData.postValue(if (hasConnect) stateNoData else 0)
            return
        }

        val time = watchSleepEntity.time
        LogUtil.logDebug("sleepList:${watchSleepEntity.sleepList}")
        var totalDuration = 0
        for (sleepBean in watchSleepEntity.sleepList) {
            // Entries of type 0 are left out of the total.
            if (sleepBean.type != 0) {
                totalDuration += sleepBean.totalTime
            }
        }
        //睡眠时长无效，显示无数据
        if (totalDuration == 0) {
            sleepStateLiveData.postValue(if (hasConnect) stateNoData else 0)
            return
        }
        // Nights in the current year use the date without the year.
        val sdf = if (time >= curYearFirstStamp) mDateFormat else mYearFormat
        val sleepStartTimeStr = sdf.format(time)
        sleepStateLiveData.postValue(stateHasData)
        val appCtx: Context = getApplication<Application>()
        // Example: 452 minutes gives 7 hours and 32 minutes.
        val totalHour = totalDuration / 60
        val totalMinute = totalDuration % 60
        val hourString = format2("%d", totalHour)
        val minuteString = format2("%d", totalMinute)
        val formatString = appCtx.getString(R.string.health_sleep_time, totalHour, totalMinute)
        val formatSp = SpannableString(formatString)
        //睡眠时长数值的位置，分钟从后往前查找
        var startIndex = formatString.indexOf(hourString)
        if (startIndex == -1) startIndex = 0
        val endIndex = startIndex + hourString.length
        // The minute is searched from the end, so equal numbers such as 7 h 7 min style two
        // different places.
        var start = formatString.lastIndexOf(minuteString)
        if (start == -1) start = 0
        val end = start + minuteString.length
        formatSp.setSpan(TextAppearanceSpan(appCtx, R.style.text_72_din_medium_black),
                startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        formatSp.setSpan(TextAppearanceSpan(appCtx, R.style.text_72_din_medium_black), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        sleepTextLiveData.postValue(formatSp)
        sleepDateLiveData.postValue(sleepStartTimeStr)
    }

    /**
     * Launched on viewModelScope; the string passed along names the caller.
     */
    fun pushSportData2Kolun(threeCircleEntity: ThreeCircleEntity) {
        viewModelScope.launch {
            KolunDataChanelUtil.pushSportData(threeCircleEntity, "pushSportData2Kolun()")
        }
    }

    /**
     * Targets posted to heartRateTypeLiveData for a tap on the heart rate card.
     */
    enum class EHearRateType {
        DESCRIPTION,
        PHONE_HEART_RATE,
        WATCH_HEART_RATE
    }

    /**
     * Targets posted to bloodOxygenTypeLiveData for a tap on the blood oxygen card.
     */
    enum class EBloodOxygenType {
        DESCRIPTION,
        PHONE_BLOOD_OXYGEN,
        WATCH_BLOOD_OXYGEN
    }
}
