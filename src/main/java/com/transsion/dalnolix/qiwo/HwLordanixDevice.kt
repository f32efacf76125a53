package com.transsion.dalnolix.qiwo

import android.app.Application
import android.content.IntentFilter
import android.os.Build
import android.os.LocaleList
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.listener.OnAlarmChangedListener
import com.transsion.wearablelinksdk.listener.OnBloodOxygenChangeListener
import com.transsion.wearablelinksdk.listener.OnCallOperationListener
import com.transsion.wearablelinksdk.listener.OnConnectionStateListener
import com.transsion.wearablelinksdk.listener.OnContactsListener
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener
import com.transsion.wearablelinksdk.listener.OnGoalsListener
import com.transsion.wearablelinksdk.listener.OnHeartRateChangeListener
import com.transsion.wearablelinksdk.listener.OnMediaControlActionListener
import com.transsion.wearablelinksdk.listener.OnQuickReplyMessageListener
import com.transsion.wearablelinksdk.listener.OnSleepChangeListener
import com.transsion.wearablelinksdk.listener.OnSportDataListener
import com.transsion.wearablelinksdk.listener.OnWatchBatteryChangeListener
import com.transsion.wearablelinksdk.listener.OnWatchCameraListener
import com.transsion.wearablelinksdk.listener.OnWatchDialSwitchListener
import com.transsion.wearablelinksdk.listener.OnWatchFindPhoneListener
import com.transsion.wearablelinksdk.listener.OnWatchStepChangeListener
import com.transsion.wearablelinksdk.listener.OnWatchStepsDataListener
import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.model.Weather
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class HwLordanixDevice(private val sApplication: Application) : ITransHealthDevice {
    @Suppress("UNCHECKED_CAST")
    private var TAG = "HwLordanixDevice"

    private var listener: OnConnectionStateListener? = null

    private var aMAC: String? = null

    private var mediaControlActionListener: OnMediaControlActionListener? = null

    private var mWatchStepsDataListener: OnWatchStepsDataListener? = null

    private var mSleepChangeListener: OnSleepChangeListener? = null

    private var mSportDataListener: OnSportDataListener? = null

    private var arrayListWeather: ArrayList<Weather>? = null

    private var weather: Weather? = null

    private var city: String? = null

    private var heartRateChangeListener: OnHeartRateChangeListener? = null

    private var aBloodOxygenChangeListener: OnBloodOxygenChangeListener? = null

    private var currentTimeSports: Long? = null

    private var currentTimeHeartRate: Long? = null

    private var currentTimeSpo2: Long? = null

    private var currentTimeStep: Long? = null

    private var currentTimeSleep: Long? = null

    private var watchBatteryChangedListener: OnWatchBatteryChangeListener? = null

    private var firmwareUpgradeListener: OnFirmwareUpgradeListener? = null

    private var watchCameraListener: OnWatchCameraListener? = null

    private var watchStepChangeListener: OnWatchStepChangeListener? = null

    private var aWatchDialSwitchListener: OnWatchDialSwitchListener? = null

    private var aGoalsListener: OnGoalsListener? = null

    private var alarmChangedListener: OnAlarmChangedListener? = null

    private var aQuickReplyMessageListener: OnQuickReplyMessageListener? = null

    private var contactsListener: OnContactsListener? = null

    private var onWatchFindPhoneListener: OnWatchFindPhoneListener? = null

    private var callOperationListener: OnCallOperationListener? = null

    private var broadcastManager: LocalBroadcastReceiver? = null

    private fun register() {
        // The null check makes repeated calls register only one receiver. LocalBroadcastManager
        // delivers only intents broadcast inside this process.
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastReceiver()
            val filter = IntentFilter().apply {
                // 设置进度广播的intent filter
                addAction("com.lordanix.siflidfu.BROADCAST_DFU_LOG")
                addAction("com.lordanix.siflidfu.BROADCAST_DFU_STATE")
                addAction("com.lordanix.siflidfu.EXTRA_BROADCAST_PROGRESS")
            }
            val localBroadcastManager = LocalBroadcastManager.getInstance(sApplication)
            // broadcastManager was assigned just above in this branch, so it is non-null here.
            localBroadcastManager.registerReceiver(broadcastManager!!, filter)
        }

    }

    /**
     * ApplicationHolder is filled before the SDK is initialized. Every new instance of this class
     * runs the initialization again.
     */
    init {
        ApplicationHolder.sApplication = sApplication
        BluetoothSDKManager().initialize(sApplication, true)
        XLogUtil.setEnabled(true)
        city = ""
    }

    /**
     * 设置连接成败状态接口回调
     *
     * @param listener
     */
    override fun setConnectionStateListener(listener: OnConnectionStateListener?) {
        this.listener = listener
        // The listener is kept here because the failure helpers in this class take it. It is also
        // handed to DeviceConnectManager.
        DeviceConnectManager.setConnectStateListener(listener)
    }

    /**
     * 设置是否打印日志
     */
    override fun setDebug(debug: Boolean) {

    }

    /**
     * 与设备配对
     *
     * @param uuid   设备的uuid
     * @param mac    设备mac地址
     * @param gender 设置性别   0 - 男，1-女
     * @param age    年龄 为0 表示没有设置
     * @param height 身高 为0 表示没有设置
     * @param weight 体重 为0 表示没有设置
     */
    override fun bind(
        uuid: String?, mac: String?, gender: Int, age: Int, height: Int, weight: Int
    ) {
        DeviceConnectManager.setDevice(uuid, mac)
        bindDeviceOrCallbackConnectionResult(uuid, mac) { result ->
            result.onSuccess {
                // A successful bind is reported to the listener as STATE_CONNECTED. Failures are
                // passed on through the helper with the same listener.
                listener?.onStateChanged(OnConnectionStateListener.ConnectState.STATE_CONNECTED)
                XLogUtil(TAG).s("bind --- onSuccess")
            }
            result.onFailure {
                bindDeviceOrCallbackConnectionResultLambda1(listener)
            }
        }
    }

    /**
     * 断开与设备的连接
     */
    override fun disconnect() {
        DeviceConnectManager.disconnect { result ->
            result.onSuccess {
                XLogUtil(TAG).s("disconnect --- onSuccess")
            }
            result.onFailure {
                disconnectLambda5(listener)
            }
        }
    }

    /**
     * 解除手机与设备的配对信息，清空配对信息，下次连接需要从新搜索添加
     */
    override fun removeBond() {
        DeviceConnectManager.removeBond { result ->
            result.onSuccess {
                // After the bond is removed, the cached query start times are cleared, so a device
                // bound later does not reuse them. Nothing is cleared if removeBond fails.
                DeviceConnectManager.setConnectDevice(null)
                currentTimeHeartRate = null
                currentTimeSpo2 = null
                currentTimeStep = null
                currentTimeSleep = null
                XLogUtil(TAG).s("removeBond --- onSuccess")
            }
            result.onFailure {
                removeBondLambda7(listener)
            }
        }
    }

    /**
     * 获取当前连接状态
     *
     * @return
     */
    override fun getConnectState(): OnConnectionStateListener.ConnectState {

        return DeviceConnectManager.getConnectState()
    }

    override fun syncTime() {
        // Success and failure both call the same helper, so callers see no difference between the
        // two outcomes.
        SystemFunctionManager.syncTime { result ->
            result.onSuccess {
                syncTimeLambda9(Unit)
            }
            result.onFailure {
                syncTimeLambda9(Unit)
            }
        }
    }

    override fun syncLanguage() {
        val locale: Locale
        // On API 24 and later, LocaleList.getDefault().get(0) is the first locale in the user's
        // preference list. Earlier versions only have the single default locale.
        locale = if (Build.VERSION.SDK_INT >= 24) {
            LocaleList.getDefault().get(0)
        } else {
            Locale.getDefault()
        }
        val language = locale.language
        val country = locale.country

        // Checks use substring matching in this order, so the first code that appears anywhere in
        // the language string wins. A Portuguese locale whose country is not BR, PT, AO or MZ
        // falls back to English, not to any Portuguese variant.
        val languageCode: Int = if (language.contains("pt")) {
            when {
                "br".equals(country, ignoreCase = true) -> {
                    sdk.LanguageType.PORTUGUESE_BR
                }

                "pt".equals(country, ignoreCase = true) -> {
                    sdk.LanguageType.PORTUGUESE_PT
                }

                "ao".equals(country, ignoreCase = true) -> {
                    sdk.LanguageType.PORTUGUESE_AO
                }

                "mz".equals(country, ignoreCase = true) -> {
                    sdk.LanguageType.PORTUGUESE_MZ
                }

                else -> {
                    sdk.LanguageType.ENGLISH
                }
            }

        } else if (language.contains("en")) {
            sdk.LanguageType.ENGLISH
        } else if (language.contains("zh")) {
            // Only the country TW selects Traditional Chinese. Every other Chinese locale, with or
            // without a country, gets Simplified Chinese.
            if ("TW".equals(country, ignoreCase = true)) {
                sdk.LanguageType.TRADITIONAL_CHINESE
            } else {
                sdk.LanguageType.SIMPLIFIED_CHINESE
            }
        } else if (language.contains("ar")) {
            sdk.LanguageType.ARABIC
        } else if (language.contains("bn")) {
            // Bengali ("bn") and Nepali ("ne") both map to the Bengali setting. Norwegian "nb",
            // "no" and "nn" all map to Norwegian below.
            sdk.LanguageType.BENGALI
        } else if (language.contains("ne")) {
            sdk.LanguageType.BENGALI
        } else if (language.contains("de")) {
            sdk.LanguageType.GERMAN
        } else if (language.contains("es")) {
            sdk.LanguageType.SPANISH
        } else if (language.contains("fr")) {
            sdk.LanguageType.FRENCH
        } else if (language.contains("hi")) {
            sdk.LanguageType.HINDI
        } else if (language.contains("it")) {
            sdk.LanguageType.ITALIAN
        } else if (language.contains("ja")) {
            sdk.LanguageType.JAPANESE
        } else if (language.contains("ko")) {
            sdk.LanguageType.KOREAN
        } else if (language.contains("ms")) {
            sdk.LanguageType.MALAY
        } else if (language.contains("mk")) {
            sdk.LanguageType.MACEDONIAN
        } else if (language.contains("nl")) {
            sdk.LanguageType.DUTCH
        } else if (language.contains("nb") || language.contains("no") || language.contains("nn")) {
            sdk.LanguageType.NORWEGIAN
        } else if (language.contains("pl")) {
            sdk.LanguageType.POLISH
        } else if (language.contains("sv")) {
            sdk.LanguageType.SWEDISH
        } else if (language.contains("vi")) {
            sdk.LanguageType.VIETNAMESE
        } else if (language.contains("th")) {
            sdk.LanguageType.THAI
        } else if (language.contains("ru")) {
            sdk.LanguageType.RUSSIAN
        } else if (language.contains("tr")) {
            sdk.LanguageType.TURKISH
        } else if (language.contains("el")) {
            sdk.LanguageType.GREEK
        } else if (language.contains("fa")) {
            sdk.LanguageType.PERSIAN
        } else {
            sdk.LanguageType.ENGLISH
        }
        // Success and failure both end in the same helper, so a rejected language changes nothing
        // here except the error log.
        SystemFunctionManager.syncLanguage(languageCode) { result ->
            result.onSuccess {
                syncLanguageLambda11(Unit)
            }
            result.onFailure {
                syncLanguageLambda11(Unit)
                XLogUtil(TAG).error("syncLanguage --- onFailure")
            }
        }
    }

    /**
     * 发送用户信息
     *
     * @param gender 设置性别   0 - 男，1-女
     * @param age    年龄 为0 表示没有设置
     * @param height 身高 为0 表示没有设置
     * @param weight 体重 为0 表示没有设置
     */
    override fun sendUserInfo(gender: Int, age: Int, height: Int, weight: Int) {
        UserInfoManager.setUserInfo(gender, age, height, weight) { result ->
            result.onSuccess {
                // The distance unit is sent only after the device accepts the user info. On
                // failure the listener is told and switchDistanceUnit is skipped.
                val next: () -> Unit = {
                    switchDistanceUnit()
                }
                runUserInfoSuccess15(next)
            }
            result.onFailure {
                sendUserInfoLambda16(listener)
            }
        }
    }

    override fun switchDistanceUnit() {
        val unit: sdk.DistanceUnit = sdk.DistanceUnit.Mile
        SystemFunctionManager.setDistanceUnit(unit) { result ->
            result.onSuccess {
                switchDistanceUnitLambda18(Unit)
            }
            result.onFailure {
                switchDistanceUnitLambda18(Unit)
            }
        }
    }

    /**
     * 设置寻找手机打开或者关闭
     */
    override fun setFindPhoneOpen(state: Int) {
        FindPhoneManager.switchFindPhone(state) { result ->
            result.onSuccess {
                setFindPhoneOpenLambda22(Unit)
            }
            result.onFailure {
                setFindPhoneOpenLambda22(Unit)
            }
        }
    }

    /**
     * 设置翻腕亮屏开关
     *
     * @param state 0-关闭 1-打开
     */
    override fun sendBrightScreenSwitchState(state: Int) {
        // Any nonzero state, including 2 or -1, turns wrist-lift brightening on. Only 0 turns it
        // off.
        val flag = state != 0
        WristLiftBrighteningManager.setWristLiftBrightening(flag) { result ->
            result.onSuccess {
                XLogUtil(TAG).s("setFlipLightUpEnable --- onSuccess")
            }
            result.onFailure {
                setBrightScreenSwitchStateLambda23(listener)
            }
        }

    }

    /**
     * 设置亮屏时间
     *
     * @param startTime 00:00-23:59与设备保存的时间
     * @param endTime   00:00-23:59与设备保存的时间
     */
    override fun sendBrightScreenTime(startTime: Int, endTime: Int) {
        BrightScreenManager.setBrightScreenTime(startTime, endTime) { result ->
            result.onSuccess {
                runBrightScreenTimeSend32(Unit)
            }
            result.onFailure {
                setBrightScreenTimeLambda33(listener)
            }
        }
    }

    /**
     * 设置24h心率检测周期
     *
     * @param state    0-关闭 1-打开
     * @param interval 单位 分钟
     */
    override fun send24hHeartRateSwitchState(state: Int, interval: Int) {
        HeartRateMonitorManager.setHeartRateMonitor(interval) { result ->
            result.onSuccess {
                XLogUtil(TAG).s("setHeartrateMonitorInterval --- onSuccess")
            }
            result.onFailure {
                send24hHeartRateSwitchStateLambda20(listener)
            }
        }
    }

    override fun queryHeartRateData(startTime: Long) {
        HealthDataManager.getHeartRateData(startTime) { result ->
            result.onSuccess {
                queryHeartRateDataLambda21(Unit)
            }
            result.onFailure {
                queryHeartRateDataLambda22(Unit)
            }
        }
    }

    override fun measureHeartRate(action: String) {
        MeasureManager.measureSportData(action)
    }

    override fun measureBloodOxygen(action: String) {

        MeasureManager.measureWithBloodOxygen(action)
    }

    /**
     * 开始测量血氧
     */
    override fun startMeasureBloodOxygen() {
        BloodOxygenManager.measureBloodOxygen(sdk.TestChange.Start) { result ->
            result.onSuccess {
                runStartBloodOxygenSuccess38(Unit)
            }
            result.onFailure {
                startMeasureBloodOxygenLambda39(listener)
            }
        }
    }

    /**
     * 停止测量血氧
     */
    override fun stopMeasureBloodOxygen() {

        BloodOxygenManager.measureBloodOxygen(sdk.TestChange.Stop) { result ->
            result.onSuccess {
                runStopBloodOxygenSuccess40(Unit)
            }
            result.onFailure {
                stopMeasureBloodOxygenLambda41(listener)
            }
        }
    }

    /**
     * 设置勿扰模式开启状态
     *
     * @param state 0-关闭 1-打开
     */
    @Synchronized override fun endDoNotDisturb(state: Int) {
        // Nothing is sent to the device. The log line is written only in debug builds.
        if (BuildConfig.DEBUG) {
            OplusLogUtils.d(TAG, "Do Not DisStrubStruct Des------------>" + "")
        }
    }

    /**
     * 设置闹钟提醒
     *
     * @param stateData 闹钟列表
     */
    override fun sendAlarmState(stateData: MutableList<HashMap<String, Any>>) {
        val mutableListOf = mutableListOf<AlarmManager.Alarm>()
        // "openFlag", "hour", "minute" and "alarmName" are required in every entry and are cast
        // without checks. One malformed entry throws out of this loop, so none of the alarms are
        // sent.
        stateData.forEach { clock ->
            val clockType = clock["repeatDays"] as List<*>
            val state = clock["openFlag"] as Int
            val hour = clock["hour"] as Int
            val minute = clock["minute"] as Int
            val alarmName = clock["alarmName"] as String
            var arrayWeek = ArrayList<Boolean>()
            // When an entry has no "id" key it gets id 1. Several entries without ids therefore
            // all carry the same id.
            var id = 1

            if (clock.containsKey("id")) {
                id = clock["id"] as Int
            }
            Log.d(TAG, "setAlarm --- onSuccess --- clock" + clock.toString())

            arrayWeek.clear()
            Log.d(TAG, "setAlarm --- onSuccess --- arrayWeek" + arrayWeek.toString())
            // The cast of "repeatDays" to List above runs first. A missing key or a non-list value
            // throws there, before this mask is worked out.
            val time = when (clockType) {
                null -> {
                    0x0f
                }

                is Number -> {
                    clockType.toInt()
                }

                is MutableList<*> -> {

                    arrayWeek = addWeek(clockType)
                    // 周日到周六依次对应第 0 到第 6 位
                    clockType.fold(0) { acc, day ->
                        when (day) {
                            // Each weekday adds its own bit, so MONDAY and FRIDAY give 2 or 32 =
                            // 34, and all seven days give 127. Values that are not Calendar day
                            // constants add nothing. A day listed twice sets the same bit again
                            // and leaves the mask unchanged. An empty list gives 0.
                            Calendar.SUNDAY -> acc or 1
                            Calendar.MONDAY -> acc or 2
                            Calendar.TUESDAY -> acc or 4
                            Calendar.WEDNESDAY -> acc or 8
                            Calendar.THURSDAY -> acc or 16
                            Calendar.FRIDAY -> acc or 32
                            Calendar.SATURDAY -> acc or 64
                            else -> acc
                        }
                    }

                }

                else -> {
                    0x0f
                }
            }
            Log.d(TAG, "setAlarm --- onSuccess --- time" + time)
            val alarm = AlarmManager.Alarm()
            alarm.id = id
            alarm.status = state
            alarm.hour = hour
            alarm.minute = minute
            alarm.period = time
            alarm.title = alarmName
            mutableListOf.add(alarm)
        }
        // All alarms go to the device in a single call, and only after every entry has been
        // converted.
        AlarmManager.setAlarm(mutableListOf) { result ->
            result.onSuccess {
                sendAlarmStateLambda42(Unit)
            }
            result.onFailure {
                sendAlarmStateLambda43(listener)
            }
        }
    }

    /**
     * 发送秒针步数
     *
     * @param step 步数
     */
    override fun writeSteps(day: Int, step:Int) {
    }

    /**
     * 发送卡路里
     *
     * @param calorie 千卡
     */
    override fun writeCalorie(calorie: Int) {
        HealthDataManager.testSportsHealthData(3, calorie) { result ->
            result.onSuccess {
                writeCalorieLambda53(Unit)
            }
            result.onFailure {
                writeCalorieLambda54(listener)
            }
        }
    }

    /**
     * 发送日行走距离
     *
     * @param distance 米
     */
    override fun writeDistance(distance: Int) {
        HealthDataManager.testSportsHealthData(2, distance) { result ->
            result.onSuccess {
                writeDistanceLambda55(Unit)
            }
            result.onFailure {
                writeDistanceLambda56(listener)
            }
        }
    }

    /**
     * 同步手环运动目标
     *
     * @param step       步数目标
     * @param meter      距离目标(米)
     * @param activeTime 活动的时间单位:分钟
     */
    override fun syncGoals(step: Int, distance: Int, date: Int, meter: Int, activeTime: Int) {
        GoalsManager.setGoals(
            step, distance, date, meter, activeTime
        ) { result ->
            result.onSuccess {
                syncSportTargetLambda58(Unit)
            }
            result.onFailure {
                syncGoalsLambda59(listener)
            }
        }
    }

    /**
     * 查询上一次运动记录
     */
    override fun queryLastSportInfo() {
        // When currentTimeSports is null, the query starts from the current time in epoch seconds,
        // for example 1,700,000,000,000 ms / 1000 = 1,700,000,000.
        val start = currentTimeSports ?: (System.currentTimeMillis() / 1000)
        HealthDataManager.getStepData(start) { result ->
            result.onSuccess {
                queryLastSportInfoLambda62(Unit)
            }
            result.onFailure {
                queryLastSportInfoLambda63(listener)
            }
        }
    }

    /**
     * 发送消息提醒
     *
     * @param message 消息内容
     * @param type    消息类型
     */

    override fun notification(message: String, type: Int, repeat: Int) {
        // A type that matches none of the listed categories is sent with the else-branch category
        // instead of being dropped.
        val head = when (type) {
            sdk.NotificationCategory.Call -> {
                NotificationCategory(sdk.NotificationCategory.Call)
            }

            sdk.NotificationCategory.Sms -> {
                NotificationCategory(sdk.NotificationCategory.Sms)
            }

            sdk.NotificationCategory.Mail -> {
                NotificationCategory(sdk.NotificationCategory.Mail)
            }

            sdk.NotificationCategory.Facebook -> {
                NotificationCategory(sdk.NotificationCategory.Facebook)
            }

            sdk.NotificationCategory.Messenger -> {
                NotificationCategory(sdk.NotificationCategory.Messenger)
            }

            sdk.NotificationCategory.Whatsapp -> {
                NotificationCategory(sdk.NotificationCategory.Whatsapp)
            }

            sdk.NotificationCategory.Instagram -> {
                NotificationCategory(sdk.NotificationCategory.Instagram)
            }

            sdk.NotificationCategory.Twitter -> {
                NotificationCategory(sdk.NotificationCategory.Twitter)
            }

            sdk.NotificationCategory.Linkedin -> {
                NotificationCategory(sdk.NotificationCategory.Linkedin)
            }

            sdk.NotificationCategory.Viber -> {
                NotificationCategory(sdk.NotificationCategory.Viber)
            }

            sdk.NotificationCategory.Line -> {
                NotificationCategory(sdk.NotificationCategory.Line)
            }

            sdk.NotificationCategory.Snapchat -> {
                NotificationCategory(sdk.NotificationCategory.Snapchat)
            }

            sdk.NotificationCategory.KakaoTalk -> {
                NotificationCategory(sdk.NotificationCategory.KakaoTalk)
            }

            sdk.NotificationCategory.Skype -> {
                NotificationCategory(sdk.NotificationCategory.Skype)
            }

            sdk.NotificationCategory.Tiktok -> {
                NotificationCategory(sdk.NotificationCategory.Tiktok)
            }

            sdk.NotificationCategory.Others -> {
                NotificationCategory(sdk.NotificationCategory.Others)
            }

            else -> {
                NotificationCategory(sdk.NotificationCategory.Transsion)
            }
        }
        val msg = Notification("msg", head)
        NotificationManager.sendNotification(msg) { result ->
            result.onSuccess {
                notificationLambda64(Unit)
            }
            result.onFailure {
                notificationLambda65(listener)
            }
        }
    }

    /**
     * 修改app的名称跟图标
     *
     * @param filePath  图标的路径
     * @param name      图标的名称
     * @param blockName 包名
     */
    override fun changeAppBlockIcon(filePath: String, name: String, blockName: String?) {
        SystemFunctionManager.uploadApplicationIcon(filePath, name)
    }

    /**
     * 发送时间格式
     *
     * @param timeType 24为24小时制
     */
    override fun sendTimeFormat(timeType: Int) {
        // Only exactly 24 selects the 24-hour format. Passing 12, 0 or any other value sends
        // use24TimeFormat = false.
        val is24 = timeType == 24
        val settings = sdk.SystemSettings().apply {
            use24TimeFormat = is24
        }
        SystemFunctionManager.setSystemSettings(settings) { result ->
            result.onSuccess {
                sendTimeFormatLambda67(Unit)
            }
            result.onFailure {
                sendTimeFormatLambda68(listener)
            }
        }
    }

    /**
     * 根据相应的表盘ID 设置表盘
     *
     * @param id id和name是一样的
     */
    override fun startSwitchView(id: Int) {
        DialManager.setDial(id) { result ->
            result.onSuccess {
                startSwitchViewLambda70(Unit)
            }
            result.onFailure {
                startSwitchViewLambda71(listener)
            }
        }
    }

    /**
     * 开启悦动
     *
     * @param id
     */
    override fun startClock(id: Int) {
        HealthDataManager.setActivityDetection(id)
    }

    /**
     * 设置心率预警
     *
     * @param w
     * @param h
     * @param interval
     */
    override fun setHeartWarning(w: Int, h: Int, interval: Int) {
        HeartRateMonitorManager.setHeartRateMonitorWithWarning(interval, w, h)
    }

    /**
     * 设置翻转亮灯开
     */
    override fun setFlipLightUpEnable(isEnable: Int) {
        // Same mapping as sendBrightScreenSwitchState: 0 is off and any other value is on.
        val isEnable=if (isEnable == 0) {
            false
        } else {
            true
        }
        WristLiftBrighteningManager.setWristLiftBrightening(isEnable){result->
            result.onSuccess {
                setFlipLightUpEnableLambda76(Unit)
            }
            result.onFailure {
                setFlipLightUpEnableLambda77(listener)
            }
        }
    }

    /**
     * 同步血压
     *
     * @param highPressure
     * @param lowPressure
     */
    override fun syncBlood(highPressure: Int, lowPressure: Int) {
        HealthDataManager.sendBloodPressure(highPressure,lowPressure)
    }

    /**
     * 同步自动测量时间开关
     *
     * @param enable
     * @param autoTestInterval
     */
    override fun syncAutomaticMeasurement(enable: Boolean, autoTestInterval: Int) {
        MeasureManager.testAutoMeasurementEnable(enable,autoTestInterval)
    }

    /**
     * 获取自动测量状态
     */
    override fun getAutomaticMeasurement() {
        MeasureManager.queryAutomaticMeasurement()
    }

    /**
     * 获取血压
     */
    override fun getBloodPressure() {
        HealthDataManager.getBloodPressure()
    }

    override fun sendEphemeris(path: String) {
        XLogUtil(TAG).s("sendEphemeris --- onSuccess")
    }

    /**
     * 发送来电状态
     *
     * @param state 0断开来电 1为接听 2为拨回
     */
    override fun sendCallState(state: Int) {
        // State values outside 0 to 2 send nothing.
        when (state) {
            0 -> CallOperationManager.sendIncomingCall()
            1 -> CallOperationManager.sendNoOnlineCall()
            2 -> CallOperationManager.sendDialBack()
        }

    }

    /**
     * 设置天气数据
     *
     * @param location        城市
     * @param weatherListData 列表
     */
    override fun setWeatherData(
        location: String?, weatherListData: MutableList<HashMap<String, Any?>>?
    ) {


        // A null location is stored as an empty string, so city stays non-null, as it is from
        // init. The weather list is not kept.
        this.city = location ?: ""

    }

    /**
     * 发送实时天气
     *
     * @param weather
     * @param temCurrent
     * @param temMax
     * @param temMin
     */
    override fun sendRealWeather(weather: Int, temCurrent: Int, temMax: Int?, temMin: Int?) {
    }

    /**
     * 发送寻找手环模式
     */
    override fun sendFindWatch() {
        FunctionExecutionStateManager.postStartFindWatchMode({ result ->
            result.onSuccess {
                sendFindWatchLambda75(Unit)
            }
            result.onFailure {
                sendFindWatchLambda76(listener)
            }
        })
    }

    /**
     * 拍照控制
     *
     * @param isOpen 是否进入取景
     */
    override fun sendTakePhoto(isOpen: Int) {
        // Values 0 and 1 both enter camera mode. Values 2 and 3 take the call-operation branch.
        // Every other value, including negatives, closes the camera.
        if (isOpen == 2 || isOpen == 3) {
            if (isOpen == 2) {
                CallOperationManager.sendIncomingCall()
            } else {
                CallOperationManager.sendOnGoingCallHolding()
            }
        } else if (isOpen == 0 || isOpen == 1) {
            CameraManager.enterCameraMode { result ->
                result.onSuccess {
                    sendTakePhotoLambda79(Unit)
                }
                result.onFailure {
                    sendTakePhotoLambda80(listener)
                }
            }
        } else {
            CameraManager.closeCamera { result ->
                result.onSuccess {
                    sendTakePhotoLambda82(Unit)
                }
                result.onFailure {
                    sendTakePhotoLambda83(listener)
                }
            }
        }
    }

    /**
     * 设置当前 运动类型 是运动还是取消运动或者是暂停
     *
     * @param type     1 开始运动，0 结束运动
     * @param su       运动类型
     */
    override fun sendSportType(type: Int, su: Int) {
        val value = sdk.SportStateValue()
        value.target = su.toDouble()

        // Every type other than 0, not just 1, is sent as StartPausedInComplete. The sport type su
        // is sent both as the state id and as the value target.
        val trainingState = when (type) {
            1 -> sdk.TrainingState.StartPausedInComplete
            0 -> sdk.TrainingState.Complete
            else -> sdk.TrainingState.StartPausedInComplete
        }


        val state = sdk.SportState().apply {
            this.state = trainingState
            this.sportValue = value
            this.id = su
        }
        SportTestManager.sendSportType(state) { result ->
            result.onSuccess {
                sendSportTypeLambda85(Unit)
            }
            result.onFailure {
                sendAppSportTypeLambda86(listener)
            }
        }

    }

    /**
     * 发送年月日信息
     */
    override fun sendYearMonthDay() {

        /**
         * 设置日期
         */
        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR) // 获取年份
        val month = calendar.get(Calendar.MONTH) + 1 // 获取月份（注意，月份从0开始，需要加1）
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH) // 获取月份中的天数
        val hour = calendar.get(Calendar.HOUR_OF_DAY) + 1 // 获取小时（24小时制）
        val minute = calendar.get(Calendar.MINUTE) // 获取分钟

        SystemFunctionManager.setSystemDateOrTimeZone(year, month, dayOfMonth, hour, minute) {
            result ->
            result.onSuccess {
                sendYearMonthDayLambda88(Unit)
            }
            result.onFailure {
                sendYearMonthDayLambda89(listener)
            }
        }
    }

    /**
     * 计步器校准
     *
     * @param step
     */
    override fun walkStepClickData(step: Int) {

        // Only failure is reported, through the listener. Success has no effect here.
        HealthDataManager.walkStepClickData(step, { result ->
            result.onSuccess {
            }
            result.onFailure {
                sendStepCalibrationLambda92(listener)
            }
        })

    }

    /**
     * 发送微信运动的步数
     *
     * @param step
     */
    override fun sendWeChatExercise(step: Int) {

    }

    /**
     * 发送相应指令
     *
     * @param code
     */
    override fun sendOtherCommand(code: String) {
        val c = sdk.SystemSettings()
        if (c is sdk.PlayMusicInfo) {
            c.musicInfo = sdk.MusicInfo("".toByteArray(), "".toByteArray(), "")
            c.musicPlayState = sdk.MusicState.Stop
            c.musicProgress = sdk.MusicProgress(1, 2)
        }

    }
}
