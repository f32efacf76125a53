package p2p

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.sqlite.db.framework.CommonConstant
import callback.OneArgCallback
import connection.SocketSession
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * The harness's link to a watch, TV or earbuds: it opens the socket session and sends one command a
 * button; Bluetooth discovery and discoverability go through the phone's adapter.
 */
@SuppressLint("MissingPermission")
class P2pManager(private val context: Context) {
    private val adapter: BluetoothAdapter?
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter

    /** Connects to the watch whose MAC the link received, at the address it reported (CommonConstant.remoteIpAddress). */
    fun connectWatchByReceivedMac(mac: String) {
        CommandSender.macAddress = mac.replace(":", "")
        val host = CommonConstant.remoteIpAddress
        if (host == null) {
            if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", "connectWatchByReceivedMac: no address received for $mac")
            return
        }
        thread(name = "obrevo-connect") {
            val session = SocketSession(CommandSender::onFrame)
            try {
                session.connect(host, SocketSession.port)
                CommandSender.session?.close()
                CommandSender.session = session
            } catch (e: IOException) {
                if (CommonConstant.logLevel >= 1) Log.e("obrevoBLE", "connectWatchByReceivedMac: $host: ${e.message}")
            }
        }
    }

    fun connectWatchByBtDiscovery(mac: String) {
        if (BluetoothAdapter.checkBluetoothAddress(mac)) adapter?.getRemoteDevice(mac)?.createBond()
    }

    fun startBtDiscoverability() = requestDiscoverable(300)

    /** A second request of one second ends the discoverable window sooner. */
    fun stopBtDiscoverability() = requestDiscoverable(1)

    private fun requestDiscoverable(seconds: Int) {
        context.startActivity(
            Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE)
                .putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, seconds)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun startBluetoothDiscovery() = adapter?.startDiscovery() ?: false
    fun stopBluetoothDiscovery() = adapter?.cancelDiscovery() ?: false

    fun sendBleEventMsg() = CommandSender.request(WatchCommand.BLE_EVENT_MSG)
    fun sendBleKeyMsg() = CommandSender.request(WatchCommand.BLE_KEY_MSG)
    fun sendLapTopCastControlInfo() = CommandSender.request(WatchCommand.LAPTOP_CAST_CONTROL_INFO)
    fun setLapTopScreenOn() = CommandSender.request(WatchCommand.LAPTOP_SCREEN_ON)
    fun sendLapTopTcpData() = CommandSender.request(WatchCommand.LAPTOP_TCP_DATA)
    fun sendLapTopAppInfo() = CommandSender.request(WatchCommand.LAPTOP_APP_INFO)

    /** The name's length, the name and the file's bytes. */
    fun sendLapTopThumbnail(path: String, name: String): Boolean {
        val file = File(path)
        if (!file.isFile) return false
        val nameBytes = name.toByteArray()
        return CommandSender.request(WatchCommand.LAPTOP_THUMBNAIL, byteArrayOf(nameBytes.size.toByte()) + nameBytes + file.readBytes())
    }

    fun getSerialNumberForTws(callback: OneArgCallback? = null) = CommandSender.request(WatchCommand.TWS_SERIAL_NUMBER, callback = callback)
    fun readButtons() = CommandSender.request(WatchCommand.TWS_READ_BUTTONS)
    fun readFwVersion(callback: OneArgCallback? = null) = CommandSender.request(WatchCommand.TWS_FW_VERSION, callback = callback)
    fun readHwVersion(callback: OneArgCallback? = null) = CommandSender.request(WatchCommand.TWS_HW_VERSION, callback = callback)
    fun setInOutEarPolicy(enabled: Boolean) =
        CommandSender.request(WatchCommand.TWS_IN_OUT_EAR_POLICY, byteArrayOf(if (enabled) 1 else 0))

    /** side is a hex byte ("02" the right earbud). */
    fun setButtonFunction(side: String, function: Int, key: Int) =
        CommandSender.request(WatchCommand.TWS_BUTTON_FUNCTION, CommonConstant.hexToBytes(side) + byteArrayOf(function.toByte(), key.toByte()))

    fun setTwsDiscoverability() = CommandSender.request(WatchCommand.TWS_DISCOVERABLE)
    fun sendRandomBatteyForTws() = CommandSender.request(WatchCommand.TWS_BATTERY, byteArrayOf(Random.nextInt(101).toByte()))
    fun setSppWatchScreenOn() = CommandSender.request(WatchCommand.SPP_WATCH_SCREEN_ON)
    fun sendSppWatchAppInfo() = CommandSender.request(WatchCommand.SPP_WATCH_APP_INFO)
    fun sendPhoneClonerInfo() = CommandSender.request(WatchCommand.PHONE_CLONER_INFO)
    fun getPhoneClonerInfo() = CommandSender.request(WatchCommand.GET_PHONE_CLONER_INFO)
    fun tvMacAddress() = CommandSender.request(WatchCommand.TV_MAC_ADDRESS)

