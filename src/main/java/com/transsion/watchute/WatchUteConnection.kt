package com.transsion.watchute

import android.app.Application
import app.ble.callback.BatteryListener
import app.ble.callback.CameraListener
import com.google.gson.Gson
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.spi.devicemanager.bean.DeviceContactEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import device.UteDevice
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import uteble.UteManager
import utedata.DoNotDisturbInfo
import utedata.DrinkWaterRemindInfo
import utedata.UserInfo
import kotlin.jvm.internal.Ref
import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import et.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.ServiceLoader

/**
 * Shared state of the connection to a UTE watch.
 */
object WatchUteConnection {
    /** Set by UteWatchDevice while the camera page listens for the watch's camera keys. */
    @JvmField
    var cameraListener: IDeviceCameraListener? = null

    /** Time given the watch to answer one sync request, in milliseconds. */
    const val connectTimeout = 3000L

    /** Pause after a contact list is sent, in milliseconds. */
    const val retryDelay = 1000L

    private var connectionScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Scope of the sync work; a disconnect cancels it and the next use starts a new one. */
    var scope: CoroutineScope
        get() {
            if (!connectionScope.isActive) {
                connectionScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            }
            return connectionScope
        }
        set(value) {
            connectionScope = value
        }

    /** Address of the connected watch. */
    var mac: String = ""

    /** Address of the watch's classic (call) Bluetooth, once the watch reports it. */
    var classicMac: String? = null

    /** Account whose data the syncs read and write. */
    var openId: String = ""

    /** Settings last sent to or read from the watch. */
    var timeFormat: Int? = null
    var temperatureFormat: Int? = null
    var displayTime: Int? = null

    /** Text colour of the custom dial layout. */
    var colorMask: Int = 0

    var battery: DeviceBatteryEntity = DeviceBatteryEntity("", 0, false)

    fun application(): Application = AppContextHolder.sApplication

    @JvmStatic
    fun getApplication(): Application = application()

    /** The device manager; null when none is registered. The last one found wins. */
    @JvmStatic
    fun getDeviceManagerSpi(): IDeviceManagerSpi? {
        var result: IDeviceManagerSpi? = null
        for (candidate in ServiceLoader.load(IDeviceManagerSpi::class.java, javaClass.classLoader)) {
            result = candidate
        }
        return result
    }

    fun deviceManagerSpi(): IDeviceManagerSpi? = getDeviceManagerSpi()

    fun deviceSpi(): IDeviceManagerSpi? = getDeviceManagerSpi()

    fun getSpi(): IDeviceManagerSpi? = getDeviceManagerSpi()

    /** The device manager that dial progress is reported to. */
    fun displayTime(): IDeviceManagerSpi? = getDeviceManagerSpi()

    @JvmStatic
    fun getDeviceAddress(): String = mac

    fun deviceMac(): String = mac

    /** The address that dial progress is reported under. */
    fun timeFormat(): String = mac

    /** The address that a failed dial send is reported under. */
    fun getDialFileName(): String = mac

    /** Start time of a sync request, as the watch reads it. */
    fun formatTime(time: Long): String = SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(time)

    fun timeString(time: Long): String = formatTime(time)

    /** Each stores the value set above on the phone. */
    suspend fun setTimeFormat() = com.transsion.watchute.setTimeFormat()

    suspend fun setTemperatureFormat() = com.transsion.watchute.setTemperatureFormat()

    suspend fun setDisplayTime() = com.transsion.watchute.setDisplayTime()

    /** The SDK device of the watch being connected; null before the first connect. */
    @JvmStatic
    fun getUteDevice(): UteDevice? = UteManager.getInstance()?.device

    fun uteDevice(): UteDevice? = getUteDevice()

    val device: UteDevice?
        get() = getUteDevice()

    /** The device that a dial file is sent through. */
    fun temperatureFormat(): UteDevice? = getUteDevice()

