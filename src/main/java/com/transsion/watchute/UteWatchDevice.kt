/*
 * Adapts the BaseDevice contract to a watch reached through the UteManager singleton and the
 * WatchUteConnection object. Connecting registers listeners and starts an asynchronous connect.
 * Most setting calls build a fresh data object (UserInfo, DrinkWaterRemindInfo, DoNotDisturbInfo,
 * WeatherInfo) and pass it to WatchUteConnection.getUteDevice(), often also caching or persisting
 * the value through QueryState or a WatchUteConnection setter. onOperate and queryOperateState
 * dispatch on numeric feature codes. sendWatchDialBackgroundInfo encodes a background bitmap into
 * a dial file, parses its block table back into images, composites a preview and hands it to
 * DialSyncManager before triggering sync. The weatherInfo and lastStreamVolume fields carry state
 * between calls.
 */
package com.transsion.watchute

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.util.HalfHourStats
import com.google.android.gms.internal.clearcut.y4_2
import com.google.android.gms.internal.firebase_perf.WatchCharFilter
import com.google.android.gms.maps.model.FunctionSupportBits
import com.google.gson.Gson
import com.realsil.sdk.dfu.utils.DfuAdapter
import com.realsil.sdk.dfu.utils.GattDfuAdapter
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.device.BaseDevice
import com.transsion.common.global.QueryState
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.MediaControlUtil
import com.transsion.common.utils.getStringByName
import com.transsion.healthlife.rtk.RtkUpdateUtil
import com.transsion.hubsdk.api.bluetooth.TranBluetoothDeviceManager
import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import com.transsion.spi.devicemanager.bean.DeviceCallEntity
import com.transsion.spi.devicemanager.bean.DeviceContactEntity
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity
import com.transsion.spi.devicemanager.bean.DeviceMessageEntity
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.device.AsyncDataState
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
import com.transsion.spi.devicemanager.device.watch.WatchFutureWeatherBean
import com.transsion.spi.devicemanager.device.watch.WatchTodayWeatherBean
import dfulog.DfuLogger
import dial.RankedItem
import dialconfig.DialConfig
import dialimage.DialBlockInfo
import dialimage.DialImage
import dialimage.DialImageUtil
import dialimage.VersionUtils
import dialsync.DialSyncManager
import io.flutter.view.FlutterMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utedata.DoNotDisturbInfo
import utedata.DrinkWaterRemindInfo
import utedata.SedentaryReminderInfo
import utedata.TimeFormatInfo
import utedata.UserInfo
import utedata.WeatherInfo
import uteble.UteManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Locale
import kotlin.Pair

/**
 * UTE 封装的手表 Device 实现
 */
abstract class UteWatchDevice : BaseDevice() {

    companion object {
        /**
         * Passed as the fourth constructor argument of WatchDrinkWaterBean in
         * queryDrinkWaterReminder.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Prefix used in this class's log messages so its entries can be told apart from
     * WatchUteConnection's.
     */
    private val logTag = "UteWatchDevice"
    /**
     * Reads mContext from BaseDevice on each access. It is the context handed to UteManager,
     * ContextCompat, ToastUtil and the asset and cache-directory access below.
     */
    private val applicationContext: Application
        get() = mContext
    /**
     * Music stream volume seen on the previous calibrateMediaVolume call. It starts at 0, so the
     * first call with any nonzero volume is treated as an increase.
     */
    private var lastStreamVolume = 0

    /**
     * Created lazily by the first resolveConnectState call and reused afterwards, so every later
     * connect registers the same handler instance.
     */
    var connectionListener: UteConnectionHandler? = null
    /**
     * One mutable WeatherInfo shared by sendTodayWeather and sendFutureWeather. Today's
     * temperature, pm25 and city written by the first stay in it and go out with the next forecast
     * sent by the second.
     */
    private val weatherInfo = WeatherInfo()

    override fun init() {
        val application = applicationContext
        // The class lock makes concurrent init calls agree on a single UteManager instead of each
        // constructing one. The application context, not the Application itself, is passed to the
        // constructor.
        synchronized(UteManager::class.java) {
            if (UteManager.sInstance == null) {
                UteManager.sInstance = UteManager(application.applicationContext)
            }
            // The returned instance is not kept; later code fetches it again through
            // UteManager.getInstance().
            UteManager.getInstance()
        }
    }

    override fun resolveConnectState(mac: String, reason: ConnectReason): ConnectState {
        // Returns STATE_CONNECTING at once; the real outcome arrives later through
        // UteConnectionHandler. The listener and a new UteDataCallback are attached before the
        // connect coroutine is launched, so no early callback from that connect is missed.
        if (connectionListener == null) {
            connectionListener = UteConnectionHandler(this)
        }
        val listener = connectionListener!!
        LogUtil.logDebug("WatchUteConnection,beforeConnect()")
        // The safe calls mean that, if UteManager has not been created by init, no listener is
        // registered, while the connect below is still launched.
        UteManager.getInstance()?.getConnection()?.setConnectListener(listener)
        UteManager.getInstance()?.getConnection()?.setDataCallback(UteDataCallback())
        WatchUteConnection.scope.launch {
            WatchUteConnection.connect(mac)
        }
        return ConnectState.STATE_CONNECTING
    }

    override fun disconnect(mac: String, reason: String) {
        // Both disconnect variants tear down the single current connection held by
        // WatchUteConnection. The mac and reason only appear in the log line.
        LogUtil.logInfo("$logTag,disconnect(), mac=$mac,reason=$reason")
        WatchUteConnection.disconnect()
    }

    override fun disconnectCurDevice(reason: String) {
        LogUtil.logInfo("$logTag,disconnectCurDevice(), mac=$connectedMac,reason=$reason")
        WatchUteConnection.disconnect()
    }

    override fun unbind(mac: String) {
        // Order: the base class unbinds first, then the link is dropped, and only then is
        // STATE_UNTYING reported for the mac.
        super.unbind(mac)
        WatchUteConnection.disconnect()
        onConnectChange(mac, ConnectState.STATE_UNTYING)
    }

    fun closeGatt(reason: String) {
        // On Android 12 and later, GATT calls need BLUETOOTH_CONNECT at runtime.
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when it is granted, so any other
        // value makes the method log and return without touching the GATT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(applicationContext, "android.permission.BLUETOOTH_CONNECT") != 0
        ) {
            LogUtil.logDebug("$logTag, closeGatt() reason: $reason")
            return
        }
        try {
            // Any exception from close, including a missing client or GATT, is caught and only
            // logged, so callers never see a failure here.
            UteManager.getInstance()?.getGattClient()?.gatt?.close()
        } catch (e: Exception) {
            LogUtil.logWarn("$logTag, error: ${e.message}")
        }
    }

    override fun registerCameraOperationListener(listener: IDeviceCameraListener?) {
        // Stored globally on WatchUteConnection, so it replaces any listener set by another
        // caller. Passing null clears it.
        WatchUteConnection.cameraListener = listener
    }

