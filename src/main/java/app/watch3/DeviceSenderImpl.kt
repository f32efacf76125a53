/*
 * Implements the health-device sender interface for one watch, identified by the pid and name
 * given at construction. Most operations are one-line forwards to the sender field, and a few
 * settings queries return fixed values without contacting anything. Connect, disconnect, user
 * info, blood-oxygen measuring and time sync work differently: each looks up an IDeviceSender for
 * the pid in DeviceRegistry and sends a built request through it, and does nothing when no sender
 * is registered for that pid. Health-data queries create a new converter for the pid on every call
 * and give it either a today or a history time range. The mac saved by connect(mac) is the only
 * state shared between calls, and disconnect reads it later.
 */
package app.watch3

import com.transsion.wearable.device_manager_convert.v1tov2.convert.BatteryConvertV1
import com.transsion.wearable.device_manager_convert.v1tov2.convert.BloodOxygenConvert
import com.transsion.wearable.device_manager_convert.v1tov2.convert.HeartRateConvert
import com.transsion.wearable.device_manager_convert.v1tov2.convert.HrvQueryConvert
import com.transsion.wearable.device_manager_convert.v1tov2.convert.PressureQueryConvert
import com.transsion.wearable.device_manager_convert.v1tov2.convert.SleepConvert
import com.transsion.wearable.device_manager_convert.v1tov2.convert.SportConvert
import com.transsion.wearable.device_manager_convert.v1tov2.convert.SportDataCallback
import com.transsion.wearable.device_manager_convert.v1tov2.convert.StepConvert
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceSender
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Connect
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.Gender
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonQueryTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSyncTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSyncUserInfo
import com.transsion.wearablelinksdk.ITransHealthDeviceSender
import com.transsion.wearablelinksdk.bean.ContactBean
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
import registry.DeviceRegistry
import app.callback.TransResultCallback
import app.util.NoopResultCallback
import java.io.File
import java.util.Date
import java.util.TimeZone

/**
 * The constructor parameters are copied into read-only properties. pid is the key for every
 * registry lookup and converter below, so two instances built with the same pid reach the same
 * registered device sender.
 */
class DeviceSenderImpl (pid: String, deviceName: String) : ITransHealthDeviceSender {

    /**
     * Every one-line forwarding override below delegates to this object. The registry-routed
     * operations and the converter-based queries never touch it, so replacing it changes only the
     * forwarded calls.
     */
    val sender = StubTransHealthDevice()
    val pid = pid
    /**
     * deviceName is read only by connect(mac), which puts it into the connect request; no other
     * operation sends it.
     */
    val deviceName = deviceName
    /**
     * Holds the address from the most recent connect(mac) and starts empty. disconnect() reads it
     * as the remote id, so a disconnect sends whatever address the last single-argument connect
     * stored.
     */
    var mac: String = ""

    /**
     * Saves the address, then asks the device sender registered for this pid to connect. The
     * request is built only when that sender exists. If no sender is registered, the call returns
     * quietly and still keeps the new mac.
     */
    override fun connect(mac: String) {
        // The address is assigned before the registry lookup and outside the null check. A later
        // disconnect() therefore uses this address even when the connect request itself was never
        // sent.
        this.mac = mac

        // The registry call sequence below is repeated verbatim in disconnect, sendUserInfo,
        // startMeasureBloodOxygen, stopMeasureBloodOxygen and syncTime. Of these results, only the
        // getDeviceSender result is kept and used. Any change to the sequence should be applied to
        // all six methods so they stay alike.
        DeviceRegistry.getTransSender(pid)
        val senderP: IDeviceSender? = DeviceRegistry.getDeviceSender(pid)
        DeviceRegistry.getSessionByPid(pid)
        DeviceRegistry.clearPidDelegate(pid)
        DeviceRegistry.getReceiver(pid)
        DeviceRegistry.clearPidListener(pid)
        DeviceRegistry.clearPidCallback(pid)

        val deviceId: String = mac
        val deviceName: String = this.deviceName

        if (senderP != null) {
            // The same address string fills both the remote id and the BLE address. For example,
            // connect("AA:BB") produces a request whose remote id and BLE address are both
            // "AA:BB", together with this instance's pid and name.
            val info = Connect.TransDeviceInfo.newBuilder()
                .setDevicePid(pid)
                .setDeviceRemoteId(deviceId)
                .setDeviceName(deviceName)
                .setDeviceBleAddress(deviceId)
                .build()
            // The result callback is built with a null argument here, as in the other routed sends
            // except stopMeasureBloodOxygen.
            senderP.connect(info, TransResultCallback(null))
        }
    }

