/*
 * Adapts the wearable-link device interface to a watch reached through BleConnectionHub and
 * DeviceSDKProxy. Each interface call becomes either a queued BLE task or an RxJava stream, and
 * results go back to the listeners the app registered through the setters. Most setting commands
 * are wrapped in CodeWrapper.speedLimit, run on the io scheduler or observed on the main thread,
 * and only log their outcome. Query methods either block with blockingGet and return a value, or
 * push their results to a listener. connect must run first, because it stores the MAC that
 * disconnect, removeBond, the watch-face transfers and the firmware upgrade read. Sync marks,
 * cached weather, SharedPreferences flags and an inner DFU broadcast receiver carry state from one
 * call to the next.
 */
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
 * One instance is built per Application. Its init registers the SDK callbacks. The fields below
 * hold the registered listeners plus the weather, sync-mark and MAC state that the interface
 * methods share across calls.
 */
@Suppress("UNCHECKED_CAST")
class HwLordanixDevice(internal val sApplication: Application) : ITransHealthDevice {
    @Suppress("UNCHECKED_CAST")
    internal var TAG = "HwLordanixDevice"

    /** * 设备连接状态监听回调 */
    internal var listener: OnConnectionStateListener? = null

    /**
     * Set by connect and not cleared by disconnect, so after a disconnect it still holds the last
     * MAC. disconnect, removeBond, both watch-face transfers and sendStartFirmwareUpgrade only log
     * and return while it is null.
     */
    private var aMAC: String? = null

    /**
     * Its setter ignores null, so once set it cannot be cleared through
     * setOnMediaControlActionListener. Internal visibility lets other code in the module reach it.
     */
    internal var mediaControlActionListener: OnMediaControlActionListener? = null

    // 设备当前步数
    private var mWatchStepsDataListener: OnWatchStepsDataListener? = null

    /**
     * Read by both sleep queries. queryHistorySleepData calls it through a safe call, so a missing
     * listener just drops the list. queryTodaySleepData checks it before building anything.
     */
    private var mSleepChangeListener: OnSleepChangeListener? = null

    /**
     * Receives lists of the same WatchSportBean shape from queryHistorySports (from the
     * getBefore7Day time to now) and queryNowSports (from the getYesterday time to now), so the
     * listener may see the same workout twice.
     */
    private var mSportDataListener: OnSportDataListener? = null

    /**
     * Forecast built by sendFutureWeatherInfo and replaced wholesale on each call. Both this list
     * and weather must be non-null before either weather method sends anything, so the first of
     * the pair to arrive only stores its data.
     */
    private var arrayListWeather: ArrayList<Weather>? = null

    /**
     * Today's weather, rebuilt from scratch on every sendTodayWeatherInfo call and reused by each
     * later sendFutureWeatherInfo.
     */
    private var weather: Weather? = null

    /**
     * Initialised in init so both weather requests have a city value before any today bean has
     * arrived. sendTodayWeatherInfo overwrites it with the bean's city.
     */
    private var city: String? = null

    /** * 监听设备心率回调 */
    internal var heartRateChangeListener: OnHeartRateChangeListener? = null

    /** * 监听设备定时血氧回调 */
    internal var aBloodOxygenChangeListener: OnBloodOxygenChangeListener? = null

    /** * 运动 */
    private var currentTimeSports: Long? = null

    /** * 心率 */
    private var currentTimeHeartRate: Long? = null

    /** * 血氧 */
    private var currentTimeSpo2: Long? = null

    /**
     * Passed to dealStartTime as the start of the next history query. It stays null until a
     * history fetch returns records, and it is never cleared.
     */
    ///////////////////////////////////////////////////////////////////////////
    //  上一次同步标识 start
    /** * 标准计步 */
    private var currentTimeStep: Long? = null

    /** * 睡眠 */
    private var currentTimeSleep: Long? = null

    //设备电量监听
    internal var watchBatteryChangedListener: OnWatchBatteryChangeListener? = null

    /**
     * Null until a listener is set; firmware callbacks are dropped while it is null.
     */
    //设备OTA
    private var firmwareUpgradeListener: OnFirmwareUpgradeListener? = null

    /**
     * Stored only when non-null. Internal, so callbacks outside this class can report camera
     * events to it.
     */
    internal var watchCameraListener: OnWatchCameraListener? = null

    /** * 监听设备实时步数 */
    private var watchStepChangeListener: OnWatchStepChangeListener? = null

    //表盘切换监听
    internal var aWatchDialSwitchListener: OnWatchDialSwitchListener? = null

    //目标
    internal var aGoalsListener: OnGoalsListener? = null

    //闹钟监听
    private var alarmChangedListener: OnAlarmChangedListener? = null

    /**
     * Replaced on every setOnQuickReplyMessageListener call. There is no null check here, because
     * the setter's parameter type is non-null.
     */
    internal var aQuickReplyMessageListener: OnQuickReplyMessageListener? = null

    //联系人
    private var contactsListener: OnContactsListener? = null

    /**
     * Unlike most listeners in this class, its setter accepts null, so
     * setWatchFindPhoneListener(null) clears it.
     */
    internal var onWatchFindPhoneListener: OnWatchFindPhoneListener? = null

    /**
     * Replaced on every setOnCallOperationListener call. The parameter is non-null, so this setter
     * cannot clear it.
     */
    internal var callOperationListener: OnCallOperationListener? = null

    /** * 本地广播 */
    private var broadcastManager: LocalBroadcastReceiver? = null