    override fun abortFirmwareUpdateProgressState() {
        // The update job is cancelled and an error entity carrying the device name (empty when
        // UteManager has no name) is reported before the DFU adapter is aborted and closed. The
        // SPI listener therefore hears about the abort even if the adapter calls fail.
        val application = UteRtkUtils.getApplication()
        val name = UteManager.getInstance()?.getDeviceName() ?: ""
        DfuLogger.log("abort $name")
        RtkUpdateUtil.updateJob?.cancel()
        WatchUteConnection.getDeviceManagerSpi()?.firmwareUpdateProgressState(
            DeviceFirmwareUpdateEntity.DeviceFirmwareUpdateErrorEntity(
                name
            )
        )
        val dfu: DfuAdapter = GattDfuAdapter.getInstance(application)
        dfu.abort()
        dfu.close()
    }

    override fun abortSendWatchDial() {
        // Dial-file uploads and custom-background uploads both run through the same dial sync, so
        // both abort methods call abortDialSync.
        WatchUteConnection.getUteDevice()?.abortDialSync()
    }

    override fun abortSendWatchDialBackgroundInfo() {
        WatchUteConnection.getUteDevice()?.abortDialSync()
    }

    override fun getOperateList(): ArrayList<Int> {
        return OperateFeature.INSTANCE.uteTotalOperate
    }

    override suspend fun asyncData(): AsyncDataState {
        // The only work is WatchUteConnection.delayBy(0L); the method then always reports
        // STATE_ASYNC_COMPLETE.
        LogUtil.logInfo("asyncData")
        WatchUteConnection.delayBy(0L)
        LogUtil.logInfo("asyncData complete")
        return AsyncDataState.STATE_ASYNC_COMPLETE
    }

    override suspend fun asyncTypeData(type: Int): AsyncDataState {
        // type is a bit mask: 1 sports, 4 oxygen, 2 steps, 8 step job. The checks run in this
        // fixed order whatever the bit values, so type 5 (binary 101) runs syncSports and then
        // syncOxygen. A type of 0 syncs nothing but still reports complete.
        if (type and 1 > 0) {
            WatchUteConnection.syncSports(0L)
        }
        if (type and 4 > 0) {
            WatchUteConnection.syncOxygen(0L)
        }
        if (type and 2 > 0) {
            WatchUteConnection.syncSteps(0L)
        }
        if (type and 8 > 0) {
            WatchUteConnection.syncStepJob()
        }
        return AsyncDataState.STATE_ASYNC_COMPLETE
    }

    override fun getImageRes(): Int = R.drawable.bg_item_view_drawable

    override fun getSupportVersion(): String = "1.0.0"

    override fun musicPlayState(isPlay: Boolean) {
        // Playing maps to setDialStyle(1); any paused state maps to setDialStyle(2).
        WatchUteConnection.getUteDevice()?.setDialStyle(if (isPlay) 1 else 2)
    }

    override fun calibrateMediaVolume() {
        val application = applicationContext
        // If the AudioManager service is unavailable, nothing is sent and lastStreamVolume stays
        // as it was.
        val audioManager = ContextCompat.getSystemService(application, AudioManager::class.java)
        audioManager?.let { manager ->
            LogUtil.logVerbose("$logTag, calibrateMediaVolume sync")
            val streamVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // Only the direction of change matters: last 5 and now 7 sends setClockStyle(0,
            // percent), last 7 and now 5 sends setClockStyle(1, percent), and equal volumes send
            // nothing. The percentage comes from MediaControlUtil, not from streamVolume.
            if (streamVolume > lastStreamVolume) {
                WatchUteConnection.getUteDevice()?.setClockStyle(0, MediaControlUtil.getVolumePercent(applicationContext))
            } else if (streamVolume < lastStreamVolume) {
                WatchUteConnection.getUteDevice()?.setClockStyle(1, MediaControlUtil.getVolumePercent(applicationContext))
            }
            // Updated after every comparison, so the next call compares against this reading.
            lastStreamVolume = streamVolume
        }
    }

    override suspend fun queryWatchDialLayout(): WatchDialLayoutBean {
        return WatchUteConnection.queryDialLayout()
    }

    override fun getDeviceType(): Int = 0

    override fun onUntying() {
        // The BLE connection object is only logged; the actual work is removing the classic
        // Bluetooth bond.
        val mUteBleConnection = WatchUteConnection.getUteDevice()
        LogUtil.logDebug("$logTag, removeBond() mUteBleConnection:$mUteBleConnection")
        LogUtil.logDebug("WatchUteConnection, removeBond() mClassicMac: ${WatchUteConnection.classicMac}")
        // TextUtils.isEmpty is true for both null and "", so the non-null assertion below is only
        // reached when a classic MAC exists.
        if (!TextUtils.isEmpty(WatchUteConnection.classicMac)) {
            val callMac = WatchUteConnection.classicMac!!
            // getRemoteDevice throws IllegalArgumentException for a malformed MAC, and a missing
            // default adapter leads to an exception as well. Both are caught and logged, so
            // untying continues.
            try {
                val remoteDevice: BluetoothDevice =
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(callMac)
                val branch = TranBluetoothDeviceManager()
                branch.removeBond(remoteDevice)
            } catch (e: Exception) {
                LogUtil.logError("call#removeBond An exception occurred while removing bond:$e")
            }
        }
    }

    override suspend fun queryDrinkWaterReminder(): WatchDrinkWaterBean {
        val info = WatchUteConnection.queryDrinkWater()
        // Only enable == 1 counts as enabled; 0 or any other value gives false. period is turned
        // into a String because the bean stores it as text.
        val isEnable = info.enable == 1
        return WatchDrinkWaterBean(
            isEnable, info.startHour, info.startMinute,
            DEFAULT_VALUE, info.period.toString(), 0
        )
    }

    override fun queryDrinkWaterPeriod(): Int {
        // Reads the cached info held by WatchUteConnection, without asking the watch.
        val drinkWaterInfo = WatchUteConnection.drinkWaterInfo
        return drinkWaterInfo.period
    }

    override fun sendDrinkWaterReminder(entity: WatchDrinkWaterBean) {
        val info = DrinkWaterRemindInfo()
        info.enable = if (entity.enable) 1 else 0
        // entity.period must be a numeric string; toInt() throws NumberFormatException otherwise,
        // before anything is saved.
        info.period = entity.period.toInt()
        info.startHour = entity.startHour
        info.startMinute = entity.startMinute
        // Unlike the onOperate drink-water case, this path saves the state and info but does not
        // call setDrinkWaterReminder on the device itself.
        QueryState.saveState("drink_water_reminder", entity.enable)
        WatchUteConnection.saveDrinkWater(info)
    }

    override fun queryTemperatureFormat(): Int? {
        // May be null until a format has been set or loaded into WatchUteConnection.
        return WatchUteConnection.temperatureFormat
    }