    /**
     * This overload only forwards to the sender field. It does not update mac and does not touch
     * the registry, so a following disconnect() still uses the address from the last connect(mac).
     */
    override fun connect(mac: String, isEncrypt: Boolean, accountInfoMd5: String) {
        return sender.connect(mac, isEncrypt, accountInfoMd5)
    }

    override fun deleteAlarm(vararg alarm: WatchAlarmBean?) {
        return sender.deleteAlarm(*alarm)
    }


    /**
     * Uses the same lookup as connect(mac) and sends a disconnect for this pid and the stored mac
     * when a device sender is registered. Otherwise it does nothing.
     */
    override fun disconnect() {
        DeviceRegistry.getTransSender(pid)
        val senderP: IDeviceSender? = DeviceRegistry.getDeviceSender(pid)
        DeviceRegistry.getSessionByPid(pid)
        DeviceRegistry.clearPidDelegate(pid)
        DeviceRegistry.getReceiver(pid)
        DeviceRegistry.clearPidListener(pid)
        DeviceRegistry.clearPidCallback(pid)

        val deviceId: String = mac

        if(senderP != null){
            // The disconnect request carries only the pid and the remote id. Name and BLE address
            // are left unset, unlike in the connect request.
            val info =  Connect.TransDeviceInfo.newBuilder()
                .setDevicePid(pid)
                .setDeviceRemoteId(deviceId)
                .build()

            senderP.disconnect(info, TransResultCallback(null))
        }
    }

    override fun findDevice() {
        return sender.findDevice()
    }

    /**
     * Answers false directly from this class, with no device or forwarded call involved.
     * queryAlarmsInfo, queryBrightScreenSwitchState, queryBrightScreenTime,
     * queryMenstrualDataForMonth, queryWatchContactsNumber and the two format queries follow the
     * same fixed-answer pattern.
     */
    override fun isSupportMenstrual(): Boolean {
        return false
    }

    override fun isSupportSos(): Boolean {
        return false
    }

    override fun query24hHRVSwitchState(): Boolean {
        return sender.query24hHRVSwitchState()
    }

    override fun query24hHeartRateSwitchState(): Boolean {
        return false
    }

    override fun query24hPressureSwitchState(): Boolean {
        return sender.query24hPressureSwitchState()
    }

    override fun queryAlarmsInfo(): List<WatchAlarmBean?> {
        return emptyList()
    }

    override fun queryBrightScreenPeriod(): WatchBrightScreenPeriodBean {
        return sender.queryBrightScreenPeriod()
    }

    override fun queryBrightScreenSwitchState(): Boolean {
        return false
    }

    override fun queryBrightScreenTime(): Int {
        return 0
    }

    /**
     * A new battery converter is built for this pid on each call, so no converter state carries
     * over between queries. Like the other converter-based queries, this returns Unit, and the
     * result is not handed back through this method.
     */
    override fun queryDeviceBattery() {
        return BatteryConvertV1(pid).queryBattery()
    }

    override fun queryDoNotDisturbInfo(): WatchDoNotDisturbBean {
        return sender.queryDoNotDisturbInfo()
    }

    override fun queryDrinkWaterInfo(): WatchDrinkWaterBean {
        return sender.queryDrinkWaterInfo()
    }

    override fun queryElectronCard(): WatchElectronCardInfoBean {
        return sender.queryElectronCard()
    }

