/*
 * Wraps one AbsHealthDevice and forwards almost every operation to it: connection, sync, settings,
 * dials, weather, measurements and capability checks. Callers hold a SupportDevice while the
 * wrapped instance does the work. The only state of its own is the constructor's delegate, which
 * mDelegate also exposes. The two image-URL getters are the exception: they answer from fields
 * this wrapper inherits rather than asking the delegate. Suspend methods add no dispatcher change
 * of their own.
 */
package com.transsion.healthlife.devicemanager.device

import android.app.Activity

import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.spi.devicemanager.bean.SalesStatisticsBean
import com.transsion.spi.devicemanager.bean.TransSalesMarket
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import com.transsion.spi.devicemanager.device.AsyncDataState
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
import com.transsion.spi.devicemanager.device.watch.WatchDynamicDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchFutureWeatherBean
import com.transsion.spi.devicemanager.device.watch.WatchTodayWeatherBean

import java.util.ArrayList

/**
 * @desc : 设备相关的内容，SupportDevice相当于抽象类到实现类的一个封装
 */
class SupportDevice(private val mLocalSupportAbsHealthDevice: AbsHealthDevice) : AbsHealthDevice() {
    /**
     * Read-only access to the wrapped device for callers that need the concrete instance; it
     * always returns the same constructor argument.
     */
    val mDelegate: AbsHealthDevice get() = mLocalSupportAbsHealthDevice


    /**
     * Only the delegate is initialized through this call; super.init() is not invoked on the
     * wrapper.
     */
    final override fun init() {
        mLocalSupportAbsHealthDevice.init()
    }

    /**
     * The operate code and the pair pass through unchanged. Whatever the delegate returns, null
     * included, comes back as is.
     */
    final override suspend fun queryOperateState(operate: Int, value: Pair<Any?, Any?>): Any?{
        return mLocalSupportAbsHealthDevice.queryOperateState(operate, value)
    }

    /**
     * Non-suspending counterpart of queryOperateState: the delegate produces the OperateResult,
     * and this method adds no check on operate.
     */
    final override fun onOperate(
        operate: Int,
        value: Pair<Any?, Any?>
    ): OperateFeature.OperateResult {
        return mLocalSupportAbsHealthDevice.onOperate(operate, value)

    }

    /**
     * A local resource id comes from the delegate, unlike the two URL getters below.
     */
    final override fun getImageRes(): Int {
        return mLocalSupportAbsHealthDevice.getImageRes()
    }


    //大图
    final override fun getBigImageUrl(): String? {
        // Reads the wrapper's own inherited mBigImageUrl, not the delegate's, so a URL held only
        // by the delegate is not returned here.
        return mBigImageUrl
    }

    //小图
    final override fun getImageUrl(): String? {
        // Like the big image, mImageUrl is read from this wrapper, so only a value set on the
        // SupportDevice itself is returned.
        return mImageUrl
    }


    final override fun getPid(): String {
        return mLocalSupportAbsHealthDevice.getPid()
    }

    final override fun getDeviceName(): String {
        return mLocalSupportAbsHealthDevice.getDeviceName()
    }

    /**
     * Returning a Unit call from a Unit function just forwards it; the same pattern in the setters
     * below carries no value back.
     */
    final override fun setDeviceName(name: String) {
        return mLocalSupportAbsHealthDevice.setDeviceName(name)
    }

    /**
     * The Activity is handed straight through, and the wrapper keeps no reference to it.
     */
    final override fun shareLogFiles(activity: Activity) {
        return mLocalSupportAbsHealthDevice.shareLogFiles(activity)
    }

    final override fun getDeviceType(): Int {
        return mLocalSupportAbsHealthDevice.getDeviceType()
    }

    /**
     * The wrapper returns the delegate's list without making a copy, so a caller that changes it
     * changes the list the delegate handed out.
     */
    final override fun getOperateList(): ArrayList<Int> {
        return mLocalSupportAbsHealthDevice.getOperateList()
    }

    final override fun getSupportVersion(): String {
        return mLocalSupportAbsHealthDevice.getSupportVersion()
    }

    final override fun getMacAddress(): String {
        return mLocalSupportAbsHealthDevice.getMacAddress()
    }