    override fun sendTemperatureFormat(format: Int) {
        val userInfo = UserInfo()
        // The cached value is set first so the IO coroutine persists the new format. That
        // persistence is fire-and-forget and can finish after the device call below.
        WatchUteConnection.temperatureFormat = format
        CoroutineScope(Dispatchers.IO).launch { WatchUteConnection.setTemperatureFormat() }
        // The watch uses the opposite encoding: format 0 sends temperatureUnit 1, and any other
        // format sends 0.
        userInfo.temperatureUnit = if (format == 0) 1 else 0
        WatchUteConnection.getUteDevice()?.setUserInfo(userInfo)
    }

    override fun queryTimeFormat(): Int? {
        return WatchUteConnection.timeFormat
    }

    override fun sendTimeFormat(format: Int) {
        val timeFormatInfo = TimeFormatInfo()
        // As with the temperature format, the cache is updated before the background save and
        // before the value is read back below.
        WatchUteConnection.timeFormat = format
        CoroutineScope(Dispatchers.IO).launch { WatchUteConnection.setTimeFormat() }
        // Only format 1 stays 1; every other value, such as 0 or 2, is sent as 0.
        timeFormatInfo.timeFormat = if (WatchUteConnection.timeFormat != 1) 0 else 1
        WatchUteConnection.getUteDevice()?.setTimeFormat(timeFormatInfo)
    }

    override fun getBattery(): DeviceBatteryEntity {
        return WatchUteConnection.battery
    }

    override fun onOperate(type: Int, value: Pair<Any?, Any?>): OperateFeature.OperateResult {
        // type selects the feature and value.second carries its argument. Unknown types do
        // nothing. Every path that does not throw returns SUCCESS, so the result does not tell
        // whether the watch accepted the change.
        when (type) {
            2 -> {
                // Non-Boolean values are ignored. The state is saved before the watch is told, so
                // the app keeps the new value even if no device is attached.
                if (value.second is Boolean) {
                    LogUtil.logInfo("$logTag----------setting screen light----state=${value.second}")
                    val userInfo = UserInfo()
                    userInfo.brightScreen = if (value.second as Boolean) 1 else 0
                    QueryState.saveState("lifting_bright_state", value.second as Boolean)
                    WatchUteConnection.getUteDevice()?.setUserInfo(userInfo)
                }
            }

            4 -> {
                if (value.second is Boolean) {
                    LogUtil.logInfo("$logTag----------setting heart rate----state=${value.second}")
                    val isOpen = value.second as Boolean
                    QueryState.saveState("heart_rate_state", value.second as Boolean)
                    // The toast about 24-hour checking is shown only when monitoring is being
                    // turned on.
                    if (isOpen) {
                        ToastUtil.showToast(
                            applicationContext,
                            applicationContext.getStringByName("health_device_heart_24hour_checktip")
                        )
                    }
                    WatchUteConnection.getUteDevice()?.setHeartRateMonitor(isOpen)
                }
            }

            8 -> {
                // value is not read; the command goes straight to the watch.
                LogUtil.logInfo("$logTag----------find device")
                WatchUteConnection.getUteDevice()?.findDevice()
            }

            32 -> {
                LogUtil.logInfo("$logTag----------sedentary reminder state: ${value.second}")
                // Precondition: value.second must be a Boolean, because it is cast without a check
                // and anything else throws ClassCastException.
                QueryState.saveState("sedentary_reminder_state", value.second as Boolean)
                val sedentaryInfo = SedentaryReminderInfo()
                sedentaryInfo.enable = if (value.second as Boolean) 1 else 0
                // Only the enable flag comes from the caller; every call sends the same fixed
                // window of 10 to 22 with interval 60.
                sedentaryInfo.startHour = 10
                sedentaryInfo.endHour = 22
                sedentaryInfo.interval = 60
                WatchUteConnection.getUteDevice()?.setSedentaryReminder(sedentaryInfo)
            }

            64 -> {
                if (value.second is DeviceCallEntity) {
                    val entity = value.second as DeviceCallEntity
                    LogUtil.logVerbose("CrpWatchDevice, action: ${entity.action}, content: ${entity.content}")
                    LogUtil.logVerbose("WatchUteConnection, sendCall() deviceCallEntity: $entity")
                    // Action 1 forwards the content as a notification and action 2 ends the call;
                    // any other action is ignored.
                    when (entity.action) {
                        1 -> {
                            WatchUteConnection.getUteDevice()?.sendNotification(entity.content)
                        }

                        2 -> {
                            WatchUteConnection.getUteDevice()?.endCall()
                        }
                    }
                }
            }

            128 -> {
                // The text first has the characters flagged by WatchCharFilter.isUnshowable
                // removed, then entity.type is mapped to the watch's message type before sending.
                if (value.second is DeviceMessageEntity) {
                    LogUtil.logInfo("$logTag, app reminder")
                    val entity = value.second as DeviceMessageEntity
                    LogUtil.logInfo("WatchUteConnection, sendMessage() type: ${entity.type}, content: ${entity.content}")
                    var mInputText = entity.content
                    // remove emoji characters
                    var filterResult = false
                    // The first pass only checks whether any character is flagged by WatchCharFilter.isUnshowable, so
                    // the string is rebuilt only when needed.
                    for (char1 in mInputText) {
                        if (WatchCharFilter.isUnshowable(char1)) {
                            filterResult = true
                            break
                        }
                    }
                    // The builder is allocated only when the first kept character appears, with
                    // the original length as capacity, and the text is replaced only when the
                    // rebuilt length differs.
                    if (filterResult) {
                        val length = mInputText.length
                        var stringBuilder: StringBuilder? = null
                        for (index in 0 until length) {
                            val char = mInputText[index]
                            if (WatchCharFilter.isUnshowable(char).not()) {
                                if (stringBuilder == null) {
                                    stringBuilder = StringBuilder(mInputText.length)
                                }
                                stringBuilder.append(char)
                            }
                        }
                        if (stringBuilder != null && stringBuilder.length != length) {
                            mInputText = stringBuilder.toString()
                        }
                    }

                    // Maps app message types to watch message types. For example, 4 becomes 7, and
                    // 2 and 5 both become 2. Type 1 returns from the whole method, and any
                    // unlisted type yields -1.
                    val uteType = when (entity.type) {
                        128 -> 4
                        1 -> {
                            // SMS text is split at ':' into the two arguments of setSmsNumber:
                            // "abc:def" sends ("abc", "def"). Text without a colon, or where the
                            // split leaves fewer than two pieces, sends the full text as both
                            // arguments.
                            val deliver = arrayOf(mInputText, mInputText)
                            if (mInputText.contains(":")) {
                                val sendContactSMS = mInputText.split(":")
                                if (sendContactSMS.size > 1) {
                                    deliver[0] = sendContactSMS[0]
                                    deliver[1] = sendContactSMS[1]
                                }
                            }
                            WatchUteConnection.getUteDevice()?.setSmsNumber(deliver[0], deliver[1])
                            return OperateFeature.OperateResult.SUCCESS
                        }

                        2, 5 -> 2
                        3 -> 1
                        4 -> 7
                        6 -> 13
                        7 -> 8
                        8 -> 15
                        9 -> 11
                        10 -> 5
                        11 -> 6
                        else -> -1
                    }
                    // Skips unmapped types (-1), so an unknown message type is silently dropped
                    // while the method still returns SUCCESS.
                    if (uteType > 0) {
                        LogUtil.logInfo("WatchUteConnection, sendMessage() uteType: $uteType, content: $mInputText")
                        WatchUteConnection.getUteDevice()?.sendMessage(uteType, mInputText)
                    }
                }
            }

            131072 -> {
                LogUtil.logInfo("$logTag----------drink water reminder state: ${value.second}")
                if (value.second is Boolean) {
                    QueryState.saveState("drink_water_reminder", value.second as Boolean)
                    // The cached drink-water info is changed in place, so its period and start
                    // time are kept and only enable changes. It is then saved and pushed to the
                    // watch.
                    val info = WatchUteConnection.drinkWaterInfo
                    info.enable = if (value.second as Boolean) 1 else 0
                    WatchUteConnection.saveDrinkWater(info)
                    WatchUteConnection.getUteDevice()?.setDrinkWaterReminder(info)
                }
            }
        }
        return OperateFeature.OperateResult.SUCCESS
    }

