/*
 * Declares the command side of the same device link: pushing settings and data to the watch,
 * querying its state, and starting or stopping measurements and file transfers. Queries come in
 * two shapes. Some return the value directly; others return Unit, so their results can only reach
 * the caller by some path other than the return value. Many members have default bodies that do
 * nothing or return a fixed value (false, 0, null, an empty list or TransSalesMarket.OP), so an
 * implementation only overrides the features its device supports.
 */
package com.transsion.wearablelinksdk

import com.transsion.wearablelinksdk.bean.GoalType
import com.transsion.wearablelinksdk.bean.Menstrual3ElementsBean
import com.transsion.wearablelinksdk.bean.OnTransDialBackgroundListener
import com.transsion.wearablelinksdk.bean.SalesStatisticsBean
import com.transsion.wearablelinksdk.bean.SosContactBean
import com.transsion.wearablelinksdk.bean.TemperatureFormat
import com.transsion.wearablelinksdk.bean.TimeFormat
import com.transsion.wearablelinksdk.bean.TransSalesMarket
import com.transsion.wearablelinksdk.bean.VolumeAction
import com.transsion.wearablelinksdk.bean.WatchAlarmBean
import com.transsion.wearablelinksdk.bean.WatchBrightScreenPeriodBean
import com.transsion.wearablelinksdk.bean.WatchCallInfoBean
import com.transsion.wearablelinksdk.bean.WatchContactBean
import com.transsion.wearablelinksdk.bean.WatchDialBackgroundBean
import com.transsion.wearablelinksdk.bean.WatchDialBean
import com.transsion.wearablelinksdk.bean.WatchDialLayoutBean
import com.transsion.wearablelinksdk.bean.WatchDoNotDisturbBean
import com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean
import com.transsion.wearablelinksdk.bean.WatchDynamicDialBackgroundBean
import com.transsion.wearablelinksdk.bean.WatchElectronCardBean
import com.transsion.wearablelinksdk.bean.WatchElectronCardInfoBean
import com.transsion.wearablelinksdk.bean.WatchFutureWeatherBean
import com.transsion.wearablelinksdk.bean.WatchHeartRateReminderBean
import com.transsion.wearablelinksdk.bean.WatchPushMessageBean
import com.transsion.wearablelinksdk.bean.WatchSedentaryBean
import com.transsion.wearablelinksdk.bean.WatchTodayWeatherBean
import com.transsion.wearablelinksdk.listener.EpoFileRequestInterface
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener

import annotations.ImageResultHost

import java.io.File
import java.text.ParseException
import java.util.Date

/**
 * Every member without a default body must be implemented by each class that implements this
 * interface.
 */
interface ITransHealthDeviceSender {

    /**
     * 发送用户身体信息
     */
    fun sendUserInfo(weight: Float, age: Int, gender: Int, height: Int)

    /**
     * 设备连接
     */
    fun connect(macAddress: String)
    /**
     * Both connect overloads take the MAC address as a plain String, and no format is enforced by
     * the signature.
     */
    fun connect(macAddress: String, isReconnect: Boolean, type: String)
    fun disconnect()

    /**
     * 设备查找
     */
    fun findDevice()

    /**
     * 退出手表查找手机
     */
    fun sendWatchExitFindPhone()

    /**
     * 发送进入和退出相机的指令
     */
    fun sendWatchEnterCamera(enter: Boolean)


    /**
     * 改变手机音量的指令
     */
    fun sendPhoneVolume(actionType: VolumeAction, value: Int)

    /**
     * The action here is a raw Int, while sendPhoneVolume uses the VolumeAction type, so the
     * signature does not restrict which codes are passed.
     */
    fun sendMediaControlAction(action: Int)
    fun syncTime()
    fun syncLanguage()

    /**
     * Empty by default, so unless overridden the handler passed in is dropped.
     */
    fun setEpoFileRequestHandler(epoHandler: EpoFileRequestInterface){}

    /**
     * 查询已选中的表盘
     */
    fun querySelectedDialInfo(): WatchDialBean
    /**
     * This returns the alarms synchronously, in contrast to the Unit-returning data queries
     * further down.
     */
    fun queryAlarmsInfo(): List<WatchAlarmBean>
    /**
     * Because the parameter is vararg, callers may pass any number of alarms, including none, or
     * spread an array with *.
     */
    fun sendAlarmsInfo(vararg alarms: WatchAlarmBean)
    fun deleteAlarm(vararg alarms: WatchAlarmBean)

    fun queryBrightScreenSwitchState(): Boolean

    fun queryBrightScreenTime(): Int