    override fun queryFirmwareVersion(): Triple<*, *, *> {
        return sender.queryFirmwareVersion()
    }

    override fun queryHeartRateData(date: Date) {
        return HeartRateConvert(pid).queryHeartRate(TransCommonQueryTime.TIME_TODAY)
    }

    override fun queryHeartRateReminder(): WatchHeartRateReminderBean {
        return sender.queryHeartRateReminder()
    }

    /**
     * Issues two queries in order, first for the today range and then for the history range. Each
     * query uses its own new converter, so one call to this method sends two requests.
     */
    override fun queryHistoryBloodOxygen() {
        BloodOxygenConvert(pid).queryBloodOxygen(TransCommonQueryTime.TIME_TODAY)
        BloodOxygenConvert(pid).queryBloodOxygen(TransCommonQueryTime.TIME_HISTORY)
    }

    override fun queryHistoryHRVData() {
        // Each history or today health query follows one shape: build a converter for the pid and
        // pass the matching TransCommonQueryTime range. The today variants further down differ
        // only in that range value.
        return HrvQueryConvert(pid).queryHrv(TransCommonQueryTime.TIME_HISTORY)
    }

    override fun queryHistoryHeartRateData() {
        return HeartRateConvert(pid).queryHeartRate(TransCommonQueryTime.TIME_HISTORY)
    }

    override fun queryHistoryNapData() {
        return sender.queryHistoryNapData()
    }

    override fun queryHistoryPressureData() {
        return PressureQueryConvert(pid).queryPressure(TransCommonQueryTime.TIME_HISTORY)
    }

    override fun queryHistorySleepData() {
        return SleepConvert(pid).querySleep(TransCommonQueryTime.TIME_HISTORY)
    }

    /**
     * Sports data is not requested through a time range. Instead, the converter exposes the device
     * sender it resolved for this pid, and the query is sent through that sender.
     */
    override fun queryHistorySports() {
        val sportConvert = SportConvert(pid)
        val deviceSender: IDeviceSender? = sportConvert.sender
        // When the converter has no sender for this pid, nothing is requested and the method
        // returns without error.
        if (deviceSender != null) {
            // The callback wraps the same converter instance that supplied the sender. Replies for
            // this request are therefore handled by that one converter.
            deviceSender.querySportsInfo(SportDataCallback(sportConvert))
        }
    }

    override fun queryHistoryStepsData() {
        return StepConvert(pid).queryStep(TransCommonQueryTime.TIME_HISTORY)
    }

    override fun queryMaxMessagesCount(): Int {
        return sender.queryMaxMessagesCount()
    }

    override fun queryMenstrual3Elements(): Menstrual3ElementsBean {
        return sender.queryMenstrual3Elements()
    }

    override fun queryMenstrualDataForMonth(month: String): List<Menstrual3ElementsBean> {
        return emptyList()
    }

    override fun queryQuickReplyMessages(): MutableList<String> {
        return sender.queryQuickReplyMessages()
    }

    override fun querySaleStatisticInfo(): SalesStatisticsBean? {
        return sender.querySaleStatisticInfo()
    }

    override fun querySedentaryInfo(): WatchSedentaryBean {
        return sender.querySedentaryInfo()
    }

    override fun querySelectedDialInfo(): WatchDialBean {
        return sender.querySelectedDialInfo()
    }

    override fun querySoftSdkVersionInfo(): String {
        return sender.querySoftSdkVersionInfo()
    }

    override fun querySosContact(): SosContactBean {
        return sender.querySosContact()
    }

    /**
     * Always reports Celsius, whatever sendTemperatureFormat was last given. The setter is
     * forwarded to the sender field, and this getter never reads from it.
     */
    override fun queryTemperatureFormat(): TemperatureFormat {
        return TemperatureFormat.TEMPERATURE_CELSIUS
    }

    /**
     * Always reports the 24-hour format, independent of sendTimeFormat, which is forwarded to the
     * sender field.
     */
    override fun queryTimeFormat(): TimeFormat {
        return TimeFormat.TIME_FORMAT_24
    }

