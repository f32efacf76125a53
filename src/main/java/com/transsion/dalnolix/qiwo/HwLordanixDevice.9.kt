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
