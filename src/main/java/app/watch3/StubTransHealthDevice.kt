/*
 * Implements ITransHealthDevice with methods that never touch a device. Command and send methods
 * return at once, and query methods return fixed values made of zeros, false, empty strings and
 * empty lists. Nothing is stored, so calls may come in any order and a later query never reflects
 * an earlier send. Seven listener setters, for battery, connection, heart rate, blood oxygen,
 * sport data, steps and sleep, stay open so ListenerTransHealthDevice can record them. Every other
 * setter is final and drops its argument.
 */
package app.watch3

import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.Menstrual3ElementsBean
import com.transsion.wearablelinksdk.bean.SosContactBean
import com.transsion.wearablelinksdk.bean.TemperatureFormat
import com.transsion.wearablelinksdk.bean.TimeFormat
import com.transsion.wearablelinksdk.bean.VolumeAction
import com.transsion.wearablelinksdk.bean.WatchAlarmBean
import com.transsion.wearablelinksdk.bean.WatchBrightScreenPeriodBean
import com.transsion.wearablelinksdk.bean.WatchCallInfoBean
import com.transsion.wearablelinksdk.bean.WatchContactBean
import com.transsion.wearablelinksdk.bean.WatchDialBean
import com.transsion.wearablelinksdk.bean.WatchDialLayoutBean
import com.transsion.wearablelinksdk.bean.WatchDoNotDisturbBean
import com.transsion.wearablelinksdk.bean.WatchDrinkWaterBean
import com.transsion.wearablelinksdk.bean.WatchElectronCardInfoBean
import com.transsion.wearablelinksdk.bean.WatchFutureWeatherBean
import com.transsion.wearablelinksdk.bean.WatchPushMessageBean
import com.transsion.wearablelinksdk.bean.WatchSedentaryBean
import com.transsion.wearablelinksdk.bean.WatchTodayWeatherBean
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
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener
import com.transsion.wearablelinksdk.listener.OnWatchFindPhoneListener
import com.transsion.wearablelinksdk.listener.OnWatchStepChangeListener
import com.transsion.wearablelinksdk.listener.OnWatchStepsDataListener
import java.io.File
import java.util.Date

/**
 * ITransHealthDevice 的空实现：查询方法返回默认值，其余方法不做任何事。
 * 由 [ListenerTransHealthDevice] 记录的几个回调 setter 保持可覆写，其余均为 final。
 */
