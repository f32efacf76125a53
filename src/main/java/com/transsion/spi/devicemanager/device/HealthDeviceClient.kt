/*
 * Wraps an AbsHealthDevice implementation together with one MAC address, so each watch gets its
 * own object while its features and commands come from the wrapped instance. Nearly every member
 * forwards straight to mSupportDevice. The client itself adds the MAC it answers for, a connection
 * state that follows that MAC only, and a list of known dials. onConnectChange must report
 * STATE_CONNECTED for this MAC before onOperate or queryOperateState pass anything on. The other
 * send, query and sync methods forward without that check.
 */
package com.transsion.spi.devicemanager.device

import android.app.Activity
import android.util.Log

import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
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

/**
 * Extends AbsHealthDevice and also holds one, so a client can be used anywhere a device is
 * expected while its work is done by the held instance.
 */
class HealthDeviceClient : AbsHealthDevice {

    /**
     * Receives every forwarded call; getMacAddress and connect use this client's own mac instead
     * of asking it.
     */
    private val mSupportDevice: AbsHealthDevice
    /**
     * The address this client stands for; onConnectChange compares reported addresses against it,
     * and logs print only its last five characters.
     */
    val mac: String
    /**
     * Within this class, only onConnectChange changes it, but it is a public var, so other code
     * can set it too. It decides whether onOperate and queryOperateState reach the device at all.
     */
    var mConnectState: ConnectState = ConnectState.STATE_INIT //连接状态

    /** The watch's dials as this client knows them; a dial upload takes its size as the new dial's index. */
    val watchDialList: MutableList<com.transsion.spi.devicemanager.device.watch.WatchDialEntity> =
        java.util.concurrent.CopyOnWriteArrayList()

    /**
     * Neither argument is checked; an empty or short mac is allowed, and the log trimming prints
     * such a mac whole.
     */
    constructor(mSupportDevice: AbsHealthDevice, mac: String) {
        this.mSupportDevice = mSupportDevice
        this.mac = mac
    }

    /**
     * 获取品牌名称
     *
     */
    override val brandName: String
        get() = mSupportDevice.brandName

    override fun getDeviceName(): String {
        return mSupportDevice.getDeviceName()
    }

    override fun getImageUrl(): String? {
        return mSupportDevice.getImageUrl()
    }

    override fun getBigImageUrl(): String? {
        return mSupportDevice.getBigImageUrl()
    }

    override fun getPid(): String {
        return mSupportDevice.getPid()
    }

    /**
     * The one getter not forwarded, so it reports this client's address even if the wrapped device
     * was set up for another.
     */
    override fun getMacAddress(): String {
        return mac
    }

    override fun getImageRes(): Int {
        return mSupportDevice.getImageRes()
    }

    override fun getOperateList(): java.util.ArrayList<Int> {
        return mSupportDevice.getOperateList()
    }

    override fun getSupportVersion(): String {
        return mSupportDevice.getSupportVersion()
    }

    override fun getDeviceType(): Int {
        return mSupportDevice.getDeviceType()
    }

    override fun isDeviceV2(): Boolean {
        return mSupportDevice.isDeviceV2()
    }

    override fun isDraveLioWatch(): Boolean {
        return mSupportDevice.isDraveLioWatch()
    }

    override fun getDeviceHealthFunctions(): Int {
        return mSupportDevice.getDeviceHealthFunctions()
    }

    override fun getDeviceSportFunctions(): Int {
        return mSupportDevice.getDeviceSportFunctions()
    }

    /**
     * Only forwards; mConnectState is not reset here.
     */
    override fun init() {
        mSupportDevice.init()
    }

    /**
     * Ignores its mac argument and always passes this.mac, so connect("X", reason) still targets
     * this client's watch. The returned state is not stored; mConnectState changes only when
     * onConnectChange is called.
     */
    override fun connect(mac: String, reason: ConnectReason): ConnectState {
        return mSupportDevice.connect(this.mac, reason)
    }

    /**
     * Unlike connect, passes the caller's mac through unchanged rather than this.mac.
     */
    override fun unbind(mac: String) {
        mSupportDevice.unbind(mac)
    }

    override fun disconnect(mac: String, reason: String) {
        mSupportDevice.disconnect(mac, reason)
    }

