package com.transsion.dalnolix.qiwo

import android.app.Application
import annotations.Keep2
import app.ble.connect.BleConnectionHub
import broadcast.LocalBroadcastHelper
import device.callback.SimpleSuccessCallback
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.GoalType
import com.transsion.wearablelinksdk.bean.OnTransDialBackgroundListener
import com.transsion.wearablelinksdk.bean.WatchDynamicDialBackgroundBean
import com.transsion.wearablelinksdk.listener.OnAlarmChangedListener
import com.transsion.wearablelinksdk.listener.OnBatterySavingListener
import com.transsion.wearablelinksdk.listener.OnBloodOxygenChangeListener
import com.transsion.wearablelinksdk.listener.OnBrightScreenTimeListener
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
import com.transsion.dalnolix.qiwo.util.CodeWrapper
import com.transsion.dalnolix.qiwo.util.XLogUtil
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Locale
import device.model.Weather
import app.ble.request.ControlCommand

// The watch listener setters, the goal, camera, find-phone, language, time and
// blood-oxygen commands, and unregister.
// Declared elsewhere in this class and used here:
//   private fun register()
//   inner class LocalBroadcastReceiver : BroadcastReceiver
class HwLordanixDevice(private val sApplication: Application) : ITransHealthDevice {

    var TAG: String = HwLordanixDevice::class.java.simpleName

    var aMAC: String? = null

    /** * 设备连接状态监听回调 */
    var listener: OnConnectionStateListener? = null

    /** * 本地广播 */
    private var broadcastManager: LocalBroadcastReceiver? = null

    var mediaControlActionListener: OnMediaControlActionListener? = null

    // 设备当前步数
    var mWatchStepsDataListener: OnWatchStepsDataListener? = null

    var mSportDataListener: OnSportDataListener? = null

    var mSleepChangeListener: OnSleepChangeListener? = null

    /** * 监听设备心率回调 */
    var heartRateChangeListener: OnHeartRateChangeListener? = null

    var watchCameraListener: OnWatchCameraListener? = null

    var onWatchFindPhoneListener: OnWatchFindPhoneListener? = null

    var aQuickReplyMessageListener: OnQuickReplyMessageListener? = null

    var weather: Weather? = null

    var arrayListWeather: ArrayList<Weather>? = null

    var city: String? = null

    //目标
    var aGoalsListener: OnGoalsListener? = null

    //设备OTA
    var firmwareUpgradeListener: OnFirmwareUpgradeListener? = null

    //联系人
    var contactsListener: OnContactsListener? = null

    var callOperationListener: OnCallOperationListener? = null

    ///////////////////////////////////////////////////////////////////////////
    //  上一次同步标识 start
    ///////////////////////////////////////////////////////////////////////////

    /** * 标准计步 */
    var currentTimeStep: Long? = null

    /** * 监听设备实时步数 */
    var watchStepChangeListener: OnWatchStepChangeListener? = null

    /** * 血氧 */
    var currentTimeSpo2: Long? = null

    /** * 监听设备定时血氧回调 */
    var aBloodOxygenChangeListener: OnBloodOxygenChangeListener? = null

    /** * 心率 */
    var currentTimeHeartRate: Long? = null

    /** * 睡眠 */
    var currentTimeSleep: Long? = null

    /** * 运动 */
    var currentTimeSports: Long? = null

    //表盘切换监听
    var aWatchDialSwitchListener: OnWatchDialSwitchListener? = null

    //闹钟监听
    var alarmChangedListener: OnAlarmChangedListener? = null

    //设备电量监听
    var watchBatteryChangedListener: OnWatchBatteryChangeListener? = null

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

    override fun setOnConnectionStateListener(listener: OnConnectionStateListener?) {
        // Unlike most setters here, null is stored, which clears the connection-state listener.
        // While it is null, setOnGoalsListener ignores every goals listener it is given.
        this.listener = listener
    }

    override fun setOnHeartRateChangeListener(heartRateChangeListener: OnHeartRateChangeListener?) {
        // Null is ignored, so an earlier listener stays in place and cannot be cleared through
        // this setter. The other setters that test for null behave the same way.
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
        // Each non-null call runs register() before storing the listener, so registration is
        // repeated on every such call. A null argument neither registers nor clears the stored
        // listener.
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
        // Null is stored here as well, so passing null clears the find-phone listener.
        this.onWatchFindPhoneListener = onWatchFindPhoneListener

    }

