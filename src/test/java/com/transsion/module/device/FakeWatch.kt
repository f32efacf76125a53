package com.transsion.module.device

import android.app.Activity
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.spi.devicemanager.bean.TransSalesMarket
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import com.transsion.spi.devicemanager.device.AsyncDataState
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
import com.transsion.spi.devicemanager.device.watch.WatchDynamicDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchFutureWeatherBean
import com.transsion.spi.devicemanager.device.watch.WatchTodayWeatherBean
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A test double of the watch driver interface that the app calls: it keeps each command it is
 * sent (name and value) and answers state queries from [answers] by operate type.
 */
class FakeWatch(private val noDisturbSwitch: Boolean = false) : AbsHealthDevice() {
    val sent = CopyOnWriteArrayList<Pair<String, Any?>>()
    val answers = HashMap<Int, Any?>()
    /** The whole parameter pair of the last operate or query of each name. */
    val lastParams = HashMap<String, Pair<Any?, Any?>>()

    /** Makes this watch the device manager's connected one, as a finished connect does. */
    fun connect(mac: String = MAC): HealthDeviceClient {
        val client = HealthDeviceClient(this, mac)
        client.mConnectState = ConnectState.STATE_CONNECTED
        DeviceManager.currentClientRef.set(client)
        // an earlier watch's last state must not close the screens
        DeviceManager.heartRateFlow.resetReplayCache()
        return client
    }

    fun values(name: String): List<Any?> = sent.filter { it.first == name }.map { it.second }

    private fun keep(name: String, value: Any? = null) {
        sent.add(name to value)
    }

    override fun init() {}
    override fun getDeviceName() = "Fake Watch"
    override fun setDeviceName(deviceName: String) = keep("setDeviceName", deviceName)
    override fun getPid() = "0x00fa"
    override fun getMacAddress() = MAC
    override fun getOperateList() = arrayListOf<Int>()
    override fun isShowPreviewDials() = false
    override fun getDialRadius() = 0f
    override fun getImageRes() = 0
    override fun getSupportVersion() = ""
    override fun connect(macAddress: String, reason: ConnectReason) = ConnectState.STATE_CONNECTED
    override fun disconnect(macAddress: String, reason: String) = keep("disconnect", macAddress)
    override fun disconnectCurDevice(reason: String) = keep("disconnectCurDevice", reason)
    override fun unbind(macAddress: String) = keep("unbind", macAddress)
    override fun registerCameraOperationListener(listener: IDeviceCameraListener?) = keep("camera", listener)
    override fun switchCameraView(isSwitch: Boolean) = keep("switchCameraView", isSwitch)
    override fun syncTime() = keep("syncTime")
    override fun timeChangedReClocking() = keep("timeChangedReClocking")
    override fun syncLanguage(langTag: String) = keep("syncLanguage", langTag)
    override fun musicPlayState(isPlaying: Boolean) = keep("musicPlayState", isPlaying)
    override fun sendUserInfo(weight: Float, height: Int, age: Int, gender: Int) = keep("sendUserInfo")
    override fun sendStepGoal(target: Int) = keep("sendStepGoal", target)
    override fun sendTodayWeather(weather: WatchTodayWeatherBean) = keep("sendTodayWeather", weather)
    override fun sendFutureWeather(weather: List<WatchFutureWeatherBean>) = keep("sendFutureWeather", weather)
    override fun checkSyncDataTimeout() {}
    override fun hasNoDisturbSwitch() = noDisturbSwitch
    override fun sendDisplayTime(time: Int) = keep("sendDisplayTime", time)
    override fun sendDrinkWaterReminder(entity: WatchDrinkWaterBean) = keep("sendDrinkWaterReminder", entity)
    override fun sendNoDisturbTime(entity: DeviceNoDisturbEntity) = keep("sendNoDisturbTime", entity)
    override fun abortFirmwareUpdateProgressState() {}
    override fun queryDeviceSalesMarket(): TransSalesMarket? = null
    override suspend fun queryDrinkWaterReminder(): WatchDrinkWaterBean? = null
    override fun queryDrinkWaterPeriod() = 0
    override fun getDeviceType() = 0
    override fun sendBrightScreenTime(entity: DeviceQuickViewEntity) = keep("sendBrightScreenTime", entity)
    override suspend fun queryBrightScreenEntity() = answers[2] as DeviceQuickViewEntity?
    override fun queryBrightScreenTime() = answers[2] as DeviceQuickViewEntity?
    override fun isSupportSwitchDial() = false
    override suspend fun queryWatchDialLayout(): WatchDialLayoutBean? = null
    override suspend fun sendWatchDialLayout(bean: WatchDialLayoutBean): Unit? = null
    override fun abortSendWatchDial() {}
    override suspend fun sendWatchDialBackgroundInfo(bean: WatchDialBackgroundBean): Unit? = null
    override fun abortSendWatchDialBackgroundInfo() {}
    override fun queryTimeFormat(): Int? = null
    override fun queryTemperatureFormat(): Int? = null
    override fun shareLogFiles(activity: Activity) {}
    override fun sendTimeFormat(timeFormat: Int) = keep("sendTimeFormat", timeFormat)
    override fun sendTemperatureFormat(temperatureFormat: Int) = keep("sendTemperatureFormat", temperatureFormat)
    override suspend fun getInvalidPhoneNumberCharRegular(): String? = "[^0-9+]"
    override fun isMediaControlPlayPauseMerge() = false
    override fun isCircleDial() = false
    override fun getDisplayTime(): Int? = null
    override fun startMeasureBloodOxygen() {}
    override fun stopMeasureBloodOxygen() {}
    override suspend fun asyncData(): AsyncDataState? = null
    override suspend fun asyncTypeData(type: Int): AsyncDataState? = null
    override fun getBattery() = DeviceBatteryEntity(MAC, 80, false)

    override fun onOperate(operateType: Int, params: Pair<Any?, Any?>): OperateFeature.OperateResult {
        lastParams["onOperate $operateType"] = params
        keep("onOperate $operateType", params.second)
        return OperateFeature.OperateResult.SUCCESS
    }

    override suspend fun queryOperateState(key: Int, params: Pair<Any?, Any?>): Any? {
        lastParams["query $key"] = params
        keep("query $key", params.second)
        return answers[key]
    }

    companion object {
        const val MAC = "AA:BB:CC:DD:EE:FA"

        fun disconnect() = DeviceManager.currentClientRef.set(null)
    }
}