    override suspend fun queryOperateState(type: Int, value: Pair<Any?, Any?>): Any? {
        // With no device attached, every type returns a new Any(); callers must be ready for that
        // in place of the expected type.
        if (WatchUteConnection.getUteDevice() == null) {
            return Any()
        }
        when (type) {
            1 -> {
                // value.first chooses between installing a dial file (value.second is its path)
                // and cancelling the upload. Any other first value returns Any(), while the
                // handled ones return Unit.
                val isCircleDial = isCircleDial()
                LogUtil.logDebug("$logTag, getWatchDialOperateResult() isCircleWatch: $isCircleDial")
                val first = value.first
                if (first == OperateFeature.OperateType.OPERATE_SET_DIAL_BIN) {
                    val context: Context = applicationContext
                    var bin = value.second as String
                    LogUtil.logDebug("WatchUteConnection#setDialBin:$bin")
                    // A path outside /data is treated as a Flutter asset. getLookupKeyForAsset
                    // turns it into the APK asset key, and the bytes are copied to temp.bin in the
                    // cache directory, which each call overwrites.
                    if (!bin.startsWith("/data")) {
                        val inputStream: InputStream = context.assets.open(FlutterMain.getLookupKeyForAsset(bin))
                        val binPath = context.cacheDir.path + File.separator + "temp.bin"
                        bin = binPath
                        val binFile = File(binPath)
                        if (!binFile.exists()) {
                            binFile.createNewFile()
                        }
                        var fos: FileOutputStream? = null
                        try {
                            fos = FileOutputStream(binPath)
                            val buf = ByteArray(1024)
                            var len = 0
                            // read returns -1 at end of stream, so the loop copies in 1024-byte
                            // chunks until read yields no more bytes.
                            while (inputStream.read(buf).also { len = it } > 0) {
                                fos.write(buf, 0, len)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binFile.delete()
                        } finally {
                            fos?.close()
                            inputStream.close()
                        }
                    }
                    // The callback is installed before triggerSync so that the sync started for
                    // this file reports to a WatchFaceCallback that knows its path.
                    WatchUteConnection.getUteDevice()?.setBleDataListener(WatchFaceCallback(bin))
                    WatchUteConnection.getUteDevice()?.triggerSync()
                } else if (first == OperateFeature.OperateType.OPERATE_CANCEL_DIAL_BIN) {
                    WatchUteConnection.getUteDevice()?.abortDialSync()
                } else {
                    return Any()
                }
                return Unit
            }

            2 -> {
                // Precondition: a Boolean must already be stored under this key, or the cast
                // throws. The stored value is pushed to the watch again before being returned as a
                // Boolean.
                val liftingBrightState = QueryState.readState("lifting_bright_state") as Boolean
                val listingState = if (liftingBrightState) 1 else 0

                val userInfo = UserInfo()
                userInfo.brightScreen = listingState
                WatchUteConnection.getUteDevice()?.setUserInfo(userInfo)
                return listingState != 0
            }

            4 -> {
                return QueryState.readState("heart_rate_state")
            }

            32 -> {
                return QueryState.readState("sedentary_reminder_state")
            }

            256 -> {
                // Only the start and end times are returned; the no-disturb switch itself is not
                // part of this entity.
                val info = WatchUteConnection.queryNoDisturb()
                return DeviceNoDisturbEntity(info.startHour, info.startMinute, info.endHour, info.endMinute)
            }

            512 -> {
                return WatchUteConnection.queryDeviceStatus()
            }

            1024 -> {
                // Returns 5 when there is no SPI or no known bt server version; otherwise the
                // value comes from RtkUpdateUtil.update.
                if (WatchUteConnection.getSpi() == null) {
                    return 5
                }
                if (UteRtkUtils.btServerVersion == null) {
                    return 5
                }
                val applicationContext = UteRtkUtils.getApplication()
                val btServerVersion = UteRtkUtils.btServerVersion!!
                val deviceName = UteManager.getInstance()?.getDeviceName() ?: ""
                return RtkUpdateUtil.update(
                    applicationContext,
                    btServerVersion,
                    deviceName,
                    UteRtkUtils.serverVersion.toString(),
                    y4_2.d
                )
            }

            131072 -> {
                // The JSON of a fresh DrinkWaterRemindInfo is passed to DataStoreUtil.output with
                // the key. The returned value's toString() is parsed back and becomes the cached
                // drink-water info before the saved switch state is returned.
                val toJson = Gson().toJson(DrinkWaterRemindInfo())
                val localData = DataStoreUtil.output(
                    applicationContext,
                    "drink_water_entity",
                    toJson
                )
                val json = Gson().fromJson(
                    localData.toString(),
                    DrinkWaterRemindInfo::class.java
                )

                WatchUteConnection.saveDrinkWater(json)

                return QueryState.readState("drink_water_reminder")
            }

            524288 -> {
                // Chooses 70 or 100 depending on FunctionSupportBits.i(524288).
                return if (FunctionSupportBits.i(524288)) 70 else 100
            }

            1048576 -> {
                // The element type of the list is not checked by the cast. Any Throwable from the
                // sync is caught and returned as Result.failure instead of being thrown, so
                // callers must check for a Result.
                return try {
                    @Suppress("UNCHECKED_CAST")
                    WatchUteConnection.syncContacts(value.second as List<DeviceContactEntity>)
                } catch (e: Throwable) {
                    Result.failure<Any>(e)
                }
            }
        }
        return Any()
    }

    override fun syncLanguage(lan: String) {
        // The language is sent only when FunctionSupportBits.g(1048576) is true.
        if (FunctionSupportBits.g(1048576)) {
            // Before the language is set, and only when FunctionSupportBits.h(256) holds, a
            // HalfHourStats sport listener is installed and a battery reading is requested.
            if (FunctionSupportBits.h(256)) {
                WatchUteConnection.getUteDevice()?.setSportListener(HalfHourStats())
                WatchUteConnection.getUteDevice()?.requestBattery()
            }
            val t = when (lan) {
                "zh" -> {
                    // Chinese depends on the default locale's country, not on lan: TW or HK gives
                    // 23 and any other country gives 1. "in" is the legacy Java code for
                    // Indonesian, and any unlisted code falls back to 2.
                    if (Locale.getDefault().country == "TW" || Locale.getDefault().country == "HK") {
                        23
                    } else {
                        1
                    }
                }

                "ko" -> 3
                "ja" -> 4
                "de" -> 5
                "es" -> 6
                "fr" -> 7
                "it" -> 8
                "pt" -> 9
                "ar" -> 10
                "pl" -> 13
                "ru" -> 14
                "nl" -> 15
                "tr" -> 16
                "hi" -> 12
                "in" -> 19
                "th" -> 21
                "cs" -> 22
                "hu" -> 26
                "ro" -> 27
                "sk" -> 25
                "hr" -> 51
                "fa" -> 40
                "da" -> 57
                "ms" -> 64
                "el" -> 90
                "sv" -> 74
                "sr" -> 75
                "sl" -> 77
                "ps" -> 72
                "uk" -> 88
                "bg" -> 38
                "fi" -> 98
                "vi" -> 99
                else -> 2
            }

            // Nothing is sent when there is no device; the mapped number is the only language data
            // the watch receives.
            WatchUteConnection.getUteDevice()?.setLanguage(t)
        }
    }

    override fun sendTodayWeather(info: WatchTodayWeatherBean) {
        // Only fills the shared weatherInfo and logs it; nothing reaches the watch until
        // sendFutureWeather sends the whole object. weatherType1 set here is overwritten there
        // from the first forecast entry.
        val tempInfoValue = info.temp

        weatherInfo.temperature = (tempInfoValue)
        weatherInfo.pm25 = (info.pm25)
        weatherInfo.city = (info.city)
        val weatherIconType = getWeatherIconType(info.weatherId)
        weatherInfo.weatherType1 = (weatherIconType)

        LogUtil.logInfo("$logTag, sendFutureWeather() tFutureWeatherBeans: $weatherInfo")
    }

    override fun sendFutureWeather(infos: List<WatchFutureWeatherBean>) {
        // The watch takes exactly seven days. A shorter list is padded by repeating its last
        // entry, so five entries fill slots 6 and 7 with the fifth. Entries past the seventh are
        // not used. An empty list makes last() throw NoSuchElementException.
        val resList = ArrayList<WatchFutureWeatherBean>()
        for (info in infos) {
            resList.add(info)
        }
        if (infos.size < 7) {
            for (i in 0 until 7 - infos.size) {
                resList.add(infos.last())
            }
        }

        LogUtil.logInfo("$logTag, sendFutureWeather() tFutureWeatherBeans: $resList")

        val weatherIconType1 =
            getWeatherIconType(resList[0].weatherId)
        weatherInfo.weatherType1 = (weatherIconType1)
        weatherInfo.highTemp1 = (resList[0].highTemperature)
        weatherInfo.lowTemp1 = (resList[0].lowTemperature)
        val weatherIconType2 =
            getWeatherIconType(resList[1].weatherId)
        weatherInfo.weatherType2 = (weatherIconType2)
        weatherInfo.highTemp2 = (resList[1].highTemperature)
        weatherInfo.lowTemp2 = (resList[1].lowTemperature)
        val weatherIconType3 =
            getWeatherIconType(resList[2].weatherId)
        weatherInfo.weatherType3 = (weatherIconType3)
        weatherInfo.highTemp3 = (resList[2].highTemperature)
        weatherInfo.lowTemp3 = (resList[2].lowTemperature)
        val weatherIconType4 =
            getWeatherIconType(resList[3].weatherId)
        weatherInfo.weatherType4 = (weatherIconType4)
        weatherInfo.highTemp4 = (resList[3].highTemperature)
        weatherInfo.lowTemp4 = (resList[3].lowTemperature)
        val weatherIconType5 =
            getWeatherIconType(resList[4].weatherId)
        weatherInfo.weatherType5 = (weatherIconType5)
        weatherInfo.highTemp5 = (resList[4].highTemperature)
        weatherInfo.lowTemp5 = (resList[4].lowTemperature)
        val weatherIconType6 =
            getWeatherIconType(resList[5].weatherId)
        weatherInfo.weatherType6 = (weatherIconType6)
        weatherInfo.highTemp6 = (resList[5].highTemperature)
        weatherInfo.lowTemp6 = (resList[5].lowTemperature)
        val weatherIconType7 =
            getWeatherIconType(resList[6].weatherId)
        weatherInfo.weatherType7 = (weatherIconType7)
        weatherInfo.highTemp7 = (resList[6].highTemperature)
        weatherInfo.lowTemp7 = (resList[6].lowTemperature)

        LogUtil.logInfo("WatchUteConnection, sendFutureWeather() sevenDayWeatherInfo: $weatherInfo")
        // Today's temperature, pm25 and city from the last sendTodayWeather go out together with
        // the seven days.
        WatchUteConnection.getUteDevice()?.setWeatherForecast(weatherInfo)
    }

    // 转成库使用的天气
    fun getWeatherIconType(weatherId: Int): Int {
        // Maps the app's weather ids to the library's icon types. Several ids share an icon: 9,
        // 10, 11, 16 and 20 all give 9. Any id not listed, such as 0, falls back to 1.
        when (weatherId) {
            8, 21 -> return 7
            18, 19 -> return 10
            12, 13, 14 -> return 6
            20, 16, 11, 10, 9 -> return 9
            5, 2 -> return 11
            17 -> return 12
            6 -> return 4
            7 -> return 5
            4 -> return 2
            3 -> return 3
        }
        return 1
    }

    override fun sendUserInfo(stride: Float, weight: Int, gender: Int, age: Int) {
        // Only weight, stride, gender and age are set; the other UserInfo fields go out with their
        // default values. The send runs on WatchUteConnection.scope, so the method returns before
        // it finishes.
        LogUtil.logInfo("WatchUteConnection, sendUserInfo($stride, $weight, $gender, $age)")
        val userInfo = UserInfo()
        userInfo.weight = weight
        userInfo.stride = stride
        // Gender values above 1 are sent as 0; 0 and 1 are both sent as 1. So 2 gives 0.
        userInfo.gender = if (gender > 1) 0 else 1
        userInfo.age = age
        WatchUteConnection.scope.launch {
            WatchUteConnection.setUserInfo(userInfo)
        }
    }

    override suspend fun sendWatchDialLayout(watchDialLayoutBean: WatchDialLayoutBean) {
        LogUtil.logDebug("setCustomLayout#watchDialLayoutBean:$watchDialLayoutBean")
        // The text color is stored as colorMask, which sendWatchDialBackgroundInfo later uses as
        // the font color when encoding the background. Layout must therefore be sent before the
        // background for the color to apply.
        WatchUteConnection.colorMask = watchDialLayoutBean.textColor
        // Both positions use the same five items and x values (175 - 30 = 145, then 160, 172, 183
        // and 198) and differ only in the last argument, 25 or 200. Any other timePosition leaves
        // the previous rankedItems in VersionUtils unchanged.
        if (watchDialLayoutBean.timePosition == 0) {
            val rankedItems = ArrayList<RankedItem>()
            rankedItems.add(RankedItem(57, 175 - 30, 25))
            rankedItems.add(RankedItem(58, 190 - 30, 25))
            rankedItems.add(RankedItem(7, 202 - 30, 25))
            rankedItems.add(RankedItem(59, 213 - 30, 25))
            rankedItems.add(RankedItem(60, 228 - 30, 25))
            DialSyncManager.getInstance()
            VersionUtils.getInstance().rankedItems = rankedItems
        } else if (watchDialLayoutBean.timePosition == 1) {
            val rankedItems = ArrayList<RankedItem>()
            rankedItems.add(RankedItem(57, 175 - 30, 200))
            rankedItems.add(RankedItem(58, 190 - 30, 200))
            rankedItems.add(RankedItem(7, 202 - 30, 200))
            rankedItems.add(RankedItem(59, 213 - 30, 200))
            rankedItems.add(RankedItem(60, 228 - 30, 200))
            DialSyncManager.getInstance()
            VersionUtils.getInstance().rankedItems = rankedItems
        }
    }

    // Copies one frame of a block's RGB565 data out of the dial file and turns it into a bitmap
    private fun decodeDialFrame(
        bytes: ByteArray,
        frame: Int,
        dataOffset: Int,
        dataLen: Int,
        width: Int,
        height: Int,
        buffer: ByteArray
    ): Bitmap {
        // Frames of one block are stored back to back from dataOffset, so frame n starts at
        // dataOffset + n * dataLen. A 20x30 block has dataLen 1200, and frame 3 starts 3600 bytes
        // after dataOffset. buffer is reused between calls and must hold at least dataLen bytes.
        System.arraycopy(bytes, dataLen * frame + dataOffset, buffer, 0, dataLen)
        return DialImageUtil.getInstance().bytesToBitmap(width, height, buffer)
    }

    override suspend fun sendWatchDialBackgroundInfo(info: WatchDialBackgroundBean) {
        // A null bitmap makes the whole method a no-op, so no sync starts and no error is
        // reported.
        val dialBgBitmap = info.bitmap
        if (dialBgBitmap != null) {
            LogUtil.logDebug("WatchUteConnection,setCustomBg#")
            // The custom-background callback replaces any dial-file callback before this upload
            // starts.
            WatchUteConnection.getUteDevice()?.setBleDataListener(WatchFaceCustomCallback())
            LogUtil.logDebug("WatchUteConnection,bitmap width:${dialBgBitmap.width}  height:${dialBgBitmap.height}")
            LogUtil.logDebug(
                "WatchUteConnection,config width:${DialConfig.getInstance().getWidth()}  height:${DialConfig.getInstance().getHeight()}"
            )
            DialSyncManager.getInstance()
            val myFontColor = WatchUteConnection.colorMask
            val instance = VersionUtils.getInstance()
            // The font color counts as unchanged only when the color matches and the very same
            // Bitmap instance (===) was used last time. An equal-looking new bitmap still sets
            // isFontColorChanged to true.
            if (instance.lastFontColor == myFontColor && instance.lastBitmap != null && instance.lastBitmap === dialBgBitmap) {
                instance.isFontColorChanged = false
            } else {
                instance.isFontColorChanged = true
            }
            DialImageUtil.log("isMyFontColorChange =" + instance.isFontColorChanged)
            instance.lastBitmap = dialBgBitmap
            instance.lastFontColor = myFontColor
            var bytes = ByteArray(0)
            // encodeMode 0 uses the plain encoder, and an IOException leaves bytes empty. Any
            // other mode uses the compressed encoder, whose exceptions are not caught here.
            if (instance.encodeMode == 0) {
                try {
                    bytes = instance.encodeBitmap(dialBgBitmap, myFontColor, false)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                bytes = instance.encodeBitmapCompressed(dialBgBitmap, myFontColor, false)
            }

            val imgStorage = DialImageUtil.getInstance()
            val arrayList = ArrayList<DialImage>()
            var blockNum = 0
            // The encoded file begins with 24-byte records. blockNum becomes the index of the
            // first record after index 1 whose first two bytes, read big-endian, are 0; records 0
            // and 1 never end the table. If no such record exists, blockNum stays 0 and no block
            // is decoded.
            for (i in 0 until (bytes.size / 24)) {
                if ((((bytes[i * 24].toInt() shl 8) and 0xFF00) or (bytes[i * 24 + 1].toInt() and 0xFF)) == 0) {
                    if (i > 1) {
                        blockNum = i
                        break
                    }
                }
            }
            for (i in 0 until blockNum) {
                if (i == 0) {
                    //专门处理首包
                    val byteBlock = ByteArray(24)
                    System.arraycopy(bytes, i * 24, byteBlock, 0, 24)

                    val width = ByteArray(4)
                    val height = ByteArray(4)
                    val blockCounts = ByteArray(4)
                    val frameCounts = ByteArray(2)
                    val frameSpeed = ByteArray(2)
                    val version = ByteArray(1)
                    val fileType = ByteArray(1)
                    val isCompress = ByteArray(1)
                    val reserve = ByteArray(5)
                    System.arraycopy(byteBlock, 0, width, 0, 4)
                    System.arraycopy(byteBlock, 4, height, 0, 4)
                    System.arraycopy(byteBlock, 8, blockCounts, 0, 4)
                    System.arraycopy(byteBlock, 12, frameCounts, 0, 2)
                    System.arraycopy(byteBlock, 14, frameSpeed, 0, 2)
                    System.arraycopy(byteBlock, 16, version, 0, 1)
                    System.arraycopy(byteBlock, 17, fileType, 0, 1)
                    System.arraycopy(byteBlock, 18, isCompress, 0, 1)
                    System.arraycopy(byteBlock, 19, reserve, 0, 5)
                    DialImageUtil.getInstance()
                    DialImageUtil.getInstance()
                    DialImageUtil.getInstance().bytesToInt(frameCounts)
                    DialImageUtil.getInstance().bytesToInt(frameSpeed)
                } else {
                    // Block record layout: type at 0, width at 2, a 4-byte data offset at 4 (read
                    // with bytes4ToInt), height at 8, x at 10, y at 12, extra at 14, flag at 16
                    // and reserve from 17.
                    val block = ByteArray(24)
                    System.arraycopy(bytes, i * 24, block, 0, 24)
                    val blockInfo = DialBlockInfo()
                    System.arraycopy(block, 0, blockInfo.typeBytes, 0, blockInfo.typeBytes.size)
                    System.arraycopy(block, 2, blockInfo.widthBytes, 0, blockInfo.widthBytes.size)
                    System.arraycopy(block, 4, blockInfo.offsetBytes, 0, blockInfo.offsetBytes.size)
                    System.arraycopy(block, 8, blockInfo.heightBytes, 0, blockInfo.heightBytes.size)
                    System.arraycopy(block, 10, blockInfo.xBytes, 0, blockInfo.xBytes.size)
                    System.arraycopy(block, 12, blockInfo.yBytes, 0, blockInfo.yBytes.size)
                    System.arraycopy(block, 14, blockInfo.extraBytes, 0, blockInfo.extraBytes.size)
                    System.arraycopy(block, 16, blockInfo.flagBytes, 0, blockInfo.flagBytes.size)
                    System.arraycopy(block, 17, blockInfo.reserveBytes, 0, blockInfo.reserveBytes.size)
                    val blockType = DialImageUtil.getInstance().bytesToInt(blockInfo.typeBytes)
                    val blockWidth = DialImageUtil.getInstance().bytesToInt(blockInfo.widthBytes)
                    val blockHeight = DialImageUtil.getInstance().bytesToInt(blockInfo.heightBytes)
                    val blockX = DialImageUtil.getInstance().bytesToInt(blockInfo.xBytes)
                    val blockY = DialImageUtil.getInstance().bytesToInt(blockInfo.yBytes)
                    val dataOffset = DialImageUtil.getInstance().bytes4ToInt(blockInfo.offsetBytes)
                    // RGB565 uses 2 bytes per pixel, so a 20x30 block holds 20 * 30 * 2 = 1200
                    // bytes per frame.
                    val dataLen = blockWidth * blockHeight * 2
                    val realData = ByteArray(dataLen)

                    // Each block type uses fixed frame indices. Types that show several images
                    // place them side by side at x, x + width and so on, adding all but the last
                    // inside the branch. For a type 4 block of width 20 at x 100, frame 3 is drawn
                    // at 100 and frame 11 at 120.
                    val decodeBlock = when (blockType) {
                        4 -> {
                            val bitmap1 = decodeDialFrame(bytes, 3, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            arrayList.add(DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1))
                            val bitmap2 = decodeDialFrame(bytes, 11, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX + blockWidth, blockY, bitmap2)
                        }

                        5 -> {
                            val bitmap1 = decodeDialFrame(bytes, 6, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            arrayList.add(DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1))
                            val bitmap2 = decodeDialFrame(bytes, 5, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX + blockWidth, blockY, bitmap2)
                        }

                        8 -> {
                            val bitmap1 = decodeDialFrame(bytes, 4, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1)
                        }

                        11 -> {
                            val bitmap1 = decodeDialFrame(bytes, 3, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            arrayList.add(DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1))
                            val bitmap2 = decodeDialFrame(bytes, 5, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX + blockWidth, blockY, bitmap2)
                        }

                        13 -> {
                            val bitmap1 = decodeDialFrame(bytes, 5, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            arrayList.add(DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1))
                            val bitmap2 = decodeDialFrame(bytes, 10, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX + blockWidth, blockY, bitmap2)
                        }

                        // Five images at x, x + w, x + 2w, x + 3w and x + 4w, taken from frames 5,
                        // 6, 3, 3 and 3.
                        25 -> {
                            val bitmap1 = decodeDialFrame(bytes, 5, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            arrayList.add(DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1))
                            val bitmap2 = decodeDialFrame(bytes, 6, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            arrayList.add(DialImage(blockType, blockWidth, blockHeight, blockX + blockWidth, blockY, bitmap2))
                            val bitmap3 = decodeDialFrame(bytes, 3, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            arrayList.add(DialImage(blockType, blockWidth, blockHeight, blockWidth * 2 + blockX, blockY, bitmap3))
                            val bitmap4 = decodeDialFrame(bytes, 3, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            arrayList.add(DialImage(blockType, blockWidth, blockHeight, blockWidth * 3 + blockX, blockY, bitmap4))
                            val bitmap5 = decodeDialFrame(bytes, 3, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockWidth * 4 + blockX, blockY, bitmap5)
                        }

                        32 -> {
                            val bitmap1 = decodeDialFrame(bytes, 8, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1)
                        }

                        15, 66 -> {
                            val bitmap1 = decodeDialFrame(bytes, 10, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1)
                        }

                        16 -> {
                            val bitmap1 = decodeDialFrame(bytes, 2, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1)
                        }

                        17 -> {
                            // background block: RGB565 data with swapped byte order
                            System.arraycopy(bytes, dataOffset, realData, 0, dataLen)
                            // Unlike the other types, only the first frame at dataOffset is read,
                            // into a new RGB_565 bitmap of the block's size.
                            DialImageUtil.getInstance()
                            val bitmap1 = Bitmap.createBitmap(blockWidth, blockHeight, Bitmap.Config.RGB_565)
                            val swapped = ByteArray(dataLen)
                            // Each byte pair is swapped, so [a, b] becomes [b, a]. dataLen is
                            // always even, so k + 1 stays in range. copyPixelsFromBuffer then
                            // copies the swapped bytes into the bitmap's pixels unchanged.
                            for (k in 0 until dataLen) {
                                if (k % 2 == 0) {
                                    swapped[k] = realData[k + 1]
                                } else {
                                    swapped[k] = realData[k - 1]
                                }
                            }
                            bitmap1.copyPixelsFromBuffer(ByteBuffer.wrap(swapped))
                            DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1)
                        }

                        35 -> {
                            val bitmap1 = decodeDialFrame(bytes, 4, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1)
                        }

                        36, 40, 41, 42, 57, 63 -> {
                            val bitmap1 = decodeDialFrame(bytes, 3, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1)
                        }

                        37, 38, 60, 64, 65 -> {
                            val bitmap1 = decodeDialFrame(bytes, 5, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1)
                        }

                        39, 59 -> {
                            val bitmap1 = decodeDialFrame(bytes, 6, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1)
                        }

                        58 -> {
                            val bitmap1 = decodeDialFrame(bytes, 11, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1)
                        }

                        else -> {
                            // Block types without their own case use frame 0.
                            val bitmap1 = decodeDialFrame(bytes, 0, dataOffset, dataLen, blockWidth, blockHeight, realData)
                            DialImage(blockType, blockWidth, blockHeight, blockX, blockY, bitmap1)
                        }
                    }
                    // Adds the final image of the block; multi-image branches already added the
                    // earlier ones, so list order follows x within a block.
                    arrayList.add(decodeBlock)
                }
            }
            var newBitmap: Bitmap? = null
            var canvas: Canvas? = null

            run {
                // The first type-17 image becomes the canvas: a blank bitmap of its size and
                // config with the background drawn at the origin. return@run leaves the whole run
                // block after that match. Without a type-17 block, newBitmap and canvas stay null.
                arrayList.forEachIndexed { index, bmp ->
                    if (bmp.type == 17) {
                        val w = bmp.width
                        val h = bmp.height
                        val bitmap = bmp.bitmap
                        newBitmap =
                            Bitmap.createBitmap(w, h, bmp.bitmap.config!!)
                        canvas = Canvas(newBitmap!!)
                        val matrix = Matrix()
                        canvas!!.drawBitmap(bitmap, matrix, null)
                        return@run
                    }
                }
            }

            for (i in 0 until arrayList.size) {
                val image = arrayList[i]

                // All other images except types 17 and 10 are drawn at their own x and y in list
                // order, so later blocks paint over earlier ones. canvas!! requires a type-17
                // block whenever any such image exists.
                if (image.type != 17 && image.type != 10) {
                    canvas!!.drawBitmap(
                        image.bitmap,
                        image.x.toFloat(),
                        image.y.toFloat(),
                        null
                    )
                }
            }
            val previewScale =
                VersionUtils.getInstance().previewScaleInfo
            // Only when VersionUtils supplies scaling info is the composite given rounded corners
            // (when the radius is positive) and then scaled toward the target size. Each ratio is
            // divided before toFloat() is applied.
            if (previewScale != null && newBitmap != null) {
                DialImageUtil.log(
                    "previewDial PreviewScaleInfo " + previewScale.targetWidth + "," +
                        previewScale.targetHeight + "," + previewScale.cornerRadius
                )
                if (previewScale.cornerRadius > 0) {
                    newBitmap = DialImageUtil.applyCornerRadius(
                        newBitmap!!,
                        previewScale.cornerRadius.toFloat(),
                        previewScale.cornerRadius.toFloat()
                    )
                }
                val width = newBitmap!!.width
                val height = newBitmap!!.height
                newBitmap = DialImageUtil.scaleBitmap(
                    newBitmap!!,
                    (previewScale.targetWidth / width).toFloat(),
                    (previewScale.targetHeight / height).toFloat()
                )
            }
            // prepare decides whether the upload can start: true triggers the sync, and false
            // reports an upload error entity carrying the current dial file name through the SPI.
            val isCanStart = DialSyncManager.getInstance().prepare(newBitmap)
            LogUtil.logInfo("WatchUteConnection,isCanStart:$isCanStart")
            if (isCanStart) {
                WatchUteConnection.getUteDevice()?.triggerSync()
            } else {
                WatchUteConnection.getSpi()?.transDialProgressState(
                    DeviceUploadDialEntity.DeviceUploadDialErrorEntity(
                        WatchUteConnection.getDialFileName()
                    )
                )
            }
        }
    }

    override fun sendDisplayTime(time: Int) {
        // The cached value is updated before the background save and the device call, so
        // getDisplayTime reflects it at once.
        val userInfo = UserInfo()
        userInfo.displayTime = time
        WatchUteConnection.displayTime = time
        CoroutineScope(Dispatchers.IO).launch { WatchUteConnection.setDisplayTime() }
        WatchUteConnection.getUteDevice()?.setUserInfo(userInfo)
    }

    override fun hasNoDisturbSwitch(): Boolean = true

    override fun sendNoDisturbTime(entity: DeviceNoDisturbEntity) {
        val doNotDisturb = DoNotDisturbInfo()
        doNotDisturb.startHour = entity.startHour
        doNotDisturb.startMinute = entity.startMinute
        doNotDisturb.endHour = entity.endHour
        doNotDisturb.endMinute = entity.endMinute

        val curStartHour = doNotDisturb.startHour
        val curStartMinute = doNotDisturb.startMinute
        val curEndHour = doNotDisturb.endHour
        val curEndMinute = doNotDisturb.endMinute
        // The times are copied into a second DoNotDisturbInfo, and that one instance goes both to
        // the background save and to the watch.
        val obj = DoNotDisturbInfo()
        obj.startHour = curStartHour
        obj.startMinute = curStartMinute
        obj.endHour = curEndHour
        obj.endMinute = curEndMinute

        CoroutineScope(Dispatchers.IO).launch { WatchUteConnection.setNoDisturbTime(obj) }
        WatchUteConnection.getUteDevice()?.setDoNotDisturb(obj)
    }

    override fun log(str: String) {
        LogUtil.logInfo(str)
    }

    /**
     * A fixed 20-pixel radius for this watch.
     */
    override fun getDialRadius(): Float = 20f

    /**
     * Returns the cached value set by sendDisplayTime or loaded into WatchUteConnection; it may be
     * null.
     */
    override fun getDisplayTime(): Int? = WatchUteConnection.displayTime

    override fun getDeviceSportFunctions(): Int {
        // Bits 0x200 and 0x400 are always added to what the base class reports: mSportFunctions
        // 0x1 gives 0x601.
        return mSportFunctions or 0x200 or 0x400
    }

    /**
     * Name changes are not forwarded to the watch.
     */
    override fun setDeviceName(name: String) {
    }

    override fun isSupportSwitchDial(): Boolean = false

    override fun isShowPreviewDials(): Boolean = false

    override fun startMeasureBloodOxygen() {
        // Start and stop differ only in the flag passed to
        // WatchUteConnection.setBloodOxygenMeasure.
        WatchUteConnection.setBloodOxygenMeasure(true)
    }

    override fun stopMeasureBloodOxygen() {
        WatchUteConnection.setBloodOxygenMeasure(false)
    }

    override fun switchCameraView(isOpen: Boolean) {
        WatchUteConnection.getUteDevice()?.switchCameraView(isOpen)
    }

    override fun syncTime() {
        // Launched on WatchUteConnection.scope, so the method returns before the time is written.
        WatchUteConnection.scope.launch {
            WatchUteConnection.syncTime()
        }
    }

    override fun sendStepGoal(step: Int) {
        // Only stepGoal is set on a fresh UserInfo; the send runs later on
        // WatchUteConnection.scope.
        val obj = UserInfo()
        obj.stepGoal = step
        WatchUteConnection.scope.launch {
            WatchUteConnection.setStepGoal(obj)
        }
    }

    override suspend fun queryWatchData(scope: CoroutineScope) {
        // Suspends until WatchUteConnection.queryWatchSync(0L) returns; the work runs in the
        // caller's coroutine.
        WatchUteConnection.queryWatchSync(0L)
    }
}
