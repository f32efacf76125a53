/*
 * Presents one watch, keyed by pid, through WatchDeviceApi and the SDK's ITransHealthDevice
 * interfaces. Building a client creates a ListenerTransHealthDevice and a DeviceSenderImpl, stores
 * the provider's sender in DeviceRegistry under pid, and sets a DeviceListener for the same pid on
 * the provider. Each explicit override passes its arguments and result straight through to
 * deviceSender, except sendMusicFiles, which goes to listenerDevice. Receiver members not
 * overridden here reach listenerDevice through Kotlin delegation. The client keeps no state beyond
 * the two helpers, so every answer and callback comes from them.
 */
package app.watch3

import com.transsion.trans_flutter_service_native_call_devicemanager.SenderProvider
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.ITransHealthDeviceReceiver
import com.transsion.wearablelinksdk.ITransHealthDeviceSender
import com.transsion.wearablelinksdk.bean.GoalType
import com.transsion.wearablelinksdk.bean.Menstrual3ElementsBean
import com.transsion.wearablelinksdk.bean.OnTransDialBackgroundListener
import com.transsion.wearablelinksdk.bean.SalesStatisticsBean
import com.transsion.wearablelinksdk.bean.SosContactBean
import com.transsion.wearablelinksdk.bean.TemperatureFormat
import com.transsion.wearablelinksdk.bean.TimeFormat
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
import com.transsion.wearablelinksdk.listener.OnMusicFileTransListener
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener
import registry.DeviceRegistry
import java.io.File
import java.util.Date
import wearable.device.WatchDeviceApi

/**
 * 设备接口实现：监听器设置交给 ListenerTransHealthDevice，设备指令交给 DeviceSenderImpl
 */
