/*
 * Declares what a health watch implementation must provide: identity and image data, connect and
 * disconnect by MAC address, a camera remote with listener registration, and pushes of time,
 * language, user profile, goals, weather, reminders and display settings. It also covers dial
 * layout, custom dial and background transfers, each with its own abort call. Eleven Boolean
 * checks have default bodies, all returning false except isDisplayBrightLightSubTitle, so an
 * implementation overrides only those it supports. Several queries are suspend functions returning
 * nullable results, while some similar queries are plain calls.
 */
package com.transsion.spi.devicemanager.device

import android.app.Activity

import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.spi.devicemanager.bean.SalesStatisticsBean
import com.transsion.spi.devicemanager.bean.TransSalesMarket
import com.transsion.spi.devicemanager.device.watch.WatchDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
import com.transsion.spi.devicemanager.device.watch.WatchDynamicDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchFutureWeatherBean
import com.transsion.spi.devicemanager.device.watch.WatchTodayWeatherBean

interface IHealthDevice {

    val brandName: String
        get() = ""

    /**
     * 获取设备名称
     */
    fun getDeviceName(): String

    fun setDeviceName(deviceName: String)

    /**
     * device hardware pid
     */
    fun getPid(): String

    fun getMacAddress(): String

    /**
     * Return the support resource list of operations on device
     */
    fun getOperateList(): ArrayList<Int>

    fun isShowPreviewDials(): Boolean

    fun getDialRadius(): Float

    fun getImageRes(): Int

    fun getImageUrl(): String?

    fun getBigImageUrl(): String?

    /**
     * device supported version
     */
    fun getSupportVersion(): String

    /**
     * Each function category comes back as a single Int; how its values map to functions is up to
     * the implementation.
     */
    fun getDeviceHealthFunctions(): Int

    fun getDeviceSportFunctions(): Int

    /**
     * The resulting ConnectState is returned straight to the caller rather than delivered later
     * through a callback.
     */
    fun connect(macAddress: String, reason: ConnectReason): ConnectState

    fun disconnect(macAddress: String, reason: String)

    /**
     * Unlike disconnect, this acts on whichever device is current, so no MAC address is passed.
     */
    fun disconnectCurDevice(reason: String)

    fun unbind(macAddress: String)

    fun isSupportConnectConfirm(): Boolean {
        return false
    }

    fun isCameraWithLifecycle(): Boolean {
        return false
    }

    fun registerCameraOperationListener(listener: IDeviceCameraListener?)

    fun unRegisterCameraOperationListener(listener: IDeviceCameraListener)

    fun switchCameraView(isSwitch: Boolean)

    fun syncTime()

    fun timeChangedReClocking()

    fun syncLanguage(langTag: String)

    fun musicPlayState(isPlaying: Boolean)

    /**
     * 设置用户信息
     */
    fun sendUserInfo(
        weight: Float,
        height: Int,
        age: Int,
        gender: Int
    )

    /**
     * 设置步数目标
     */
    fun sendStepGoal(target: Int)

    /**
     * 设置运动圆环目标(站立、锻炼、运动）
     */
    fun sendThreeCircleGoals(standGoal: Int, moveGoal: Int, exerciseGoal: Int)

    /**
     * 天气发送
     * 今日天气发送
     */
    fun sendTodayWeather(weather: WatchTodayWeatherBean)

    /**
     * 天气发送
     * 未来天气发送
     */
    fun sendFutureWeather(weather: List<WatchFutureWeatherBean>)

    fun checkSyncDataTimeout()

    fun hasNoDisturbSwitch(): Boolean

    fun sendDisplayTime(time: Int)

    fun sendDrinkWaterReminder(entity: WatchDrinkWaterBean)

    fun sendNoDisturbTime(entity: DeviceNoDisturbEntity)

    fun isNewNotifyAppList(): Boolean {
        return false
    }

    fun abortFirmwareUpdateProgressState()

