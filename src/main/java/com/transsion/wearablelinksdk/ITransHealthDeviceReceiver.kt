/*
 * Declares the callback side of a wearable health-device link. Each setter hands the
 * implementation one listener for one kind of watch event, such as connection changes, call and
 * media actions, find-phone, health readings, battery or file transfers. Most setters are
 * abstract, so every implementing class must provide them. The final five members have empty
 * default bodies, so a class that does not override them compiles and silently ignores whatever is
 * passed.
 */
package com.transsion.wearablelinksdk

import com.transsion.wearablelinksdk.listener.OnAlarmChangedListener
import com.transsion.wearablelinksdk.listener.OnBatterySavingListener
import com.transsion.wearablelinksdk.listener.OnBloodOxygenChangeListener
import com.transsion.wearablelinksdk.listener.OnBrightScreenTimeListener
import com.transsion.wearablelinksdk.listener.OnCallOperationListener
import com.transsion.wearablelinksdk.listener.OnConnectionStateListener
import com.transsion.wearablelinksdk.listener.OnContactsListener
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener
import com.transsion.wearablelinksdk.listener.OnGoalsListener
import com.transsion.wearablelinksdk.listener.OnHRVChangeListener
import com.transsion.wearablelinksdk.listener.OnHeartRateChangeListener
import com.transsion.wearablelinksdk.listener.OnMediaControlActionListener
import com.transsion.wearablelinksdk.listener.OnMusicFileTransListener
import com.transsion.wearablelinksdk.listener.OnPressureChangeListener
import com.transsion.wearablelinksdk.listener.OnQuickReplyMessageListener
import com.transsion.wearablelinksdk.listener.OnSleepChangeListener
import com.transsion.wearablelinksdk.listener.OnSportDataListener
import com.transsion.wearablelinksdk.listener.OnWatchBatteryChangeListener
import com.transsion.wearablelinksdk.listener.OnWatchCameraListener
import com.transsion.wearablelinksdk.listener.OnWatchDialSwitchListener
import com.transsion.wearablelinksdk.listener.OnWatchFindPhoneListener
import com.transsion.wearablelinksdk.listener.OnWatchStepChangeListener
import com.transsion.wearablelinksdk.listener.OnWatchStepsDataListener

import java.io.File

/**
 * A setter whose parameter type ends in ? accepts null at the Kotlin type level. What null means,
 * such as clearing a listener, depends on the implementing class.
 */
interface ITransHealthDeviceReceiver {

    fun setOnConnectionStateListener(provider: OnConnectionStateListener?)

    /**
     * Unlike most setters here, this one takes a non-null listener, so Kotlin callers cannot pass
     * null to it. The dial-switch, bright-screen-time and battery-saving setters work the same
     * way.
     */
    fun setOnCallOperationListener(provider: OnCallOperationListener)

    fun setOnMediaControlActionListener(provider: OnMediaControlActionListener?)

    fun setAlarmChangeListener(provider: OnAlarmChangedListener?)

    fun setContactListener(provider: OnContactsListener?)

    fun setOnWatchCameraListener(provider: OnWatchCameraListener?)

    fun setOnFirmwareUpgradeListener(provider: OnFirmwareUpgradeListener?)

    fun setWatchFindPhoneListener(provider: OnWatchFindPhoneListener?)

    fun setWatchDialSwitchListener(provider: OnWatchDialSwitchListener)

    fun setBrightScreenTimeListener(provider: OnBrightScreenTimeListener)

    fun setOnHeartRateChangeListener(provider: OnHeartRateChangeListener?)

    fun setSleepChangeListener(provider: OnSleepChangeListener?)

    fun setBatterySavingListener(provider: OnBatterySavingListener)

    fun setOnWatchStepChangeListener(provider: OnWatchStepChangeListener?)

    fun setSportDataListener(provider: OnSportDataListener?)

    fun setWatchStepsDataListener(provider: OnWatchStepsDataListener?)

    fun setOnWatchBatteryChangeListener(provider: OnWatchBatteryChangeListener?)

    fun setBloodOxygenChangeListener(provider: OnBloodOxygenChangeListener?)

    /**
     * This setter and the next four have empty default bodies. A class that does not override one
     * of them accepts the argument and returns at once, so a listener passed here is never stored.
     */
    fun setOnPressureChangeListener(listener: OnPressureChangeListener) {}

    fun setOnHRVChangeListener(listener: OnHRVChangeListener) {}

    /**
     * Like the pressure and HRV setters, this returns immediately unless overridden. The
     * music-file sender after it also takes its progress listener as a per-call argument, not
     * through a stored setter.
     */
    fun setOnQuickReplyMessageListener(onMessageListener: OnQuickReplyMessageListener) {}

    /**
     * 发送音乐文件
     */
    fun sendMusicFiles(files: List<File>, onTransListener: OnMusicFileTransListener) {}

    /**
     * 设备目标控制
     */
    fun setOnGoalsListener(onThreeCircleGoalListener: OnGoalsListener) {}
}