    override fun queryTodayHRVData() {
        return HrvQueryConvert(pid).queryHrv(TransCommonQueryTime.TIME_TODAY)
    }

    override fun queryTodayNapData() {
        return sender.queryTodayNapData()
    }

    override fun queryTodayPressureData() {
        return PressureQueryConvert(pid).queryPressure(TransCommonQueryTime.TIME_TODAY)
    }

    override fun queryTodaySleepData() {
        return SleepConvert(pid).querySleep(TransCommonQueryTime.TIME_TODAY)
    }

    override fun queryTodayStepsData() {
        return StepConvert(pid).queryStep(TransCommonQueryTime.TIME_TODAY)
    }

    override fun queryWatchContactsNumber(): Int {
        return 0
    }

    override fun queryWatchDialLayout(): WatchDialLayoutBean {
        return sender.queryWatchDialLayout()
    }

    override fun queryWatchGoal(type: GoalType) {
        return sender.queryWatchGoal(type)
    }

    override fun removeBond() {
        return sender.removeBond()
    }

    override fun send24hHRVSwitchState(open: Boolean) {
        return sender.send24hHRVSwitchState(open)
    }

    override fun send24hHeartRateSwitchState(open: Boolean) {
        return sender.send24hHeartRateSwitchState(open)
    }

    override fun send24hPressureSwitchState(open: Boolean) {
        return sender.send24hPressureSwitchState(open)
    }

    override fun sendAbortDialBinFile() {
        return sender.sendAbortDialBinFile()
    }

    override fun sendAbortFirmwareUpgrade() {
        return sender.sendAbortFirmwareUpgrade()
    }

    override fun sendAbortTransCustomDial() {
        return sender.sendAbortTransCustomDial()
    }

    override fun sendAbortWatchDialBackground() {
        return sender.sendAbortWatchDialBackground()
    }

    override fun sendAlarmsInfo(vararg alarm: WatchAlarmBean?) {
        return sender.sendAlarmsInfo(*alarm)
    }

    override fun sendBrightScreenPeriod(period: WatchBrightScreenPeriodBean) {
        return sender.sendBrightScreenPeriod(period)
    }

    override fun sendBrightScreenSwitchState(isOpen: Boolean) {
        return sender.sendBrightScreenSwitchState(isOpen)
    }

    override fun sendBrightScreenTime(second: Int) {
        return sender.sendBrightScreenTime(second)
    }

    override fun sendCallInfo(callEntity: WatchCallInfoBean) {
        return sender.sendCallInfo(callEntity)
    }

    override fun sendCustomWatchDialFile(watchDialLayoutBean: WatchDialLayoutBean, imagePath: String, onTransListener: OnWatchFaceTransListener) {
        return sender.sendCustomWatchDialFile(watchDialLayoutBean, imagePath, onTransListener)
    }

    override fun sendDialBinFile(file: File, listener: OnWatchFaceTransListener) {
        return sender.sendDialBinFile(file, listener)
    }

    override fun sendDoNotDisturbInfo(watchDoNotDisturbBean: WatchDoNotDisturbBean) {
        return sender.sendDoNotDisturbInfo(watchDoNotDisturbBean)
    }

    override fun sendDrinkWaterInfo(bean: WatchDrinkWaterBean) {
        return sender.sendDrinkWaterInfo(bean)
    }

    override fun sendElectronicCard(watchElectronCard: WatchElectronCardBean) {
        return sender.sendElectronicCard(watchElectronCard)
    }

    override fun sendFutureWeatherInfo(futureWeatherBeans: MutableList<WatchFutureWeatherBean>) {
        return sender.sendFutureWeatherInfo(futureWeatherBeans)
    }

    override fun sendHeartRateReminder(heartRateReminder: WatchHeartRateReminderBean) {
        return sender.sendHeartRateReminder(heartRateReminder)
    }

    override fun sendMediaControlAction(state: Int) {
        return sender.sendMediaControlAction(state)
    }