    /**
     * 查询固件版本
     */
    fun queryFirmwareVersion(): Triple<Int, String, String>


    /**
     * 是否支持生理周期管理功能
     */
    fun isSupportMenstrual(): Boolean


    /**
     * 是否支持 sos 功能
     */
    fun isSupportSos(): Boolean
    /**
     * 查询设备电量
     */
    fun queryDeviceBattery()

    /**
     * These queries return Unit, so the fetched records do not come back through the call itself.
     * Of these queries, only this heart-rate one takes a Date.
     */
    fun queryHeartRateData(date: Date)
    fun queryHistoryHeartRateData() //历史心率
    fun queryHistoryBloodOxygen()
    fun queryHistoryStepsData()   // 历史计步
    fun queryHistorySleepData()  //历史睡眠
    fun queryHistorySports() //历史运动

    fun queryTodayStepsData()
    fun queryTodaySleepData()
    /**
     * The nap, pressure and HRV queries from here on are empty by default and do nothing on an
     * implementation that does not override them.
     */
    fun queryTodayNapData() {}
    fun queryTodayPressureData() {}
    fun queryTodayHRVData() {}
    fun queryHistoryHRVData() {}
    fun queryHistoryNapData() {}
    fun queryHistoryPressureData() {}
    /**
     * 24小时心率检测开关
     */

    fun query24hHeartRateSwitchState(): Boolean
    fun send24hHeartRateSwitchState(enable: Boolean)


    /**
     * 生理周期管理
     */
    @Throws(ParseException::class)
    fun queryMenstrual3Elements(): Menstrual3ElementsBean
    fun sendMenstrual3Elements(mDateLong: Long, mCycleLength: Int, mLastLength: Int)
    /**
     * Dates in the menstrual calls are Strings named yearMonthDay, and the exact pattern is not
     * fixed by these signatures.
     */
    fun queryMenstrualDataForMonth(yearMonthDay: String): List<Int>
    fun sendMenstrualStartDay(yearMonthDay: String)
    fun sendMenstrualEndDay(yearMonthDay: String)

    /**
     * 设备目标控制
     */
    fun sendStepGoal(goal: Int)

    /**
     * 发送定时亮屏的开关和亮屏时间
     */
    fun sendBrightScreenSwitchState(switchState: Boolean)
    fun sendBrightScreenTime(value: Int)
    /**
     * The bright-screen period is read and written as a whole WatchBrightScreenPeriodBean, unlike
     * the switch and time, which travel as separate Boolean and Int values.
     */
    fun queryBrightScreenPeriod(): WatchBrightScreenPeriodBean
    fun sendBrightScreenPeriod(value: WatchBrightScreenPeriodBean)

    /**
     * 发送勿扰模式
     */
    fun queryDoNotDisturbInfo(): WatchDoNotDisturbBean
    fun sendDoNotDisturbInfo(value: WatchDoNotDisturbBean)

    /**
     * 喝水提醒
     */
    fun queryDrinkWaterInfo(): WatchDrinkWaterBean
    fun sendDrinkWaterInfo(value: WatchDrinkWaterBean)

    /**
     * 久坐提醒
     */
    fun querySedentaryInfo(): WatchSedentaryBean
    fun sendSedentaryInfo(value: WatchSedentaryBean)

    /**
     * 发送天气信息
     */
    fun sendTodayWeatherInfo(value: WatchTodayWeatherBean)
    fun sendFutureWeatherInfo(value: MutableList<WatchFutureWeatherBean>)


    /**
     * 发送推送消息
     */

    fun sendPushMessageInfo(value: WatchPushMessageBean)
    fun sendCallInfo(value: WatchCallInfoBean)

    /**
     *  查询和设置时间模式
     */
    fun queryTimeFormat(): TimeFormat
    fun sendTimeFormat(value: TimeFormat)


    /**
     *  查询和设置温度模式
     */
    fun queryTemperatureFormat(): TemperatureFormat
    fun sendTemperatureFormat(value: TemperatureFormat)


    /**
     * 发送已选中的表盘
     */
    fun sendSelectedDialInfo(value: WatchDialBean)

    /**
     * 发送sos 联系人
     */
    fun querySosContact():SosContactBean
    fun sendSosContact(value: SosContactBean)

    /**
     * 发送联系人
     */
    fun queryWatchContactsNumber(): Int
    fun sendWatchContacts(list: MutableList<WatchContactBean>)



    /**
     * start、stop measure blood oxygen
     */
    fun startMeasureBloodOxygen()
    /**
     * Blood-oxygen start and stop are abstract, while the HRV and pressure start/stop pairs below
     * have empty defaults.
     */
    fun stopMeasureBloodOxygen()