    /**
     * Takes no address, so which device is dropped is left to the wrapped implementation.
     */
    override fun disconnectCurDevice(reason: String) {
        mSupportDevice.disconnectCurDevice(reason)
    }

    /**
     * A change for this mac copies the new state. A change for any other address puts this client
     * back to STATE_INIT whatever that state is. For example, if this.mac is AA:BB:CC:DD:EE:FF and
     * 11:22:33:44:55:66 reports STATE_CONNECTED, this client becomes STATE_INIT and its commands
     * are refused.
     */
    override fun onConnectChange(mac: String, newConectState: ConnectState) {
        if (this.mac == mac) {
            mConnectState = newConectState
        } else {
            // Every report about another device resets this client, including disconnect reports,
            // so any report naming another device leaves this one counted as not connected.
            mConnectState = ConnectState.STATE_INIT
        }
        // 日志中MAC只输出末尾5位
        Log.d(
            this.toString(),
            "mConnectState:$mConnectState,newConectState:$newConectState,currentMac:${if (this.mac.length > 5) this.mac.substring(this.mac.length - 5) else this.mac},changeMac:${if (mac.length > 5) mac.substring(mac.length - 5) else mac}"
        )
    }

    /**
     * 执行具体操作
     *
     * @param operateType 执行命令类型，基于 Feature
     * @param value       参数
     */
    override fun onOperate(operateType: Int, value: kotlin.Pair<*, *>): OperateFeature.OperateResult {
        // Only the exact STATE_CONNECTED value passes; STATE_INIT and every other state fall into
        // the refusal branch.
        if (mConnectState != ConnectState.STATE_CONNECTED) {
            // The message logs the current state and the tail of this.mac, so AA:BB:CC:DD:EE:FF is
            // printed as EE:FF.
            Log.e(
                this.toString(), "mConnectState:$mConnectState," +
                        "currentMac:${if (this.mac.length > 5) this.mac.substring(this.mac.length - 5) else this.mac}," +
                        "changeMac:${if (this.mac.length > 5) this.mac.substring(this.mac.length - 5) else this.mac}"
            )
            // Returns before the wrapped device is called, so the command is never sent and no
            // retry is made.
            return OperateFeature.OperateResult.DISCONNECTED
        }
        return mSupportDevice.onOperate(operateType, value)
    }

    /**
     * The return type is Any?, so on the refusal path the caller gets the
     * OperateResult.DISCONNECTED value itself instead of a query result and must check for it
     * before casting.
     */
    override suspend fun queryOperateState(operateType: Int,  values: kotlin.Pair<*, *>): Any? {
        if (mConnectState != ConnectState.STATE_CONNECTED) {
            Log.e(
                this.toString(), "mConnectState:$mConnectState," +
                        "currentMac:${if (mac.length > 5) mac.substring(mac.length - 5) else mac}," +
                        "changeMac:${if (mac.length > 5) mac.substring(mac.length - 5) else mac}"
            )
            return OperateFeature.OperateResult.DISCONNECTED
        }
        // Suspends until the wrapped query finishes; its result, null included, is returned
        // unchanged.
        return mSupportDevice.queryOperateState(operateType, values)
    }

    override fun getDisplayTime(): Int? {
        return mSupportDevice.getDisplayTime()
    }

    /**
     * Forwarded with no connection check, unlike onOperate; whether a disconnected watch accepts
     * it is up to the wrapped device.
     */
    override fun sendDisplayTime(time: Int) {
        mSupportDevice.sendDisplayTime(time)
    }

    override fun getDialRadius(): Float {
        return mSupportDevice.getDialRadius()
    }

    override fun isCircleDial(): Boolean {
        return mSupportDevice.isCircleDial()
    }

    override fun isShowPreviewDials(): Boolean {
        return mSupportDevice.isShowPreviewDials()
    }

    override fun timeChangedReClocking() {
        mSupportDevice.timeChangedReClocking()
    }

    override fun sendStepGoal(stepGoal: Int) {
        mSupportDevice.sendStepGoal(stepGoal)
    }

    /**
     * The three goals are passed in the same order without range checks.
     */
    override fun sendThreeCircleGoals(move: Int, exercise: Int, stand: Int) {
        mSupportDevice.sendThreeCircleGoals(move, exercise, stand)
    }