    @Keep2
    override fun setOnGoalsListener(onThreeCircleGoalListener: OnGoalsListener) {
        // The goals listener is stored only while a connection-state listener is set. Call
        // setOnConnectionStateListener with a non-null listener first, otherwise this listener is
        // dropped without any notice.
        if (listener != null) {
            aGoalsListener = onThreeCircleGoalListener
        }
    }

    override fun setOnQuickReplyMessageListener(onMessageListener: OnQuickReplyMessageListener) {
        aQuickReplyMessageListener = onMessageListener
    }

    @Keep2
    override fun sendWatchGoal(type: GoalType, goal: Int) {
        when (type) {
            GoalType.STEP -> {
                // The step goal is sent in hundreds using integer division. For example, 8000
                // becomes 80, 8050 also becomes 80, and any goal under 100 becomes 0. Calorie and
                // duration goals are passed through unchanged.
                BleConnectionHub.setGoal(
                    goal / 100,
                    object : SimpleSuccessCallback {
                        // The error code p0 is dropped. A failed goal update only produces a log
                        // line and is not reported back.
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
                    object : SimpleSuccessCallback {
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
                    goal, object : SimpleSuccessCallback {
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
                // Any other goal type sends nothing to the watch. The call only writes a log line.
                XLogUtil(TAG).f("sendWatchGoal  ---  Step  ---  Unknown")
            }
        }
    }

    /**
     * 手表时间同步
     */
    @Keep2
    override fun syncTime() {
        // The time is read when syncTime is called, not when the request later runs on the io
        // scheduler. Both outcomes are only logged, so the caller never learns whether the watch
        // accepted the time.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setDeviceTime(Date())).subscribeOn(Schedulers.io()).subscribe({
            XLogUtil(TAG).s("syncTime --- onSuccess")
        }, {
            XLogUtil(TAG).f("syncTime --- onFail")
        })
    }

    override fun setOnWatchBatteryChangeListener(watchBatteryChangedListener: OnWatchBatteryChangeListener?) {
        if (watchBatteryChangedListener != null) {
            this.watchBatteryChangedListener = watchBatteryChangedListener
        }
    }

    override fun sendWatchEnterCamera(enter: Boolean) {
        // true sends EnterCameraControl and false sends ExitCameraControl. Either way the result
        // is only logged.
        if (enter) {
            BleConnectionHub.execute(ControlCommand(object : SimpleSuccessCallback {
                override fun onFail(p0: Int) {
                    XLogUtil(TAG).f("sendWatchEnterCamera --- onFail")
                }

                override fun onSuccess() {
                    XLogUtil(TAG).s("sendWatchEnterCamera --- onSuccess")
                }

            }, Control.EnterCameraControl))
        } else {
            BleConnectionHub.execute(ControlCommand(object : SimpleSuccessCallback {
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
        // The result of phoneFound is only logged, so a failure leaves the caller unaware.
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

    fun unregister() {
        if (broadcastManager != null) {
            // Clearing the field after unregistering makes any later unregister call do nothing.
            LocalBroadcastHelper.getInstance(sApplication).unregisterReceiver(broadcastManager!!)
            broadcastManager = null
        }
    }

    @Keep2
    override fun startMeasureBloodOxygen() {
        // Starting and stopping are separate requests whose outcomes are only logged. Nothing is
        // passed to aBloodOxygenChangeListener from these two methods.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.startMeasureSpo2()).subscribeOn(Schedulers.io()).subscribe({
            XLogUtil(TAG).s("startMeasureSpo2 --- onSuccess")
        }, {
            XLogUtil(TAG).f("startMeasureSpo2 --- onFail")
        })
    }

    @Keep2
    override fun stopMeasureBloodOxygen() {
        CodeWrapper.speedLimit(true, DeviceSDKProxy.stopMeasureSpo2()).subscribeOn(Schedulers.io()).subscribe({
            XLogUtil(TAG).s("stopMeasureSpo2 --- onSuccess")
        }, {
            XLogUtil(TAG).f("stopMeasureSpo2 --- onFail")
        })
    }

    @Keep2
    override fun syncLanguage() {
        // Only the language code of the default locale is sent. Two locales that share a language
        // but differ in region reach the watch as the same value.
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setLanguage(Locale.getDefault().language)).subscribeOn(Schedulers.io()).subscribe({
            XLogUtil(TAG).s("setLanguage --- onSuccess")
        }, {
            XLogUtil(TAG).f("setLanguage --- onFail")
        })
    }

}
