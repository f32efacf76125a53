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
import com.transsion.wearablelinksdk.bean.TemperatureFormat
import com.transsion.wearablelinksdk.bean.TimeFormat
import com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean
import com.transsion.wearablelinksdk.bean.WatchSedentaryBean
import com.transsion.dalnolix.qiwo.http.SM
import com.transsion.dalnolix.qiwo.util.DeviceCacheUtils
import androidx.annotation.Keep
import com.transsion.wearablelinksdk.bean.WatchAlarmBean
import com.transsion.wearablelinksdk.bean.WatchBrightScreenPeriodBean
import com.transsion.wearablelinksdk.bean.WatchDoNotDisturbBean
import com.transsion.wearablelinksdk.bean.WatchElectronCardBean
import com.transsion.wearablelinksdk.bean.WatchElectronCardInfoBean
import com.transsion.dalnolix.qiwo.http.NetwordUtils
import com.transsion.dalnolix.qiwo.util.CodeWrapper
import app.ble.connect.BleConnectionHub
import device.callback.ThreeValueCallback
import app.ble.request.QueryBatteryTask
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean
import com.transsion.wearablelinksdk.bean.WatchHeartRateBean
import com.transsion.wearablelinksdk.bean.WatchSleepListBean
import com.transsion.wearablelinksdk.bean.WatchSportBean
import com.transsion.dalnolix.qiwo.bean.TempHeartRateBean
import com.transsion.dalnolix.qiwo.bean.WorkoutType
import t0.a_2
import com.transsion.wearablelinksdk.bean.GoalType
import com.transsion.wearablelinksdk.bean.Menstrual3ElementsBean
import com.transsion.wearablelinksdk.bean.SalesStatisticsBean
import com.transsion.wearablelinksdk.bean.SosContactBean
import com.transsion.wearablelinksdk.bean.WatchDialBean
import com.transsion.wearablelinksdk.bean.WatchDialLayoutBean
import com.transsion.wearablelinksdk.bean.WatchStepBean
import com.transsion.dalnolix.qiwo.bean.TempWatchStepBean
import annotation.Keep2
import app.ble.connect.RecordRangeCallback
import device.callback.ReportListCallback
import device.model.Sport
import app.ble.request.DeviceInfoTask2
import app.ble.request.GetGoalsRequest
import app.ble.request.QueryDailyDetailTask
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import device.callback.SimpleSuccessCallback
import device.callback.FeatureCallback
import device.model.Goal
import com.prisavan.qjs.utils.SFSDK
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType
import com.prisavan.sdk.bluetoothsdk.interfaces.task.TaskManager
import com.lordanix.siflidfu.LordanixDFUService
import com.transsion.wearablelinksdk.bean.THDError
import com.transsion.wearablelinksdk.bean.VolumeAction
import com.transsion.wearablelinksdk.bean.WatchCallInfoBean
import com.transsion.wearablelinksdk.bean.WatchFutureWeatherBean
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener
import com.transsion.dalnolix.qiwo.bean.MyAlarm
import com.transsion.dalnolix.qiwo.bean.MyDrinkWaterReminder
import com.transsion.dalnolix.qiwo.bean.QjsWatchFaceBean
import com.transsion.dalnolix.qiwo.http.UploadFileUtils
import com.transsion.dalnolix.qiwo.util.PhoneUtil
import com.transsion.dalnolix.qiwo.util.WeatherTypeChange
import io.reactivex.internal.observers.CallbackCompletableObserver
import java.io.File
import device.model.ElectronicCard
import app.ble.request.SendRawDataRequest
import app.ble.request.SetByteSettingTask
import app.ble.request.SetReminderConfigRequest
import app.ble.request.SocialNotifyCommand
import dispatch.MusicSendTask
import tlv.TlvItem
import app.ble.request.SendRawDataRequest.ContactPayloadBuilder
import app.dalnolix.callback.OsWidgetUtil.intToBytesLE
import com.transsion.wearablelinksdk.bean.SleepBean
import com.transsion.wearablelinksdk.bean.WatchPushMessageBean
import com.transsion.dalnolix.qiwo.bean.MySedentaryReminder
import com.transsion.dalnolix.qiwo.util.PushMessageType
import device.model.IntBoolPair
import device.model.QuickReply
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Gender
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit
import com.transsion.wearablelinksdk.bean.WatchContactBean
import com.transsion.wearablelinksdk.bean.WatchDialBackgroundBean
import com.transsion.wearablelinksdk.bean.WatchTodayWeatherBean
import com.transsion.wearablelinksdk.bean.OnTransDialBackgroundListener
import device.model.Sorting
import device.model.UserInfo
import app.ble.request.SetQuickReplyEntranceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import broadcast.LocalBroadcastHelper
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control
import com.transsion.wearablelinksdk.bean.WatchDynamicDialBackgroundBean
import com.transsion.wearablelinksdk.listener.OnBatterySavingListener
import com.transsion.wearablelinksdk.listener.OnBrightScreenTimeListener
import app.ble.request.ControlCommand
import android.content.BroadcastReceiver
import androidx.datastore.core.okio.BluetoothSdkLog
import device.callback.ActivityDataListener
import device.callback.CameraShutterListener
import device.callback.CompletionListener
import device.callback.ConnectionListener
import device.callback.DataUpdateListener
import device.callback.DeviceEventCallback
import device.callback.LongUpdateListener
import device.callback.LookingForListener
import device.callback.MediaControlListener
import device.callback.Spo2StatusListener
import device.callback.StateUpdateListener
import device.callback.StatusUpdateListener
import device.callback.StringPairCallback
import device.callback.StringUpdateListener
import device.callback.WorkoutStatusListener
import com.cydetro.android.scaffold.support.logger.LogLevel
import com.cydetro.android.scaffold.support.logger.LogRecord
import com.cydetro.android.scaffold.support.logger.ScaffoldLogger
import app.log2.Logger2

/**
 * Methods of HwLordanixDevice from another version of the device interface, moved here unchanged:
 * they override nothing in this ITransHealthDevice, nothing calls them, and they need a vendor
 * layer (UserInfoManager, SystemFunctionManager, HealthDataManager...) that no file has. Stays out.
 */
class HwLordanixDeviceOtherVersion {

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
     * 获取当前连接状态
     *
     * @return
     */
    override fun getConnectState(): OnConnectionStateListener.ConnectState {

        return DeviceConnectManager.getConnectState()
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
            val clockType = clock["repeatDays"]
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
            // A missing "repeatDays" key or a non-list value is handled by the branches below when
            // this mask is worked out.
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
        val msg = Notification(message, head)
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
        // Value 1 enters camera mode. Values 2 and 3 take the call-operation branch.
        // Every other value, including 0 and negatives, closes the camera.
        if (isOpen == 2 || isOpen == 3) {
            if (isOpen == 2) {
                CallOperationManager.sendIncomingCall()
            } else {
                CallOperationManager.sendOnGoingCallHolding()
            }
        } else if (isOpen == 1) {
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
        val hour = calendar.get(Calendar.HOUR_OF_DAY) // 获取小时（24小时制）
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