    /** Listeners handed to the watch's device once it connects; null where the app has none. */
    var stepListener: Any? = null
    var sleepListener: Any? = null
    var heartRateListener: Any? = null
    var bloodOxygenListener: Any? = null
    var sportListener: Any? = null
    var deviceInfoListener: Any? = null
    var bloodPressureListener: Any? = null
    var findPhoneListener: Any? = null
    var musicControlListener: Any? = WatchMusicCallback()

    /** Keeps the level and charging state the watch reports as [battery]. */
    val batteryListener: BatteryListener = object : BatteryListener {
        override fun onBatteryLevel(percent: Int) {
            battery = DeviceBatteryEntity(mac, percent, false)
        }

        override fun onBatteryCharging() {
            battery = DeviceBatteryEntity(mac, battery.battery, true)
        }
    }

    val cameraControlListener: CameraListener = WatchCameraCallback()

    suspend fun connect(address: String) {
        mac = address
        connectToDevice(address)
    }

    fun disconnect() {
        UteManager.getInstance()?.disconnect()
    }

    /** Reads everything the watch recorded since startTime (0: all it has). */
    suspend fun queryWatchSync(startTime: Long) {
        com.transsion.watchute.syncTime()
        syncBattery()
        syncStep()
        syncSleep(startTime)
        syncHeartRate(startTime)
        syncBloodOxy(startTime)
        syncSport(startTime)
    }

    suspend fun delayBy(startTime: Long) = queryWatchSync(startTime)

    suspend fun syncSports(startTime: Long) = syncSport(startTime)

    suspend fun syncOxygen(startTime: Long) = syncBloodOxy(startTime)

    suspend fun syncSteps(startTime: Long) = syncStep()

    fun syncStepJob(): Job = scope.launch { syncStep() }

    suspend fun syncTime() = com.transsion.watchute.syncTime()

    suspend fun setUserInfo(info: UserInfo) = sendUserInfo(info)

    suspend fun setStepGoal(info: UserInfo) = sendStepGoal(info)

    suspend fun setNoDisturbTime(info: DoNotDisturbInfo) = sendNoDisturbTime(info)

    /** The do-not-disturb window stored by [setNoDisturbTime]; the default one before any. */
    suspend fun queryNoDisturb(): DoNotDisturbInfo {
        val json = DataStoreUtil.output(application(), "no_disturb_entity", Gson().toJson(DoNotDisturbInfo()))
        return Gson().fromJson(json, DoNotDisturbInfo::class.java)
    }

    /** The drink-water reminder last set, also kept on the phone under "drink_water_entity". */
    var drinkWaterInfo = DrinkWaterRemindInfo()

    fun queryDrinkWater(): DrinkWaterRemindInfo = drinkWaterInfo

    fun saveDrinkWater(info: DrinkWaterRemindInfo) {
        drinkWaterInfo = info
        val json = Gson().toJson(info)
        scope.launch { DataStoreUtil.input(application(), "drink_water_entity", json) }
    }

    fun setBloodOxygenMeasure(start: Boolean) {
        getUteDevice()?.setBloodOxygenMeasure(start)
    }

    /** The firmware check: status, the watch's version and the newest one (see [UteRtkUtils]). */
    suspend fun queryDeviceStatus(): Any? {
        val result = Ref.ObjectRef<Triple<Int, String, String>?>()
        checkOta(result)
        return result.element
    }

    suspend fun syncContacts(list: List<DeviceContactEntity>): Any {
        sendContact(list)
        return Result.success(Unit)
    }

    /** Whether the watch last answered that its custom dial is ready. */
    var customDialReady = false

    fun onCustomDialReady() {
        customDialReady = true
    }

    /** Asks the watch for its custom dial, waiting for its answer at most [connectTimeout]. */
    suspend fun queryDialLayout(): WatchDialLayoutBean {
        val job = Ref.ObjectRef<Job?>()
        coroutineScope { job.element = launch { awaitCustomDialLayout(job) } }
        return WatchDialLayoutBean(textColor = colorMask, backgroundPictureMd5 = "")
    }
}