    fun getFeature() = CommandSender.request(WatchCommand.FEATURE)
    fun getModel(callback: OneArgCallback? = null) = CommandSender.request(WatchCommand.MODEL, callback = callback)
    fun getVersion(callback: OneArgCallback? = null) = CommandSender.request(WatchCommand.VERSION, callback = callback)
    fun getBattery(callback: OneArgCallback? = null) = CommandSender.request(WatchCommand.BATTERY, callback = callback)
    fun getWatchStep() = CommandSender.request(WatchCommand.STEP)
    fun getWatchSport() = CommandSender.request(WatchCommand.SPORT)
    fun getWatchHeartRate() = CommandSender.request(WatchCommand.HEART_RATE)
    fun getWatchSettingData() = CommandSender.request(WatchCommand.SETTING_DATA)
    fun getWatchSleep() = CommandSender.request(WatchCommand.SLEEP)
    fun getWatchBloodPressure() = CommandSender.request(WatchCommand.BLOOD_PRESSURE)
    fun getWatchBloodOxygen() = CommandSender.request(WatchCommand.BLOOD_OXYGEN)
    fun getWatchDesktopSettingFeature() = CommandSender.request(WatchCommand.DESKTOP_SETTING_FEATURE)
    fun getContinueSendInfo() = CommandSender.request(WatchCommand.CONTINUE_SEND_INFO)
    fun getContactorInfo() = CommandSender.request(WatchCommand.CONTACTOR_INFO)
    fun setScreenOn() = CommandSender.request(WatchCommand.SCREEN_ON)
    fun addContactor() = CommandSender.request(WatchCommand.ADD_CONTACTOR)
    fun delContactor() = CommandSender.request(WatchCommand.DEL_CONTACTOR)
    fun femalePhysiologicalCycle() = CommandSender.request(WatchCommand.FEMALE_PHYSIOLOGICAL_CYCLE)
    fun setMeteorology() = CommandSender.request(WatchCommand.METEOROLOGY)
    fun setWeather() = CommandSender.request(WatchCommand.WEATHER)
    fun setSportTarget() = CommandSender.request(WatchCommand.SPORT_TARGET)
    fun setUnit() = CommandSender.request(WatchCommand.UNIT)
    fun setGestureSwitch() = CommandSender.request(WatchCommand.GESTURE_SWITCH)
    fun setRemindMode() = CommandSender.request(WatchCommand.REMIND_MODE)

    /** The phone's time in seconds since 1970, four bytes big-endian. */
    fun setTime() = CommandSender.request(WatchCommand.TIME, CommonConstant.intToBytes((System.currentTimeMillis() / 1000).toInt(), 4))

    fun setLanguage() = CommandSender.request(WatchCommand.LANGUAGE, Locale.getDefault().toLanguageTag().toByteArray())
    fun heartRateDetect() = CommandSender.request(WatchCommand.HEART_RATE_DETECT)
    fun raiseWristScreenOn() = CommandSender.request(WatchCommand.RAISE_WRIST_SCREEN_ON)
    fun findDevice() = CommandSender.request(WatchCommand.FIND_DEVICE)
    fun setAppRemindInfo() = CommandSender.request(WatchCommand.APP_REMIND_INFO)
    fun bloodPressureDetect() = CommandSender.request(WatchCommand.BLOOD_PRESSURE_DETECT)
    fun setDoNotDisturb() = CommandSender.request(WatchCommand.DO_NOT_DISTURB)
    fun setUserInfo() = CommandSender.request(WatchCommand.USER_INFO)
    fun setDrinkRemind() = CommandSender.request(WatchCommand.DRINK_REMIND)
    fun setSedentaryRemind() = CommandSender.request(WatchCommand.SEDENTARY_REMIND)
    fun setWatchDeskTop() = CommandSender.request(WatchCommand.WATCH_DESKTOP)
    fun bloodOxygenDetect() = CommandSender.request(WatchCommand.BLOOD_OXYGEN_DETECT)
    fun restoreFactory() = CommandSender.request(WatchCommand.RESTORE_FACTORY)
    fun setAlarmClock() = CommandSender.request(WatchCommand.ALARM_CLOCK)
}