    override fun sendTimeFormat(is24H: Int) {
        mSupportDevice.sendTimeFormat(is24H)
    }

    override fun queryTimeFormat(): Int? {
        return mSupportDevice.queryTimeFormat()
    }

    override fun sendTemperatureFormat(temperatureFormat: Int) {
        mSupportDevice.sendTemperatureFormat(temperatureFormat)
    }

    override fun queryTemperatureFormat(): Int? {
        return mSupportDevice.queryTemperatureFormat()
    }

    override fun isNewNotifyAppList(): Boolean {
        return mSupportDevice.isNewNotifyAppList()
    }

    override fun musicPlayState(isPlaying: Boolean) {
        mSupportDevice.musicPlayState(isPlaying)
    }

    override fun isSupportVkApp(): Boolean {
        return mSupportDevice.isSupportVkApp()
    }

    override fun startMeasureBloodOxygen() {
        mSupportDevice.startMeasureBloodOxygen()
    }

    override fun stopMeasureBloodOxygen() {
        mSupportDevice.stopMeasureBloodOxygen()
    }

    /**
     * Suspends for the whole sync in the wrapped device; a null result is passed back as is.
     */
    override suspend fun asyncData(): AsyncDataState? {
        return mSupportDevice.asyncData()
    }

    override suspend fun asyncTypeData(syncType: Int): AsyncDataState? {
        return mSupportDevice.asyncTypeData(syncType)
    }

    override suspend fun getDeviceInfo(): SalesStatisticsBean? {
        return mSupportDevice.getDeviceInfo()
    }

    /**
     * Forwarded with no connection check, like the sync calls above.
     */
    override fun checkSyncDataTimeout() {
        mSupportDevice.checkSyncDataTimeout()
    }

    override fun abortFirmwareUpdateProgressState() {
        mSupportDevice.abortFirmwareUpdateProgressState()
    }

    override fun isSupportConnectConfirm(): Boolean {
        return mSupportDevice.isSupportConnectConfirm()
    }

    override fun isSupportQuerySaleStatisticInfo(): Boolean {
        return mSupportDevice.isSupportQuerySaleStatisticInfo()
    }

    override fun isSupportSwitchDial(): Boolean {
        return mSupportDevice.isSupportSwitchDial()
    }

    override suspend fun getInvalidPhoneNumberCharRegular(): String? {
        return mSupportDevice.getInvalidPhoneNumberCharRegular()
    }

    override fun sendNoDisturbTime(deviceNoDisturbEntity: DeviceNoDisturbEntity) {
        mSupportDevice.sendNoDisturbTime(deviceNoDisturbEntity)
    }

    /**
     * Expression body; the return type comes from the wrapped method.
     */
    override fun isSupportAllSportMode() = mSupportDevice.isSupportAllSportMode()

    /**
     * Returns the wrapped device's entity directly; this client keeps no battery value of its own.
     */
    override fun getBattery(): DeviceBatteryEntity {
        return mSupportDevice.getBattery()
    }

    override fun queryBrightScreenTime(): DeviceQuickViewEntity? {
        return mSupportDevice.queryBrightScreenTime()
    }

    override fun hasNoDisturbSwitch(): Boolean {
        return mSupportDevice.hasNoDisturbSwitch()
    }

    override fun sendUserInfo(height: Float, age: Int, gender: Int, weight: Int) {
        mSupportDevice.sendUserInfo(height, age, gender, weight)
    }

    override fun sendTodayWeather(todayWeatherBean: WatchTodayWeatherBean) {
        mSupportDevice.sendTodayWeather(todayWeatherBean)
    }

    override fun sendFutureWeather(futureWeatherBeans: List<WatchFutureWeatherBean>) {
        mSupportDevice.sendFutureWeather(futureWeatherBeans)
    }

    override fun syncTime() {
        mSupportDevice.syncTime()
    }

    override fun syncLanguage(lan: String) {
        mSupportDevice.syncLanguage(lan)
    }

    /**
     * Suspends until the wrapped transfer returns, so a caller's coroutine is held for the whole
     * send.
     */
    override suspend fun sendWatchDialBackgroundInfo(bean: WatchDialBackgroundBean) {
        mSupportDevice.sendWatchDialBackgroundInfo(bean)
    }

    override suspend fun sendWatchDialLayout(bean: WatchDialLayoutBean) {
        mSupportDevice.sendWatchDialLayout(bean)
    }