    /**
     * Creates and registers the DFU receiver only while broadcastManager is null, so calling
     * setOnFirmwareUpgradeListener twice does not register a second receiver. unregister sets the
     * field back to null, so the next listener setup registers a fresh receiver whose lastProgress
     * starts again at 0.
     */
    private fun register() {
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastReceiver()
            val filter = IntentFilter().apply {
                // 设置进度广播的intent filter
                addAction("com.lordanix.siflidfu.BROADCAST_DFU_LOG")
                // These three action strings must equal the ones matched in
                // LocalBroadcastReceiver.onReceive. If one differs, its broadcasts either never
                // arrive or fall through the when with no effect.
                addAction("com.lordanix.siflidfu.BROADCAST_DFU_STATE")
                addAction("com.lordanix.siflidfu.EXTRA_BROADCAST_PROGRESS")
            }
            // Registered with LocalBroadcastManager, so only intents sent through the same
            // process-local manager reach the receiver. System-wide broadcasts do not.
            val localBroadcastManager = LocalBroadcastManager.getInstance(sApplication)
            localBroadcastManager.registerReceiver(broadcastManager!!, filter)
        }

    }

    /**
     * Runs once per instance. ApplicationHolder is filled before the SDK manager is built, because
     * sendAbortFirmwareUpgrade later takes its Context from there. The BluetoothSDKManager is
     * created only to call initialize with production set to true, and no reference to it is kept.
     */
    init {
        ApplicationHolder.sApplication = sApplication
        BluetoothSDKManager().initialize(sApplication, true)
        // Set on the class rather than on a logger instance, so it applies to every XLogUtil(TAG)
        // created in this file.
        XLogUtil.isEnabled = true
        city = ""
    }

    /**
     * 断开与设备的连接
     */
    @Keep
    override fun disconnect() {
        // The stored MAC only gates the call; DeviceSDKProxy.disconnect takes no argument. With no
        // MAC, only an error line is logged.
        aMAC?.let {
            XLogUtil(TAG).i("disconnect --- start")
            // subscribeOn(Schedulers.io()) moves the proxy work off the caller's thread, and the
            // method returns before the disconnect finishes.
            val disconnect = CodeWrapper.speedLimit(true, DeviceSDKProxy.disconnect())
                .subscribeOn(Schedulers.io())
            disconnect.subscribe({
                // Clearing the connected device here matters: bindDeviceOrCallbackConnectionResult
                // tests getConnectDevice for null and takes its bind branch when it is. aMAC
                // itself stays set.
                DeviceConnectManager.setConnectDevice(null)
                XLogUtil(TAG).s("disconnect --- onSuccess")
            }, {
                XLogUtil(TAG).f("disconnect --- onFail")
            })
        } ?: run {
            XLogUtil(TAG).e("aMAC为null")
        }
    }

    /**
     * 解除手机与设备的配对信息，清空配对信息，下次连接需要从新搜索添加
     */
    @a_2
    override fun removeBond() {
        aMAC?.let {
            XLogUtil(this.TAG).i("removeBond --- start")
            // Unlike disconnect, the MAC is passed to unbind. CallbackCompletableObserver takes
            // the error consumer first and the completion action second, which is why the onFail
            // log comes first below.
            CodeWrapper.speedLimit(true, DeviceSDKProxy.unbind(it)).subscribeOn(Schedulers.io()).subscribe(
                CallbackCompletableObserver(
                    {
                        XLogUtil(this.TAG).f("removeBond --- onFail")
                    },
                    {
                        XLogUtil(this.TAG).s("removeBond --- onSuccess")
                    },
                )
            )
        } ?: XLogUtil(this.TAG).e("aMAC为null")
    }

    /**
     * 手表时间同步
     */
    @Keep2
    override fun syncTime() {
        // Sends the phone's clock as read when the method is called. Delay in the queue is not
        // compensated.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setDeviceTime(Date())).subscribeOn(Schedulers.io()).subscribe({
            XLogUtil(TAG).s("syncTime --- onSuccess")
        }, {
            XLogUtil(TAG).f("syncTime --- onFail")
        })
    }

    @Keep2
    override fun syncLanguage() {
        // Locale.getDefault().language yields the bare ISO language code of the phone (for example
        // "en"), without a region, and that is what the watch receives.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setLanguage(Locale.getDefault().language)).subscribeOn(Schedulers.io()).subscribe({
            XLogUtil(TAG).s("setLanguage --- onSuccess")
        }, {
            XLogUtil(TAG).f("setLanguage --- onFail")
        })
    }

    /**
     * 开始测量血氧
     */
    @Keep2
    override fun startMeasureBloodOxygen() {
        // Only starts the measurement. Readings arrive through the SDK callbacks registered in
        // BluetoothSDKManager, not through this subscription.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.startMeasureSpo2()).subscribeOn(Schedulers.io()).subscribe({
            XLogUtil(TAG).s("startMeasureSpo2 --- onSuccess")
        }, {
            XLogUtil(TAG).f("startMeasureSpo2 --- onFail")
        })
    }

    /**
     * 停止测量血氧
     */
    @Keep2
    override fun stopMeasureBloodOxygen() {
        CodeWrapper.speedLimit(true, DeviceSDKProxy.stopMeasureSpo2()).subscribeOn(Schedulers.io()).subscribe({
            XLogUtil(TAG).s("stopMeasureSpo2 --- onSuccess")
        }, {
            XLogUtil(TAG).f("stopMeasureSpo2 --- onFail")
        })
    }


    private fun logDisplayDurationSet() {
        XLogUtil(TAG).s("setDisplayDuration --- onSuccess")
    }

    // Completion callback of the dial file transfer; nothing to do.
    private fun sendDialBinFileLambda96() {}

    // Caches the drink-water settings once the watch accepted them.
    private fun sendDrinkWaterInfoLambda26(bean: WatchDrinkWaterBean) {
        // The lambda ignores the previously cached object and returns the new bean's JSON text, so
        // the stored value always reflects just this bean.
        DeviceCacheUtils.setOnJSONObject(DeviceCacheUtils.CK_DRINK_URI) { _ ->
            DeviceCacheUtils.toJsonObject(bean).toString()
        }
        XLogUtil(TAG).s("setDrinkWaterReminder --- onSuccess")
    }

    private fun sendElectronicCardLambda104() {
        XLogUtil(TAG).s("setElectronicCard --- onSuccess")
    }

    private fun sendPushMessageInfoLambda44() {
        XLogUtil(TAG).s("setSocialAppSwitch --- onSuccess")
    }

    private fun sendQuickReplyMessagesLambda59() {
        XLogUtil(TAG).s("sendQuickReplyMessages --- onSuccess --- 0")
    }

    private fun sendQuickReplyMessagesLambda61() {
        XLogUtil(TAG).s("sendQuickReplyMessages --- onSuccess --- 1")
    }

    private fun sendQuickReplyMessagesLambda63() {
        XLogUtil(TAG).s("sendQuickReplyMessages --- onSuccess --- 2")
    }

    private fun sendRemoveElectronCardLambda106() {
        XLogUtil(TAG).s("setElectronicCard --- onSuccess")
    }

    // Caches the sedentary-reminder settings once the watch accepted them.
    private fun sendSedentaryInfoLambda30(bean: WatchSedentaryBean) {
        // Same caching scheme as the drink-water helper, under the sedentary key.
        // querySedentaryInfo reads this key back.
        DeviceCacheUtils.setOnJSONObject(DeviceCacheUtils.CK_SEDENTARY_URI) { _ ->
            DeviceCacheUtils.toJsonObjectSedentary(bean).toString()
        }
        XLogUtil(TAG).s("setSedentaryReminder --- onSuccess")
    }

    /**
     * The sendSelectedDialInfoLambda helpers from 68 to 92 all log the same line. The companion
     * relays 70 and 72 call two of them.
     */
    private fun sendSelectedDialInfoLambda68() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda70() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda72() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda74() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda76() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda78() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda80() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda82() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda84() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda86() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda88() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda90() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSelectedDialInfoLambda92() {
        XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
    }

    private fun sendSortElectronicCardsLambda109() {
        XLogUtil(TAG).s("setElectronicCardSorts --- onSuccess")
    }

    // Firmware file is on the watch: report download done and upgrade starting.
    private fun sendStartFirmwareUpgradeLambda99() {
        // Both events fire together, in this order: download complete, then upgrade starting. Each
        // call is null-checked separately on firmwareUpgradeListener.
        XLogUtil(TAG).e("  sendStartFirmwareUpgrade  onFirmwareDownloadComplete")
        firmwareUpgradeListener?.onFirmwareDownloadComplete()
        firmwareUpgradeListener?.onUpgradeProgressStarting()
    }

    // Stores whether Fahrenheit is used.
    private fun sendTemperatureFormatLambda36(format: TemperatureFormat) {
        // Celsius is stored as false and every other format as true. queryTemperatureFormat reads
        // true back as Fahrenheit, so the two stay consistent.
        if (format == TemperatureFormat.TEMPERATURE_CELSIUS) {
            SM.spSaveBoolean(sApplication, "TemperatureFormat", false)
        } else {
            SM.spSaveBoolean(sApplication, "TemperatureFormat", true)
        }
        XLogUtil(TAG).s("setWeatherUnit --- onSuccess")
    }

    // Stores whether the 24-hour format is used.
    private fun sendTimeFormatLambda34(format: TimeFormat) {
        // Only the 24-hour format stores true. queryTimeFormat maps false to the 12-hour format.
        if (format == TimeFormat.TIME_FORMAT_24) {
            SM.spSaveBoolean(sApplication, "TimeFormat", true)
        } else {
            SM.spSaveBoolean(sApplication, "TimeFormat", false)
        }
        XLogUtil(TAG).s("setDeviceTimeStyle --- onSuccess")
    }

    private fun sendUserInfoLambda15() {
        XLogUtil(TAG).s("setUserInfo --- onSuccess")
    }

    private fun sendWatchExitFindPhoneLambda66() {
        XLogUtil(TAG).s("phoneFound --- onSuccess")
    }

    private fun logBloodOxygenStarted() {
        XLogUtil(TAG).s("startMeasureSpo2 --- onSuccess")
    }

    private fun logBloodOxygenStopped() {
        XLogUtil(TAG).s("stopMeasureSpo2 --- onSuccess")
    }

    private fun syncLanguageLambda10() {
        XLogUtil(TAG).s("setLanguage --- onSuccess")
    }

    private fun logSyncTimeSuccess() {
        XLogUtil(TAG).s("syncTime --- onSuccess")
    }

    /*
     * Most query methods block on blockingGet until the device answers, so callers must not be on a
     * thread that cannot wait.
     */
    // The Qiwo watch asks no connect confirmation: the confirmed form connects as the plain one.
    override fun connect(macAddress: String, isReconnect: Boolean, type: String) = connect(macAddress)

    /**
     * The MAC is stored before connecting, so the other methods see it even if the connection
     * later fails. ConnectCallback gets this device so it can drive the connection listeners.
     * connectByMac runs while holding the BleConnectionHub class monitor, so concurrent connect
     * calls on this path enter one at a time.
     */
    override fun connect(mac: String) {
        aMAC = mac
        val callback = ConnectCallback(mac, this)
        synchronized(BleConnectionHub::class.java) {
            BleConnectionHub.connectByMac(callback, mac)
        }
    }

    /**
     * Picks the start of a history query. A non-null mark is returned unchanged; null falls back
     * to the getBefore7Day time. For example, the first queryHistoryStepsData has no mark and
     * starts there. After a non-empty reply the mark is the reply time, so later queries only ask
     * for newer records.
     */
    fun dealStartTime(currentTimeStep: Long?): Long {
        val timeStamp: Long
        if (null != currentTimeStep) {
            XLogUtil(TAG).i("获取时间 --- 记录的时间$currentTimeStep")
            timeStamp = currentTimeStep
        } else {
            XLogUtil(TAG).i("获取时间 --- 7天前的时间${NetwordUtils().getBefore7Day().time}")
            timeStamp = NetwordUtils().getBefore7Day().time
        }
        return timeStamp
    }

    override fun deleteAlarm(vararg alarm: WatchAlarmBean) {
        // Deletes one alarm at a time, blocking on each. blockingGet rethrows a failure, so an
        // error on one alarm stops the loop and the remaining alarms are not deleted.
        for (watchAlarmBean in alarm) {
            DeviceSDKProxy.delAlarmBy(watchAlarmBean.id).blockingGet()
        }
    }

    @Keep
    override fun queryFirmwareVersion(): Triple<Int, String, String> {
        return try {
            val info =
                DeviceSDKProxy.getFirmwareVersionDate().timeout(60, TimeUnit.SECONDS).blockingGet()
            XLogUtil(TAG).e("queryFirmwareVersion--  ${info.updateStatus}, ${info.old_version}, ${info.new_verson}")
            Triple(info.updateStatus, info.old_version, info.new_verson)
        } catch (e: Exception) {
            XLogUtil(TAG).e("queryFirmwareVersion--  error")
            Triple(1, "", "")
        }
    }

    /**
     * Blocks until the watch returns its alarms. Each one becomes a WatchAlarmBean with a fresh
     * Date and a single repeat bit.
     */
    override fun queryAlarmsInfo(): List<WatchAlarmBean> {
        val lsAlarm = DeviceSDKProxy.getAlarms().blockingGet()
        val list = mutableListOf<WatchAlarmBean>()
        for (alarm in lsAlarm) {
            val bean = WatchAlarmBean(alarm.id, alarm.hour, alarm.minute, 1, true, Date())
            // the first matching weekday decides the repeat mode bit
            when {
                // Only the first matching weekday sets a bit. For example, week [3, 5] yields 8,
                // not 8 plus 32. An empty week matches no branch and keeps whatever value the
                // constructor set.
                alarm.week.contains(0) -> bean.repeatMode = 1
                alarm.week.contains(1) -> bean.repeatMode = 2
                alarm.week.contains(2) -> bean.repeatMode = 4
                alarm.week.contains(3) -> bean.repeatMode = 8
                alarm.week.contains(4) -> bean.repeatMode = 16
                alarm.week.contains(5) -> bean.repeatMode = 32
                alarm.week.contains(6) -> bean.repeatMode = 64
            }
            list.add(bean)
        }
        return list
    }

    override fun queryBrightScreenTime(): Int {
        return DeviceSDKProxy.getDisplayDuration().blockingGet()
    }

    override fun queryDeviceBattery() {
        // Returns before sending anything when no battery listener is registered, so the query is
        // never queued for nobody.
        if (watchBatteryChangedListener == null) return
        BleConnectionHub.enqueue(
            QueryBatteryTask(object : ThreeValueCallback() {
                override fun onFail(i: Int) {
                    XLogUtil(TAG).s("getBatteryAndChargingState --- onFail${i}")
                }

                override fun onSuccess(level: Int, isCharging: Boolean, flag: Boolean) {
                    // Charging states replace the level: charging at 15 reports 102, charging at
                    // 80 reports 101, and not charging at 80 reports 80. The third callback value
                    // is not used.
                    if (isCharging && level <= 20) {
                        watchBatteryChangedListener?.onBatteryChanged(102)
                    } else if (isCharging && level > 20) {
                        watchBatteryChangedListener?.onBatteryChanged(101)
                    } else {
                        watchBatteryChangedListener?.onBatteryChanged(level)
                    }
                    XLogUtil(TAG).s("getBatteryAndChargingState --- onSuccess -- 充电中 ---$isCharging")
                    XLogUtil(TAG).s("getBatteryAndChargingState --- onSuccess${level}")
                }
            })
        )
    }

    /**
     * Blocks on the watch. Its interval is divided by 60 with integer division, so 1800 becomes 30
     * and 1830 also becomes 30. sendDrinkWaterInfo multiplies the period by 60, so values it wrote
     * come back exactly.
     */
    override fun queryDrinkWaterInfo(): WatchDrinkWaterBean {
        val queryDrinkWaterInfo = DeviceSDKProxy.getDrinkWaterReminder().blockingGet()
        XLogUtil(TAG).s("queryDrinkWaterInfo --- onSuccess$queryDrinkWaterInfo")
        return WatchDrinkWaterBean(
            queryDrinkWaterInfo.on,
            queryDrinkWaterInfo.startHour,
            queryDrinkWaterInfo.startMinute,
            queryDrinkWaterInfo.endHour,
            queryDrinkWaterInfo.endMinute,
            queryDrinkWaterInfo.interval / 60
        )
    }

    override fun queryBrightScreenSwitchState(): Boolean {
        // The !! throws a NullPointerException if the proxy returns no Single; otherwise the call
        // blocks until the watch answers.
        return DeviceSDKProxy.getFlipLightUpEnable()!!.blockingGet()
    }

    override fun queryBrightScreenPeriod(): WatchBrightScreenPeriodBean {
        XLogUtil(TAG).i("固件暂未支持")
        // Nothing is read from the watch. The same fixed bean is returned on every call.
        return WatchBrightScreenPeriodBean(1, 1, 1, 1)
    }

    /**
     * Costs one blocking round trip for the card list plus one more per card for its value, so N
     * cards take N+1 waits. Watch ids are one-based and shifted down here: watch card 1 becomes 0.
     * The send, remove and sort methods add 1 back.
     */
    override fun queryElectronCard(): WatchElectronCardInfoBean {
        val lsCard = DeviceSDKProxy.getAllElectronicCard().blockingGet()
        if (lsCard.size > 0) {
            val list = mutableListOf<WatchElectronCardBean>()
            for (card in lsCard) {
                val id = card.id - 1
                val name: String = card.name.toString()
                val data = DeviceSDKProxy.getElectronicCardValue(card.id).blockingGet()
                list.add(WatchElectronCardBean(id, name, data))
            }
            // Both branches return the same 3 and 159 with either the filled list or an empty one,
            // so an empty result still has the normal shape.
            return WatchElectronCardInfoBean(3, 159, list)
        } else {
            val list = mutableListOf<WatchElectronCardBean>()
            return WatchElectronCardInfoBean(3, 159, list)
        }
    }

    override fun queryDoNotDisturbInfo(): WatchDoNotDisturbBean {
        XLogUtil(TAG).i("queryDoNotDisturbInfo  ---  固件暂未支持")
        // Fixed values, with no query to the watch. sendDoNotDisturbInfo likewise sends nothing.
        return WatchDoNotDisturbBean(true, 1, 1, 1, 1)
    }

    @Keep
    override fun query24hHeartRateSwitchState(): Boolean {
        // True only when the interval is exactly 5, the value send24hHeartRateSwitchState writes
        // when enabling. 0, or any other interval set elsewhere, reads as off.
        return DeviceSDKProxy.getHeartrateMonitorInterval()!!.blockingGet() == 5
    }

    override fun isSupportMenstrual(): Boolean {
        return false
    }

    override fun isSupportSos(): Boolean {
        return false
    }

    @Keep
    override fun findDevice() {
        // Asks the watch to signal itself. The outcome is only logged, and nothing is reported to
        // a listener.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.findDevice())
            .subscribeOn(Schedulers.io())
            .subscribe({
                XLogUtil(TAG).s("findDevice --- onSuccess")
            }, {
                XLogUtil(TAG).f("findDevice --- onFail")
            })
    }

    @Keep
    fun bindDeviceOrCallbackConnectionResult(isBondState: Boolean) {
        val isBond = isBondState
        val connectDevice = DeviceConnectManager.getConnectDevice()
        if (!isBond || connectDevice == null) {
            XLogUtil(TAG).i("bind --- 未绑定")
            val bind = CodeWrapper.speedLimit(true, DeviceSDKProxy.bind())
                .subscribeOn(Schedulers.io())
            bind.subscribe({
                XLogUtil(TAG).i("bindDeviceOrCallbackConnectionResult --- 绑定成功")
            }, {
                XLogUtil(TAG).f("bind --- onFail")
            })
        } else {
            val createBond = CodeWrapper.speedLimit(true, DeviceSDKProxy.createBond(false))
                .subscribeOn(Schedulers.io())
            createBond.subscribe({
                XLogUtil(TAG).i("bind --- 已绑定 - createBond --- onSuccess")
            }, {
                XLogUtil(TAG).f("createBond --- onFail")
            })
            XLogUtil(TAG).i("bind --- 已绑定")
            // Called on the caller's thread, while createBond is still running on the io
            // scheduler.
            this.listener?.onStateChanged(OnConnectionStateListener.ConnectState.STATE_CONNECTED)
        }
    }

    // Query methods that fetch heart rate, blood oxygen, sleep and sports history from the
    // device SDK and push the results to the registered listeners.


    //获取今日心率数据
    @a_2
    override fun queryHeartRateData(date: Date) {
        // The date argument is not used. Readings are fetched from the getYesterday time to now,
        // and only those that isToday accepts are kept.
        val handleFreg = CodeWrapper.speedLimit(true, DeviceSDKProxy.getHeartratesToday(NetwordUtils().getYesterday().time, Date().time))
        handleFreg.subscribeOn(Schedulers.io())
            .subscribe({ its ->
                val todayHeartNumList = arrayListOf<Int>()

                // 144 slots of ten minutes cover 24 hours. Slots with no reading stay 0, so the
                // listener always gets a full-length list.
                for (i in 0..143) {
                    todayHeartNumList.add(0)
                }
                its.forEach {
                    if (NetwordUtils().isToday(Date(it.time.toLong()))) {
                        // Deprecated Date getters use the phone's default time zone. A reading at
                        // 13:47 goes to slot (13 × 60 + 47) / 10 = 82. Two readings in one slot
                        // leave the later one in list order.
                        val pos = (Date(it.time.toLong()).hours * 60 + Date(it.time.toLong()).minutes) / 10
                        todayHeartNumList[pos] = it.bpm
                    }
                }
                heartRateChangeListener?.let {
                    // The 10 passed here matches the slot width used to build the list. The bean
                    // is dated now, not by the readings.
                    it.onTodayHeartRateData(WatchHeartRateBean(Date(), 10, todayHeartNumList))
                    XLogUtil(TAG).s("onTodayHeartRateData --- onSuccess ${"--$todayHeartNumList"}")
                }
                XLogUtil(TAG).s("queryHeartRateData --- onSuccess ${"---原数据${its}"}")
            }, {
                XLogUtil(TAG).f("queryHeartRateData --- onFail")
            })

    }



    @a_2
    override fun queryHistoryBloodOxygen() {
        // Starts from the blood-oxygen mark, or the getBefore7Day time when there is none, and
        // ends now, so only new records are asked for once a fetch has returned data.
        val handleFreg = CodeWrapper.speedLimit(true, DeviceSDKProxy.getSpo2ForLS(dealStartTime(currentTimeSpo2), Date().time))
        handleFreg.subscribeOn(Schedulers.io())
            .subscribe({ deviceOximetryList ->
                val list = arrayListOf<WatchBloodOxygenBean>()
                deviceOximetryList.forEach {
                    // The spo2 value is truncated with toInt.
                    list.add(WatchBloodOxygenBean(it.time.toLong(), it.spo2.toInt()))
                }
                // The listener is called even with an empty list, as long as it is set.
                aBloodOxygenChangeListener?.onHistoryOxygenData(list)
                if(list.isNotEmpty()){
                    // The mark moves to the time of the reply, not the last record's time, and
                    // only when records came back, so an empty reply retries from the same start
                    // next time.
                    currentTimeSpo2 = Date().time
                    XLogUtil(TAG).s("queryHistoryBloodOxygen ---  有数据刷新血氧记录时间")
                }
                XLogUtil(TAG).s("queryHistoryBloodOxygen ${ "--- onSuccess$list"}")
            }, {
                XLogUtil(TAG).f("queryHistoryBloodOxygen --- onFail")
            })
    }

    //获取历史心率数据(7天)
    @a_2
    override fun queryHistoryHeartRateData() {

        // Always covers the getBefore7Day time to now and keeps no mark. Today's readings are
        // skipped because queryHeartRateData delivers them.
        val handleFreg = CodeWrapper.speedLimit(true, DeviceSDKProxy.getHeartratesForLS(NetwordUtils().getBefore7Day().time, Date().time))

        handleFreg.subscribeOn(Schedulers.io())
            .subscribe({ its ->

                val tempHeartRateList = arrayListOf<TempHeartRateBean>()
                its.forEach {
                    if (!NetwordUtils().isToday(Date(it.time.toLong()))) {
                        // The first kept reading opens the first day bucket; all later readings go
                        // through the matching loop below.
                        if (tempHeartRateList.isEmpty()) {
                            val heartRateList = arrayListOf<Int>()

                            for (i in 0..143) {
                                heartRateList.add(0)
                            }
                            tempHeartRateList.add(
                                TempHeartRateBean(
                                    Date(it.time.toLong()),
                                    10,
                                    heartRateList
                                )
                            )
                            heartRateList[(Date(it.time.toLong()).hours * 60 + Date(it.time.toLong()).minutes) / 10] = it.bpm
                            tempHeartRateList[0].heartRateList = heartRateList
                        } else {
                            var isAdd = false
                            // Iterate over a copy, since a new day may be appended inside the loop
                            tempHeartRateList.toList().forEachIndexed { index, obj ->
                                if (NetwordUtils().isSameDay(obj.date, Date(it.time.toLong()))) {
                                    var heartRateList = arrayListOf<Int>()
                                    // The cast holds because every list stored in these beans is
                                    // created here with arrayListOf. The slot is written in place
                                    // in the same list.
                                    heartRateList = obj.heartRateList as ArrayList<Int>
                                    val pos = (Date(it.time.toLong()).hours * 60 + Date(it.time.toLong()).minutes) / 10
                                    heartRateList[pos] = it.bpm
                                    obj.heartRateList = heartRateList
                                    tempHeartRateList[index] = obj
                                    isAdd = true
                                }
                                // Compares the copy's index with the live list's size. The two are
                                // equal only until a day is appended, so a reading whose day
                                // matched no bucket opens exactly one new bucket. For example,
                                // with days A and B stored, a reading from day C fails at index 0
                                // and 1 and C is appended third.
                                if (index == tempHeartRateList.size - 1 && !isAdd) {
                                    val heartRateList = arrayListOf<Int>()
                                    for (i in 0..143) {
                                        heartRateList.add(0)
                                    }
                                    tempHeartRateList.add(
                                        TempHeartRateBean(
                                            Date(it.time.toLong()),
                                            10,
                                            heartRateList
                                        )
                                    )
                                    // Same ten-minute slot formula as queryHeartRateData. A later
                                    // reading in the same slot overwrites the earlier one rather
                                    // than being averaged.
                                    heartRateList[(Date(it.time.toLong()).hours * 60 + Date(it.time.toLong()).minutes) / 10] = it.bpm
                                    tempHeartRateList[tempHeartRateList.size - 1].heartRateList = heartRateList
                                }
                            }
                        }
                    }
                }
                // Days reach the listener in the order they first appeared in the reply, not
                // sorted by date.
                val list = arrayListOf<WatchHeartRateBean>()
                tempHeartRateList.forEach {
                    list.add(WatchHeartRateBean(it.date,it.timeInterval,it.heartRateList))
                }
                heartRateChangeListener?.let {
                    it.onHistoryHeartRateData(list)
                    XLogUtil(TAG).s("queryHistoryHeartRateData  --- onHistoryHeartRateData --- $list")
                }

            }, {
                XLogUtil(TAG).f("queryHistoryHeartRateData --- onFail")
            })
    }

    //获取睡眠数据
    @a_2
    override fun queryHistorySleepData() {
        // Always covers the getBefore7Day time to now and keeps no sleep mark. Each record maps
        // one to one onto a WatchSleepListBean.
        val handleFreg = CodeWrapper.speedLimit(true, DeviceSDKProxy.getSleepsForLS(NetwordUtils().getBefore7Day().time, Date().time))
        handleFreg.subscribeOn(Schedulers.io())
            .subscribe({ its ->
                XLogUtil(TAG).i("queryHistorySleepData --- onSuccess ---  get it.data --- ${its}")
                val list = arrayListOf<WatchSleepListBean>()
                its.forEach {
                    list.add(WatchSleepListBean(it.date,it.sleepList))
                }
                // A safe call, so the list is dropped when no sleep listener is set. An empty list
                // is still delivered when one is.
                mSleepChangeListener?.onHistorySleepChange(list)
                XLogUtil(TAG).i("queryHistorySleepData --- onSuccess ---  firmware_sleep_data --- $its")
                XLogUtil(TAG).s("queryHistorySleepData --- onSuccess ---  onHistorySleepChange ${"---$list"}")

            }, {
                XLogUtil(TAG).f("queryHistorySleepData --- onFail")
            })

    }

    @a_2
    override fun queryHistorySports() {

       // Fixed window from the getBefore7Day time to now. No sports mark is read or written, so
       // every call can return workouts already delivered.
       val handleFreg = CodeWrapper.speedLimit(true, DeviceSDKProxy.getWorkoutsForLS(NetwordUtils().getBefore7Day().time, Date().time))

        handleFreg.subscribeOn(Schedulers.io())
            .subscribe({ its ->
                val deviceSportList = arrayListOf<WatchSportBean>()
                if(its!=null){
                    its.forEach {
                        XLogUtil(TAG).i("queryHistorySports --- deviceWorkout${it}")
                        val heartRateInt = arrayListOf<Int>()
                        // Keeps only bpm from 1 to 254, because until excludes 255. Zero and 255
                        // or more are dropped, so the list may be shorter than the point count.
                        it.workoutPoints.forEach { DevicePoint->
                            if(DevicePoint.bpm.toInt()in 1 until 255){
                                heartRateInt.add(DevicePoint.bpm)
                            }
                        }
                        // The type is mapped through WorkoutType.valueOfcy. The gap of 5 is fixed
                        // for every workout, whatever the points' spacing.
                        deviceSportList.add(
                            WatchSportBean(
                                startTime    = it.workout.startTime.toLong(),                 // 开始时间
                                endTime      = it.workout.endTime.toLong(),                  // 结束时间
                                validTime     = it.workout.duration.toInt(),               // 运动持续时长
                                type    = WorkoutType.valueOfcy(it.workout.type.toInt()).toInt(),         // 运动类型
                                steps        = it.workout.step.toInt(),
                                distance     = it.workout.distance.toInt(),                // 距离
                                calories     = it.workout.calories.toInt() / 1000,              // 卡路里，原始数据传过来是卡(cal)，1千卡(kcal)=1000卡(cal)
                                heartRateList      = heartRateInt,                  // 心率列表
                                gap  = 5,
                            )
                        )
                    }
                    // Delivered only when the reply list is non-null. A null reply logs success
                    // and calls no listener.
                    mSportDataListener?.let {
                        it.onSportData(deviceSportList)
                        XLogUtil(TAG).i("queryHistorySports --- deviceSportList${"$deviceSportList"}")
                    }
                }
                XLogUtil(TAG).s("queryHistorySports ${ "--- onSuccess"}")
            }, {
                XLogUtil(TAG).f("queryHistorySports --- onFail")
            })

    }