    fun isDraveLioWatch(): Boolean {
        return false
    }

    fun queryDeviceSalesMarket(): TransSalesMarket?

    suspend fun queryDrinkWaterReminder(): WatchDrinkWaterBean?

    fun queryDrinkWaterPeriod(): Int

    /**
     * 查询设备是否支持VK应用
     */
    fun isSupportVkApp(): Boolean {
        return false
    }

    fun getDeviceType(): Int

    fun isDeviceV2(): Boolean {
        return false
    }

    fun sendBrightScreenTime(entity: DeviceQuickViewEntity)

    /**
     * This is the suspend form of the bright-screen query; queryBrightScreenTime below returns the
     * same entity type without suspending.
     */
    suspend fun queryBrightScreenEntity(): DeviceQuickViewEntity?

    /**
     * 查询亮屏时间
     */
    fun queryBrightScreenTime(): DeviceQuickViewEntity?

    fun isSupportSwitchDial(): Boolean

    /**
     * 查询设备的表盘样式、表盘位置、排列顺序信息
     */
    suspend fun queryWatchDialLayout(): WatchDialLayoutBean?

    /**
     * 设置表盘的样式、位置
     * @param bean WatchDialLayoutBean
     */
    suspend fun sendWatchDialLayout(bean: WatchDialLayoutBean): Unit?

    /**
     * 自定义表盘
     *
     * @param layoutBean WatchDialLayoutBean
     * @param imgPath
     */
    fun sendCustomWatchDialFile(layoutBean: WatchDialLayoutBean, imgPath: String)

    /**
     * With the default false, an implementation that does not override this reports no support for
     * querying the SalesStatisticsBean from getDeviceInfo.
     */
    fun isSupportQuerySaleStatisticInfo(): Boolean {
        return false
    }

    suspend fun getDeviceInfo(): SalesStatisticsBean?

    fun abortSendWatchDial()

    fun abortTransCustomDial()

    /**
     * The result is a nullable Unit rather than Unit, so a caller can test it for null after the
     * suspend call returns.
     */
    suspend fun sendWatchDialBackgroundInfo(bean: WatchDialBackgroundBean): Unit?

    fun abortSendWatchDialBackgroundInfo()

    /**
     * 时间-温度格式查询
     */
    fun queryTimeFormat(): Int?

    fun queryTemperatureFormat(): Int?

    fun shareLogFiles(activity: Activity)

    /**
     * This is the only default here that returns true, so the subtitle shows unless an
     * implementation turns it off.
     */
    fun isDisplayBrightLightSubTitle(): Boolean {
        return true
    }

    /**
     * 设置时间-温度格式
     *
     * @param timeFormat
     */
    fun sendTimeFormat(timeFormat: Int)

    /**
     * This takes a plain Int, while its counterpart queryTemperatureFormat returns Int?.
     */
    fun sendTemperatureFormat(temperatureFormat: Int)

    /**
     * 获取非法手机号正则
     */
    suspend fun getInvalidPhoneNumberCharRegular(): String?

    fun isSupportAllSportMode(): Boolean {
        return false
    }

    fun isCanSetBrightScreenPeriod(): Boolean {
        return false
    }

    /**
     * Unlike sendWatchDialBackgroundInfo, this is not a suspend call and returns nothing.
     */
    fun sendWatchDynamicDialBackgroundInfo(bean: WatchDynamicDialBackgroundBean)

    fun isSupportAiDial(): Boolean {
        return false
    }

    fun isMediaControlPlayPauseMerge(): Boolean

    fun isCircleDial(): Boolean

    /**
     * This is nullable, unlike the Int passed to sendDisplayTime, so callers must handle a missing
     * value.
     */
    fun getDisplayTime(): Int?

    fun startMeasureBloodOxygen()
    /**
     * This pairs with startMeasureBloodOxygen; neither returns a value, so any reading must reach
     * callers by another path.
     */
    fun stopMeasureBloodOxygen()
}