    /**
     * 更新OTA
     */
    fun sendStartFirmwareUpgrade()
    /**
     * Neither upgrade call takes a listener. OnFirmwareUpgradeListener is registered separately
     * through the receiver interface.
     */
    fun sendAbortFirmwareUpgrade()


    /**
     * 自定义表盘以及表盘背景支持
     */
    fun sendAbortDialBinFile()

    /**
     * Dial file transfers take their OnWatchFaceTransListener as an argument on each call, instead
     * of through a stored setter.
     */
    fun sendDialBinFile(watchDialFile: File, listener: OnWatchFaceTransListener)

    fun sendAbortTransCustomDial()

    @ImageResultHost
    fun sendAbortWatchDialBackground() {}

    @ImageResultHost
    fun sendWatchDialBackground(watchDialLayoutBean: WatchDialBackgroundBean, onTransListener: OnTransDialBackgroundListener) {}

    /**
     * The image is passed as a path String, whereas sendDialBinFile takes a File.
     */
    fun sendCustomWatchDialFile(watchDialLayoutBean: WatchDialLayoutBean, imagePath: String, onTransListener: OnWatchFaceTransListener)

    fun queryWatchDialLayout(): WatchDialLayoutBean

    @ImageResultHost
    fun sendWatchDialLayout(watchDialLayoutBean: WatchDialLayoutBean) {}

    @ImageResultHost
    fun sendWatchDynamicDialBackground(dynamicDialBean: WatchDynamicDialBackgroundBean, onTransListener: OnTransDialBackgroundListener) {}

    /**
     * 开始测量HRV
     */
    fun startMeasureHRV(){}
    /**
     * 停止测量HRV
     */
    fun stopMeasureHRV(){}

    /**
     * 设置高心率提醒
     */
    fun queryHeartRateReminder(): WatchHeartRateReminderBean?=null
    /**
     * queryHeartRateReminder defaults to null, so callers must handle a missing reminder on any
     * implementation that does not override it.
     */
    fun sendHeartRateReminder(heartRateReminder: WatchHeartRateReminderBean){}

    /**
     * This defaults to TransSalesMarket.OP rather than null, so an implementation that does not
     * override it always reports that market.
     */
    fun queryDeviceSalesMarket(): TransSalesMarket = TransSalesMarket.OP

    /**
     * 取消与手机的蓝牙配对
     */
    fun removeBond() {}

    /**
     *  开始测量压力
     */
    fun startMeasurePressure() {}

    /**
     * 停止测量压力
     */
    fun stopMeasurePressure(){}


    /**
     * 设置支持压力检测开关的状态
     */
    fun send24hPressureSwitchState(enable: Boolean) {}

    /**
     * 查询 查询支持压力检测开关的状态
     */
    fun query24hPressureSwitchState(): Boolean = false

    /**
     * 查询设备中的电子卡片信息
     */
    fun queryElectronCard(): WatchElectronCardInfoBean

    /**
     * 设置电子卡片
     */
    fun sendElectronicCard(watchElectronCard: WatchElectronCardBean) {}

    /**
     * 移除电子卡片
     */
    fun sendRemoveElectronCard(id: Int) {}

    /**
     * 排序电子卡片
     */
    fun sendSortElectronicCards(idList: List<Int>) {}

    /**
     * 设置开始测量HRV的开关状态
     */
    fun send24hHRVSwitchState(enable: Boolean){}

    /**
     * 查询HRV开关的状态
     */
    fun query24hHRVSwitchState(): Boolean = false


    /**
     * App支持快速回复消息的入口
     */
    fun sendShowQuickReplyEntrance(show: Boolean) {}

    /**
     * 发送快速回复消息
     */
    fun sendQuickReplyMessages(messages: List<String>) {}

    /**
     *查询快速回复消息
     */
    fun queryQuickReplyMessages(): List<String> = emptyList()

    /**
     * The default of 0 comes back from any implementation that does not override this, the same
     * value a device with no message slots would give.
     */
    fun queryMaxMessagesCount(): Int = 0

    fun sendMessage(phoneNumber: String, message: String) {}

    /**
     * Both version and sales-statistics queries return null by default, so callers need a null
     * check.
     */
    fun querySoftSdkVersionInfo(): String? = null

    fun querySaleStatisticInfo(): SalesStatisticsBean? = null

    fun sendWatchGoal(type: GoalType, value: Int) {}

    /**
     * This returns Unit, so the goal for the given type does not come back through this call. The
     * receiver interface's setOnGoalsListener is where an OnGoalsListener is registered.
     */
    fun queryWatchGoal(type: GoalType) {}


}