    override suspend fun queryWatchDialLayout(): WatchDialLayoutBean? {
        return mSupportDevice.queryWatchDialLayout()
    }

    /**
     * Forwarded without tracking whether a transfer is running, so calling it when nothing is
     * being sent is left to the wrapped device.
     */
    override fun abortSendWatchDialBackgroundInfo() {
        mSupportDevice.abortSendWatchDialBackgroundInfo()
    }

    override fun shareLogFiles(activity: Activity) {
        mSupportDevice.shareLogFiles(activity)
    }

    override fun setDeviceName(name: String) {
        mSupportDevice.setDeviceName(name)
    }

    /**
     * Does not add to watchDialList; this class never changes that list after creating it.
     */
    override fun sendCustomWatchDialFile(watchDialLayoutBean: WatchDialLayoutBean, imagePath: String) {
        mSupportDevice.sendCustomWatchDialFile(watchDialLayoutBean, imagePath)
    }

    override fun abortSendWatchDial() {
        mSupportDevice.abortSendWatchDial()
    }

    /**
     * Not a suspend function, unlike sendWatchDialBackgroundInfo, so it returns as soon as the
     * wrapped call returns.
     */
    override fun sendWatchDynamicDialBackgroundInfo(watchDialLayoutBean: WatchDynamicDialBackgroundBean) {
        mSupportDevice.sendWatchDynamicDialBackgroundInfo(watchDialLayoutBean)
    }

    override fun isMediaControlPlayPauseMerge(): Boolean {
        return mSupportDevice.isMediaControlPlayPauseMerge()
    }

    override fun isSupportAiDial(): Boolean {
        return mSupportDevice.isSupportAiDial()
    }

    override fun sendDrinkWaterReminder(watchDrinkWaterBean: WatchDrinkWaterBean) {
        mSupportDevice.sendDrinkWaterReminder(watchDrinkWaterBean)
    }

    /**
     * Suspends for the wrapped query; null is returned unchanged.
     */
    override suspend fun queryDrinkWaterReminder(): WatchDrinkWaterBean? {
        return mSupportDevice.queryDrinkWaterReminder()
    }

    override fun queryDrinkWaterPeriod(): Int {
        return mSupportDevice.queryDrinkWaterPeriod()
    }

    override fun sendBrightScreenTime(deviceQuickViewEntity: DeviceQuickViewEntity) {
        mSupportDevice.sendBrightScreenTime(deviceQuickViewEntity)
    }

    /**
     * Forwarded on its own; this class links it to no other abort method.
     */
    override fun abortTransCustomDial() {
        mSupportDevice.abortTransCustomDial()
    }

    override suspend fun queryBrightScreenEntity(): DeviceQuickViewEntity? {
        return mSupportDevice.queryBrightScreenEntity()
    }

    override fun queryDeviceSalesMarket(): TransSalesMarket? {
        return mSupportDevice.queryDeviceSalesMarket()
    }

    /*监听相机基础能力*/
    override fun registerCameraOperationListener(callBack: IDeviceCameraListener?) {
        // A null callback is forwarded as is; this class keeps no reference to it.
        mSupportDevice.registerCameraOperationListener(callBack)
    }

    /*监听相机基础能力*/
    override fun unRegisterCameraOperationListener(iDeviceCameraListener: IDeviceCameraListener) {
        // Takes a non-null listener, so callers must keep the instance they registered to remove
        // it.
        mSupportDevice.unRegisterCameraOperationListener(iDeviceCameraListener)
    }

    override fun isCameraWithLifecycle(): Boolean {
        return mSupportDevice.isCameraWithLifecycle()
    }

    /**
     * Forwarded only; this class does not check whether a camera listener was registered first.
     */
    override fun switchCameraView(isLight: Boolean) {
        mSupportDevice.switchCameraView(isLight)
    }

    override fun isDisplayBrightLightSubTitle(): Boolean {
        return mSupportDevice.isDisplayBrightLightSubTitle()
    }

    /**
     * Forwarded like the other capability flags; this class caches none of them, so each call asks
     * the wrapped device again.
     */
    override fun isCanSetBrightScreenPeriod(): Boolean {
        return mSupportDevice.isCanSetBrightScreenPeriod()
    }

}