    final override fun sendDrinkWaterReminder(watchDrinkWaterBean: WatchDrinkWaterBean) {
        return mLocalSupportAbsHealthDevice.sendDrinkWaterReminder(watchDrinkWaterBean)
    }

    /**
     * A null result from the delegate reaches the caller unchanged.
     */
    final override suspend fun queryDrinkWaterReminder(): WatchDrinkWaterBean? {
        return mLocalSupportAbsHealthDevice.queryDrinkWaterReminder()
    }

    final override fun queryDrinkWaterPeriod(): Int {
        return mLocalSupportAbsHealthDevice.queryDrinkWaterPeriod()
    }

    final override fun abortFirmwareUpdateProgressState() {
        return mLocalSupportAbsHealthDevice.abortFirmwareUpdateProgressState()
    }


    final override fun isNewNotifyAppList(): Boolean {
        return mLocalSupportAbsHealthDevice.isNewNotifyAppList()
    }

    final override fun checkSyncDataTimeout() {
        return mLocalSupportAbsHealthDevice.checkSyncDataTimeout()
    }

    /**
     * Non-suspending sibling of queryBrightScreenEntity. Each forwards to its own delegate method,
     * so the two results come from different delegate code.
     */
    final override fun queryBrightScreenTime(): DeviceQuickViewEntity? =
        mLocalSupportAbsHealthDevice.queryBrightScreenTime()

    final override fun sendBrightScreenTime(deviceQuickViewEntity: DeviceQuickViewEntity) {
        return mLocalSupportAbsHealthDevice.sendBrightScreenTime(deviceQuickViewEntity)
    }

    final override suspend fun queryBrightScreenEntity(): DeviceQuickViewEntity? {
        return mLocalSupportAbsHealthDevice.queryBrightScreenEntity()
    }

    final override fun hasNoDisturbSwitch(): Boolean {
        return mLocalSupportAbsHealthDevice.hasNoDisturbSwitch()
    }

    final override fun sendNoDisturbTime(deviceNoDisturbEntity: DeviceNoDisturbEntity) {
        return mLocalSupportAbsHealthDevice.sendNoDisturbTime(deviceNoDisturbEntity)
    }

    /**
     * The nullable listener is forwarded as given, so a null passed here reaches the delegate;
     * unRegister accepts only a non-null one.
     */
    final override fun registerCameraOperationListener(listener: IDeviceCameraListener?) {
        return mLocalSupportAbsHealthDevice.registerCameraOperationListener(listener)
    }

    final override fun unRegisterCameraOperationListener(iDeviceCameraListener: IDeviceCameraListener) {
        return mLocalSupportAbsHealthDevice.unRegisterCameraOperationListener(iDeviceCameraListener)
    }

    final override fun switchCameraView(open: Boolean) {
        return mLocalSupportAbsHealthDevice.switchCameraView(open)
    }

    final override fun musicPlayState(isPlaying: Boolean) {
        return mLocalSupportAbsHealthDevice.musicPlayState(isPlaying)
    }

    /**
     * The string is passed back without being checked or changed here.
     */
    final override suspend fun getInvalidPhoneNumberCharRegular(): String? {
        return mLocalSupportAbsHealthDevice.getInvalidPhoneNumberCharRegular()
    }

    final override fun syncLanguage(lan: String) {
        return mLocalSupportAbsHealthDevice.syncLanguage(lan)
    }

    final override suspend fun getDeviceInfo(): SalesStatisticsBean? =
        mLocalSupportAbsHealthDevice.getDeviceInfo()

    /**
     * The mac and reason reach the delegate unchanged, and its ConnectState is returned. The
     * wrapper keeps no record of the connection.
     */
    final override fun connect(
        mac: String,
        reason: ConnectReason
    ): ConnectState {
        return mLocalSupportAbsHealthDevice.connect(mac, reason)
    }

    /**
     * Takes a free-form reason string, unlike connect's ConnectReason; both are passed through
     * untouched.
     */
    final override fun disconnect(mac: String, reason: String) {
        return mLocalSupportAbsHealthDevice.disconnect(mac, reason)
    }

    final override fun unbind(mac: String) {
        return mLocalSupportAbsHealthDevice.unbind(mac)
    }