internal class WatchDeviceClient private constructor(
    senderProvider: SenderProvider,
    pid: String,
    private val listenerDevice: ListenerTransHealthDevice,
    private val deviceSender: DeviceSenderImpl
) :
    WatchDeviceApi,
    ITransHealthDevice,
    ITransHealthDeviceReceiver by listenerDevice,
    ITransHealthDeviceSender by deviceSender {

    /**
     * This is the only way to build a client, because the primary constructor is private. Both
     * helpers are created from the same pid, so the listener side and the sender side of one watch
     * always share an id. Only DeviceSenderImpl receives deviceName.
     */
    constructor(senderProvider: SenderProvider, pid: String, deviceName: String) :
        this(senderProvider, pid, ListenerTransHealthDevice(pid), DeviceSenderImpl(pid, deviceName))

    /**
     * Runs once for each client constructed, after the constructor properties are assigned.
     * Building a second client for the same pid writes the registry entry for that pid again and
     * sets another DeviceListener on the provider passed in.
     */
    init {
        // Runs before setListener, so the DeviceRegistry entry for pid is already in place when
        // the provider gets its listener.
        senderProvider.registerSender(pid)
        // The listener is built with the same pid used as the DeviceRegistry key, which links
        // callbacks from this provider to that entry.
        senderProvider.setListener(DeviceListener(pid))
    }


    /**
     * 将设备的发送器登记到 DeviceRegistry
     */
    private fun SenderProvider.registerSender(pid: String) {
        // sender is read from the SenderProvider receiver, not from this client. The registry
        // stores the provider's sender, keyed by pid.
        DeviceRegistry.deviceSenders[pid] = sender
    }


    /**
     * SDK接口
     */
    override fun connect(mac: String) {
       // An explicit override wins over the `by deviceSender` delegation in the class header. Any
       // logic added to this body therefore runs in place of the delegated call rather than
       // alongside it.
       deviceSender.connect(mac)
    }

    /**
     * SDK接口
     */
    override fun connect(mac: String, enabled: Boolean, accountInfoMd5: String) {
        // The flag and the accountInfoMd5 string are passed on untouched. This layer does not
        // check or transform the digest.
        deviceSender.connect(mac,enabled,accountInfoMd5)
    }

    /**
     * SDK接口
     */
    override fun deleteAlarm(vararg alarm: WatchAlarmBean?) {
        // The spread operator expands the vararg array again, so deviceSender receives the same
        // elements in the same order, nulls included. A call with no arguments forwards an empty
        // vararg.
        deviceSender.deleteAlarm(*alarm)
    }

    /**
     * SDK接口
     */
    override fun disconnect() {
        // Only the sender is told to disconnect. This class never removes its DeviceRegistry
        // entry, so the pid stays registered after this call.
        deviceSender.disconnect()
    }

    /**
     * SDK接口
     */
    override fun findDevice() {
        deviceSender.findDevice()
    }

    /**
     * SDK接口
     */
    override fun isSupportMenstrual(): Boolean {
        // Capability answers are not cached here. Each call reaches deviceSender again and returns
        // its result unchanged.
        return deviceSender.isSupportMenstrual()
    }

    /**
     * SDK接口
     */
    override fun isSupportSos(): Boolean {
        // Same pass-through as isSupportMenstrual: the Boolean comes straight from deviceSender.
        return deviceSender.isSupportSos()
    }

    /**
     * SDK接口
     */
    override fun query24hHRVSwitchState(): Boolean {
        // Returns the sender's own result, like the other switch queries.
        return deviceSender.query24hHRVSwitchState()
    }

    /**
     * SDK接口
     */
    override fun query24hHeartRateSwitchState(): Boolean {
        // Reads the switch state from deviceSender. The matching setter is
        // send24hHeartRateSwitchState further down.
        return deviceSender.query24hHeartRateSwitchState()
    }

    /**
     * SDK接口
     */
    override fun query24hPressureSwitchState(): Boolean {
        // Pairs with send24hPressureSwitchState; this layer keeps no copy of the value.
        return deviceSender.query24hPressureSwitchState()
    }

    /**
     * SDK接口
     */
    override fun queryAlarmsInfo(): List<WatchAlarmBean> {
        // The list object from deviceSender is returned as is. This layer does not copy, sort or
        // filter it.
        return deviceSender.queryAlarmsInfo()
    }

    /**
     * SDK接口
     */
    override fun queryBrightScreenPeriod(): WatchBrightScreenPeriodBean {
        return deviceSender.queryBrightScreenPeriod()
    }

    /**
     * SDK接口
     */
    override fun queryBrightScreenSwitchState(): Boolean {
        return deviceSender.queryBrightScreenSwitchState()
    }

    /**
     * SDK接口
     */
    override fun queryBrightScreenTime(): Int {
        // The Int is returned unchanged, so its unit is whatever sendBrightScreenTime uses on the
        // sender side.
        return deviceSender.queryBrightScreenTime()
    }

    /**
     * SDK接口
     */
    override fun queryDeviceBattery() {
        // Returns Unit, so any battery reading this request produces does not come back through
        // this call.
        deviceSender.queryDeviceBattery()
    }

    /**
     * SDK接口
     */
    override fun queryDoNotDisturbInfo(): WatchDoNotDisturbBean {
        return deviceSender.queryDoNotDisturbInfo()
    }

    /**
     * SDK接口
     */
    override fun queryDrinkWaterInfo(): WatchDrinkWaterBean {
        return deviceSender.queryDrinkWaterInfo()
    }

    /**
     * SDK接口
     */
    override fun queryElectronCard(): WatchElectronCardInfoBean {
        return deviceSender.queryElectronCard()
    }

    /**
     * SDK接口
     */
    override fun queryFirmwareVersion(): Triple<Int?, String?, String?> {
        // Each part of the Triple is nullable and is returned as is. Callers must handle a missing
        // number or missing strings.
        return deviceSender.queryFirmwareVersion()
    }

    /**
     * SDK接口
     */
    override fun queryHeartRateData(date: Date) {
        // The Date is passed on exactly as given. This layer does not truncate it to a day or
        // convert its time zone.
        deviceSender.queryHeartRateData(date)
    }

    /**
     * SDK接口
     */
    override fun queryHeartRateReminder(): WatchHeartRateReminderBean? {
        // The result can be null, unlike most query methods here, and the null is passed straight
        // to the caller.
        return deviceSender.queryHeartRateReminder()
    }

    /**
     * SDK接口
     */
    override fun queryHistoryBloodOxygen() {
        // This and the other queryHistory methods below return Unit. The history they request
        // never arrives as a return value of these calls.
        deviceSender.queryHistoryBloodOxygen()
    }

    /**
     * SDK接口
     */
    override fun queryHistoryHRVData() {
        deviceSender.queryHistoryHRVData()
    }

    /**
     * SDK接口
     */
    override fun queryHistoryHeartRateData() {
        deviceSender.queryHistoryHeartRateData()
    }

    /**
     * SDK接口
     */
    override fun queryHistoryNapData() {
        deviceSender.queryHistoryNapData()
    }

    /**
     * SDK接口
     */
    override fun queryHistoryPressureData() {
        deviceSender.queryHistoryPressureData()
    }

    /**
     * SDK接口
     */
    override fun queryHistorySleepData() {
        deviceSender.queryHistorySleepData()
    }

    /**
     * SDK接口
     */
    override fun queryHistorySports() {
        deviceSender.queryHistorySports()
    }

    /**
     * SDK接口
     */
    override fun queryHistoryStepsData() {
        deviceSender.queryHistoryStepsData()
    }

    /**
     * SDK接口
     */
    override fun queryMaxMessagesCount(): Int {
        return deviceSender.queryMaxMessagesCount()
    }

    /**
     * SDK接口
     */
    override fun queryMenstrual3Elements(): Menstrual3ElementsBean {
        return deviceSender.queryMenstrual3Elements()
    }

    /**
     * SDK接口
     */
    override fun queryMenstrualDataForMonth(month: String): List<Int?> {
        // The month string is forwarded without parsing or validation. The returned list may
        // contain null entries.
        return deviceSender.queryMenstrualDataForMonth(month)
    }

    /**
     * SDK接口
     */
    override fun queryQuickReplyMessages(): List<String> {
        return deviceSender.queryQuickReplyMessages()
    }

    /**
     * SDK接口
     */
    override fun querySaleStatisticInfo(): SalesStatisticsBean? {
        // Nullable result, passed through without a default.
        return deviceSender.querySaleStatisticInfo()
    }

    /**
     * SDK接口
     */
    override fun querySedentaryInfo(): WatchSedentaryBean {
        return deviceSender.querySedentaryInfo()
    }

    /**
     * SDK接口
     */
    override fun querySelectedDialInfo(): WatchDialBean {
        return deviceSender.querySelectedDialInfo()
    }

    /**
     * SDK接口
     */
    override fun querySoftSdkVersionInfo(): String? {
        // Nullable String, returned unchanged.
        return deviceSender.querySoftSdkVersionInfo()
    }

    /**
     * SDK接口
     */
    override fun querySosContact(): SosContactBean {
        return deviceSender.querySosContact()
    }

    /**
     * SDK接口
     */
    override fun queryTemperatureFormat(): TemperatureFormat {
        return deviceSender.queryTemperatureFormat()
    }

    /**
     * SDK接口
     */
    override fun queryTimeFormat(): TimeFormat {
        return deviceSender.queryTimeFormat()
    }

    /**
     * SDK接口
     */
    override fun queryTodayHRVData() {
        // Like the history queries, the queryToday methods return Unit, so their data does not
        // come back through the call.
        deviceSender.queryTodayHRVData()
    }

    /**
     * SDK接口
     */
    override fun queryTodayNapData() {
        deviceSender.queryTodayNapData()
    }

    /**
     * SDK接口
     */
    override fun queryTodayPressureData() {
        deviceSender.queryTodayPressureData()
    }

    /**
     * SDK接口
     */
    override fun queryTodaySleepData() {
        deviceSender.queryTodaySleepData()
    }

    /**
     * SDK接口
     */
    override fun queryTodayStepsData() {
        deviceSender.queryTodayStepsData()
    }

    /**
     * SDK接口
     */
    override fun queryWatchContactsNumber(): Int {
        return deviceSender.queryWatchContactsNumber()
    }

    /**
     * SDK接口
     */
    override fun queryWatchDialLayout(): WatchDialLayoutBean {
        return deviceSender.queryWatchDialLayout()
    }

    /**
     * SDK接口
     */
    override fun queryWatchGoal(type: GoalType) {
        // Returns Unit even though it takes a GoalType. The goal value is not returned here,
        // whereas sendWatchGoal sets it with an Int.
        deviceSender.queryWatchGoal(type)
    }

    /**
     * SDK接口
     */
    override fun removeBond() {
        deviceSender.removeBond()
    }

    /**
     * SDK接口
     */
    override fun send24hHRVSwitchState(enable: Boolean) {
        deviceSender.send24hHRVSwitchState(enable)
    }

    /**
     * SDK接口
     */
    override fun send24hHeartRateSwitchState(enable: Boolean) {
        deviceSender.send24hHeartRateSwitchState(enable)
    }

    /**
     * SDK接口
     */
    override fun send24hPressureSwitchState(enable: Boolean) {
        deviceSender.send24hPressureSwitchState(enable)
    }

    /**
     * SDK接口
     */
    override fun sendAbortDialBinFile() {
        // The four sendAbort methods take no arguments, so none of them names a particular
        // transfer. Which transfer stops is left to deviceSender.
        deviceSender.sendAbortDialBinFile()
    }

    /**
     * SDK接口
     */
    override fun sendAbortFirmwareUpgrade() {
        deviceSender.sendAbortFirmwareUpgrade()
    }

    /**
     * SDK接口
     */
    override fun sendAbortTransCustomDial() {
        deviceSender.sendAbortTransCustomDial()
    }

    /**
     * SDK接口
     */
    override fun sendAbortWatchDialBackground() {
        deviceSender.sendAbortWatchDialBackground()
    }

    /**
     * SDK接口
     */
    override fun sendAlarmsInfo(vararg alarm: WatchAlarmBean?) {
        // The vararg is spread again, just as in deleteAlarm, so elements and nulls reach the
        // sender in the caller's order.
        deviceSender.sendAlarmsInfo(*alarm)
    }

    /**
     * SDK接口
     */
    override fun sendBrightScreenPeriod(period: WatchBrightScreenPeriodBean) {
        deviceSender.sendBrightScreenPeriod(period)
    }

    /**
     * SDK接口
     */
    override fun sendBrightScreenSwitchState(enable: Boolean) {
        deviceSender.sendBrightScreenSwitchState(enable)
    }

    /**
     * SDK接口
     */
    override fun sendBrightScreenTime(time: Int) {
        deviceSender.sendBrightScreenTime(time)
    }

    /**
     * SDK接口
     */
    override fun sendCallInfo(callEntity: WatchCallInfoBean) {
        deviceSender.sendCallInfo(callEntity)
    }

    /**
     * SDK接口
     */
    override fun sendCustomWatchDialFile(
        watchDialLayoutBean: WatchDialLayoutBean,
        imagePath: String,
        onTransListener: OnWatchFaceTransListener
    ) {
        // The listener is handed on unchanged. Progress and result reports for the transfer come
        // from deviceSender, not from this class.
        deviceSender.sendCustomWatchDialFile(watchDialLayoutBean,imagePath,onTransListener)
    }

    /**
     * SDK接口
     */
    override fun sendDialBinFile(file: File, listener: OnWatchFaceTransListener) {
        // The File is passed as given. This layer does not check that it exists or read it.
        deviceSender.sendDialBinFile(file,listener)
    }

    /**
     * SDK接口
     */
    override fun sendDoNotDisturbInfo(watchDoNotDisturbBean: WatchDoNotDisturbBean) {
        deviceSender.sendDoNotDisturbInfo(watchDoNotDisturbBean)
    }

    /**
     * SDK接口
     */
    override fun sendDrinkWaterInfo(bean: WatchDrinkWaterBean) {
        deviceSender.sendDrinkWaterInfo(bean)
    }

    /**
     * SDK接口
     */
    override fun sendElectronicCard(watchElectronCard: WatchElectronCardBean) {
        deviceSender.sendElectronicCard(watchElectronCard)
    }

    /**
     * SDK接口
     */
    override fun sendFutureWeatherInfo(futureWeatherBeans: List<WatchFutureWeatherBean>) {
        deviceSender.sendFutureWeatherInfo(futureWeatherBeans)
    }

    /**
     * SDK接口
     */
    override fun sendHeartRateReminder(heartRateReminder: WatchHeartRateReminderBean) {
        deviceSender.sendHeartRateReminder(heartRateReminder)
    }

    /**
     * SDK接口
     */
    override fun sendMediaControlAction(action: Int) {
        deviceSender.sendMediaControlAction(action)
    }

    /**
     * SDK接口
     */
    override fun sendMenstrual3Elements(startCycle: Long, peri: Int, time: Int) {
        // The three numeric values are forwarded in the same order, with no range checks at this
        // layer.
        deviceSender.sendMenstrual3Elements(startCycle,peri,time)
    }

    /**
     * SDK接口
     */
    override fun sendMenstrualEndDay(date: String) {
        deviceSender.sendMenstrualEndDay(date)
    }

    /**
     * SDK接口
     */
    override fun sendMenstrualStartDay(date: String) {
        deviceSender.sendMenstrualStartDay(date)
    }

    /**
     * SDK接口
     */
    override fun sendMessage(phoneNumber: String, message: String) {
        deviceSender.sendMessage(phoneNumber,message)
    }

    /**
     * SDK接口
     */
    override fun sendMusicFiles(files: List<File>, onTransListener: OnMusicFileTransListener) {
        // This is the only member in this class forwarded to listenerDevice instead of
        // deviceSender. Changes to music transfer behaviour belong in ListenerTransHealthDevice.
        listenerDevice.sendMusicFiles(files, onTransListener)
    }

    /**
     * SDK接口
     */
    override fun sendPhoneVolume(action: VolumeAction, value: Int) {
        deviceSender.sendPhoneVolume(action,value)
    }

    /**
     * SDK接口
     */
    override fun sendPushMessageInfo(messageEntity: WatchPushMessageBean) {
        deviceSender.sendPushMessageInfo(messageEntity)
    }

    /**
     * SDK接口
     */
    override fun sendQuickReplyMessages(messages: MutableList<String>) {
        // The caller's MutableList object itself is handed over, so any change deviceSender makes
        // to it is visible to the caller afterwards.
        deviceSender.sendQuickReplyMessages(messages)
    }

    /**
     * SDK接口
     */
    override fun sendRemoveElectronCard(id: Int) {
        deviceSender.sendRemoveElectronCard(id)
    }

    /**
     * SDK接口
     */
    override fun sendSedentaryInfo(bean: WatchSedentaryBean) {
        deviceSender.sendSedentaryInfo(bean)
    }

    /**
     * SDK接口
     */
    override fun sendSelectedDialInfo(selectDialBean: WatchDialBean) {
        deviceSender.sendSelectedDialInfo(selectDialBean)
    }

    /**
     * SDK接口
     */
    override fun sendShowQuickReplyEntrance(show: Boolean) {
        deviceSender.sendShowQuickReplyEntrance(show)
    }

    /**
     * SDK接口
     */
    override fun sendSortElectronicCards(idList: MutableList<Int>) {
        // The same list object is passed on, and the order of ids is kept exactly as the caller
        // built it.
        deviceSender.sendSortElectronicCards(idList)
    }

    /**
     * SDK接口
     */
    override fun sendSosContact(sosContact: SosContactBean) {
        deviceSender.sendSosContact(sosContact)
    }

    /**
     * SDK接口
     */
    override fun sendStartFirmwareUpgrade() {
        deviceSender.sendStartFirmwareUpgrade()
    }

    /**
     * SDK接口
     */
    override fun sendStepGoal(goal: Int) {
        deviceSender.sendStepGoal(goal)
    }

    /**
     * SDK接口
     */
    override fun sendTemperatureFormat(format: TemperatureFormat) {
        deviceSender.sendTemperatureFormat(format)
    }

    /**
     * SDK接口
     */
    override fun sendTimeFormat(format: TimeFormat) {
        deviceSender.sendTimeFormat(format)
    }

    /**
     * SDK接口
     */
    override fun sendTodayWeatherInfo(todayWeatherBean: WatchTodayWeatherBean) {
        deviceSender.sendTodayWeatherInfo(todayWeatherBean)
    }

    /**
     * SDK接口
     */
    override fun sendUserInfo(value: Float, first: Int, second: Int, third: Int) {
        // The four values are forwarded positionally. Swapping arguments here would silently send
        // them to the wrong fields on the sender side.
        deviceSender.sendUserInfo(value,first,second,third)
    }

    /**
     * SDK接口
     */
    override fun sendWatchContacts(contactList: MutableList<WatchContactBean>) {
        // The contact list reference is shared with deviceSender, not copied.
        deviceSender.sendWatchContacts(contactList)
    }

    /**
     * SDK接口
     */
    override fun sendWatchDialBackground(watchDialLayoutBean: WatchDialBackgroundBean, onTransListener: OnTransDialBackgroundListener) {
        // The background bean and its listener are passed straight through. Transfer progress is
        // reported to the caller's listener by the sender.
        deviceSender.sendWatchDialBackground(watchDialLayoutBean,onTransListener)
    }

    /**
     * SDK接口
     */
    override fun sendWatchDialLayout(watchDialLayoutBean: WatchDialLayoutBean) {
        deviceSender.sendWatchDialLayout(watchDialLayoutBean)
    }

    /**
     * SDK接口
     */
    override fun sendWatchDynamicDialBackground(dynamicDialBean: WatchDynamicDialBackgroundBean, onTransListener: OnTransDialBackgroundListener) {
        // Same routing as sendWatchDialBackground, but for the dynamic bean type.
        deviceSender.sendWatchDynamicDialBackground(dynamicDialBean,onTransListener)
    }

    /**
     * SDK接口
     */
    override fun sendWatchEnterCamera(enter: Boolean) {
        deviceSender.sendWatchEnterCamera(enter)
    }

    /**
     * SDK接口
     */
    override fun sendWatchExitFindPhone() {
        deviceSender.sendWatchExitFindPhone()
    }

    /**
     * SDK接口
     */
    override fun sendWatchGoal(type: GoalType, value: Int) {
        // Both the goal type and the value go to deviceSender together. No range check on value
        // happens here.
        deviceSender.sendWatchGoal(type,value)
    }

    /**
     * Unlike the members above, syncTime and the methods below have no KDoc, but they forward to
     * deviceSender in the same way.
     */
    override fun syncTime() {
        deviceSender.syncTime()
    }

    override fun syncLanguage() {
        deviceSender.syncLanguage()
    }

    /**
     * startMeasure and stopMeasure calls are forwarded independently. This class does not track
     * whether a measurement is running, so a stop call without a matching start is still sent on.
     */
    override fun startMeasurePressure() {
        deviceSender.startMeasurePressure()
    }

    override fun stopMeasurePressure() {
        deviceSender.stopMeasurePressure()
    }


    /**
     * HRV measurement start; it pairs with stopMeasureHRV, and this layer keeps no running flag.
     */
    override fun startMeasureHRV() {
        deviceSender.startMeasureHRV()

    }

    override fun stopMeasureHRV() {
        deviceSender.stopMeasureHRV()
    }

    /**
     * Blood oxygen measurement start, forwarded with no state kept here. Pair it with
     * stopMeasureBloodOxygen on the same client.
     */
    override fun startMeasureBloodOxygen() {
        deviceSender.startMeasureBloodOxygen()
    }

    override fun stopMeasureBloodOxygen() {
        deviceSender.stopMeasureBloodOxygen()
    }

}
