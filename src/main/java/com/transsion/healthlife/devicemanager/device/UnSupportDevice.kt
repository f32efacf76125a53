/*
 * Stands in for a device whose pid this app build cannot drive, so the device manager can hold it
 * like any other AbsHealthDevice. Every override does one of three things: nothing, return a fixed
 * empty, zero, false, null or failure value, or log a warning asking for an app update. Calls do
 * not depend on one another, and no method of this class changes state. The pid, name and optional
 * support version come back exactly as passed to the constructor.
 */
package com.transsion.healthlife.devicemanager.device

import android.app.Activity

import androidx.annotation.Keep

import com.transsion.common.utils.LogUtil
import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.spi.devicemanager.bean.TransSalesMarket
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import com.transsion.spi.devicemanager.device.AsyncDataState
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
import com.transsion.spi.devicemanager.device.watch.WatchFutureWeatherBean
import com.transsion.spi.devicemanager.device.watch.WatchTodayWeatherBean

/**
 * Placeholder for a device that this app version cannot handle; every operation is a no-op or fails.
 */
@Keep
class UnSupportDevice(
    private val mPid: String,
    private val mDeviceName: String,
    private val mSupportVersion: String = ""
) : AbsHealthDevice() {
    private val TAG = "UnSupportDevice"
    override fun init() {}

    /**
     * Rejects every operate code with FAIL, whatever pair of values is passed.
     */
    override fun onOperate(operate: Int, value: Pair<Any?, Any?>): OperateFeature.OperateResult {
        return OperateFeature.OperateResult.FAIL
    }

    /**
     * Both sync entry points answer STATE_ASYNC_NO_CONNECTED_DEVICE for any type code, as no
     * connection to this device is ever made.
     */
    override suspend fun asyncData(): AsyncDataState = AsyncDataState.STATE_ASYNC_NO_CONNECTED_DEVICE

    override suspend fun asyncTypeData(code: Int): AsyncDataState = AsyncDataState.STATE_ASYNC_NO_CONNECTED_DEVICE

    /**
     * Gives the same empty String for every operate code rather than a per-operation state value.
     */
    override suspend fun queryOperateState(operate: Int, value: Pair<Any?, Any?>): Any = ""


    /**
     * Returns an empty String rather than null even though the type allows null.
     */
    override suspend fun getInvalidPhoneNumberCharRegular(): String? = ""

    override fun getImageRes(): Int = 0
    override fun getPid(): String = mPid
    override fun getMacAddress(): String = ""
    /**
     * A fixed entity with an empty first field, 0 and false, so battery readers always get a
     * non-null object.
     */
    override fun getBattery(): DeviceBatteryEntity = DeviceBatteryEntity("", 0, false)
    override fun getDeviceName() = mDeviceName

    override fun hasNoDisturbSwitch() = false

    override fun checkSyncDataTimeout() {}

    /**
     * Logs a warning naming the pid and asking the user to update the app from Google Play;
     * nothing is disconnected because nothing was connected.
     */
    override fun disconnect(mac: String, disconnectReason: String) {
        LogUtil.logWarn("当前版本不支持该设备:$mPid,请前往GooglePlay更新APP版本")
    }

    /**
     * The mac and reason are ignored: no link is attempted, the warning is logged, and
     * STATE_NOT_SUPPORT tells the caller this device cannot be connected.
     */
    override fun connect(mac: String, reason: ConnectReason): ConnectState {
        LogUtil.logWarn("当前版本不支持该设备:$mPid,请前往GooglePlay更新APP版本")
        return ConnectState.STATE_NOT_SUPPORT
    }

    override fun timeChangedReClocking() {}

    override fun unbind(mac: String) {}
    override fun disconnectCurDevice(disconnectReason: String) {
        LogUtil.logWarn("当前版本不支持该设备:$mPid,请前往GooglePlay更新APP版本")
    }

    override fun startMeasureBloodOxygen() {}

    override fun stopMeasureBloodOxygen() {}

    override fun syncTime() {}

    override fun syncLanguage(lan: String) {}

    override fun shareLogFiles(activity: Activity) {}

    /**
     * The image URLs and the sport and health function values read fields this class never
     * assigns, so they return whatever those fields already hold.
     */
    override fun getImageUrl(): String? = mImageUrl
    override fun getBigImageUrl(): String? = mBigImageUrl
    override fun getSupportVersion() = mSupportVersion
    override fun musicPlayState(playing: Boolean) {}

    override fun getDialRadius(): Float = 0f

    override fun isCircleDial(): Boolean = false
    override fun isDraveLioWatch(): Boolean = false
    override fun isMediaControlPlayPauseMerge(): Boolean = false
    override fun isSupportSwitchDial(): Boolean = false
    override fun registerCameraOperationListener(listener: IDeviceCameraListener?) {}
    override fun switchCameraView(enable: Boolean) {}
    override fun isShowPreviewDials(): Boolean = false
    override fun setDeviceName(name: String) {}
    override fun sendDisplayTime(screenTime: Int) {}
    override fun sendBrightScreenTime(deviceQuickViewEntity: DeviceQuickViewEntity) {}
    override suspend fun queryWatchDialLayout(): WatchDialLayoutBean? = null
    override suspend fun sendWatchDialLayout(transWatchDialBean: WatchDialLayoutBean) {}
    override suspend fun queryBrightScreenEntity(): DeviceQuickViewEntity? = null
    override fun queryBrightScreenTime(): DeviceQuickViewEntity? = null

    override fun sendNoDisturbTime(deviceNoDisturbEntity: DeviceNoDisturbEntity) {}

    override fun sendFutureWeather(futureWeatherBeans: List<WatchFutureWeatherBean>) {}

    override fun sendTodayWeather(todayWeatherBean: WatchTodayWeatherBean) {}

    override fun sendDrinkWaterReminder(deviceDrinkWaterEntity: WatchDrinkWaterBean) {}

    override suspend fun queryDrinkWaterReminder(): WatchDrinkWaterBean? = null

    override fun sendUserInfo(age: Float, sex: Int, height: Int, weight: Int) {}

    override fun sendStepGoal(step: Int) {}

    /**
     * An empty list, so this device declares no supported operate codes.
     */
    override fun getOperateList(): ArrayList<Int> = arrayListOf()

    override fun sendTimeFormat(timeType: Int) {}

    /**
     * Returns 0 rather than null, as queryTemperatureFormat below also does.
     */
    override fun queryTimeFormat(): Int? = 0

    override fun sendTemperatureFormat(temType: Int) {}

    override fun queryTemperatureFormat(): Int? = 0
    override suspend fun sendWatchDialBackgroundInfo(bean: WatchDialBackgroundBean) {}
    override fun abortSendWatchDialBackgroundInfo() {}
    override fun abortSendWatchDial() {}
    override fun abortFirmwareUpdateProgressState() {}
    override fun queryDrinkWaterPeriod() = 0
    override fun queryDeviceSalesMarket(): TransSalesMarket? = null
    /**
     * getDeviceType gives -1 and getDisplayTime a fixed 5, both independent of the constructor
     * arguments.
     */
    override fun getDeviceType() = -1
    override fun getDisplayTime(): Int? = 5
    override fun getDeviceSportFunctions(): Int = mSportFunctions
    override fun getDeviceHealthFunctions(): Int = mHealthFunctions
}
