package com.transsion.watchute

import android.app.Application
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
}
