/*
 * Backs the connected-device page for a watch, holding its state in LiveData. initData builds the
 * history list of paired clients from the device manager, marks each one connected, connecting or
 * disconnected, and remembers the connected client. asyncData then turns that client's operate
 * codes, which are single bits, into function rows with icon, title, subtitle, view state and
 * switch LiveData. It splits the rows at the firmware-update entry into a main page and an
 * other-settings page, and asyncDataDetail patches firmware, drink-water and bright-screen details
 * into the visible rows by index. Firmware-dialog decisions use per-MAC records with 7- and 14-day
 * thresholds, and AI dial service state arrives over a Flutter channel and drives banner and hint
 * LiveData.
 */
package com.transsion.module.device.viewmodel

import android.app.Application
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.os.Bundle
import android.text.format.DateFormat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.bean.WeatherDetail
import com.transsion.common.db.entity.City
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.format2
import com.transsion.common.utils.getStringById
import com.transsion.module.device.R
import com.transsion.module.device.bean.FirmwareUpdateBean
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.module.device.flutter.AiServiceExpirationCallback
import com.transsion.module.device.utils.FirmwareUpdateManager
import com.transsion.module.device.view.share.primaryName
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.ConnectStateWithMac
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
import com.transsion.spi.devicemanager.device.watch.WatchFutureWeatherBean
import com.transsion.spi.devicemanager.device.watch.WatchTodayWeatherBean
import java.util.Locale
import java.util.ServiceLoader
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DeviceConnectedListViewModel @JvmOverloads constructor(
    private val application: Application, deviceManager: IDeviceManagerSpi? = null
) : AndroidViewModel(application) {

    internal val logTag = "DeviceConnectedListViewModel"

    /**
     * Number of leading rows shown on the main page. asyncData sets it to the position of code 512
     * in the operate list plus one, so firmware update is the last row of the main page. Until
     * asyncData runs, the starting value 9 is what updateCity uses to slice.
     */
    private var mOtherSettingsDivider = 9

    /**
     * Seed value for _connectState. Later posts put new ConnectStateWithMac objects into the
     * LiveData, and the connectStateWithMac getter returns this seed object, not the LiveData's
     * current value.
     */
    private val mConnectStateWithMac = ConnectStateWithMac("", ConnectState.STATE_INIT)

    private val _connectState = MutableLiveData(mConnectStateWithMac) //监听连接状态
    /**
     * Exposes the MutableLiveData itself, so callers outside the class can also post to it.
     */
    internal val connectState get() = _connectState
    internal val connectStateWithMac get() = mConnectStateWithMac
    /**
     * Flipped to true only at the end of initData, after the history list has been posted.
     */
    private val _isDataComplete = MutableLiveData(false) //数据是否加载完成

    val isDataComplete: LiveData<Boolean> = _isDataComplete

    /**
     * Posted once per initData call. When the connected client is found and no device is
     * connecting, that client is at index 0.
     */
    private val _historyDeviceList =
        MutableLiveData<List<HistoryConnectDeviceEntity>>(arrayListOf())

    //历史设备列表
    val historyDeviceList: LiveData<List<HistoryConnectDeviceEntity>> = _historyDeviceList

    /**
     * Per-MAC flag filled by initData. A LinkedHashMap keeps the keys in history order. Only the
     * connected device can get true, and only when it is the sole history entry and mIsFirstEnter
     * is false.
     */
    private val mAutoConnectMap: LinkedHashMap<String, Boolean> =
        LinkedHashMap() // key:macAddress
    internal val autoConnectMap get() = mAutoConnectMap

    /**
     * Rows on screen: either the main slice plus an unbinding row, or the other-settings slice.
     * Every index from findFunctionIndex refers to this list, not to the full list.
     */
    private val _connectedDeviceControlList =
        MutableLiveData<List<HistoryConnectDeviceEntity>>(arrayListOf())
    val connectedDeviceControlList: LiveData<List<HistoryConnectDeviceEntity>> =
        _connectedDeviceControlList
    internal val deviceControlList get() = _connectedDeviceControlList

    /**
     * Every row from the last asyncData run. It is replaced by a new list each time rather than
     * cleared, and updateCity edits its entities in place.
     */
    private var mConnectedDeviceControlAllList = ArrayList<HistoryConnectDeviceEntity>()
    internal val deviceControlAllList get() = mConnectedDeviceControlAllList

    internal val deviceManager get() = mDeviceManager
    /**
     * Uses mDeviceManager, which is declared below. Properties initialize in order, but this body
     * only runs after construction, so the manager is already set.
     */
    fun selectDial(dialEntity: WatchDialEntity) = mDeviceManager.sendSelectDial(dialEntity)
    /**
     * Resolved once when the view model is built and shared by every method that talks to devices.
     */
    private val mDeviceManager =
        deviceManager ?: ServiceLoader.load(
            IDeviceManagerSpi::class.java,
            javaClass.classLoader
        ).first()

    /**
     * MAC to head entity, written by initData. A repeated MAC overwrites the old entry, and
     * entries are not removed. getHistoryIndex uses it to find a row in _historyDeviceList.
     */
    private val mMacAndEntityMap = HashMap<String, HistoryConnectDeviceEntity>()

    //加载状态
    private val _isLoading = MutableLiveData(true)
    /**
     * Starts true; the init block posts false shortly after construction.
     */
    val isLoading: LiveData<Boolean> = _isLoading

    //已连接的设备
    private val mConnectedClient = MutableLiveData<HealthDeviceClient>()
    /**
     * Set by initData when the connected device matches a history entry. asyncData, the subtitle
     * builders and sendWeatherData read its current value.
     */
    internal val connectedClient get() = mConnectedClient

    /**
     * Latest drink-water reminder read from the watch by handleDrinkWater.
     */
    private val mDrinkWaterBean = MutableLiveData<WatchDrinkWaterBean>()
    internal val drinkWaterBean get() = mDrinkWaterBean

    //是否显示固件更新弹框
    private val _showFirmwareDialog = MutableLiveData(false)
    /**
     * Posted by checkShowDialog, either true or the 14-day decision.
     */
    val showFirmwareDialog: LiveData<Boolean> get() = _showFirmwareDialog

    /**
     * Read by initData; while it is false, the auto-connect flag for the connected device reduces
     * to "history has exactly one entry".
     */
    private val mIsFirstEnter = AtomicBoolean(false)

    //选中的饮水提醒的索引
    private var mSelectDrinkWaterIndex = 1
    /**
     * Index into drinkWaterPeriodList. asyncData's 131072 subtitle and handleDrinkWater both write
     * it, mapping a period P in minutes to P/30-1, turning negative results into 1 and capping at
     * the last index.
     */
    internal var selectedDrinkWaterIndex
        get() = mSelectDrinkWaterIndex
        set(value) { mSelectDrinkWaterIndex = value }
    // set while the drink-water period dialog is open
    internal var isDialogShowing = false

    //抬手亮屏
    private val mLiftBrightScreenEnable = MutableLiveData(false)
    /**
     * The five toggle LiveData fields (lift, heart rate, sedentary, body temperature, drink water)
     * are the same objects asyncData passes into the function rows as switchState, so a row and
     * its getter see one value.
     */
    internal val liftBrightScreenEnabled get() = mLiftBrightScreenEnable

    //心率
    private val mHeartRateEnable = MutableLiveData(false)
    internal val heartRateEnabled get() = mHeartRateEnable

    //久坐提醒
    private val mSedentaryEnable = MutableLiveData(false)
    internal val sedentaryEnabled get() = mSedentaryEnable

    //勿扰
    private val mNoDisturbEntity = MutableLiveData<DeviceNoDisturbEntity>()
    internal val noDisturbEntity get() = mNoDisturbEntity

    //体温开关
    private val mBodyTemperatureEnable = MutableLiveData(false)
    internal val bodyTemperatureEnabled get() = mBodyTemperatureEnable

    //喝水提醒开关
    private val mDrinkWaterEnable = MutableLiveData(false)
    internal val drinkWaterEnabled get() = mDrinkWaterEnable

    //ai表盘功能提示
    private val _aiDialServiceMaintenance = MutableLiveData<String>()
    /**
     * Public and typed as MutableLiveData, so unlike most fields here it can be written from
     * outside. selectedFeature and featureHint point at the same object.
     */
    val aiDialServiceMaintenance = _aiDialServiceMaintenance
    internal val selectedFeature get() = _aiDialServiceMaintenance

    //ai表盘提示横幅
    private val _isShowAiDialServiceBanner = MutableLiveData<String>()
    /**
     * Holds banner text built in getAiServiceExpirationDate; nothing is posted when the state pair
     * matches no case.
     */
    val isShowAiDialServiceBanner: LiveData<String> get() = _isShowAiDialServiceBanner

    /**
     * Posted true when either the text or the picture service is in state 2 or 3.
     */
    private val mIsAiServiceAvailable = MutableLiveData(false)
    val aiServiceAvailable: LiveData<Boolean> get() = mIsAiServiceAvailable
    private val _isOpenAiDial = MutableLiveData(false)
    /**
     * Posted as "a connected device exists" whenever a maintenance hint is shown.
     */
    val isOpenAiDial: LiveData<Boolean> = _isOpenAiDial
    // The connected page's binding reads these three under its own names
    @JvmField val featureHint = _aiDialServiceMaintenance
    @JvmField val aiFeatureEnabled = _isOpenAiDial
    @JvmField val aiTextTip = _isShowAiDialServiceBanner

    private var mHadHandleUpdateDialog = false

    //固件信息
    private var mUpdateInfoTriple: Triple<Int, String, String>? = null
    /**
     * Set by checkFirmwareUpgrade from queryOperateState(512). first is the status code (2 or 3
     * are acted on), and third is the new version name that is compared with the stored record.
     * second is not read in this class.
     */
    internal var updateInfoTriple
        get() = mUpdateInfoTriple
        set(value) { mUpdateInfoTriple = value }

    /**
     * Stores per-MAC FirmwareUpdateBean records and the first-enter flag used to decide when the
     * update dialog appears.
     */
    private val mFirmwareUpdateManager = FirmwareUpdateManager(application)

    /**
     * Bright-screen period read by queryBrightScreenEntity; it stays unset if the watch returns
     * null.
     */
    private val _brightScreenEntity = MutableLiveData<DeviceQuickViewEntity?>()
    internal val brightScreenEntity get() = _brightScreenEntity
    internal val healthDeviceClient get() = mConnectedClient

    /**
     * -1 before any fetch or after an empty map, 0 when both AI services are stopped (state 3), 1
     * after any other complete answer. expiredState exposes it.
     */
    private var aiDialFunctionState = -1
    internal val expiredState get() = aiDialFunctionState

    /**
     * Set only by updateCity. While it is null, sendWeatherData does nothing and the weather row
     * has no subtitle.
     */
    private var mSelectCity: City? = null

    /**
     * viewModelScope runs on the main dispatcher, so the loading flag drops to false once the
     * constructor has returned and the main thread is free.
     */
    init {
        viewModelScope.launch {
            _isLoading.postValue(false)
        }
    }

    /** 亮屏时长（秒） */
    private val lightScreenDurationList: List<Pair<Int, String>> = arrayListOf<Pair<Int, String>>(
        Pair(5, application.getString(R.string.device_light_screen_time_5)),
        Pair(10, application.getString(R.string.device_light_screen_time_10)),
        Pair(15, application.getString(R.string.device_light_screen_time_15)),
        Pair(20, application.getString(R.string.device_light_screen_time_20)),
    )

    /** 时间格式 （0=12小时，1=24小时） */
    internal val lightScreenTimeList get() = lightScreenDurationList
    /**
     * Getter body, so it can refer to temperatureUnitList even though that property is declared
     * later; it returns the Celsius/Fahrenheit pairs with codes 0 and 1.
     */
    internal val formatItems get() = temperatureUnitList
    /**
     * Codes match the 8192 subtitle: a watch value of 1 selects the 24-hour label, and anything
     * else selects the 12-hour one.
     */
    internal val timeFormatList: List<Pair<Int, String>> = arrayListOf<Pair<Int, String>>(
        Pair(0, application.getString(R.string.device_time_format_12)),
        Pair(1, application.getString(R.string.device_time_format_24)),
    )

    /** 温度单位（0=摄氏度，1=华氏度） */
    private val temperatureUnitList: List<Pair<Int, String>> = arrayListOf<Pair<Int, String>>(
        Pair(0, application.getString(R.string.device_function_temperature_celsius)),
        Pair(1, application.getString(R.string.device_function_temperature_fahrenheit)),
    )

    //饮水提醒列表
    internal val drinkWaterPeriodList: List<Pair<Int, String>> = arrayListOf<Pair<Int, String>>(
        Pair(0, "".format2(30)),
        Pair(1, "".format2(60)),
        Pair(2, "".format2(90)),
        Pair(3, "".format2(120)),
        Pair(4, "".format2(150)),
        Pair(5, "".format2(180)),
    )

    /**
     * Classifies every history client against the manager's connected and connecting devices.
     * Example: history [A,B,C], connected B, nothing connecting gives [B,A,C] with B connected and
     * A and C disconnected, posts B as connected, and records only B in the auto-connect map
     * (false, because there are three entries). With no connected device, all entries are added
     * unchanged and mapped to false. It must run before asyncData, which needs mConnectedClient.
     */
    fun initData() {
        val historyList = mDeviceManager.getHistoryConnectDeviceAsync()
        val historyEntityList = arrayListOf<HistoryConnectDeviceEntity>()

        // Counts the raw list, so null entries, which the loop skips, still count toward the
        // single-device check.
        val historyCount = historyList.size
        for (healthDeviceClient in historyList) {
            healthDeviceClient?.let {
                val entity =
                    HistoryConnectDeviceEntity.HistoryConnectDeviceHeadEntity(healthDeviceClient)

                // Queried again for each entry, so every entry is judged against the manager's
                // state at that moment.
                val currentDevice = mDeviceManager.getConnectedDevice()
                val currentingDevice = mDeviceManager.getConnectingDevice()
                LogUtil.logInfo("$logTag,initData: currentDevice=${currentDevice}, currentingDevice=${currentingDevice}")
                val map = mAutoConnectMap
                if (currentDevice != null) {
                    // When a device is connected and another is connecting, each history entry,
                    // not only the one being connected, is marked connecting and mapped to false.
                    if (currentingDevice != null) {
                        // 有正在连接的设备
                        entity.mHealthDeviceClient.mConnectState =
                            ConnectState.STATE_CONNECTING //正在连接
                        historyEntityList.add(entity)
                        map[entity.mHealthDeviceClient.mac] = false
                    } else {
                        // 没有正在连接的设备
                        val currentDeviceMac = (currentDevice as HealthDeviceClient).mac
                        if (currentDeviceMac == entity.mHealthDeviceClient.mac) {
                            // 当前已连接的设备
                            entity.mHealthDeviceClient.mConnectState =
                                ConnectState.STATE_CONNECTED //已连接
                            // Putting the connected device first is what makes index 0 the active
                            // watch in the history list.
                            historyEntityList.add(0, entity) //在首位
                            _connectState.postValue(
                                ConnectStateWithMac(
                                    entity.mHealthDeviceClient.mac,
                                    ConnectState.STATE_CONNECTED
                                )
                            )
                            mConnectedClient.postValue(entity.mHealthDeviceClient)
                            // Example: history holds only this device and mIsFirstEnter is false →
                            // true; two history entries → false.
                            map[entity.mHealthDeviceClient.mac] =
                                historyCount == 1 && !mIsFirstEnter.get()
                        } else {
                            // 非当前连接的设备
                            entity.mHealthDeviceClient.mConnectState =
                                ConnectState.STATE_DISCONNECTED //未连接
                            // Disconnected entries in this branch get no auto-connect map entry.
                            historyEntityList.add(entity)
                        }
                    }
                } else {
                    // 没有已连接的设备
                    historyEntityList.add(entity)
                    map[entity.mHealthDeviceClient.mac] = false
                }
                // Keyed by the client's MAC, so getHistoryIndex can later locate this exact entity
                // in the posted list.
                mMacAndEntityMap[healthDeviceClient.mac] = entity
            }
        }
        // postValue is used because initData may be called off the main thread; observers get both
        // values later on the main thread.
        _historyDeviceList.postValue(historyEntityList)
        LogUtil.logInfo("DeviceConnectHistoryViewModel, data complete") // 打印日志，表示数据加载完成
        _isDataComplete.postValue(true)
    }

    /**
     * Returns the same mutable LiveData that connectState exposes.
     */
    fun getDeviceConnectState(): MutableLiveData<ConnectStateWithMac> {
        return _connectState //返回连接状态的LiveData对象
    }

    /**
     * Builds rows from the connected client's operate list on a background dispatcher.
     * isOtherSettings false publishes rows 0 until mOtherSettingsDivider plus an unbinding row;
     * true publishes the rest. It does nothing if no client is connected.
     */
    fun asyncData(isOtherSettings: Boolean) {
        val device = mConnectedClient.value
        LogUtil.logInfo("asyncData-> mConnectedClient = $device")
        if (device == null) {
            //没有已连接的设备
            return
        }
        // 支持的开关
        viewModelScope.launch(Dispatchers.Default) {
            // Rows are built into a fresh list and only published as a whole, so observers never
            // see a half-built list.
            val functionList = ArrayList<HistoryConnectDeviceEntity>()

            // Example: operate list [1,2,4,512,2048] puts 512 at index 3, so the divider is 4 and
            // the main page gets dial, lift, heart rate and firmware. If 512 is absent, indexOf
            // gives -1, the divider is 0, the main page shows only the unbinding row and the other
            // page shows every row.
            val operateList = device.getOperateList()
            // 固件升级(512)之后的功能属于其他设置
            mOtherSettingsDivider = operateList.indexOf(512) + 1
            LogUtil.logDebug("mOtherSettingsDivider:${mOtherSettingsDivider}")
            if (operateList.isNotEmpty()) {
                // OR of every code. Each positive code's bits are in this mask, so every positive
                // entry passes the check below and rows line up one-to-one with operate entries,
                // which the divider depends on.
                var allOperateState = 0
                operateList.forEach {
                    allOperateState = allOperateState or it
                }
                operateList.forEach {
                    LogUtil.logDebug("mOtherSettingsDivider3:$it")
                    if (allOperateState and it > 0) {
                        // Code 1 is the watch-face row, which uses its own entity type with no
                        // icon, title or switch.
                        if (it == 1) {
                            // 表盘
                            functionList.add(
                                HistoryConnectDeviceEntity.HistoryConnectDeviceDialEntity(device)
                            )
                        } else {
                            // 图标资源id
                            val iconRes = when (it) {
                                // Unknown codes get icon 0, an empty title, no subtitle and view
                                // state 0 but still produce a row.
                                2 -> R.drawable.device_ic_lift_bright_screen
                                4 -> R.drawable.device_ic_heart_rate
                                8 -> R.drawable.device_ic_find_device
                                16 -> R.drawable.device_ic_alarm_clock
                                32 -> R.drawable.device_ic_sedentary_reminder
                                64 -> R.drawable.device_ic_call_reminder
                                128 -> R.drawable.device_ic_app_reminder
                                256 -> R.drawable.device_ic_undisturb_model
                                512 -> R.drawable.device_ic_firmware_update
                                2048 -> R.drawable.device_ic_background_permission
                                4096 -> R.drawable.device_ic_display_time
                                8192 -> R.drawable.device_ic_time_format
                                16384 -> R.drawable.device_ic_temperature_format
                                32768 -> R.drawable.device_ic_body_temperature
                                65536 -> R.drawable.device_ic_weather_broadcast
                                131072 -> R.drawable.device_ic_drink_water_reminder
                                262144 -> R.drawable.device_ic_camera_control
                                1048576 -> R.drawable.device_ic_bluetooth_call
                                2097152 -> R.drawable.device_ic_electron_card
                                4194304 -> R.drawable.device_ic_mes_quick_reply
                                1073741824 -> R.drawable.device_ic_other_settings
                                else -> 0
                            }

                            // 显示的文字标题
                            val title = when (it) {
                                2 -> application.getString(
                                    R.string.health_device_life_hand
                                )

                                4 -> application.getString(R.string.health_device_all_day_heart_rate)
                                8 -> application.getString(R.string.device_function_find_device)
                                16 -> application.getString(R.string.device_function_alarm_clock)
                                32 -> application.getString(
                                    R.string.device_function_sedentary_reminder
                                )

                                64 -> application.getString(R.string.device_function_call_reminder)
                                128 -> application.getString(R.string.health_device_message_send)
                                256 -> application.getString(R.string.health_device_do_not_disturb)
                                512 -> application.getString(R.string.health_device_device_update)
                                2048 -> application.getString(
                                    R.string.device_function_background_permission
                                )

                                4096 -> application.getString(R.string.device_function_display_time)
                                8192 -> application.getString(R.string.health_device_time_format)
                                16384 -> application.getString(
                                    R.string.device_function_temperature_format
                                )

                                32768 -> application.getString(R.string.device_function_body_temperature)
                                65536 -> application.getString(R.string.device_weather_title)
                                131072 -> application.getString(R.string.device_drink_water_reminder)
                                262144 -> application.getString(R.string.health_camera_control)
                                1048576 -> application.getString(R.string.device_bluetooth_calling)
                                2097152 -> application.getString(R.string.device_my_cards)
                                4194304 -> application.getString(
                                    R.string.device_short_message_quick_reply
                                )

                                1073741824 -> application.getString(
                                    R.string.device_function_other_settings
                                )

                                else -> ""
                            }

                            // 副标题
                            val subTitle: String? = when (it) {
                                // Lift-to-wake subtitle. A null client, or a client that does not
                                // report false for isDisplayBrightLightSubTitle, shows text; false
                                // shows none. If the period can be set, it shows "valid times
                                // start-end", or just the label when queryBrightScreenTime returns
                                // null; otherwise it shows the hint string.
                                2 -> {
                                    val client = mConnectedClient.value
                                    if (client?.isDisplayBrightLightSubTitle() != false) {
                                        if (client?.isCanSetBrightScreenPeriod() == true) {
                                            val brightScreenEntity =
                                                mConnectedClient.value?.queryBrightScreenTime()
                                            brightScreenEntity?.run {
                                                // In 12-hour mode formatTime already maps the hour
                                                // (22 becomes 10), and getAmPm appends the locale's
                                                // AM/PM marker worked out from the original 24-hour
                                                // value.
                                                var startTime =
                                                    formatTime(startHour, startMinute)
                                                var endTime = formatTime(endHour, endMinute)
                                                if (!DateFormat.is24HourFormat(application.applicationContext)) {
                                                    // 为12时制
                                                    startTime += getAmPm(startHour)
                                                    endTime += getAmPm(endHour)
                                                }
                                                application.getString(R.string.health_device_valid_times) + "" + startTime + "-" + endTime
                                            }
                                                ?: (application.getString(R.string.health_device_valid_times) + "")
                                        } else {
                                            application.getString(R.string.device_function_lifting_bright_hint)
                                        }
                                    } else {
                                        null
                                    }
                                }

                                4 -> application.resources.getString(R.string.health_device_auto_detect_heart_rate)
                                32 -> application.getString(
                                    R.string.device_function_sedentary_reminder_hint
                                )

                                // Display-time subtitle. Seconds become the index seconds/5-1,
                                // clamped to the list. Examples: no client gives 5 → index 0; 3 is
                                // raised to 5 → 0; 12 → 12/5=2 → 1 (second entry); 40 → 7 →
                                // clamped to 3, the last entry.
                                4096 -> {
                                    val client = mConnectedClient.value
                                    var displayTime = client?.getDisplayTime() ?: 5
                                    if (displayTime < 5) {
                                        displayTime = 5
                                    }
                                    val index = (displayTime / 5) - 1
                                    val displayIndex =
                                        lightScreenDurationList.let { list ->
                                            when {
                                                index < 0 -> 0
                                                index < list.size -> index
                                                else -> list.size - 1
                                            }
                                        }
                                    lightScreenDurationList[displayIndex].second
                                }

                                8192 -> {
                                    val client = mConnectedClient.value
                                    // Only the value 1 from the watch picks the 24-hour label;
                                    // null, 0 or any other value falls back to 12-hour.
                                    val is12 = client?.queryTimeFormat()
                                    val index =
                                        if (client != null && is12 != null && is12 == 1) 1 else 0
                                    application.getString(
                                        if (index == 0) R.string.device_time_format_12 else R.string.device_time_format_24
                                    )
                                }

                                16384 -> {
                                    val client = mConnectedClient.value
                                    // Only 1 means Fahrenheit; null or any other value shows
                                    // Celsius.
                                    val type = client?.queryTemperatureFormat()
                                    val typeString = if (type != null && type == 1) {
                                        R.string.device_function_temperature_fahrenheit
                                    } else {//默认摄氏度
                                        R.string.device_function_temperature_celsius
                                    }
                                    application.getString(typeString)
                                }

                                65536 -> {
                                    // Null until updateCity has set a city; updateCity patches
                                    // this subtitle later.
                                    mSelectCity?.primaryName
                                }

                                131072 -> {//饮水提醒
                                    // A missing period counts as 60 minutes. Examples: 60 → 1; 90
                                    // → 2; 15 → -1, which becomes 1; 300 → 9, capped to 5. This
                                    // also overwrites mSelectDrinkWaterIndex from the background
                                    // thread.
                                    val index =
                                        (mConnectedClient.value?.queryDrinkWaterPeriod() ?: 60).div(30).minus(1)
                                    mSelectDrinkWaterIndex = if (index < 0) 1 else index
                                    mSelectDrinkWaterIndex =
                                        if (mSelectDrinkWaterIndex >= drinkWaterPeriodList.size) {
                                            drinkWaterPeriodList.size - 1
                                        } else {
                                            mSelectDrinkWaterIndex
                                        }

                                    application.getString(
                                        R.string.device_drink_water_reminder_period_subtitle,
                                        drinkWaterPeriodList[mSelectDrinkWaterIndex].second
                                    )
                                }

                                else -> null
                            }

                            // Row kind read by the list adapter. Firmware (512) starts at 10, and
                            // updateViewState switches it between 10 and 26.
                            val viewState = when (it) {
                                2, 4, 32768, 131072 -> 1

                                8 -> 42

                                16, 64, 128, 256, 8192, 65536, 262144, 1048576, 2097152, 4194304 -> 2

                                32 -> 9

                                512, 2048, 4096, 16384, 1073741824 -> 10

                                else -> 0
                            }
                            // 开关设备值的
                            val switchState = when (it) {
                                2 -> mLiftBrightScreenEnable
                                4 -> mHeartRateEnable
                                32 -> mSedentaryEnable
                                32768 -> mBodyTemperatureEnable
                                131072 -> mDrinkWaterEnable
                                else -> MutableLiveData(false)
                            }
                            LogUtil.logDebug("mOtherSettingsDivider4:$it")
                            functionList.add(
                                HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity(
                                    device, it, iconRes, title, subTitle, viewState,
                                    switchState
                                )
                            )
                            LogUtil.logDebug("mOtherSettingsDivider5:$it")
                        }
                    }
                }
            }
            LogUtil.logDebug("mOtherSettingsDivider2:$mOtherSettingsDivider")

            // Stored before slicing, so updateCity and the other-settings slice work on this run's
            // rows.
            mConnectedDeviceControlAllList = functionList
            // If there are fewer rows than the divider, nothing is published and the detail
            // queries are skipped. Example: divider 4 with only 3 rows.
            if (mConnectedDeviceControlAllList.size >= mOtherSettingsDivider) {
                //初始化显示设置列表的显示
                val list = if (!isOtherSettings) {
                    // Copies the first mOtherSettingsDivider rows so that adding the unbinding row
                    // does not touch the full list.
                    val list = mConnectedDeviceControlAllList.subList(0, mOtherSettingsDivider).toMutableList()
                    list.add(HistoryConnectDeviceEntity.HistoryConnectDeviceUntyingEntity(device))
                    list
                } else {
                    // subList is a view over the full list, so row entities are shared between the
                    // two lists.
                    mConnectedDeviceControlAllList.subList(
                        mOtherSettingsDivider, mConnectedDeviceControlAllList.size
                    )
                }

                LogUtil.logInfo("asyncData-> mConnectedDeviceControlAllList = $list")
                // setValue on the main thread completes before asyncDataDetail starts, so
                // findFunctionIndex in the detail jobs sees the new rows.
                withContext(Dispatchers.Main) {
                    _connectedDeviceControlList.value = list
                }

                asyncDataDetail(device)
            }
        }
    }

    /**
     * Decides whether to show the firmware dialog for the connected client's new version. With no
     * record, or a record for another version, it saves a fresh unignored record and shows the
     * dialog. Otherwise it uses the record's age: at 7 days or more it shows unless the 7-day
     * ignore is set; at 14 days or more it shows unless the 15-day ignore is set. Under 7 days it
     * posts nothing.
     */
    private suspend fun checkShowDialog() {
        val healthClient = mConnectedClient.value ?: return
        val updateInfoTriple = mUpdateInfoTriple ?: return

        val newVersion = updateInfoTriple.third
        val macAddress = healthClient.mac
        val firmwareUpdateBean = mFirmwareUpdateManager.getFirmwareUpdateRecord(macAddress)
        if (firmwareUpdateBean == null || firmwareUpdateBean.versionName != newVersion) {
            // 从未检查过新版本或已检查的版本与新版本不同
            LogUtil.logVerbose("$logTag, firmwareUpdateBean is empty: ${firmwareUpdateBean == null}, newVersion: $newVersion")
            val bean = FirmwareUpdateBean(
                macAddress, newVersion, false, false, System.currentTimeMillis()
            )
            mFirmwareUpdateManager.saveRecord(bean)
            _showFirmwareDialog.postValue(true)
            return
        } else {
            val checkedTime = firmwareUpdateBean.checkedTime
            val sevenDayIsIgnored = firmwareUpdateBean.isSevenDayIgnored
            val fifteenDayIsIgnored = firmwareUpdateBean.isFifteenDaysIgnored
            val days = FirmwareUpdateManager.getDayDifference(checkedTime)

            LogUtil.logInfo("$logTag, versionName = $newVersion")
            LogUtil.logInfo("$logTag, firmwareUpdateBean = $firmwareUpdateBean")
            LogUtil.logInfo("$logTag, days = $days")

            // This branch is only reached when the stored version equals newVersion, so the check
            // effectively depends on fifteenDayIsIgnored. Example: 20 days old and 15-day ignored
            // → false is posted.
            if (days >= 14) {
                // 判断版本是否一致
                val isShow = if (fifteenDayIsIgnored && newVersion == firmwareUpdateBean.versionName) {
                    false
                } else {
                    true
                }
                _showFirmwareDialog.postValue(isShow)
            } else if (days >= 7) {
                if (!sevenDayIsIgnored) {
                    _showFirmwareDialog.postValue(true)
                }
            }
        }
    }

    /**
     * Starts three child jobs at once on Default in a standalone CoroutineScope, so they are not
     * cancelled with viewModelScope. Each job patches its own row by index after its own query
     * finishes, so they may finish in any order.
     */
    private fun asyncDataDetail(healthClient: HealthDeviceClient) {
        CoroutineScope(Dispatchers.Default).launch {
            // 固件更新
            LogUtil.logInfo("$logTag, isSupportFirmwareUpgrade= true")

            // 检查固件更新
            launch {
                checkFirmwareUpgrade(healthClient)
            }

            launch {
                handleDrinkWater(healthClient)
            }

            launch {
                queryBrightScreenEntity(healthClient)
            }
        }
    }

    /**
     * Formats a Calendar set to 14:00 or 10:00 with the pattern "aa", so the result is the default
     * locale's PM marker for hours 12-23 and AM marker for 0-11.
     */
    fun getAmPm(hour: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, if (hour > 11) 14 else 10)
        val date = calendar.time
        return SimpleDateFormat("aa").format(date)
    }

    /**
     * 格式化时间
     */
    fun formatTime(hour: Int, minute: Int): String {
        val mApplication = application.applicationContext
        var temp = hour
        if (!DateFormat.is24HourFormat(mApplication)) {
            temp %= 12
            if (temp == 0) temp = 12
        }
        val hourStr = "".format2(temp)
        val minuteStr = "".format2(minute)
        return mApplication.getString(R.string.format_hour_minute, hourStr, minuteStr)
    }


    /**
     * 检查固件更新
     */
    internal suspend fun checkFirmwareUpgrade(healthClient: HealthDeviceClient) {
        val result = healthClient.queryOperateState(512)
        when (result) {
            is Triple<*, *, *> -> {
                // Unchecked cast: the element types are not verified here, so a mismatch shows up
                // later where first or third is used.
                mUpdateInfoTriple = result as Triple<Int, String, String>
                if (mUpdateInfoTriple == null) {
                    LogUtil.logWarn("$logTag#asyncDataDetail, mUpdateInfoTriple is null")
                    return
                }
                LogUtil.logInfo("$logTag, mUpdateInfoTriple = $mUpdateInfoTriple")
                val firstInfo = mUpdateInfoTriple!!.first
                when (firstInfo) {
                    2 -> {
                        // 固件更新中
                        mFirmwareUpdateManager.removeRecord(healthClient.mac)
                    }

                    3 -> {
                        // 有新版本
                        val operations_index = findFunctionIndex(512)
                        if (operations_index < 0) {
                            LogUtil.logWarn("$logTag#asyncDataDetail, updateIndex < 0")
                            return
                        }
                        updateViewState(operations_index, true)

                        val isFirstEnter = mFirmwareUpdateManager.isFirstEnter()
                        LogUtil.logInfo("$logTag, mFirmwareUpdateManager.isFirstEnter = $isFirstEnter")
                        val firmwareUpdateBean =
                            mFirmwareUpdateManager.getFirmwareUpdateRecord(healthClient.mac)
                        // Returns early when a record exists and this is not a first entry;
                        // pageSwitchCheckFirmwareDialog covers the first-entry case for an
                        // existing record.
                        val handleDialog =
                            firmwareUpdateBean != null && !isFirstEnter
                        if (handleDialog) {
                            // 阻止继续执行
                            return
                        }

                        checkShowDialog()
                    }
                }
            }
        }
    }


    /**
     * Publishes the watch's drink-water settings and rewrites the drink-water row subtitle.
     * Example: period 120 → 120/30-1 = 3 → fourth entry; 0 → -1 → 1. Nothing happens if the watch
     * returns null.
     */
    internal suspend fun handleDrinkWater(healthClient: HealthDeviceClient) {
        val drinkWaterBean = healthClient.queryDrinkWaterReminder()
        LogUtil.logVerbose("$logTag,drinkWaterBean = $drinkWaterBean")
        if (drinkWaterBean != null) {
            mDrinkWaterBean.postValue(drinkWaterBean)
            LogUtil.logVerbose("$logTag, drinkWaterEnable drinkWaterBean.enable = ${drinkWaterBean.enable}")
            mDrinkWaterEnable.postValue(drinkWaterBean.enable)

            val index = (drinkWaterBean.period.toInt() / 30) - 1
            mSelectDrinkWaterIndex = if (index < 0) 1 else index.coerceAtMost(drinkWaterPeriodList.size - 1)
            LogUtil.logInfo("$logTag, mSelectDrinkWaterIndex=$mSelectDrinkWaterIndex")

            val subtitleIndex = findFunctionIndex(131072)
            LogUtil.logInfo("$logTag, subtitleIndex=$subtitleIndex")
            if (subtitleIndex < 0) {
                return
            }
            (_connectedDeviceControlList.value?.get(subtitleIndex) as HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity).apply {
                subTitle = application.getString(
                    R.string.device_drink_water_reminder_period_subtitle,
                    drinkWaterPeriodList[mSelectDrinkWaterIndex].second
                )
            }
            // Reposting the same list instance is what notifies observers of the changed subtitle.
            _connectedDeviceControlList.postValue(_connectedDeviceControlList.value)
        }
    }


    /**
     * 获取亮屏设置
     */
    internal suspend fun queryBrightScreenEntity(healthDeviceClient: HealthDeviceClient) {
        val brightScreenEntity = healthDeviceClient.queryBrightScreenEntity()
        LogUtil.logInfo("$logTag, device.queryBrightScreenEntity()=$brightScreenEntity")
        brightScreenEntity?.let {
            _brightScreenEntity.postValue(it)
            LogUtil.logInfo("$logTag, brightScreenEntity=$it")
            val subtitleIndex = findFunctionIndex(2)
            LogUtil.logInfo("$logTag, subtitleIndex--queryBrightScreenEntity=$subtitleIndex")
            if (subtitleIndex < 0) {
                return
            }
            var startTime = formatTime(it.startHour, it.startMinute)
            var endTime = formatTime(it.endHour, it.endMinute)

            if (!DateFormat.is24HourFormat(application.applicationContext)) {
                // 为12时制
                startTime += getAmPm(it.startHour)
                endTime += getAmPm(it.endHour)
            }

            (_connectedDeviceControlList.value?.get(subtitleIndex) as HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity).apply {
                subTitle = application.getString(R.string.health_device_valid_times) + "" + startTime + "-" + endTime
            }
            _connectedDeviceControlList.postValue(_connectedDeviceControlList.value)
        }
    }

    /**
     * pos must point at a function entity in the visible list. show true sets view state 26 and
     * false sets 10, then the list is reposted.
     */
    fun updateViewState(pos: Int, show: Boolean) {
        _connectedDeviceControlList.let {
            it.value?.let { list ->
                (list[pos] as HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity).viewState =
                    if (show) 26 else 10
                it.postValue(it.value)
            }
        }
    }

    /**
     * 忽略固件更新
     */
    fun ignoreUpdate() {
        viewModelScope.launch {
            if (mConnectedClient.value == null) {
                LogUtil.logWarn("$logTag,#ignoreUpdate(), mConnectedClient is null")
                return@launch
            }
            val latestVersion = mUpdateInfoTriple?.third ?: run {
                LogUtil.logWarn("$logTag,#ignoreUpdate(), mUpdateInfoTriple is null")
                return@launch
            }
            var firmwareUpdateBean =
                mFirmwareUpdateManager.getFirmwareUpdateRecord(mConnectedClient.value!!.mac)
            if (firmwareUpdateBean == null) {
                firmwareUpdateBean = FirmwareUpdateBean(
                    mConnectedClient.value!!.mac,
                    latestVersion,
                    false,
                    false,
                    System.currentTimeMillis()
                )
            } else {
                val checkedTime = firmwareUpdateBean.checkedTime
                val days = FirmwareUpdateManager.getDayDifference(checkedTime)
                when {
                    days >= 14 -> {
                        firmwareUpdateBean.isSevenDayIgnored = true
                        firmwareUpdateBean.isFifteenDaysIgnored = true
                        if (latestVersion != firmwareUpdateBean.versionName) {
                            // 忽略新版本， 再将本地状态重置为false
                            firmwareUpdateBean.versionName = latestVersion
                            firmwareUpdateBean.isSevenDayIgnored = false
                            firmwareUpdateBean.isFifteenDaysIgnored = false
                            firmwareUpdateBean.checkedTime = System.currentTimeMillis()
                        }
                    }

                    days >= 7 -> {
                        firmwareUpdateBean.isSevenDayIgnored = true
                        firmwareUpdateBean.isFifteenDaysIgnored = false
                    }
                }
            }
            mFirmwareUpdateManager.saveRecord(firmwareUpdateBean)
        }
    }

    /**
     * Suspends until the Flutter channel callback resumes with a map. An empty map sets the state
     * to -1. The rest only runs when all four keys have the exact types checked below. From the
     * comments: state 1 is running, 2 is about to expire and 3 is stopped.
     */
    suspend fun getAiServiceExpirationDate() {
        val map = suspendCancellableCoroutine { con ->
            MainEngineManager.getChannel(application).invokeMethod(
                "get_ai_service_expiration_date",
                "",
                AiServiceExpirationCallback(con)
            )
        }
        LogUtil.logInfo( "$logTag, aiServiceExpirationDate=$map")
        if (map.isEmpty()) {
            aiDialFunctionState = -1
            return
        }

        if (map["expire_at"] is Long && map["service_state"] is Int && map["picture_expire_at"] is Long && map["picture_service_state"] is Int) {
            val textServiceState = map["service_state"] as Int
            val textExPireDate = map["expire_at"] as Long
            val pictureServiceState = map["picture_service_state"] as Int
            val pictureExPireDate = map["picture_expire_at"] as Long
            val format1 = if (Locale.getDefault().language.toString() == "")
                SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
            else SimpleDateFormat("MMM dd,yyyy HH:mm", Locale.getDefault())
            // Both timestamps are formatted with the same pattern choice, so text == picture below
            // means the two expiry dates are equal to the minute.
            val text = format1.format(textExPireDate)

            val format2 = if (Locale.getDefault().language.toString() == "")
                SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
            else SimpleDateFormat("MMM dd,yyyy HH:mm", Locale.getDefault())
            val picture = format2.format(pictureExPireDate)
            LogUtil.logInfo( "$logTag, exPireDate=$text")
            LogUtil.logInfo( "$logTag, serviceState=$textServiceState")
            LogUtil.logInfo( "$logTag, pictureExPireDate=$picture")
            LogUtil.logInfo( "$logTag, pictureServiceState=$pictureServiceState")
            // With both services running no banner is posted and the stored click flag is reset to
            // false.
            if (textServiceState == 1 && pictureServiceState == 1) {
                DataStoreUtil.input(
                    application,
                    "IS_CLICK_AI_SERVICE_EXPIRATION",
                    false
                )
            } else {
                // 构建包含两种服务状态信息的横幅
                val bannerText = when {
                    // Each state pair picks one banner string. Example: text 2 with picture 2 and
                    // equal dates uses the single combined message; different dates use the
                    // two-date message. Pairs not listed, such as one service in an unknown state,
                    // give null and post nothing.
                    textServiceState == 2 && pictureServiceState == 1 -> {
                        getStringById(
                            R.string.device_ai_ptp_text_creation_will_stop
                        ).format2(text)
                    }

                    textServiceState == 1 && pictureServiceState == 2 -> {
                        getStringById(
                            R.string.device_ai_ptp_image_creation_will_stop
                        ).format2(text)
                    }

                    textServiceState == 2 && pictureServiceState == 2 -> {
                        if (text == picture) {
                            getStringById(
                                R.string.device_ai_ptp_creation_will_stop
                            ).format2(text)
                        } else {
                            getStringById(
                                R.string.device_ai_ptp_text_image_creation_will_stop
                            ).format2(text, picture)
                        }

                    }

                    //文本已停机
                    textServiceState == 3 && pictureServiceState == 1 -> {
                        getStringById(
                            R.string.device_ai_ptp_text_creation_stopped
                        ).format2(text)
                    }

                    //图片已停机
                    textServiceState == 1 && pictureServiceState == 3 -> {
                        getStringById(
                            R.string.device_ai_ptp_image_creation_stopped
                        ).format2(text)
                    }

                    textServiceState == 3 && pictureServiceState == 3 -> {
                        if (text == picture) {
                            getStringById(
                                R.string.device_ai_ptp_creation_stopped
                            ).format2(text)
                        } else {
                            getStringById(
                                R.string.device_ai_ptp_text_image_creation_stopped_all
                            ).format2(text, picture)
                        }
                    }

                    //文本即将到期---》图片已停机
                    textServiceState == 2 && pictureServiceState == 3 -> {
                        getStringById(
                            R.string.device_ai_ptp_text_will_stop_image_stopped
                        ).format2(text, picture)
                    }

                    //文本已停机--》图片即将到期
                    textServiceState == 3 && pictureServiceState == 2 -> {
                        getStringById(
                            R.string.device_ai_ptp_text_stopped_image_will_stop
                        ).format2(text, picture)
                    }

                    else -> null
                }

                // 只有当有服务到期时才显示横幅
                bannerText?.let { banner ->
                    _isShowAiDialServiceBanner.postValue(banner)
                }
            }

            //文本已停机：记录提示并重置点击变量
            if (textServiceState == 3) {
                // A stopped text service stores its tip key and resets the "already shown" flag,
                // so the hint below can appear again.
                DataStoreUtil.input(
                    application,
                    "is_show_text_ai_service_dial_function_tips",
                    "is_show_text_ai_service_dial_function_tips"
                )
                DataStoreUtil.input(
                    application,
                    "is_already_show_text_ai_dial_function_tips",
                    false
                )
            }

            //图片已停机：记录提示并重置点击变量
            if (pictureServiceState == 3) {
                // Same for the picture service, using its own pair of keys.
                DataStoreUtil.input(
                    application,
                    "is_show_picture_ai_service_dial_function_tips",
                    "is_show_picture_ai_service_dial_function_tips"
                )
                DataStoreUtil.input(
                    application,
                    "is_already_show_picture_ai_dial_function_tips",
                    false
                )
            }

            // Read back after the writes above, so tips recorded in earlier runs also count.
            val textTips = DataStoreUtil.output(
                application,
                "is_show_text_ai_service_dial_function_tips",
                ""
            ) as String
            val isShowTextTips = DataStoreUtil.output(
                application,
                "is_already_show_text_ai_dial_function_tips",
                false
            ) as Boolean

            val pictureTips = DataStoreUtil.output(
                application,
                "is_show_picture_ai_service_dial_function_tips",
                ""
            ) as String
            val isShowPictureTips = DataStoreUtil.output(
                application,
                "is_already_show_picture_ai_dial_function_tips",
                false
            ) as Boolean
            LogUtil.logInfo( "$logTag, isShowTextAiDialFuncitonTips=$textTips")
            LogUtil.logInfo( "$logTag, isAlreadyShowTextTips=$isShowTextTips")

            LogUtil.logInfo( "$logTag, isShowPictureAiDialFuncitonTips=$pictureTips")
            LogUtil.logInfo( "$logTag, isAlreadyShowPictureTips=$isShowPictureTips")

            // A hint is due when a tip has been recorded and not yet marked as shown.
            val isMaintenanceText = !isShowTextTips && textTips.isNotEmpty()
            val isMaintenancePicture = !isShowPictureTips && pictureTips.isNotEmpty()
            // With both services running, the hint names whichever features are due (both, text or
            // picture). With only one service running, only that service's hint can be posted.
            // Each hint also posts whether a device is connected.
            if (textServiceState == 1 && pictureServiceState == 1) {//没到期
                if (isMaintenanceText && isMaintenancePicture) {
                    _aiDialServiceMaintenance.postValue(
                        getStringById(
                            R.string.device_ai_watch_add_creation_feature
                        )
                    )
                    _isOpenAiDial.postValue(
                        mDeviceManager.getConnectedDevice() != null
                    )
                } else if (isMaintenanceText) {
                    _aiDialServiceMaintenance.postValue(
                        getStringById(
                            R.string.device_ai_watch_add_text_creation_feature
                        )
                    )
                    _isOpenAiDial.postValue(
                        mDeviceManager.getConnectedDevice() != null
                    )
                } else if (isMaintenancePicture) {
                    _aiDialServiceMaintenance.postValue(
                        getStringById(
                            R.string.device_ai_watch_add_picture_creation_feature
                        )
                    )
                    _isOpenAiDial.postValue(
                        mDeviceManager.getConnectedDevice() != null
                    )
                }
            } else if (textServiceState == 1) {
                if (isMaintenanceText) {
                    _aiDialServiceMaintenance.postValue(
                        getStringById(
                            R.string.device_ai_watch_add_text_creation_feature
                        )
                    )
                    _isOpenAiDial.postValue(
                        mDeviceManager.getConnectedDevice() != null
                    )
                }
            } else if (pictureServiceState == 1) {
                if (isMaintenancePicture) {
                    _aiDialServiceMaintenance.postValue(
                        getStringById(
                            R.string.device_ai_watch_add_picture_creation_feature
                        )
                    )
                    _isOpenAiDial.postValue(
                        mDeviceManager.getConnectedDevice() != null
                    )
                }
            }
            (mDeviceManager.getIsAiserviceExpiredFlow() as kotlinx.coroutines.flow.MutableSharedFlow<Boolean>).emit(textServiceState == 3 && pictureServiceState == 3)
            // Just before this, the expired flow is emitted with true only when both services are
            // stopped; the same pair is what sets this state to 0.
            aiDialFunctionState =
                if (textServiceState == 3 && pictureServiceState == 3) {
                    0
                } else {
                    1
                }
            // Available here means at least one service is about to expire or has stopped.
            mIsAiServiceAvailable.postValue(
                (textServiceState == 2 || textServiceState == 3 || pictureServiceState == 2 || pictureServiceState == 3)
            )
        }
    }


    /**
     * Runs checkShowDialog when a firmware result has already been cached, a record exists for the
     * connected device and the manager reports a first entry, which is the case
     * checkFirmwareUpgrade skips.
     */
    fun pageSwitchCheckFirmwareDialog() {
        viewModelScope.launch {
            mDeviceManager.getConnectedDevice()?.let {
                val healthDevice = it as HealthDeviceClient
                val updateBean = mFirmwareUpdateManager.getFirmwareUpdateRecord(healthDevice.mac)

                LogUtil.logInfo("$logTag, mUpdateInfoTriple = $mUpdateInfoTriple, firmwareUpdateBean = $updateBean")

                if (mUpdateInfoTriple == null || updateBean == null) return@launch

                if (mFirmwareUpdateManager.isFirstEnter()) {
                    checkShowDialog()
                }
            }
        }
    }


    //更新城市
    fun updateCity(city: City) {
        // Updates the weather row in the full list and publishes the slice after
        // mOtherSettingsDivider, which is the other-settings page. It returns before posting if no
        // weather row (65536) exists.
        this.mSelectCity = city
        val index = mConnectedDeviceControlAllList.indexOfFirst {
            (it as? HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity)?.operateType == 65536
        }
        if (index < 0) return
        (mConnectedDeviceControlAllList[index] as HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity).apply {
            subTitle = mSelectCity?.primaryName
        }
        _connectedDeviceControlList.postValue(
            mConnectedDeviceControlAllList.subList(
                mOtherSettingsDivider, mConnectedDeviceControlAllList.size
            )
        )
    }

    /**
     * Searches only the visible list, so a row on the other page gives -1. It also gives -1 when
     * the list is null or the code is absent.
     */
    fun findFunctionIndex(operateType: Int): Int {
        _connectedDeviceControlList.value?.forEachIndexed { index, entity ->
            if (entity is HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity) {
                if (entity.operateType == operateType) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Null when the MAC was never loaded by initData; -1 when its entity is not in the current
     * history list.
     */
    internal fun getHistoryIndex(mac: String): Int? =
        mMacAndEntityMap[mac]?.let { _historyDeviceList.value?.indexOf(it) }


    /**
     * Does nothing for a client already connected or connecting. Otherwise it starts the
     * connection, and only if the device is in the history list marks that row connecting and
     * posts the connecting state for its MAC.
     */
    fun connectDevice(deviceClient: HealthDeviceClient, connectReason: ConnectReason) {

        if (deviceClient.mConnectState == ConnectState.STATE_CONNECTED || deviceClient.mConnectState == ConnectState.STATE_CONNECTING) return

        val position = getHistoryIndex(deviceClient.mac)

        deviceClient.connect(deviceClient.mac, connectReason)
        position?.let { index ->
            if (index >= 0) {
                val item = _historyDeviceList.value?.get(index)
                item?.mHealthDeviceClient?.mConnectState = ConnectState.STATE_CONNECTING
                _connectState.postValue(
                    ConnectStateWithMac(deviceClient.mac, ConnectState.STATE_CONNECTING)
                )
            }
        }
    }


    /**
     * 更新天气数据
     */
    fun sendWeatherData(list: List<WeatherDetail>?) {
        // Needs a selected city and at least one weather entry. Sorting by dateMillis makes the
        // earliest entry today's weather and sends the rest as future days. Example: three entries
        // → one today bean and two future beans.
        mSelectCity ?: return
        if (list.isNullOrEmpty()) {
            return
        }
        // Holds this view model's monitor while building and sending, so two calls cannot
        // interleave their today/future sends.
        synchronized(this) {
            val weatherDetailBeans = list.sortedBy { it.dateMillis }
            val cityName = mSelectCity?.primaryName //天气预报广播城市名称
            //当天数据
            val watchTodayWeatherBean = WatchTodayWeatherBean(
                cityName,
                lunar = "",
                festival = "",
                temp = weatherDetailBeans[0].currentTemperature,
                weatherId = weatherDetailBeans[0].iconId,
                lowTemp = weatherDetailBeans[0].lowTemperature,
                highTemp = weatherDetailBeans[0].highTemperature
            )
            mConnectedClient.value?.sendTodayWeather(watchTodayWeatherBean)

            //之后几天的天气数据
            if (weatherDetailBeans.size > 1) {
                val listSubWeather = weatherDetailBeans.subList(1, weatherDetailBeans.size)
                val listWeather = ArrayList<WatchFutureWeatherBean>(listSubWeather.size)
                listSubWeather.forEach {
                    val watchFutureWeatherBean = WatchFutureWeatherBean(
                        weatherId = it.iconId,
                        lowTemperature = it.lowTemperature,
                        highTemperature = it.highTemperature
                    )
                    listWeather.add(watchFutureWeatherBean)
                }

                mConnectedClient.value?.sendFutureWeather(listWeather)
            }
        }
    }

    fun switchWatchDial(watchDialEntity: WatchDialEntity) {
        // Only acts when the manager's connected device is a HealthDeviceClient. The dial is sent
        // in a coroutine, while the report with status 2 runs right away, and only when a device
        // type is known.
        mDeviceManager.getConnectedDevice()?.let {
            if (it is HealthDeviceClient) {
                viewModelScope.launch {
                    mDeviceManager.sendSelectDial(watchDialEntity)
                }
                val bundle = Bundle()
                bundle.putInt("status", 2)
                BaseLibLogger.INSTANCE.info("sendAthenaData:dial_class_cl")
                //根据表盘类型上报表盘应用情况
                AthenaSender.athenaDeviceType?.let { type ->
                    a_2.c(
                        "dial_class_cl", type, bundle
                    )
                }
            }
        }
    }
}