open class StubTransHealthDevice : ITransHealthDevice {
    /**
     * Connecting does nothing and raises no event, so a connection listener recorded by a subclass
     * is never called from here.
     */
    final override fun connect(mac: String) {}
    final override fun connect(mac: String, flag: Boolean, accountInfoMd5: String) {}
    final override fun disconnect() {}
    final override fun queryDeviceBattery() {}
    final override fun syncTime() {}
    /**
     * The count is always 0, whatever was passed to sendWatchContacts.
     */
    final override fun queryWatchContactsNumber(): Int = 0
    final override fun sendWatchContacts(contactList: MutableList<WatchContactBean>) {}
    final override fun sendTodayWeatherInfo(todayWeatherBean: WatchTodayWeatherBean) {}
    final override fun sendFutureWeatherInfo(futureWeatherBeans: MutableList<WatchFutureWeatherBean>) {}
    final override fun sendCallInfo(callEntity: WatchCallInfoBean) {}
    final override fun sendSosContact(sosContact: SosContactBean) {}
    final override fun querySosContact(): SosContactBean = SosContactBean("", "")
    final override fun queryBrightScreenSwitchState(): Boolean = false
    final override fun queryBrightScreenTime(): Int = 0
    final override fun queryBrightScreenPeriod(): WatchBrightScreenPeriodBean =
        WatchBrightScreenPeriodBean(0, 0, 0, 0)
    final override fun querySelectedDialInfo(): WatchDialBean = WatchDialBean("", 0, false)
    final override fun sendAbortDialBinFile() {}
    /**
     * Both version strings are empty and the number is zero, so callers that compare versions see
     * the same value on every call.
     */
    final override fun queryFirmwareVersion(): Triple<Int, String, String> = Triple(0, "", "")
    /**
     * The transfer listener is never called, so code waiting for progress or completion of a dial
     * file waits indefinitely. The same holds for sendCustomWatchDialFile.
     */
    final override fun sendDialBinFile(file: File, listener: OnWatchFaceTransListener) {}
    final override fun queryWatchDialLayout(): WatchDialLayoutBean =
        WatchDialLayoutBean(0, 0, 0, 0, "", 0, 0, 0, 0)
    final override fun sendCustomWatchDialFile(watchDialLayoutBean: WatchDialLayoutBean, imagePath: String, onTransListener: OnWatchFaceTransListener) {}
    final override fun sendAbortTransCustomDial() {}
    final override fun sendSelectedDialInfo(selectDialBean: WatchDialBean) {}
    /**
     * Since sendTimeFormat keeps nothing, a caller that sends any format and then queries still
     * gets TIME_FORMAT_24.
     */
    final override fun queryTimeFormat(): TimeFormat = TimeFormat.TIME_FORMAT_24
    final override fun sendTimeFormat(format: TimeFormat) {}
    /**
     * Fixed at Celsius, independent of any sendTemperatureFormat call.
     */
    final override fun queryTemperatureFormat(): TemperatureFormat =
        TemperatureFormat.TEMPERATURE_CELSIUS
    final override fun sendTemperatureFormat(format: TemperatureFormat) {}
    /**
     * Sending two alarms with sendAlarmsInfo and then querying still yields an empty list, because
     * the send keeps nothing.
     */
    final override fun queryAlarmsInfo(): List<WatchAlarmBean> = emptyList()
    final override fun sendAlarmsInfo(vararg alarm: WatchAlarmBean) {}
    final override fun deleteAlarm(vararg alarm: WatchAlarmBean) {}
    final override fun query24hHeartRateSwitchState(): Boolean = false
    final override fun send24hHeartRateSwitchState(isOpen: Boolean) {}
    /**
     * This and the other Unit-returning history and today queries fire no listener, so no heart
     * rate, step, sleep, sport or blood oxygen data ever arrives through the recorded callbacks.
     */
    final override fun queryHeartRateData(date: Date) {}
    final override fun queryHistoryStepsData() {}
    final override fun queryTodayStepsData() {}
    final override fun sendStepGoal(step: Int) {}
    final override fun queryTodaySleepData() {}
    final override fun queryHistorySleepData() {}
    final override fun queryHistorySports() {}
    final override fun queryHistoryHeartRateData() {}
    final override fun queryHistoryBloodOxygen() {}
    final override fun sendUserInfo(height: Float, weight: Int, gender: Int, age: Int) {}
    /**
     * This setter and the other final setters discard their listener, so alarm, contact,
     * battery-saving, bright-screen, dial-switch and step-change events are never delivered.
     */
    final override fun setOnCallOperationListener(onCallOperationListener: OnCallOperationListener) {}
    final override fun setAlarmChangeListener(listener: OnAlarmChangedListener?) {}
    final override fun setContactListener(listener: OnContactsListener?) {}
    final override fun setBatterySavingListener(listener: OnBatterySavingListener) {}
    final override fun setBrightScreenTimeListener(listener: OnBrightScreenTimeListener) {}
    final override fun setWatchDialSwitchListener(onDialSwitchLisenter: OnWatchDialSwitchListener) {}
    final override fun setOnWatchStepChangeListener(listener: OnWatchStepChangeListener?) {}
    /**
     * This and the six setters below stay open and do nothing here. ListenerTransHealthDevice
     * overrides them to record the listener.
     */
    override fun setOnWatchBatteryChangeListener(listener: OnWatchBatteryChangeListener?) {}
    override fun setOnConnectionStateListener(listener: OnConnectionStateListener?) {}
    override fun setOnHeartRateChangeListener(listener: OnHeartRateChangeListener?) {}
    override fun setBloodOxygenChangeListener(listener: OnBloodOxygenChangeListener?) {}
    override fun setSportDataListener(listener: OnSportDataListener?) {}
    override fun setWatchStepsDataListener(listener: OnWatchStepsDataListener?) {}
    override fun setSleepChangeListener(listener: OnSleepChangeListener?) {}
    /**
     * Returning false lets callers that check support skip the SOS features. isSupportMenstrual
     * does the same for menstrual data.
     */
    final override fun isSupportSos(): Boolean = false
    /**
     * The card info has zero in both numeric fields and an empty list, so code iterating the cards
     * finds none.
     */
    final override fun queryElectronCard(): WatchElectronCardInfoBean =
        WatchElectronCardInfoBean(0, 0, emptyList())
    final override fun sendPushMessageInfo(messageEntity: WatchPushMessageBean) {}
    /**
     * The find-phone listener is dropped, and findDevice and sendWatchExitFindPhone below do
     * nothing, so no find-phone event is produced.
     */
    final override fun setWatchFindPhoneListener(listener: OnWatchFindPhoneListener?) {}
    final override fun findDevice() {}
    final override fun sendWatchExitFindPhone() {}
    /**
     * The firmware-upgrade listener is discarded, and the start and abort upgrade calls do
     * nothing, so no upgrade progress is ever reported.
     */
    final override fun setOnFirmwareUpgradeListener(listener: OnFirmwareUpgradeListener?) {}
    final override fun setOnQuickReplyMessageListener(onMessageListener: OnQuickReplyMessageListener) {}
    final override fun sendBrightScreenSwitchState(isOpen: Boolean) {}
    final override fun sendBrightScreenTime(time: Int) {}
    final override fun sendBrightScreenPeriod(period: WatchBrightScreenPeriodBean) {}
    final override fun sendPhoneVolume(action: VolumeAction, volume: Int) {}
    final override fun syncLanguage() {}
    final override fun sendShowQuickReplyEntrance(isOpen: Boolean) {}
    final override fun sendMediaControlAction(actionVal: Int) {}
    final override fun sendStartFirmwareUpgrade() {}
    final override fun setOnGoalsListener(onThreeCircleGoalListener: OnGoalsListener) {}
    final override fun sendAbortFirmwareUpgrade() {}
    final override fun sendDoNotDisturbInfo(watchDoNotDisturbBean: WatchDoNotDisturbBean) {}
    /**
     * The do-not-disturb, drink-water and sedentary queries each return a bean whose leading flag
     * is false and whose remaining fields are zero, regardless of what was sent.
     */
    final override fun queryDoNotDisturbInfo(): WatchDoNotDisturbBean =
        WatchDoNotDisturbBean(false, 0, 0, 0, 0)
    final override fun sendDrinkWaterInfo(bean: WatchDrinkWaterBean) {}
    final override fun queryDrinkWaterInfo(): WatchDrinkWaterBean =
        WatchDrinkWaterBean(false, 0, 0, 0, 0, 0)
    final override fun sendSedentaryInfo(bean: WatchSedentaryBean) {}
    final override fun querySedentaryInfo(): WatchSedentaryBean =
        WatchSedentaryBean(false, 0, 0, 0, 0, 0, 0)
    final override fun setOnMediaControlActionListener(listener: OnMediaControlActionListener?) {}
    /**
     * Starting or stopping a blood oxygen measurement has no effect, and the blood oxygen listener
     * is never invoked.
     */
    final override fun startMeasureBloodOxygen() {}
    final override fun stopMeasureBloodOxygen() {}
    /**
     * The returned bean holds zeros in the same order that sendMenstrual3Elements takes its
     * arguments: latest date 0L, cycle 0, last days 0.
     */
    final override fun queryMenstrual3Elements(): Menstrual3ElementsBean =
        Menstrual3ElementsBean(0L, 0, 0)
    final override fun isSupportMenstrual(): Boolean = false
    /**
     * Any month string, well-formed or not, produces an empty list.
     */
    final override fun queryMenstrualDataForMonth(month: String): List<Int> = emptyList()
    final override fun sendMenstrual3Elements(latestDate: Long, cycle: Int, lastDays: Int) {}
    final override fun sendMenstrualStartDay(date: String) {}
    final override fun sendMenstrualEndDay(date: String) {}
    final override fun sendWatchEnterCamera(isEnter: Boolean) {}
    /**
     * The camera listener is discarded, and sendWatchEnterCamera does nothing, so no camera event
     * reaches the caller.
     */
    final override fun setOnWatchCameraListener(listener: OnWatchCameraListener?) {}
}