    override fun sendMenstrual3Elements(menstrual: Long, pregnancy: Int, contraception: Int) {
        return sender.sendMenstrual3Elements(menstrual, pregnancy, contraception)
    }

    override fun sendMenstrualEndDay(date: String) {
        return sender.sendMenstrualEndDay(date)
    }

    override fun sendMenstrualStartDay(date: String) {
        return sender.sendMenstrualStartDay(date)
    }

    override fun sendMessage(phoneNumber: String, message: String) {
        return sender.sendMessage(phoneNumber, message)
    }

    override fun sendPhoneVolume(action: VolumeAction, volume: Int) {
        return sender.sendPhoneVolume(action, volume)
    }

    override fun sendPushMessageInfo(messageEntity: WatchPushMessageBean) {
        return sender.sendPushMessageInfo(messageEntity)
    }

    override fun sendQuickReplyMessages(messages: MutableList<String>) {
        return sender.sendQuickReplyMessages(messages)
    }

    override fun sendRemoveElectronCard(type: Int) {
        return sender.sendRemoveElectronCard(type)
    }

    override fun sendSedentaryInfo(bean: WatchSedentaryBean) {
        return sender.sendSedentaryInfo(bean)
    }

    override fun sendSelectedDialInfo(selectDialBean: WatchDialBean) {
        return sender.sendSelectedDialInfo(selectDialBean)
    }

    override fun sendShowQuickReplyEntrance(show: Boolean) {
        return sender.sendShowQuickReplyEntrance(show)
    }

    override fun sendSortElectronicCards(idList: MutableList<Int>) {
        return sender.sendSortElectronicCards(idList)
    }

    override fun sendSosContact(sosContact: SosContactBean) {
        return sender.sendSosContact(sosContact)
    }

    override fun sendStartFirmwareUpgrade() {
        return sender.sendStartFirmwareUpgrade()
    }

    override fun sendStepGoal(step: Int) {
        return sender.sendStepGoal(step)
    }

    override fun sendTemperatureFormat(format: TemperatureFormat) {
        return sender.sendTemperatureFormat(format)
    }

    override fun sendTimeFormat(format: TimeFormat) {
        return sender.sendTimeFormat(format)
    }

    override fun sendTodayWeatherInfo(todayWeatherBean: WatchTodayWeatherBean) {
        return sender.sendTodayWeatherInfo(todayWeatherBean)
    }

    /**
     * Routed through the device sender registered for this pid rather than the sender field. The
     * four values are packed into one request, and nothing is sent when no sender is registered.
     */
    override fun sendUserInfo(weight: Float, height: Int, gender: Int, age: Int) {

        DeviceRegistry.getTransSender(pid)
        val senderP: IDeviceSender? = DeviceRegistry.getDeviceSender(pid)
        DeviceRegistry.getSessionByPid(pid)
        DeviceRegistry.clearPidDelegate(pid)
        DeviceRegistry.getReceiver(pid)
        DeviceRegistry.clearPidListener(pid)
        DeviceRegistry.clearPidCallback(pid)

        if(senderP != null){
            // Weight is passed through as a Float and height and age as Int, with no unit
            // conversion or range check in this method.
            val info = TransSyncUserInfo.newBuilder()
                .setWeight(weight)
                .setHeight(height)
                .setGender(Gender.forNumber(gender))
                .setAge(age)
                .build()

            senderP.sendUserInfo(info, TransResultCallback(null))
        }
    }

    override fun sendWatchContacts(contactList: MutableList<ContactBean?>) {
        return sender.sendWatchContacts(contactList)
    }

    override fun sendWatchDialBackground(watchDialLayoutBean: WatchDialBackgroundBean, onTransListener: OnTransDialBackgroundListener) {
        return sender.sendWatchDialBackground(watchDialLayoutBean, onTransListener)
    }

    override fun sendWatchDialLayout(watchDialLayoutBean: WatchDialLayoutBean) {
        return sender.sendWatchDialLayout(watchDialLayoutBean)
    }