    final override fun syncTime() {
        return mLocalSupportAbsHealthDevice.syncTime()
    }

    final override fun timeChangedReClocking() {
        return mLocalSupportAbsHealthDevice.timeChangedReClocking()
    }

    final override fun disconnectCurDevice(reason: String) {
        return mLocalSupportAbsHealthDevice.disconnectCurDevice(reason)
    }

    /**
     * asyncData and asyncTypeData both suspend in the delegate, and a null AsyncDataState is
     * returned as is.
     */
    final override suspend fun asyncData(): AsyncDataState? {
        return mLocalSupportAbsHealthDevice.asyncData()
    }

    final override suspend fun asyncTypeData(dataType: Int): AsyncDataState? {
        return mLocalSupportAbsHealthDevice.asyncTypeData(dataType)
    }

    final override fun isDisplayBrightLightSubTitle(): Boolean {
        return mLocalSupportAbsHealthDevice.isDisplayBrightLightSubTitle()
    }

    /**
     * This Int and the one from getDeviceHealthFunctions are the delegate's values, with no
     * decoding done in this class.
     */
    final override fun getDeviceSportFunctions(): Int {
        return mLocalSupportAbsHealthDevice.getDeviceSportFunctions()
    }

    final override fun getDeviceHealthFunctions(): Int {
        return mLocalSupportAbsHealthDevice.getDeviceHealthFunctions()
    }

    final override fun isSupportQuerySaleStatisticInfo(): Boolean {
        return mLocalSupportAbsHealthDevice.isSupportQuerySaleStatisticInfo()
    }

    final override fun getDialRadius(): Float {
        return mLocalSupportAbsHealthDevice.getDialRadius()
    }

    final override fun isSupportConnectConfirm(): Boolean {
        return mLocalSupportAbsHealthDevice.isSupportConnectConfirm()
    }

    final override fun isDeviceV2(): Boolean {
        return mLocalSupportAbsHealthDevice.isDeviceV2()
    }

    final override fun isDraveLioWatch(): Boolean {
        return mLocalSupportAbsHealthDevice.isDraveLioWatch()
    }

    /**
     * The Unit? type lets a null result pass back from the delegate, and the wrapper returns it
     * unchanged; sendWatchDialBackgroundInfo works the same way.
     */
    final override suspend fun sendWatchDialLayout(watchDialLayoutBean: WatchDialLayoutBean): Unit? {
        return mLocalSupportAbsHealthDevice.sendWatchDialLayout(watchDialLayoutBean)
    }

    final override suspend fun queryWatchDialLayout(): WatchDialLayoutBean? {
        return mLocalSupportAbsHealthDevice.queryWatchDialLayout()
    }

    /**
     * The three Int goals keep their order. Because all three share a type, swapping two would
     * still compile and deliver the wrong goal.
     */
    final override fun sendThreeCircleGoals(
        stepGoal: Int,
        calorieGoal: Int,
        sportDurationGoal: Int
    ) {
        return mLocalSupportAbsHealthDevice.sendThreeCircleGoals(
            stepGoal,
            calorieGoal,
            sportDurationGoal
        )
    }

    final override fun isShowPreviewDials(): Boolean {
        return mLocalSupportAbsHealthDevice.isShowPreviewDials()
    }

    final override fun isMediaControlPlayPauseMerge(): Boolean {
        return mLocalSupportAbsHealthDevice.isMediaControlPlayPauseMerge()
    }

    final override fun isCanSetBrightScreenPeriod(): Boolean {
        return mLocalSupportAbsHealthDevice.isCanSetBrightScreenPeriod()
    }

    /**
     * A null display time from the delegate is passed on; sendDisplayTime takes a plain non-null
     * Int.
     */
    final override fun getDisplayTime(): Int? {
        return mLocalSupportAbsHealthDevice.getDisplayTime()
    }

    final override fun sendDisplayTime(second: Int) {
        return mLocalSupportAbsHealthDevice.sendDisplayTime(second)
    }

    final override suspend fun sendWatchDialBackgroundInfo(watchDialBackground: WatchDialBackgroundBean): Unit? {
        return mLocalSupportAbsHealthDevice.sendWatchDialBackgroundInfo(watchDialBackground)
    }