// --- 主动能力：查询 ---

    override fun queryTodayStepsData() {

        // Runs from the getYesterday time to now, but keeps only today's records. Steps are summed
        // per hour, so 300 steps at 09:10 and 200 at 09:50 give stepArray[9] = 500.
        val startTime = NetwordUtils().getYesterday().time
        val endTime = Date().time

        BleConnectionHub.enqueue(QueryDailyDetailTask(startTime, endTime, RecordRangeCallback(startTime, endTime,
            object : ReportListCallback() {
                override fun onSuccess(sportList: List<Sport>) {
                    // Parsing errors are caught and logged here, so they never reach the SDK
                    // callback.
                    try {
                        val stepArray = IntArray(24)
                        sportList.forEachIndexed { _, s1 ->
                            if (NetwordUtils().isToday(Date(s1.time))) {
                                stepArray[Date(s1.time).hours] += s1.step.toInt()
                            }
                        }

                        val today = Date().time
                        // The bean is dated at the moment of the reply, not by any record's time.
                        val watchStep =
                            WatchStepBean(
                                today,
                                stepArray
                            )
                        if (mWatchStepsDataListener != null) {
                            mWatchStepsDataListener?.onTodayStepsData(watchStep)
                        }

                        XLogUtil(TAG).s("queryTodayStepsData --- onSuccess${watchStep}")
                    }catch (e:Exception){
                        XLogUtil(TAG).f("queryTodayStepsData --- Exception")
                    }
                }

                override fun onFail(errcode: Int) {
                    XLogUtil(TAG).f("queryTodayStepsData --- onFail")

                }
            }
        )))
    }

    override fun queryHistoryStepsData() {

        // Starts from the step mark, or the getBefore7Day time when there is none, and ends now.
        // The mark is moved further down after a non-empty reply.
        val startTime = dealStartTime(currentTimeStep)
        val endTime = Date().time

        BleConnectionHub.enqueue(QueryDailyDetailTask(startTime, endTime, RecordRangeCallback(startTime, endTime,
            object : ReportListCallback() {

                override fun onSuccess(sportList: List<Sport>) {
                    try {

                        // --- 第一步：按照天归类，并完成相加 ---
                        // 准备一个临时存放容器
                        val tempList = mutableListOf<TempWatchStepBean>()

                        sportList.forEach { sportItem ->
                            // 剔除当天的数据
                            if (NetwordUtils().isToday(Date(sportItem.time))) {
                                return@forEach
                            }

                            // Steps are summed per hour of the record's own day. For example, 120
                            // steps at 09:10 and 80 at 09:40 two days ago yield one bean with hour
                            // 9 = 200. The bean is dated by that day's first record.
                            if (tempList.isEmpty()) {
                                val stepArray = IntArray(24)
                                stepArray[Date(sportItem.time).hours] += sportItem.step.toInt()
                                tempList.add(TempWatchStepBean(sportItem.time, stepArray))
                            } else {
                                // 定义一个变量用于判断是否已经相加过，如果相加过的话，就不需要再次添加数据
                                var isAdd = false
                                // Nothing is appended inside this loop, so iterating the live list
                                // is allowed here. A new day is added only after the loop, when
                                // isAdd is still false.
                                tempList.forEachIndexed { index, temp ->

                                    if (NetwordUtils().isSameDay(
                                            Date(temp.date),
                                            Date(sportItem.time)
                                        )
                                    ) {

                                        val stepArray = tempList[index].stepsArray
                                        stepArray[Date(sportItem.time).hours] += sportItem.step.toInt()

                                        tempList[index].stepsArray = stepArray
                                        // 表示已经相加
                                        isAdd = true
                                    }
                                }

                                // 遍历结束后仍没有数据相加过，那么只能进行添加当天的数据
                                if (!isAdd) {

                                    val stepArray = IntArray(24)
                                    stepArray[Date(sportItem.time).hours] += sportItem.step.toInt()

                                    tempList.add(TempWatchStepBean(sportItem.time, stepArray))
                                }
                            }
                        }

                        // --- 第二步：填充内容 ---
                        val watchStepList = mutableListOf<WatchStepBean>()
                        // Days are emitted in the order they were first seen, not sorted.
                        tempList.forEach { temp ->

                            val watchStepBean =
                                WatchStepBean(
                                    temp.date,
                                    temp.stepsArray
                                )
                            watchStepList.add(watchStepBean)
                        }

                        if (mWatchStepsDataListener != null) {
                            mWatchStepsDataListener?.onHistoryStepsData(watchStepList)
                        }

                        // 说明有数据数组，从手表拉取手表，刷新一下手表时间
                        if (!sportList.isEmpty()) {
                            // 设置当前的数据
                            currentTimeStep = Date().time
                            // Runs whenever the reply is non-empty, even if every record was
                            // today's and none was delivered. From then on, history starts at this
                            // reply time.
                            XLogUtil(TAG).i("queryHistoryStepsData  --- 有数据刷新步数时间")
                        }

                        XLogUtil(TAG).s("queryHistoryStepsData --- onSuccess  ---  固件数据  ---  ${sportList.toString()}")
                        XLogUtil(TAG).s("queryHistoryStepsData --- onSuccess${watchStepList}")

                    }catch (e:Exception){
                        // Any exception during grouping is logged and swallowed. The listener is
                        // then not called, and the mark is left as it was.
                        XLogUtil(TAG).f("queryHistoryStepsData --- Exception${e}")
                    }
                }

                override fun onFail(errcode: Int) {
                    XLogUtil(TAG).f("queryHistoryStepsData --- onFail${errcode}")

                }
            }
        )))
    }

    @Keep2
    override fun queryTodaySleepData() {

        // Runs from the getYesterdayNight time to the getTodayNight time, a window that spans
        // midnight so one night's sleep falls inside it.
        val startTime = NetwordUtils().getYesterdayNight().time
        val endTime = NetwordUtils().getTodayNight().time

        CodeWrapper.speedLimit(true, DeviceSDKProxy.getSleepsToday(startTime, endTime))
            .subscribeOn(Schedulers.io())
            .subscribe({ sleepList ->
                XLogUtil(TAG).s("queryTodaySleepData ---  onSleepChange --- 原始 --- $sleepList")

                // Needs both a listener and at least one record. Otherwise only a log line is
                // written.
                if (mSleepChangeListener != null && sleepList.size > 0) {

                    val combinedListMutable = mutableListOf<SleepBean>()
                    // 睡眠列表整合成一天数据
                    sleepList.forEach {
                        combinedListMutable.addAll(it.sleepList)
                    }
                    // 将 MutableList 转换为不可变的 List
                    val combinedListImmutable = combinedListMutable.toList()

                    // The segments of all records are concatenated in reply order into one day,
                    // dated by the last record's date.
                    val sleepBean = WatchSleepListBean(
                        sleepList[sleepList.size - 1].date,
                        combinedListImmutable
                    )

                    mSleepChangeListener!!.onSleepChange(sleepBean)

                    XLogUtil(TAG).s("queryTodaySleepData ---  onSleepChange --- combinedListImmutable.size() --- ${combinedListImmutable.size}")

                    XLogUtil(TAG).s("queryTodaySleepData ---  onSleepChange --- combinedListImmutable --- $combinedListImmutable")

                    XLogUtil(TAG).s("queryTodaySleepData ---  onSleepChange --- sleepBean --- $sleepBean")
                } else {
                    XLogUtil(TAG).s("queryTodaySleepData ---  onSleepChange --- 今天没有睡眠数据")
                }

            }, { throwable ->
                XLogUtil(TAG).f("queryTodaySleepData --- onFail")
            })
    }

    @Keep2
    fun queryNowSports() {
        val startTime = NetwordUtils().getYesterday().time
        val endTime = Date().time
        // 运动列表，两天的运动数据
        CodeWrapper.speedLimit(true, DeviceSDKProxy.getWorkoutsNow(startTime, endTime))
            .subscribeOn(Schedulers.io())
            .subscribe({ workoutList ->

                // 运动列表整理
                val deviceSportList = mutableListOf<WatchSportBean>()
                if (workoutList != null) {
                    workoutList.forEach {
                        XLogUtil(TAG).i("queryNowSports --- deviceWorkout${it}")

                        val bloodData = mutableListOf<Int>()

                        // 心率值过滤范围
                        it.workoutPoints.forEach { point ->
                            if (point.bpm in 1 until 255) {
                                bloodData.add(point.bpm)
                            }
                        }

                        val deviceSport =
                            WatchSportBean(
                                it.workout.startTime, it.workout.endTime,
                                it.workout.duration.toInt(),
                                WorkoutType.valueOfcy(it.workout.type),
                                it.workout.step.toInt(),
                                it.workout.distance.toInt(),
                                it.workout.calories.toInt() / 1000,
                                bloodData, 5
                            )
                        deviceSportList.add(deviceSport)
                    }

                    if (mSportDataListener != null) {
                        mSportDataListener?.onSportData(deviceSportList)
                        XLogUtil(TAG).i("queryNowSports --- deviceSportList${deviceSportList}")
                    }
                }

                XLogUtil(TAG).s("queryNowSports --- onSuccess")
            }, {
                XLogUtil(TAG).f("queryNowSports --- onFail")
            })
    }

    @Keep2
    override fun queryWatchGoal(type: GoalType) {

        // The type is only logged, and the returned Goal is not forwarded. aGoalsListener is not
        // called from this method.
        BleConnectionHub.enqueue(GetGoalsRequest(object : FeatureCallback() {
            override fun onSuccess(goal: Goal) {
                XLogUtil(TAG).s("queryWatchGoal --- onGetGoals --- $type")
            }

            override fun onFail(reason: Int) {
                XLogUtil(TAG).f("queryWatchGoal --- onFail --- $reason")
            }
        }))
    }

    override fun querySedentaryInfo(): WatchSedentaryBean {

        // Queues a refresh, then reads the cache at once without waiting. The returned bean is
        // whatever was cached before the request, and an exception from enqueue is swallowed.
        try {
            BleConnectionHub.enqueue(DeviceInfoTask2(SedentaryInfoTask(this)))
        } catch (e: Exception) {
            // 请求失败时仍返回缓存数据
        }

        // Reads the key that sendSedentaryInfoLambda30 writes, so it reflects settings this app
        // last saved.
        val sedentary = DeviceCacheUtils.getOnJSONObject<WatchSedentaryBean>(
            DeviceCacheUtils.CK_SEDENTARY_URI
        ) {
            DeviceCacheUtils.fromJsonObjectSedentary(it)
        }

        return sedentary
    }

    override fun querySosContact(): SosContactBean {
        return SosContactBean("", "")
    }

    override fun queryMaxMessagesCount(): Int {
        // 支持的最新消息个数
        return 3
    }

    override fun queryTemperatureFormat(): TemperatureFormat {

        // Reads the flag that sendTemperatureFormatLambda36 saves after the watch accepted a
        // format. The watch itself is not asked.
        val temperatureFormat =
            SM.spLoadBoolean(sApplication, "TemperatureFormat")

        return if (temperatureFormat){
            TemperatureFormat.TEMPERATURE_FAHRENHEIT
        }else{
            TemperatureFormat.TEMPERATURE_CELSIUS
        }
    }

    override fun queryTimeFormat(): TimeFormat {

        // Reads the flag that sendTimeFormatLambda34 saves. True maps to 24-hour.
        val timeFormat =
            SM.spLoadBoolean(sApplication, "TimeFormat")

        return if (timeFormat){
            TimeFormat.TIME_FORMAT_24
        }else{
            TimeFormat.TIME_FORMAT_12
        }
    }

    override fun queryMenstrual3Elements(): Menstrual3ElementsBean {
        return Menstrual3ElementsBean(0, 0, 0)
    }

    override fun queryMenstrualDataForMonth(month: String): List<Int> {
        return emptyList()
    }

    override fun queryWatchDialLayout(): WatchDialLayoutBean {

        // The layout depends on the DEVICE_TYPE preference. The KW256 type gets 480 where the
        // other branches use 466. The KW258A type, an empty value and any unknown type all get the
        // same 466 layout.
        val codeModel = SM.spLoadStringno(sApplication, "DEVICE_TYPE")

        return when(codeModel) {
            "KW258A_CY_N8",""  -> {
                WatchDialLayoutBean(
                    WatchDialLayoutBean.WatchDialTimePosition.WATCH_FACE_TIME_TOP, 0, 0,
                    0xFFFFFF, "", 466, 466, 235, 235
                )
            }
            "KW256_CY_N8P" -> {
                WatchDialLayoutBean(
                    WatchDialLayoutBean.WatchDialTimePosition.WATCH_FACE_TIME_TOP, 0, 0,
                    0xFFFFFF, "", 480, 480, 235, 235
                )
            }
            else -> {
                WatchDialLayoutBean(
                    WatchDialLayoutBean.WatchDialTimePosition.WATCH_FACE_TIME_TOP, 0, 0,
                    0xFFFFFF, "", 466, 466, 235, 235
                )
            }
        }
    }

    override fun querySaleStatisticInfo(): SalesStatisticsBean? {
        return SalesStatisticsBean("", "", "", 2)
    }

    override fun queryWatchContactsNumber(): Int {
        // 手表联系人个数
        return 150
    }

    override fun queryQuickReplyMessages(): List<String> {

        // Blocks until the watch returns its replies. Only the text is kept, in the watch's order.
        val quickReplyList = DeviceSDKProxy.getQuickReplies().blockingGet()

        val deviceQuickReplyList = mutableListOf<String>()
        quickReplyList.forEach {
            deviceQuickReplyList.add(it.text)
        }

        return deviceQuickReplyList
    }

    override fun querySelectedDialInfo(): WatchDialBean {

        // Blocks on the watch and inverts the mapping in sendSelectedDialInfo. Ten built-in ids
        // map to indexes 0 to 9, custom to 100 and bin to 200. An id not listed reads as built-in
        // index 0.
        val dialId = DeviceSDKProxy.getSilfiCurrentWatchface().blockingGet()

        return when (dialId) {
            "JW_WF00001" -> WatchDialBean("dial_type_in_watch", 0, true)

            "JW_WF00002" -> WatchDialBean("dial_type_in_watch", 1, true)

            "JW_WF00003" -> WatchDialBean("dial_type_in_watch", 2, true)

            "JW_WF00004" -> WatchDialBean("dial_type_in_watch", 3, true)

            "JW_WF00005" -> WatchDialBean("dial_type_in_watch", 4, true)

            "JW_WF00006" -> WatchDialBean("dial_type_in_watch", 5, true)

            "JW_WF00007" -> WatchDialBean("dial_type_in_watch", 6, true)

            "JW_WF00008" -> WatchDialBean("dial_type_in_watch", 7, true)

            "JW_WF00009" -> WatchDialBean("dial_type_in_watch", 8, true)

            "JW_WF00010" -> WatchDialBean("dial_type_in_watch", 9, true)

            "JW_WF10000" -> WatchDialBean("dial_type_custom", 100, true)

            "JW_WF20000" -> WatchDialBean("dial_type_bin", 200, true)

            else -> WatchDialBean("dial_type_in_watch", 0, true)
        }
    }

    @a_2
    override fun send24hHeartRateSwitchState(enable: Boolean) {
        // Enabling writes an interval of 5 and disabling writes 0. query24hHeartRateSwitchState
        // treats only 5 as on.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setHeartrateMonitorInterval(if (enable) 5 else 0))
            .subscribeOn(Schedulers.io()).subscribe(
                CallbackCompletableObserver(
                    {
                        XLogUtil(this.TAG).f("setHeartrateMonitorInterval --- onFail")
                    },
                    {
                        XLogUtil(this.TAG).s("setHeartrateMonitorInterval --- onSuccess")
                    },
                )
            )
    }

    override fun sendAbortDialBinFile() {
        // Acts on the shared SFSDK singleton, cleaning up before stopping, so any transfer it is
        // running ends, not only a bin-file one.
        SFSDK.getInstance().cleanUp()
        SFSDK.getInstance().stop()
    }

    override fun sendAbortFirmwareUpgrade() {
        // Stops the DFU service, clears its static instance so no stale service is reused, and
        // reports the abort. The DFU receiver stays registered.
        val context: Context = ApplicationHolder.sApplication
        Log.i("lordanix-DFU", "stop")
        context.stopService(Intent(context, LordanixDFUService::class.java))
        LordanixDFUService.instance = null
        firmwareUpgradeListener?.onUpgradeAborted()
    }

    override fun sendAbortTransCustomDial() {
        //设置同步表盘数据命令标志为不同步
        SM.spSaveBoolean(sApplication, "SyncCustomWatchFace", false)
        // Same SFSDK shutdown as sendAbortDialBinFile. Clearing the flag first also stops the
        // custom-dial wrapper from forwarding a late start event.
        SFSDK.getInstance().cleanUp()
        SFSDK.getInstance().stop()
    }

    override fun sendAbortWatchDialBackground() {
        XLogUtil(this.TAG).i("sendAbortWatchDialBackground  ---  暂未实现")

    }

    override fun sendAlarmsInfo(vararg alarm: WatchAlarmBean) {
        // Adds each bean as a new alarm and blocks on each. The week is always filled with all
        // seven days, so the bean's repeat mode and id are not sent, and existing alarms are not
        // removed first.
        alarm.asList().forEach {
            val alarmType: MyAlarm
            alarmType = MyAlarm()
            alarmType.on = it.enable
            alarmType.hour = it.hour
            alarmType.minute = it.minute
            val wks = ArrayList<Int>()
            wks.add(0)
            wks.add(1)
            wks.add(2)
            wks.add(3)
            wks.add(4)
            wks.add(5)
            wks.add(6)
            alarmType.week.addAll(wks)
            DeviceSDKProxy.addAlarm(alarmType)
                .blockingAwait()
        }
    }

    override fun sendBrightScreenPeriod(period: WatchBrightScreenPeriodBean) {
        XLogUtil(this.TAG).i("固件暂未支持")
    }

    @a_2
    override fun sendBrightScreenSwitchState(enable: Boolean) {
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setFlipLightUpEnable(enable)).subscribeOn(Schedulers.io())
            .subscribe(
                CallbackCompletableObserver(
                    {
                        XLogUtil(this.TAG).f("setFlipLightUpEnable --- onFail")
                    },
                    {
                        XLogUtil(this.TAG).s("setFlipLightUpEnable --- onSuccess")
                    },
                )
            )
    }

    @a_2
    override fun sendBrightScreenTime(duration: Int) {
        // The duration is passed through unchanged, and queryBrightScreenTime reads the same value
        // back.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setDisplayDuration(duration))
            .subscribeOn(Schedulers.io()).subscribe(
                CallbackCompletableObserver(
                    {
                        XLogUtil(this.TAG).f("setDisplayDuration --- onFail")
                    },
                    {
                        XLogUtil(this.TAG).s("setDisplayDuration --- onSuccess")
                    },
                )
            )
    }

    @a_2
    override fun sendCallInfo(callEntity: WatchCallInfoBean) {
        // The contact name becomes the title, and the number fills both content and phone. The
        // message is timed at the moment of the call.
        val message = SocialMessage()
        message.title = callEntity.name
        // Only action 1 is treated as an incoming call. Every other action value is sent as
        // off-call.
        message.type = if (callEntity.action == 1) SocialType.NEW_INCOMINGCALL.value else SocialType.OffCall.value
        message.time = Date().time
        message.content = callEntity.phoneNum
        message.phone = callEntity.phoneNum
        BleConnectionHub.enqueue(
            SocialNotifyCommand(
                object : SimpleSuccessCallback() {
                    override fun onSuccess() = XLogUtil(TAG).i("sendCallInfo --- ${callEntity.action} --- onSuccess")
                    override fun onFail(reason: Int) = XLogUtil(TAG).i("sendCallInfo --- ${callEntity.action} --- $reason")
                },
                message,
            )
        )
    }

    override fun sendCustomWatchDialFile(
        watchDialLayoutBean: WatchDialLayoutBean,
        imagePath: String,
        onTransListener: OnWatchFaceTransListener,
    ) {
        // Needs a stored MAC. The transfer is refused while the "doing" preference is true, and
        // that flag is set just before the SDK call starts.
        aMAC?.let {
            //同步次数通知设备只执行一次
            if (SM.spLoadBoolean(sApplication, "doing", false)) {
                // Reported straight to the caller's listener. No SDK call is made, and the flags
                // are left untouched.
                onTransListener.onTransError(THDError.Busy, "DOING")
                return
            }
            SM.spSaveBoolean(sApplication, "doing", true)
            //设置同步表盘图片命令标志
            SM.spSaveBoolean(sApplication, "SyncCustomWatchFace", true)
            // For a path ending in .gif, the bitmap slot is null and the file is passed. For any
            // other path, the bitmap is decoded and the file slot is null. The sixth argument is
            // always decoded from the path; BitmapFactory returns null when it cannot decode the
            // file.
            DeviceSDKProxy.SyncCustomWatchFace(
                sApplication,
                it,
                QjsWatchFaceBean(
                    watchDialLayoutBean.width,
                    watchDialLayoutBean.height,
                    watchDialLayoutBean.textColor,
                    if (imagePath.endsWith(".gif")) null else BitmapFactory.decodeFile(imagePath),
                    if (imagePath.endsWith(".gif")) File(imagePath) else null,
                    BitmapFactory.decodeFile(imagePath),
                    watchDialLayoutBean.timePosition,
                ),
                object : OnWatchFaceTransListener {

                    // The wrapper forwards every event unchanged to the caller's listener and adds
                    // a log line.
                    override fun onInstallStateChange(installed: Boolean) {
                        onTransListener.onInstallStateChange(installed)
                        XLogUtil(TAG).i("SyncCustomWatchFace  ---  onInstallStateChange$installed")
                    }

                    override fun onTransCompleted() {
                        onTransListener.onTransCompleted()
                        XLogUtil(TAG).i("SyncCustomWatchFace  ---  onTransCompleted")
                    }

                    override fun onTransError(errorCode: THDError, cause: String) {
                        onTransListener.onTransError(errorCode, cause)
                        XLogUtil(TAG).e(errorCode.toString())
                        XLogUtil(TAG).e(cause)
                    }

                    override fun onTransProgressChanged(progress: Int) {
                        onTransListener.onTransProgressChanged(progress)
                        XLogUtil(TAG).i("SyncCustomWatchFace  ---  onTransProgressChanged$progress")
                    }

                    override fun onTransProgressStarting() {
                        // The start event is forwarded only while SyncCustomWatchFace is true.
                        // sendAbortTransCustomDial clears it, so a start arriving after an abort
                        // is swallowed.
                        if (SM.spLoadBoolean(sApplication, "SyncCustomWatchFace")) {
                            onTransListener.onTransProgressStarting()
                            XLogUtil(TAG).i("SyncCustomWatchFace  ---  onTransProgressStarting")
                        }
                    }
                },
            )
        } ?: XLogUtil(this.TAG).e("SyncCustomWatchFace  ---  aMAC为null")
    }

    @a_2
    override fun sendDialBinFile(file: File, listener: OnWatchFaceTransListener) {
        // The whole file is read into memory before the MAC is checked.
        val fileData = UploadFileUtils.readFile(file)
        if (aMAC != null) {
            // Each emitted progress value goes to the listener. Errors are only printed, and
            // completion does nothing in this subscription; the listener is also handed to the
            // proxy.
            DeviceSDKProxy.setOnlineWatchface(
                fileData, file.absolutePath, aMAC!!, listener)
                .subscribe({
                    listener.onTransProgressChanged(it)
                }, {
                    // 处理错误
                    it.printStackTrace()
                }, {
                })

        } else {
            XLogUtil(TAG).f("sendDialBinFile  ---  aMAC为null")
        }
    }

    override fun sendDoNotDisturbInfo(watchDoNotDisturbBean: WatchDoNotDisturbBean) {
        XLogUtil(TAG).i("sendDoNotDisturbInfo  ---  固件暂未支持")
    }

    @a_2
    override fun sendDrinkWaterInfo(bean: WatchDrinkWaterBean) {
        // The period is multiplied by 60, so 30 becomes 1800. queryDrinkWaterInfo divides by 60 to
        // recover it.
        val obj = MyDrinkWaterReminder()
        obj.on = bean.enable
        obj.startHour = bean.startHour
        obj.startMinute = bean.startMinute
        obj.endHour = bean.endHour
        obj.endMinute = bean.endMinute
        obj.interval = bean.period * 60
        val wks: ArrayList<Int> = ArrayList()
        // Every day from 0 to 6 is always set. The bean has no weekday choice to carry.
        wks.add(0)
        wks.add(1)
        wks.add(2)
        wks.add(3)
        wks.add(4)
        wks.add(5)
        wks.add(6)
        obj.week.addAll(wks)
        // This success path only logs. The cache write lives in sendDrinkWaterInfoLambda26, which
        // the runDrinkWaterInfoSend26 relay calls.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setDrinkWaterReminder(obj)).subscribeOn(Schedulers.io()).subscribe(
            CallbackCompletableObserver(
                {
                    XLogUtil(this.TAG).f("setDrinkWaterReminder --- onFail")
                },
                {
                    XLogUtil(this.TAG).s("setDrinkWaterReminder --- onSuccess ${bean.enable}")
                },
            )
        )
    }

    @a_2
    override fun sendElectronicCard(watchElectronCard: WatchElectronCardBean) {
        // Converts the zero-based id to the watch's numbering, then blocks to read any value the
        // watch already holds for that card.
        val id = watchElectronCard.id + 1
        var builder: SendRawDataRequest.ContactPayloadBuilder
        val key = DeviceSDKProxy.getElectronicCardValue(id).blockingGet() as String
        val card1 = ElectronicCard()
        card1.id = watchElectronCard.id + 1
        card1.name = watchElectronCard.title
        card1.value = watchElectronCard.url
        // The card is encoded, wrapped as a single TLV item with tag 0, and a one-byte prefix is
        // put in front.
        val payloadBytes: ByteArray = SendRawDataRequest.ContactPayloadBuilder.build(card1)
        val contactItem = TlvItem(0, payloadBytes.size, payloadBytes)
        var data: ByteArray? = TlvItem.encode(listOf(contactItem))
        // A null encoding becomes an empty array, so the item is then just the one prefix byte.
        if (data == null) data = ByteArray(0)
        // One byte longer than the TLV data. For example, 10 encoded bytes give an 11-byte item,
        // with the data copied from offset 1.
        val item = ByteArray(data.size + 1)
        item[0] = 0
        System.arraycopy(data, 0, item, 1, data.size)
        builder = SendRawDataRequest.ContactPayloadBuilder(item)
        // When the value read back for this id is non-empty, the same card is rebuilt with prefix
        // 3 instead of 0. The bytes after the prefix are identical in both cases.
        if (key != "") {
            val card2 = ElectronicCard()
            card2.id = watchElectronCard.id + 1
            card2.name = watchElectronCard.title
            card2.value = watchElectronCard.url
            val payloadBytes2: ByteArray = SendRawDataRequest.ContactPayloadBuilder.build(card2)
            val contactItem2 = TlvItem(0, payloadBytes2.size, payloadBytes2)
            var data2: ByteArray? = TlvItem.encode(listOf(contactItem2))
            if (data2 == null) data2 = ByteArray(0)
            val item2 = ByteArray(data2.size + 1)
            item2[0] = 3
            System.arraycopy(data2, 0, item2, 1, data2.size)
            builder = SendRawDataRequest.ContactPayloadBuilder(item2)
        }
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setElectronicCard(builder)).subscribeOn(Schedulers.io()).subscribe(
            CallbackCompletableObserver(
                {
                    XLogUtil(this.TAG).f("setElectronicCard --- onFail")
                },
                {
                    XLogUtil(this.TAG).s("setElectronicCard --- onSuccess")
                },
            )
        )
    }

    override fun sendFutureWeatherInfo(futureWeatherBeans: MutableList<WatchFutureWeatherBean>) {
        // A new list replaces the old one on every call, so the forecast never mixes two calls.
        this.arrayListWeather = ArrayList()
        futureWeatherBeans.forEach {
            val t1 = Weather().apply {
                this.type = WeatherTypeChange().getWeatherType(it.weatherId).toInt()
                // The forecast has no current reading, so the low temperature fills the current
                // slot. Fields the bean does not provide are set to 255.
                this.currentTemperature = it.lowTemperature.toInt()
                this.minimumTemperature = it.lowTemperature.toInt()
                this.maximumTemperature = it.highTemperature.toInt()
                this.sendibleTemperature = 255
            }
            arrayListWeather?.add(t1)
        }
        // Sends only once a today bean has been stored. Until then the forecast just waits in
        // arrayListWeather for sendTodayWeatherInfo.
        weather?.let {
            arrayListWeather?.let { it1 ->
                BleConnectionHub.enqueue(SetReminderConfigRequest(object : SimpleSuccessCallback() {
                    override fun onFail(code: Int) {
                        XLogUtil(this@HwLordanixDevice.TAG).f("sendFutureWeatherInfo --- onFail")
                    }

                    override fun onSuccess() {
                        XLogUtil(this@HwLordanixDevice.TAG).s("sendFutureWeatherInfo --- onSuccess")
                    }

                },it, city, it1))

            }
        }

    }

    override fun sendMediaControlAction(action: Int) {
        val musicState: MusicState
        // Only 0 (pause) and 1 (playing) are sent. Any other action is logged and dropped.
        musicState = when (action) {
            0 -> MusicState.Pause
            1 -> MusicState.Playing
            else -> {
                XLogUtil(TAG).i("sendMediaControlAction --- MusicState ---not found")
                return
            }
        }
        BleConnectionHub.sendMusicState(musicState)
    }

    override fun sendMenstrual3Elements(value: Long, index: Int, count: Int) {
    }

    override fun sendMenstrualEndDay(date: String) {
    }

    override fun sendMenstrualStartDay(date: String) {
    }

    override fun sendMessage(phoneNumber: String, message: String) {
        PhoneUtil.sendSMS(phoneNumber, message)
    }

    override fun sendPhoneVolume(action: VolumeAction, value: Int) {
        // Dropped silently when not connected. The action argument is not used; only the value is
        // sent, in a task posted to TaskManager's main handler.
        if (BleConnectionHub.isConnected()) {
            val setSaveSetting = SetByteSettingTask(value)
            val taskManager = TaskManager.INSTANCE
            taskManager.mainHandler.post(MusicSendTask(taskManager, setSaveSetting))
        }

    }


    override fun sendPushMessageInfo(messageEntity: WatchPushMessageBean) {
        // Enables the Other app switch on every call. This is not awaited, so the message below is
        // queued without waiting for the switch to be confirmed.
        val enableApp = DeviceSDKProxy.setSocialAppSwitch(IntBoolPair(SocialType.Other.value, true))
        CodeWrapper.speedLimit(true, enableApp)
            .observeOn(mainThread())
            .subscribe(CallbackCompletableObserver(
                {
                    XLogUtil(TAG).f("setSocialAppSwitch --- onFail")
                }, {
                    XLogUtil(TAG).s("setSocialAppSwitch --- onSuccess")
                })
            )
        val message = SocialMessage().apply {
            // toInt keeps only the low 32 bits of the milliseconds, so the id can wrap or be
            // negative. Two messages with the same content in the same millisecond get the same
            // id.
            id = (Date().time.toInt() - messageEntity.content.hashCode()) + 101
            title = messageEntity.title
            content = messageEntity.content
            // Both the watch message type and the package name come from PushMessageType for the
            // bean's type.
            type = PushMessageType().getAPPMessageType(messageEntity.type)
            time = Date().time
            packageName = PushMessageType().getAPPMessageTypePackageName(messageEntity.type)
        }
        val callback = object : SimpleSuccessCallback() {
            override fun onSuccess() {
                XLogUtil(TAG).s(
                    "sendPushMessageInfo --- onSuccess " +
                            " ---   消息推送成功 --包名" + message.packageName +
                            " 标题 " + message.title + " 内容 " + message.content
                )
            }

            override fun onFail(code: Int) {
                XLogUtil(TAG).f("sendPushMessageInfo --- onFail")
            }
        }
        BleConnectionHub.enqueue(SocialNotifyCommand(callback, message))
    }

    override fun sendQuickReplyMessages(messages: List<String>) {
        // Only the first three messages are sent, each into its own quick-reply slot
        messages.forEachIndexed { index, s ->
            when (index) {
                0 -> {
                    CodeWrapper.speedLimit(true, DeviceSDKProxy.editQuickReply(QuickReply().apply {
                        id = 1
                        // Each slot sends the same fixed crc constant whatever the text. Slot ids
                        // 1 to 3 follow the list index.
                        crc = 65488
                        text = s
                    }))
                        .observeOn(mainThread())
                        .subscribe(CallbackCompletableObserver(
                            {
                                XLogUtil(TAG).f("sendQuickReplyMessages --- onFail")
                            }, {
                                XLogUtil(TAG).s("sendQuickReplyMessages --- onSuccess")
                            })
                        )
                }
                1 -> {
                    CodeWrapper.speedLimit(true, DeviceSDKProxy.editQuickReply(QuickReply().apply {
                        id = 2
                        crc = 94
                        text = s
                    }))
                        .observeOn(mainThread())
                        .subscribe(CallbackCompletableObserver(
                            {
                                XLogUtil(TAG).f("sendQuickReplyMessages --- onFail")
                            }, {
                                XLogUtil(TAG).s("sendQuickReplyMessages --- onSuccess")
                            })
                        )
                }
                2 -> {
                    CodeWrapper.speedLimit(true, DeviceSDKProxy.editQuickReply(QuickReply().apply {
                        id = 3
                        crc = 65525
                        text = s
                    }))
                        .observeOn(mainThread())
                        .subscribe(CallbackCompletableObserver(
                            {
                                XLogUtil(TAG).f("sendQuickReplyMessages --- onFail")
                            }, {
                                XLogUtil(TAG).s("sendQuickReplyMessages --- onSuccess")
                            })
                        )
                }
            }
        }
    }

    override fun sendRemoveElectronCard(cardIndex: Int) {
        // Command is 0x01 followed by the two-byte card number (index + 1)
        val intToBytesLE = intToBytesLE(cardIndex + 1,2)
        // One command byte plus the card-number bytes. With two bytes returned, removing index 0
        // sends card number 1 in a three-byte command.
        val addCmd = ByteArray(1 + intToBytesLE.size)
        addCmd[0] = 0x01
        System.arraycopy(intToBytesLE,0,addCmd,1,intToBytesLE.size)
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setElectronicCard(ContactPayloadBuilder(addCmd)))
            .observeOn(mainThread())
            .subscribe(CallbackCompletableObserver(
                {
                    XLogUtil(TAG).f("setElectronicCard --- onFail")
                }, {
                    XLogUtil(TAG).s("setElectronicCard --- onSuccess")
                })
            )

    }



    override fun sendSedentaryInfo(bean: WatchSedentaryBean) {
        // Uses the same period × 60 and all-week rule as the drink-water reminder.
        val sedentary = MySedentaryReminder().apply {
            on = bean.enable
            startHour = bean.startHour
            startMinute = bean.startMinute
            endHour = bean.endHour
            endMinute = bean.endMinute
            interval = bean.period * 60
            with(week) {
                add(0)
                add(1)
                add(2)
                add(3)
                add(4)
                add(5)
                add(6)
            }
        }
        // This success path only logs. The cache that querySedentaryInfo reads is written by
        // sendSedentaryInfoLambda30, not here.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setSedentaryReminder(sedentary))
            .observeOn(mainThread())
            .subscribe(CallbackCompletableObserver(
                {
                    XLogUtil(TAG).f("setSedentaryReminder --- onFail")
                }, {
                    XLogUtil(TAG).s("setSedentaryReminder --- onSuccess $bean")
                })
            )
    }

    override fun sendSelectedDialInfo(selectDialBean: WatchDialBean) {
        // Inverse of querySelectedDialInfo: index 0 to 9 selects the first ten built-in ids, 100
        // the custom face, 200 the bin face. Any other index selects the first built-in face.
        when (selectDialBean.dialIndex) {
            0 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00001"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            1 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00002"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            2 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00003"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            3 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00004"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            4 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00005"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            5 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00006"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            6 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00007"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            7 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00008"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            8 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00009"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            9 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00010"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            100 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF10000"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            200 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF20000"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            else -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00001"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
        }
    }

    override fun sendShowQuickReplyEntrance(show: Boolean) {
        // Sends the show flag as given. The result is only logged.
        BleConnectionHub.enqueue(SetQuickReplyEntranceRequest(object : SimpleSuccessCallback() {
            override fun onSuccess() {
                XLogUtil(TAG).s("setIncomingReplySwitch --- onSuccess")
            }

            override fun onFail(reason: Int) {
                XLogUtil(TAG).f("setIncomingReplySwitch --- onFail")
            }
        }, show))
    }

    override fun sendSortElectronicCards(idList: List<Int>) {
        // List position becomes the sort index, and ids shift to one-based. For example, [2, 0]
        // sends (index 0, id 3) and (index 1, id 1).
        val result: ArrayList<Sorting> = ArrayList<Sorting>()
        idList.forEachIndexed { index, id ->
            val sorting = Sorting()
            sorting.index = index
            sorting.id = id + 1
            result.add(sorting)
        }
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setElectronicCardSorts(result))
            .subscribeOn(Schedulers.io())
            .subscribe(CallbackCompletableObserver({ t: Throwable ->
                XLogUtil(
                    TAG
                ).f("setElectronicCardSorts --- onFail")
            }) {
                XLogUtil(
                    TAG
                ).s("setElectronicCardSorts --- OnSuccessListener")
            })
    }

    override fun sendSosContact(sosContact: SosContactBean) {
    }

    override fun sendStartFirmwareUpgrade() {
        // With no upgrade info, the listener gets error 400 and nothing starts. Otherwise a stored
        // MAC is required before the upgrade runs.
        if (DeviceUpgradeManager.getDeviceUpgradeInfo() != null) {
            val float = FloatArray(1)
            val aMAC = this.aMAC
            if (aMAC != null) {
                // Progress values only land in a local array. Errors and completion are logged,
                // and this subscription reports nothing to firmwareUpgradeListener.
                DeviceUpgradeManager.upgrade(aMAC).subscribe(
                    {
                        float[0] = it
                    }, {
                        XLogUtil(TAG).e("  sendStartFirmwareUpgrade  $it")
                    }, {
                        XLogUtil(TAG).s("  sendStartFirmwareUpgrade  success")
                        XLogUtil(TAG).s("sendStartFirmwareUpgrade   completed")
                    }
                )
                // Reported right after subscribing, before any progress has arrived.
                firmwareUpgradeListener?.onFirmwareDownloadStarting()
            } else {
                XLogUtil(TAG).e("sendStartFirmwareUpgrade  ---  aMAC为null")
            }
        } else {
            firmwareUpgradeListener?.onError(
                400,
                "已经是最新版本了"
            )
        }
    }

    override fun sendStepGoal(step: Int) {
        // The goal is sent in hundreds with integer division, so 8000 becomes 80 and 8050 also
        // becomes 80.
        BleConnectionHub.setGoal(
            step / 100,
            object : SimpleSuccessCallback() {
                override fun onSuccess() {
                    XLogUtil(TAG).s("sendStepGoal --- onSuccess")
                }

                override fun onFail(i: Int) {
                    XLogUtil(TAG).f("sendStepGoal --- onFail")
                }
            }, com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType.Step
        )
    }

    override fun sendTemperatureFormat(format: TemperatureFormat) {
        // Celsius maps to Centigrade and every other format to Fahrenheit. The preference changes
        // only after the watch accepts the unit.
        CodeWrapper.speedLimit(
            true,
            DeviceSDKProxy.setWeatherUnit(if (format == TemperatureFormat.TEMPERATURE_CELSIUS) WeatherUnit.Centigrade else WeatherUnit.Fahrenheit)
        )
            .subscribeOn(Schedulers.io())
            .subscribe(CallbackCompletableObserver({ t: Throwable ->
                XLogUtil(TAG).f("setWeatherUnit --- onFail")
            }) {
                XLogUtil(
                    TAG
                ).s("setWeatherUnit --- OnSuccessListener")
                sendTemperatureFormatLambda36(format)

            })
    }

    override fun sendTimeFormat(format: TimeFormat) {
        // The 24-hour format sends 1 and the 12-hour format sends 2, together with the current
        // time. The preference is saved only on success.
        CodeWrapper.speedLimit(
            true,
            DeviceSDKProxy.setDeviceTimeStyle(
                Date(),
                if (format == TimeFormat.TIME_FORMAT_24) 1 else 2
            )
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                CallbackCompletableObserver({ t: Throwable ->
                    XLogUtil(TAG).f("setDeviceTimeStyle --- onFail")
                }) {
                    XLogUtil(TAG).s("setDeviceTimeStyle --- OnSuccessListener")
                    sendTimeFormatLambda34(format)
                }
            )
    }

    override fun sendTodayWeatherInfo(todayWeatherBean: WatchTodayWeatherBean) {
        // The bean has no minimum, maximum or felt temperature, so those fields are set to 255,
        // the same filler the forecast uses.
        val weatherType = WeatherTypeChange().getWeatherType(todayWeatherBean.weatherId)
        weather = Weather()
        weather?.type = weatherType
        weather?.currentTemperature = todayWeatherBean.temp
        weather?.minimumTemperature = 255
        weather?.maximumTemperature = 255
        weather?.sendibleTemperature = 255
        city = todayWeatherBean.city
        // Sends only after a forecast has been stored. After that, every later today update is
        // re-sent together with the stored forecast.
        if(weather!=null && arrayListWeather!=null){
            BleConnectionHub.enqueue(
                SetReminderConfigRequest(
                    object : SimpleSuccessCallback() {
                        override fun onSuccess() {
                            XLogUtil(TAG).s("sendTodayWeatherInfo --- onSuccess")
                        }

                        override fun onFail(i: Int) {
                            XLogUtil(TAG).f("sendTodayWeatherInfo --- onFail")
                        }
                    },
                    weather!!,
                    city,
                    arrayListWeather!!
                )
            )
        }

    }

    override fun sendUserInfo(
        weightUnit: Float,
        height: Int,
        sex: Int,
        age: Int
    ) {
        val userInfo = UserInfo()
        // The weight is truncated before scaling, so 72.9 becomes 72 and is sent as 720.
        userInfo.weight = weightUnit.toInt() * 10
        userInfo.height = height
        // Only sex 1 maps to female. Every other value is sent as male.
        userInfo.gender = if (sex == 1) Gender.Female else Gender.Male
        userInfo.age = age
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setUserInfo(userInfo))
            .subscribeOn(Schedulers.io())
            .subscribe(CallbackCompletableObserver({ t: Throwable ->
                XLogUtil(TAG).f("setUserInfo --- onFail")
            }) {
                XLogUtil(
                    TAG
                ).s("setUserInfo --- OnSuccessListener")
            }
            )
    }

    override fun sendWatchContacts(contactList: MutableList<WatchContactBean>) {

        val finalContactList: ArrayList<Contact> = ArrayList()
        // An empty list fails at once with code 0, and nothing is sent.
        if (contactList.isEmpty()) {
            contactsListener?.onSavedFail(0)
            return
        }
        contactList.forEachIndexed { index, it ->
            val contact = Contact(it.id.toString(), it.name, it.number)
            finalContactList.add(contact)
        }

        var haveProgress = false
        // More than 20 contacts switches to timed progress on the main thread: for 60 contacts the
        // step is 60 / 10 × 150 = 900 ms, and ids at positions 0, 20, 40 and 59 are reported at 0,
        // 900, 1800 and 2700 ms. These reports run regardless of the actual transfer outcome.
        if (finalContactList.size > 20) {
            haveProgress = true
            // Integer division before the multiply, so 25 contacts give 2 × 150 = 300 ms.
            val shijian = finalContactList.size / 10 * 150L//设置每次循环的间隔时间
            GlobalScope.launch(Dispatchers.Main) {
                contactsListener?.onSavedSuccess(contactList[0].id);//开始
                delay(shijian)//设置每次循环的间隔时间
                contactsListener?.onSavedSuccess(contactList[finalContactList.size / 3].id);//三分之一
                delay(shijian)
                contactsListener?.onSavedSuccess(contactList[finalContactList.size / 3 * 2].id);//三分之二
                delay(shijian)
                contactsListener?.onSavedSuccess(contactList[finalContactList.size - 1].id);//传完成
            }
        }else{
            // With 20 or fewer contacts, only the first id is reported here. The last one is
            // reported from the SDK success callback.
            GlobalScope.launch(Dispatchers.Main) {
                contactsListener?.onSavedSuccess(contactList[0].id);//开始
            }
        }
        BleConnectionHub.sendContacts(object : SimpleSuccessCallback() {
            override fun onSuccess() {
                XLogUtil(TAG).s("sendWatchContacts --- onSuccess")
                // On the timed path the coroutine already reports the last id, so success adds no
                // extra report.
                if (!haveProgress) {//联系人不超过20
                    contactsListener?.onSavedSuccess(contactList[finalContactList.size - 1].id);//传完成
                }
            }

            override fun onFail(reason: Int) {
                XLogUtil(TAG).f("sendWatchContacts --- onFail")
                // The failure is forwarded, but on the timed path the coroutine can still report
                // later successes.
                contactsListener?.onSavedFail(reason)
            }
        }, finalContactList)
    }

    override fun sendWatchDialBackground(
        watchDialLayoutBean: WatchDialBackgroundBean,
        onTransListener: OnTransDialBackgroundListener
    ) {

    }


    override fun sendWatchDialLayout(watchDialLayoutBean: WatchDialLayoutBean) {

    }

    // The watch listener setters, the goal, camera, find-phone, language, time and
    // blood-oxygen commands, and unregister.
    // Declared elsewhere in this class and used here:
    //   private fun register()
    //   inner class LocalBroadcastReceiver : BroadcastReceiver

    ///////////////////////////////////////////////////////////////////////////
    //  上一次同步标识 end
    ///////////////////////////////////////////////////////////////////////////

    override fun sendWatchDynamicDialBackground(
        dynamicDialBean: WatchDynamicDialBackgroundBean,
        onTransListener: OnTransDialBackgroundListener
    ) {
    }

    override fun setOnCallOperationListener(onCallOperationListener: OnCallOperationListener) {
        callOperationListener = onCallOperationListener
    }

    /**
     * Accepts null, so this setter can clear the connection listener. setOnGoalsListener also
     * depends on this field.
     */
    override fun setOnConnectionStateListener(listener: OnConnectionStateListener?) {
        this.listener = listener
    }

    override fun setOnHeartRateChangeListener(heartRateChangeListener: OnHeartRateChangeListener?) {
        // A null argument is ignored, so the listener cannot be cleared this way. Most setters
        // below follow the same pattern.
        if (heartRateChangeListener != null) {
            this.heartRateChangeListener = heartRateChangeListener

        }
    }

    override fun setSportDataListener(mSportDataListener: OnSportDataListener?) {
        if (mSportDataListener != null) {
            this.mSportDataListener = mSportDataListener
        }
    }

    override fun setSleepChangeListener(mSleepChangeListener: OnSleepChangeListener?) {
        if (mSleepChangeListener != null) {
            this.mSleepChangeListener = mSleepChangeListener
        }
    }

    override fun setOnWatchStepChangeListener(watchStepChangeListener: OnWatchStepChangeListener?) {
        if (watchStepChangeListener != null) {
            this.watchStepChangeListener = watchStepChangeListener

        }
    }

    override fun setWatchStepsDataListener(mWatchStepsDataListener: OnWatchStepsDataListener?) {
        if (mWatchStepsDataListener != null) {
            this.mWatchStepsDataListener = mWatchStepsDataListener
        }
    }

    /**
     * 设置设备 OTA 监听
     */
    override fun setOnFirmwareUpgradeListener(firmwareUpgradeListener: OnFirmwareUpgradeListener?) {
        // The DFU receiver is registered before the listener is stored, so each upgrade setup
        // re-arms the broadcast path.
        if (firmwareUpgradeListener != null) {
            register()
            this.firmwareUpgradeListener = firmwareUpgradeListener

        }
    }

    override fun setOnMediaControlActionListener(mediaControlActionListener: OnMediaControlActionListener?) {
        if (mediaControlActionListener != null) {
            this.mediaControlActionListener = mediaControlActionListener

        }
    }

    override fun setContactListener(contactsListener: OnContactsListener?) {
        if (contactsListener != null) {
            this.contactsListener = contactsListener

        }
    }

    override fun setAlarmChangeListener(alarmChangedListener: OnAlarmChangedListener?) {
        if (alarmChangedListener != null) {
            this.alarmChangedListener = alarmChangedListener
        }
    }

    override fun setBloodOxygenChangeListener(aBloodOxygenChangeListener: OnBloodOxygenChangeListener?) {
        if (aBloodOxygenChangeListener != null) {
            this.aBloodOxygenChangeListener = aBloodOxygenChangeListener
        }
    }

    override fun setBatterySavingListener(listener: OnBatterySavingListener) {
    }

    override fun setBrightScreenTimeListener(listener: OnBrightScreenTimeListener) {
    }

    override fun setWatchFindPhoneListener(onWatchFindPhoneListener: OnWatchFindPhoneListener?) {
        this.onWatchFindPhoneListener = onWatchFindPhoneListener

    }

    @Keep2
    override fun setOnGoalsListener(onThreeCircleGoalListener: OnGoalsListener) {
        // Stores the goal listener only when a connection-state listener is already set. Otherwise
        // the argument is discarded.
        if (listener != null) {
            aGoalsListener = onThreeCircleGoalListener
        }
    }

    override fun setOnQuickReplyMessageListener(onMessageListener: OnQuickReplyMessageListener) {
        aQuickReplyMessageListener = onMessageListener
    }

    @Keep2
    override fun sendWatchGoal(type: GoalType, goal: Int) {
        // Steps are sent in hundreds with integer division, as in sendStepGoal. Calorie and
        // duration goals are sent unchanged, and other goal types are only logged.
        when (type) {
            GoalType.STEP -> {
                BleConnectionHub.setGoal(
                    goal / 100,
                    object : SimpleSuccessCallback() {
                        override fun onFail(p0: Int) {
                            XLogUtil(TAG).f("sendWatchGoal  ---  Step  ---  onFail")
                        }

                        override fun onSuccess() {
                            XLogUtil(TAG).s("sendWatchGoal ---  Step  --- onSuccess")
                        }

                    },
                    com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType.Step
                )
            }
            GoalType.CALORIES -> {
                BleConnectionHub.setGoal(
                    goal,
                    object : SimpleSuccessCallback() {
                        override fun onFail(p0: Int) {
                            XLogUtil(TAG).f("sendWatchGoal  ---  Calorie  ---  onFail")
                        }

                        override fun onSuccess() {
                            XLogUtil(TAG).s("sendWatchGoal  ---  Calorie  ---  onSuccess")
                        }

                    },
                    com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType.Calorie
                )
            }
            GoalType.SPORT_DURATION -> {
                BleConnectionHub.setGoal(
                    goal, object : SimpleSuccessCallback() {
                        override fun onFail(p0: Int) {
                            XLogUtil(TAG).f("sendWatchGoal  ---  Duration  ---  onFail")
                        }

                        override fun onSuccess() {
                            XLogUtil(TAG).s("sendWatchGoal  ---  Duration  --- onSuccess")
                        }

                    }, com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType.Duration
                )
            }
            else -> {
                XLogUtil(TAG).f("sendWatchGoal  ---  Step  ---  Unknown")
            }
        }
    }

    override fun setOnWatchBatteryChangeListener(watchBatteryChangedListener: OnWatchBatteryChangeListener?) {
        if (watchBatteryChangedListener != null) {
            this.watchBatteryChangedListener = watchBatteryChangedListener
        }
    }

    override fun sendWatchEnterCamera(enter: Boolean) {
        // true sends the enter-camera control and false the exit control. Each result is only
        // logged.
        if (enter) {
            BleConnectionHub.enqueue(ControlCommand(object : SimpleSuccessCallback() {
                override fun onFail(p0: Int) {
                    XLogUtil(TAG).f("sendWatchEnterCamera --- onFail")
                }

                override fun onSuccess() {
                    XLogUtil(TAG).s("sendWatchEnterCamera --- onSuccess")
                }

            }, Control.EnterCameraControl))
        } else {
            BleConnectionHub.enqueue(ControlCommand(object : SimpleSuccessCallback() {
                override fun onFail(p0: Int) {
                    XLogUtil(TAG).f("exitCameraControl --- onFail")
                }

                override fun onSuccess() {
                    XLogUtil(TAG).s("exitCameraControl --- onSuccess")
                }

            }, Control.ExitCameraControl))
        }
    }

    @Keep2
    override fun sendWatchExitFindPhone() {
        // Tells the watch the phone was found. The result is only logged.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.phoneFound()).subscribeOn(Schedulers.io()).subscribe({
            XLogUtil(TAG).s("phoneFound --- onSuccess")
        }, {
            XLogUtil(TAG).f("phoneFound --- onFail")
        })
    }

    override fun setOnWatchCameraListener(watchCameraListener: OnWatchCameraListener?) {
        if (watchCameraListener != null) {
            this.watchCameraListener = watchCameraListener
        }
    }

    override fun setWatchDialSwitchListener(onDialSwitchLisenter: OnWatchDialSwitchListener) {
        aWatchDialSwitchListener = onDialSwitchLisenter
    }

    // The success actions that the merged relay classes (ActionAdapter, DrinkWaterTask, DispatchTask,
    // TempUnitListener, VideoQualityHandler, CameraRecordingHandler, HwLordanixDeviceRunnable) run for this device.
    companion object {
        /** The bind result handed on to the callback that waits for it. */
        @JvmStatic fun relayBindResult1(callback: (Any?) -> Unit, result: Any?) = callback(result)
        /**
         * Each relay takes the device explicitly, because companion members have no instance. This
         * lets code outside the class run the private helpers.
         */
        @JvmStatic fun runPushMessageSuccess44(device: HwLordanixDevice) = device.sendPushMessageInfoLambda44()
        /**
         * This relay is the path that both logs success and writes the drink-water settings to the
         * cache.
         */
        @JvmStatic fun runDrinkWaterInfoSend26(device: HwLordanixDevice, bean: WatchDrinkWaterBean) =
            device.sendDrinkWaterInfoLambda26(bean)
        @JvmStatic fun runSelectedDialSuccess70(device: HwLordanixDevice) = device.sendSelectedDialInfoLambda70()
        @JvmStatic fun runSelectedDialSuccess72(device: HwLordanixDevice) = device.sendSelectedDialInfoLambda72()
        @JvmStatic fun runQuickReplyCallbackSuccess61(device: HwLordanixDevice) = device.sendQuickReplyMessagesLambda61()
        /**
         * Logs directly through the internal TAG instead of going through a private helper.
         */
        @JvmStatic fun runRemoveBondSuccess6(device: HwLordanixDevice) = XLogUtil(device.TAG).s("removeBond --- onSuccess")
        @JvmStatic fun logDisconnectSuccess(device: HwLordanixDevice) = XLogUtil(device.TAG).s("disconnect --- onSuccess")
    }

    fun unregister() {
        if (broadcastManager != null) {
            // The field is set to null afterwards, so register creates and registers a new
            // receiver the next time it is called.
            LocalBroadcastHelper.getInstance(sApplication).unregisterReceiver(broadcastManager!!)
            broadcastManager = null
        }
    }

    inner class LocalBroadcastReceiver() : BroadcastReceiver() {

        /**
         * Belongs to one receiver instance. It starts at 0 after each re-registration and is
         * compared as a 0–1 fraction.
         */
        var lastProgress = 0f

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.lordanix.siflidfu.BROADCAST_DFU_LOG" -> { // DFU 日志广播
                    val logMessage = intent.getStringExtra("com.lordanix.siflidfu.EXTRA_LOG_MESSAGE")
                    XLogUtil(TAG).i("【OTA - 更新】 logMessage==" + logMessage)
                }
                "com.lordanix.siflidfu.BROADCAST_DFU_STATE" -> { // DFU 状态广播
                    val dfuState =
                        intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_STATE", 0)
                    val dfuStateResult =
                        intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_STATE_RESULT", 0)
                    XLogUtil(TAG)
                        .i("【OTA - 更新】 dfuStateResult==$dfuStateResult==dfuState==$dfuState")
                    // State 100 ends the session. The receiver is unregistered first, then result
                    // 0 reports completion and any other result reports error 400.
                    if (dfuState == 100) {
                        unregister()
                        if (dfuStateResult == 0) {
                            firmwareUpgradeListener?.onUpgradeCompleted()
                        } else {
                            firmwareUpgradeListener?.onError(400, "安装失败")
                        }
                    }
                }

                "com.lordanix.siflidfu.EXTRA_BROADCAST_PROGRESS" -> { // DFU 进度广播
                    // The raw percent is scaled to a fraction, so 40 becomes 0.4.
                    val progress =
                        intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_PROGRESS", 0).toFloat() / 100
                    val type: Int =
                        intent.getIntExtra("com.lordanix.siflidfu.EXTRA_DFU_PROGRESS_TYPE", 0)
                    // A fraction equal to the previous one is dropped whatever its type, so a
                    // type-2 broadcast with the same fraction as the last type-1 one is ignored.
                    if (lastProgress == progress) {
                        return
                    }
                    XLogUtil(TAG)
                        .i("【OTA - 更新】 type==$type==当前传递的进度==${progress}")
                    this.lastProgress = progress
                    // Type 1 fills the first half of the overall progress, any other type the second half
                    if (type == 1) {
                        // A type-1 fraction of 0.4 reports 20. Any other type with 0.4 reports 20
                        // + 50 = 70.
                        firmwareUpgradeListener?.onUpgradeProgressChanged((progress * 100 * 0.5).toInt())
                    } else {
                        firmwareUpgradeListener?.onUpgradeProgressChanged((progress * 100 * 0.5).toInt() + 50)
                    }
                }
            }
        }

    }

    /**
     * Every callback is built with the outer device, so SDK events reach that device's listeners
     * and fields.
     */
    inner class BluetoothSDKManager() {

        private var connectionStateListener: ConnectionListener = ConnectionStateListener(this@HwLordanixDevice)

        private var batteryStateChangedCallback: StatusUpdateListener = BatteryStateChangedCallback(this@HwLordanixDevice)

        private var heartrateValueChangedCallback: LongUpdateListener =
            HeartrateValueChangedCallback(this@HwLordanixDevice)

        private var spo2ValueChangedCallback: StateUpdateListener =
            Spo2ValueChangedCallback(this@HwLordanixDevice)

        private var spO2MonitorStatusChangedCallback: Spo2StatusListener =
            Spo2MonitorStatusChangedCallback(this@HwLordanixDevice)

        private var goalUpdatedCallback: ActivityDataListener = GoalUpdatedCallback(this@HwLordanixDevice)

        private var deviceEventListener: DeviceEventCallback = DeviceEventListener()

        private var lookingForPhoneListener: LookingForListener = LookingForPhoneListener(this@HwLordanixDevice)

        private var cameraOpListener: CameraShutterListener = CameraOpListener(this@HwLordanixDevice)

        private var ringOffListener: CompletionListener = RingOffListener(this@HwLordanixDevice)

        private var ringOffWithMessageListener: StringPairCallback = RingOffWithMessageListener(this@HwLordanixDevice)

        private var insureInitMusicEventCallback: MediaControlListener = InsureInitMusicEventCallback(this@HwLordanixDevice)

        private var workoutRealtimeDataUpdatedListener: DataUpdateListener =
            WorkoutRealtimeDataUpdatedListener(this@HwLordanixDevice)

        private var workoutStatusChangedCallback: WorkoutStatusListener =
            WorkoutStatusChangedCallback(this@HwLordanixDevice)

        private var watchfaceNameChangedCallback: StringUpdateListener =
            WatchfaceNameChangedCallback(this@HwLordanixDevice)

        /**
         * 注销监听
         */
        fun destroy(application: Application?) {
            // Each TaskManager list is changed while holding TaskManager's monitor. The other
            // callbacks are removed through BleConnectionHub by the same instances held in these
            // fields.
            val taskManager = TaskManager.INSTANCE
            synchronized(taskManager) {
                taskManager.spareListK.remove(watchfaceNameChangedCallback)
            }
            synchronized(taskManager) {
                taskManager.spareListR.remove(workoutStatusChangedCallback)
            }
            synchronized(taskManager) {
                taskManager.spareListO.remove(goalUpdatedCallback)
            }
            synchronized(taskManager) {
                taskManager.spareListQ.remove(spO2MonitorStatusChangedCallback)
            }
            BleConnectionHub.removeStateUpdateListener(spo2ValueChangedCallback)
            BleConnectionHub.removeLongUpdateListener(heartrateValueChangedCallback)
            BleConnectionHub.removeStatusUpdateListener(batteryStateChangedCallback)
            BleConnectionHub.removeDataUpdateListener(workoutRealtimeDataUpdatedListener)
            BleConnectionHub.removeMediaControlListener(insureInitMusicEventCallback)
            BleConnectionHub.removeStringPairCallback(ringOffWithMessageListener)
            BleConnectionHub.removeCompletionListener(ringOffListener)
            BleConnectionHub.removeCameraShutterListener(cameraOpListener)
            BleConnectionHub.removeLookingForListener(lookingForPhoneListener)
            BleConnectionHub.removeDeviceEventCallback(deviceEventListener)
            BleConnectionHub.removeConnectionListener(connectionStateListener)
        }

        /**
         * 注册监听
         */
        fun initialize(application: Application?, isProduction: Boolean) {
            // The SDK logger is installed before any callback is registered.
            BluetoothSdkLog.logger = MyBleLogger()
            // The upgrade server address is chosen by the flag and saved under "smart_url". init
            // always passes true.
            val smartUrl = if (isProduction) {
                "https://api.firmware.example/api/v1/devices/upgrades"
            } else {
                "https://test.firmware.example/api/v1/devices/upgrades"
            }
            SM.spSaveString(application, "smart_url", smartUrl)

            // 设置监听
            BleConnectionHub.addConnectionListener(connectionStateListener)
            // Four callbacks go into TaskManager lists while holding its monitor. The rest are
            // registered through BleConnectionHub.
            val taskManager = TaskManager.INSTANCE
            synchronized(taskManager) {
                taskManager.spareListA.add(deviceEventListener)
            }
            synchronized(taskManager) {
                taskManager.spareListD.add(lookingForPhoneListener)
            }
            synchronized(taskManager) {
                taskManager.spareListB.add(cameraOpListener)
            }
            synchronized(taskManager) {
                taskManager.spareListE.add(ringOffListener)
            }
            BleConnectionHub.addStringPairCallback(ringOffWithMessageListener)
            BleConnectionHub.addMediaControlListener(insureInitMusicEventCallback)
            BleConnectionHub.addDataUpdateListener(workoutRealtimeDataUpdatedListener)
            BleConnectionHub.addStatusUpdateListener(batteryStateChangedCallback)
            BleConnectionHub.addLongUpdateListener(heartrateValueChangedCallback)
            BleConnectionHub.addStateUpdateListener(spo2ValueChangedCallback)
            BleConnectionHub.addSpo2StatusListener(spO2MonitorStatusChangedCallback)
            BleConnectionHub.addActivityDataListener(goalUpdatedCallback)
            BleConnectionHub.addWorkoutStatusListener(workoutStatusChangedCallback)
            BleConnectionHub.addStringUpdateListener(watchfaceNameChangedCallback)
        }
    }

    /**
     * Routes the SDK's Logger2 calls into a ScaffoldLogger. d and i go through the same log call,
     * so they end up at the same level.
     */
    inner class MyBleLogger() : Logger2 {

        private val logger = ScaffoldLogger("DeviceSDKLogger", false)

        override fun d(msg: String) {
            logger.log(msg)
        }

        override fun e(msg: String) {
            val logger = this.logger
            // Errors bypass log and are written as an explicit ERROR record under the logger's own
            // name, with no throwable attached.
            logger.write(LogRecord(logger.name, LogLevel.ERROR, msg, null))
        }

        override fun i(msg: String) {
            logger.log(msg)
        }

        override fun w(msg: String) {
            // Warnings go through warn, with null as its first argument.
            logger.warn(null, msg)
        }

    }
}