    override fun sendWatchDynamicDialBackground(dynamicDialBean: WatchDynamicDialBackgroundBean, onTransListener: OnTransDialBackgroundListener) {
        return sender.sendWatchDynamicDialBackground(dynamicDialBean, onTransListener)
    }

    override fun sendWatchEnterCamera(enter: Boolean) {
        return sender.sendWatchEnterCamera(enter)
    }

    override fun sendWatchExitFindPhone() {
        return sender.sendWatchExitFindPhone()
    }

    override fun sendWatchGoal(type: GoalType, goal: Int) {
        return sender.sendWatchGoal(type, goal)
    }

    override fun setEpoFileRequestHandler(epoHandler: EpoFileRequestInterface) {
        return sender.setEpoFileRequestHandler(epoHandler)
    }

    /**
     * Starts a blood-oxygen measurement through the registered device sender for this pid. The HRV
     * and pressure measurements directly below are forwarded to the sender field instead.
     */
    override fun startMeasureBloodOxygen() {
        DeviceRegistry.getTransSender(pid)
        val senderP: IDeviceSender? = DeviceRegistry.getDeviceSender(pid)
        DeviceRegistry.getSessionByPid(pid)
        DeviceRegistry.clearPidDelegate(pid)
        DeviceRegistry.getReceiver(pid)
        DeviceRegistry.clearPidListener(pid)
        DeviceRegistry.clearPidCallback(pid)

        if(senderP != null){
            senderP.startMeasureBloodOxygen(TransResultCallback(null))
        }
    }

    override fun startMeasureHRV() {
        return sender.startMeasureHRV()
    }

    override fun startMeasurePressure() {
        return sender.startMeasurePressure()
    }

    /**
     * Mirrors startMeasureBloodOxygen but passes a NoopResultCallback instead of a
     * TransResultCallback, so the stop request is handled by a different callback type than the
     * start.
     */
    override fun stopMeasureBloodOxygen() {
        DeviceRegistry.getTransSender(pid)
        val senderP: IDeviceSender? = DeviceRegistry.getDeviceSender(pid)
        DeviceRegistry.getSessionByPid(pid)
        DeviceRegistry.clearPidDelegate(pid)
        DeviceRegistry.getReceiver(pid)
        DeviceRegistry.clearPidListener(pid)
        DeviceRegistry.clearPidCallback(pid)

        if(senderP != null){
            senderP.stopMeasureBloodOxygen(NoopResultCallback())
        }
    }

    override fun stopMeasureHRV() {
        return sender.stopMeasureHRV()
    }

    override fun stopMeasurePressure() {
        return sender.stopMeasurePressure()
    }

    override fun syncLanguage() {
        return sender.syncLanguage()

    }

    /**
     * Sends the phone's current time and time-zone offset to the registered device sender for this
     * pid. Nothing is sent when no sender is registered.
     */
    override fun syncTime() {
        DeviceRegistry.getTransSender(pid)
        val senderP: IDeviceSender? = DeviceRegistry.getDeviceSender(pid)
        DeviceRegistry.getSessionByPid(pid)
        DeviceRegistry.clearPidDelegate(pid)
        DeviceRegistry.getReceiver(pid)
        DeviceRegistry.clearPidListener(pid)
        DeviceRegistry.clearPidCallback(pid)

        if (senderP != null) {
            // Phone time is sent as whole seconds since the epoch: 1,700,000,000,123 ms becomes
            // 1,700,000,000. The zone offset is taken for the current instant, so daylight saving
            // is included, and it is expressed in whole hours by integer division. A +2:00 zone
            // gives 7,200,000 / 3,600,000 = 2, and a +5:30 zone gives 19,800,000 / 3,600,000 = 5.
            val time =
                TransSyncTime.newBuilder()
                    .setPhoneTime((System.currentTimeMillis()/1000).toInt())
                    .setTimeZone(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000)
                    .build()
            senderP.syncTime(time, TransResultCallback(null))
        }
    }
}