    /**
     * Both the layout bean and the image path go to the delegate, and the path is not checked
     * here.
     */
    final override fun sendCustomWatchDialFile(
        watchDialLayoutBean: WatchDialLayoutBean,
        imagePath: String
    ) {
        return mLocalSupportAbsHealthDevice.sendCustomWatchDialFile(watchDialLayoutBean, imagePath)
    }

    final override fun isCircleDial(): Boolean {
        return mLocalSupportAbsHealthDevice.isCircleDial()
    }

    final override fun queryDeviceSalesMarket(): TransSalesMarket? {
        return mLocalSupportAbsHealthDevice.queryDeviceSalesMarket()
    }

    final override fun queryTimeFormat(): Int? {
        return mLocalSupportAbsHealthDevice.queryTimeFormat()
    }

    final override fun queryTemperatureFormat(): Int? {
        return mLocalSupportAbsHealthDevice.queryTemperatureFormat()
    }

    final override fun sendTimeFormat(format: Int) {
        return mLocalSupportAbsHealthDevice.sendTimeFormat(format)
    }

    final override fun sendTemperatureFormat(format: Int) {
        return mLocalSupportAbsHealthDevice.sendTemperatureFormat(format)
    }

    final override fun sendTodayWeather(todayWeatherBean: WatchTodayWeatherBean) {
        return mLocalSupportAbsHealthDevice.sendTodayWeather(todayWeatherBean)
    }

    /**
     * The list is forwarded as given, whether empty or not.
     */
    final override fun sendFutureWeather(futureWeatherBeans: List<WatchFutureWeatherBean>) {
        return mLocalSupportAbsHealthDevice.sendFutureWeather(futureWeatherBeans)
    }

    final override fun sendWatchDynamicDialBackgroundInfo(watchDialLayoutBean: WatchDynamicDialBackgroundBean) {
        return mLocalSupportAbsHealthDevice.sendWatchDynamicDialBackgroundInfo(watchDialLayoutBean)
    }

    final override fun abortSendWatchDialBackgroundInfo() {
        return mLocalSupportAbsHealthDevice.abortSendWatchDialBackgroundInfo()
    }

    final override fun abortSendWatchDial() {
        return mLocalSupportAbsHealthDevice.abortSendWatchDial()
    }

    /**
     * The arguments are forwarded in the same order. Gender, age and height are all Int, so
     * reordering them would still compile.
     */
    final override fun sendUserInfo(
        userWeight: Float,
        userGender: Int,
        userAge: Int,
        userHeight: Int
    ) {
        return mLocalSupportAbsHealthDevice.sendUserInfo(userWeight, userGender, userAge, userHeight)
    }

    final override fun sendStepGoal(stepGoal: Int) {
        return mLocalSupportAbsHealthDevice.sendStepGoal(stepGoal)
    }

    /**
     * The return type is non-null, so the delegate must supply a DeviceBatteryEntity.
     */
    final override fun getBattery(): DeviceBatteryEntity {
        return mLocalSupportAbsHealthDevice.getBattery()
    }

    final override fun abortTransCustomDial() {
        return mLocalSupportAbsHealthDevice.abortTransCustomDial()
    }

    /**
     * Start and stop are independent forwards; the wrapper does not track whether a measurement is
     * running.
     */
    final override fun startMeasureBloodOxygen() {
        return mLocalSupportAbsHealthDevice.startMeasureBloodOxygen()
    }

    final override fun stopMeasureBloodOxygen() {
        return mLocalSupportAbsHealthDevice.stopMeasureBloodOxygen()
    }

    /**
     * The capability checks from here to the end answer from the delegate alone, so a
     * SupportDevice reports exactly what its wrapped device reports.
     */
    final override fun isSupportAiDial(): Boolean {
        return mLocalSupportAbsHealthDevice.isSupportAiDial()
    }

    final override fun isSupportSwitchDial(): Boolean {
        return mLocalSupportAbsHealthDevice.isSupportSwitchDial()
    }

    final override fun isSupportAllSportMode(): Boolean {
        return mLocalSupportAbsHealthDevice.isSupportAllSportMode()
    }

    final override fun isSupportVkApp(): Boolean {
        return mLocalSupportAbsHealthDevice.isSupportVkApp()
    }
}
