/*
 * Adapts one watch to the BaseDevice contract by turning app requests into VPOperateManager calls
 * and by reading watch state cached in the WatchVpConnection singleton. resolveConnectState
 * registers a status listener and starts the SDK connection, then re-registers the volume and
 * connect-state broadcast receivers; once ConnectStateListener runs its action, the device is
 * reported connected and asyncData runs on deviceScope. Getters such as getBattery and
 * queryTimeFormat only read fields held in WatchVpConnection, so they return whatever was last
 * stored there. Integer type codes route onOperate and queryOperateState to settings,
 * notifications, firmware update and contact calls, while shareLogFiles zips the existing log
 * files and offers them through a share chooser.
 */
package com.transsion.devices.watchvp

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import logging.AppLog
import callback.ConnectResponse
import callback.CustomWatchUiListener
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.device.BaseDevice
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.MediaControlUtil
import com.transsion.common.utils.VolumeMonitor
import com.transsion.common.utils.getStringByName
import com.transsion.hubsdk.api.bluetooth.TranBluetoothDeviceManager
import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import com.transsion.spi.devicemanager.bean.DeviceCallEntity
import com.transsion.spi.devicemanager.bean.DeviceContactEntity
import com.transsion.spi.devicemanager.bean.DeviceMessageEntity
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.device.AsyncDataState
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
import com.transsion.spi.devicemanager.device.watch.WatchFutureWeatherBean
import com.transsion.spi.devicemanager.device.watch.WatchTodayWeatherBean
import com.evmero.protocol.VPOperateManager
import com.evmero.protocol.listener.base.IABleConnectStatusListener
import com.evmero.protocol.model.datas.Contact
import com.evmero.protocol.model.datas.PersonInfoData
import com.evmero.protocol.model.datas.ScreenStyleData
import com.evmero.protocol.model.datas.UICustomSetData
import com.evmero.protocol.model.datas.UIDataCustom
import com.evmero.protocol.model.enums.EFunctionStatus
import com.evmero.protocol.model.enums.ELanguage
import com.evmero.protocol.model.enums.ESex
import com.evmero.protocol.model.enums.ESocailMsg
import com.evmero.protocol.model.enums.ETimeMode
import com.evmero.protocol.model.enums.EWatchUIElementPosition
import com.evmero.protocol.model.enums.EWatchUIType
import com.evmero.protocol.model.enums.EWeatherType
import com.evmero.protocol.model.settings.ContentPhoneSetting
import com.evmero.protocol.model.settings.ContentSetting
import com.evmero.protocol.model.settings.ContentSmsSetting
import com.evmero.protocol.model.settings.ContentSocailSetting
import com.evmero.protocol.model.settings.DeviceTimeSetting
import com.evmero.protocol.model.settings.OadSetting
import com.evmero.protocol.model.settings.WeatherStatusSetting
import com.evmero.protocol.shareprence.VpSpGetUtil
import com.evmero.protocol.util.UiUpdateUtil
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Date
import java.util.ServiceLoader
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logfile.LogFileManager

/**
 * Device adapter that drives a EvmeRo watch through VPOperateManager and WatchVpConnection. The
 * connection state lives in the shared WatchVpConnection object, so one instance of this class is
 * meant to be active at a time.
 */
abstract class VpWatchDevice : BaseDevice() {
    /**
     * Created once, on the first resolveConnectState, and reused by later connects. On a
     * disconnect status it unregisters itself, and the next connect registers it again.
     */
    var connectListener: ConnectStatusListener? = null
    /**
     * Null until the first sendUserInfo call. sendStepGoal does nothing while it is null.
     */
    var personInfo: PersonInfoData? = null
    /**
     * Registered in resolveConnectState, then unregistered and set back to null in disconnect. A
     * non-null value therefore means a receiver is still registered with the application.
     */
    var connectReceiver: ConnectStateReceiver? = null
    /**
     * Keeps the volume receiver from the last connect so that the next connect can unregister it
     * before registering a new one.
     */
    private var volumeMonitor: VolumeMonitor? = null
    /**
     * Set by resolveConnectState. Battery entities and connect-state reports use this value, not
     * the mac passed to SDK callbacks.
     */
    var mac: String = ""
    /**
     * ServiceLoader.first() throws when no IDeviceManagerSpi provider is found, so building this
     * class requires a registered implementation on the class loader.
     */
    val deviceManager3: IDeviceManagerSpi =
        ServiceLoader.load(IDeviceManagerSpi::class.java, javaClass.classLoader).first()
    /**
     * Runs the post-connect sync, person info syncs, battery queries and blood-oxygen start and
     * stop calls on the Default dispatcher.
     */
    val deviceScope = CoroutineScope(Dispatchers.Default)

    override fun getSupportVersion() = "4.0.1.15"
    /**
     * Closes any existing GATT link before a new connection attempt begins.
     */
    override fun onConnectStart(mac: String) {
        LogUtil.logDebug("VpWatchDevice#closeGatt, reason: connect()")
        WatchVpConnection.closeGatt("connect()")
    }

    override fun isShowPreviewDials(): Boolean {
        return false
    }

    override fun abortSendWatchDial() {
    }

    override fun abortSendWatchDialBackgroundInfo() {

    }

    override fun abortFirmwareUpdateProgressState() {

    }


    override fun getOperateList(): ArrayList<Int> {
        return OperateFeature.INSTANCE.vpTotalOperate
    }

    override fun getDialRadius(): Float {
        return 0f
    }

    override fun getImageRes(): Int {
        return R.drawable.bg_item_view_drawable
    }

    override fun getBattery(): DeviceBatteryEntity {
        // Reads the cached battery snapshot rather than querying the watch. A powerModel of 1 is
        // reported as charging.
        val batteryData = WatchVpConnection.batteryData
        return DeviceBatteryEntity(
            mac = mac,
            battery = batteryData.batteryPercent.toInt(),
            isCharging = batteryData.powerModel.toInt() == 1,
            isLowPower = batteryData.isLowBattery
        )
    }

    override fun getDisplayTime(): Int? {
        // Returns the cached value straight from WatchVpConnection, which may be null.
        return WatchVpConnection.heartRateIntervalHours
    }

    override fun queryTemperatureFormat(): Int? {
        // sendTemperatureFormat stores its argument in sportModelIndex, so this returns the last
        // format sent, or null if none was sent.
        return WatchVpConnection.sportModelIndex
    }

    override fun queryTimeFormat(): Int? {
        // Returns 1 for 24-hour time. A null customSettingData, or a false is24Hour, gives 0.
        return if (WatchVpConnection.customSettingData?.is24Hour == true) 1 else 0
    }

    override fun registerCameraOperationListener(listener: IDeviceCameraListener?) {
        // The listener is stored only when the device reports camera support. Otherwise any
        // listener stored earlier is kept unchanged.
        if (VpSpGetUtil.getVpSpVariInstance(WatchVpConnection.getApplication()).isSupportCamera) {
            WatchVpConnection.cameraListener = listener
        } else {
            LogUtil.logDebug("WatchVpConnection, this feature is not support")
        }
    }

    /**
     * Order matters here. The SDK is initialised once, the status listener is registered for this
     * mac before connectDevice, and then the broadcast receivers are swapped out. The return value
     * comes from BaseDevice.
     */
    override fun resolveConnectState(mac: String, connectReason: ConnectReason): ConnectState {
        this.mac = mac
        if (connectListener == null) {
            connectListener = ConnectStatusListener()
        }
        val selfListener = connectListener!!
        // Runs when ConnectStateListener reports success. It reports STATE_CONNECTED for this.mac
        // and then starts asyncData without blocking the callback.
        val connectAction: () -> Unit = {
            LogUtil.logInfo("VpWatchDevice#realConnect#action")
            onConnectChange(this.mac, ConnectState.STATE_CONNECTED)
            deviceScope.launch {
                asyncData()
            }
        }
        LogUtil.logInfo("WatchVpConnection#connect, mac: $mac, thread: ${Thread.currentThread()}")
        WatchVpConnection.deviceAddress = mac
        // compareAndSet lets only the first caller run init, including across instances, because
        // the flag lives in the shared object.
        if (WatchVpConnection.initialized.compareAndSet(false, true)) {
            VPOperateManager.getInstance().init(WatchVpConnection.getApplication())
        }
        VPOperateManager.getInstance().setAutoConnectBTBySdk(true)
        // Registered before connectDevice so that status changes during the connect attempt reach
        // the listener.
        VPOperateManager.getInstance().registerConnectStatusListener(mac, selfListener)
        VPOperateManager.getInstance().connectDevice(
            WatchVpConnection.deviceAddress,
            ConnectResponse(),
            ConnectStateListener(connectAction)
        )

        val app = WatchVpConnection.getApplication()
        // The volume receiver from an earlier connect request is unregistered before a new one is
        // registered.
        volumeMonitor?.volumeReceiver?.let { app.unregisterReceiver(it) }
        volumeMonitor = VolumeMonitor(app).apply {
            volumeListener = DeviceStateCallback()
            volumeReceiver = VolumeReceiver()
            val volumeFilter = IntentFilter()
            volumeFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
            volumeReceiver?.let {
                // Exported so that the system-sent VOLUME_CHANGED_ACTION broadcast can reach the
                // receiver.
                ContextCompat.registerReceiver(app, it, volumeFilter, ContextCompat.RECEIVER_EXPORTED)
            }
        }
        // Same replace-before-register pattern as the volume receiver. RECEIVER_NOT_EXPORTED
        // limits it to broadcasts from inside the app.
        connectReceiver?.let { getApplication().unregisterReceiver(it) }
        connectReceiver = ConnectStateReceiver(this)
        ContextCompat.registerReceiver(
            getApplication(), connectReceiver,
            IntentFilter().apply {
                addAction("action.connect_status_changed")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        return super.resolveConnectState(mac, connectReason)
    }

    override fun musicPlayState(playing: Boolean) {
        // Sends the current media volume percentage together with the play state in a single
        // message.
        val volume = MediaControlUtil.getVolumePercent(getApplication())
        WatchVpConnection.sendMusicData(volume, playing)
    }

    override fun sendNoDisturbTime(noDisturbTimeBean: DeviceNoDisturbEntity) {
    }

    override fun hasNoDisturbSwitch(): Boolean {
        return true
    }

    override fun queryDrinkWaterPeriod(): Int {
        return 0
    }

    override suspend fun queryDrinkWaterReminder(): WatchDrinkWaterBean? {
        return null
    }

    override fun sendDrinkWaterReminder(watchDrinkWaterBean: WatchDrinkWaterBean) {
        val drinkWaterSetting = ArrayList<Any>()
    }

    override fun sendUserInfo(weight: Float, height: Int, gender: Int, age: Int) {
        LogUtil.logInfo("VpWatchDevice#syncPersonInfo weight: $weight, height: $height, gender: $gender, age: $age")
        // The record is built on the first call and updated in place afterwards. A gender of 2
        // maps to WOMEN and any other value to MAN. The weight is truncated, so 65.9 becomes 65.
        if (personInfo == null) {
            personInfo = PersonInfoData(
                if (gender == 2) ESex.WOMEN else ESex.MAN,
                height, weight.toInt(), age, 4000
            )
        } else {
            personInfo?.let {
                it.age = age
                it.weight = weight.toInt()
                it.height = height
                it.eSex = if (gender == 2) ESex.WOMEN else ESex.MAN
            }
        }
        personInfo?.run {
            // The whole record is resent on every call, on deviceScope.
            WatchVpConnection.syncPersonInfo("sendUserInfo", this, deviceScope)
        }
    }

    /**
     * Handles dial operations for queryOperateState type 1. A get returns a WatchDialEntity, set,
     * bin and cancel return Unit, and any other operation returns an empty string.
     */
    suspend fun getWatchDialOperateResult(isCircleWatch: Boolean, value: Pair<Any?, Any?>): Any {
        LogUtil.logDebug("VpWatchDevice, getWatchDialOperateResult() isCircleWatch: $isCircleWatch")
        // The screen style is read once before branching. A null result leaves the get branch at
        // its defaults and makes the set branch send index 0.
        val screenStyleData =
            WatchVpConnection.readScreenStyle(deviceScope) as ScreenStyleData?
        when (value.first) {
            OperateFeature.OperateType.OPERATE_GET_DIAL_TYPE_INDEX -> {
                return WatchDialEntity(
                    "dial_type_in_watch",
                    0
                ).apply {
                    screenStyleData?.let { data ->
                        dialIndex = data.screenIndex
                        // Maps the index to a dial type. For example, 3 gives dial_type_in_watch,
                        // 5 gives dial_type_custom, 6 gives dial_type_bin and 9 gives
                        // dial_type_other. With no screen style, the result stays
                        // ("dial_type_in_watch", 0).
                        dialType = when (data.screenIndex) {
                            in 0..4 -> "dial_type_in_watch"
                            5 -> "dial_type_custom"
                            6 -> "dial_type_bin"
                            else -> "dial_type_other"
                        }
                    }
                }
            }

            OperateFeature.OperateType.OPERATE_SET_DIAL_TYPE_INDEX -> {
                screenStyleData?.run {
                    // value.second must be a WatchDialEntity, otherwise the cast throws
                    // ClassCastException. The new index only takes effect when a screen style was
                    // read.
                    screenIndex = (value.second as WatchDialEntity).dialIndex
                }
                VPOperateManager.getInstance().settingScreenStyle(
                    WatchVpConnection.NamedWriteResponse("settingScreenStyle"),
                    ScreenStyleLogListener(),
                    screenStyleData?.screenIndex ?: 0
                )
            }

            OperateFeature.OperateType.OPERATE_SET_DIAL_BIN -> {
                val path = value.second as String
                // value.second must be the String path. The action object is built and invoked at
                // once.
                SetDialBinAction(path)()
            }

            OperateFeature.OperateType.OPERATE_CANCEL_DIAL_BIN -> {
            }

            else -> return ""
        }
        return Unit
    }

    override suspend fun queryOperateState(type: Int, value: Pair<Any?, Any?>): Any? {
        return when (type) {
            // Type codes are matched exactly, so a combined value such as 5 falls through to the
            // else branch and returns a plain Any().
            1 -> getWatchDialOperateResult(true, value)

            2 -> Unit

            // Returns the cached auto heart-detect flag, or false when no custom settings are
            // cached.
            4 -> WatchVpConnection.customSettingData?.isOpenAutoHeartDetect ?: false

            16, 32, 256, 32768, 131072, 2097152 -> Unit

            // check whether a firmware update is available
            512 -> {
                val oadSetting = WatchVpConnection.oadSetting
                if (oadSetting == null) {
                    // Without cached OAD settings, the check returns this fixed triple without
                    // contacting the SDK.
                    Triple(2, "", "")
                } else {
                    // Auto download is turned off before the check. The coroutine stays suspended
                    // until OadUpdateCheckListener resumes the continuation.
                    oadSetting.setAutoDownload(false)
                    suspendCancellableCoroutine<Triple<Int, String, String>> { continuation ->
                        LogUtil.logInfo(
                            "checkVersionAndFile ${oadSetting.deviceTestVersion}, ${oadSetting.deviceVersion},${oadSetting.deviceNumber}"
                        )
                        VPOperateManager.getMangerInstance(WatchVpConnection.getApplication())
                            .checkVersionAndFile(oadSetting, OadUpdateCheckListener(continuation, oadSetting))
                    }
                }
            }

            // start the firmware update
            1024 -> {
                val oadSetting = WatchVpConnection.oadSetting
                if (oadSetting != null) {
                    // Builds a new OadSetting from the current deviceAddress and the cached
                    // version fields, and returns startOTA's result. When nothing is cached, the
                    // result is -1.
                    UpdateUtil.startOTA(
                        OadSetting(
                            WatchVpConnection.deviceAddress,
                            oadSetting.deviceVersion,
                            oadSetting.deviceTestVersion,
                            oadSetting.deviceNumber,
                            oadSetting.isOadModel
                        ), deviceManager3
                    )
                } else {
                    -1
                }
            }

            524288 -> 10

            1048576 -> {
                // value.second must hold DeviceContactEntity items. The cast is unchecked, so a
                // wrong element type only fails later, when an element is used.
                @Suppress("UNCHECKED_CAST")
                val contacts = value.second as List<DeviceContactEntity>
                // Suspends until ContactReadListener resumes the continuation with the contacts
                // read from the watch.
                val deviceContacts = suspendCancellableCoroutine<List<Any?>> { continuation ->
                    VPOperateManager.getInstance().readContact(
                        -1, ContactReadListener(continuation), WatchVpConnection.NamedWriteResponse("readContact")
                    )
                }
                // Only Contact elements from the watch's list are kept. Both lists are copied into
                // mutable lists before they are handed to delContact.
                WatchVpConnection.delContact(deviceContacts.filterIsInstance<Contact>().toMutableList(), contacts.toMutableList())
                Unit
            }

            else -> Any()
        }
    }

    override suspend fun queryWatchDialLayout(): WatchDialLayoutBean? {
        // Returns null when no layout could be read.
        return (WatchVpConnection.queryWatchDialLayout(deviceScope) as UIDataCustom?)?.run {
            // Only CENTER_BOTTOM is reported as bottom. Every other position, including centre or
            // corner values, is reported as top.
            val watchDialTime =
                WatchDialLayoutBean.WatchDialTimePosition.WATCH_FACE_TIME_BOTTOM.takeIf {
                    timePosition == EWatchUIElementPosition.CENTER_BOTTOM
                } ?: WatchDialLayoutBean.WatchDialTimePosition.WATCH_FACE_TIME_TOP
            // Width and height are 240 for every UI type. Only the boolean differs, and the bean
            // does not use it.
            val supportSetWallpaper = when (customUIType) {
                EWatchUIType.ROUND_240_240 -> Triple(true, 240, 240)
                else -> Triple(false, 240, 240)
            }
            WatchDialLayoutBean(
                timePosition = watchDialTime,
                textColor = color888,
                backgroundPictureMd5 = "",
                width = supportSetWallpaper.second,
                height = supportSetWallpaper.third
            )
        }
    }

    override suspend fun sendWatchDialBackgroundInfo(bean: WatchDialBackgroundBean) {
        bean.bitmap?.run {
        }
    }

    override suspend fun sendWatchDialLayout(watchDialLayoutBean: WatchDialLayoutBean) {
        LogUtil.logInfo("VpWatchDevice#sendWatchDialLayout watchDialLayoutBean: $watchDialLayoutBean")
        // The current layout is read first, so that fields the bean does not carry (the default-UI
        // flag and the up and down time types) are sent back unchanged.
        val localConfig: UIDataCustom? = WatchVpConnection.queryWatchDialLayout(deviceScope) as UIDataCustom?
        localConfig?.timePosition = EWatchUIElementPosition.CENTER_TOP
        if (watchDialLayoutBean.timePosition == WatchDialLayoutBean.WatchDialTimePosition.WATCH_FACE_TIME_BOTTOM) {
            localConfig?.timePosition = EWatchUIElementPosition.CENTER_BOTTOM
        }
        localConfig?.color888 = watchDialLayoutBean.textColor
        // Nothing is sent when the layout read returned null.
        localConfig?.let { local ->
            val customUISet = UICustomSetData(
                local.isDefalutUI, local.timePosition,
                local.upTimeType, local.downTimeType, local.color888
            )
            LogUtil.logDebug("WatchVpConnection#sendWatchDialLayout")
            UiUpdateUtil.getInstance()
                .setCustomWacthUi(customUISet, CustomWatchUiListener())
        }
    }

    override fun isSupportSwitchDial() = false

    override fun sendStepGoal(goal: Int) {
        // Has no effect until sendUserInfo has created personInfo. Once it exists, stepAim is
        // replaced and the whole record is resent.
        personInfo?.run {
            stepAim = goal
            WatchVpConnection.syncPersonInfo("sendStepGoal", this, deviceScope)
        }
    }

    override fun getDeviceType() = 0


    override fun init() {

    }

    /**
     * Always reports STATE_ASYNC_COMPLETE after syncData returns, whatever syncData did.
     */
    override suspend fun asyncData(): AsyncDataState {
        syncData()
        return AsyncDataState.STATE_ASYNC_COMPLETE
    }

    override suspend fun asyncTypeData(flag: Int): AsyncDataState {
        // flag is a bit set. For example, flag 3 reads both the five-minute data and the sleep
        // data, flag 8 reads only the five-minute data, and flag 4 reads nothing. The result is
        // always complete.
        if ((flag and 1) > 0
            || (flag and 8) > 0
        ) {
            WatchVpConnection.get5MinuteOriginalData()
        }
        if ((flag and 2) > 0) {
            VPOperateManager.getInstance().readSleepData(
                WatchVpConnection.NamedWriteResponse("readSleepData"),
                WatchVpSleepDataListener(), 3
            )
        }
        return AsyncDataState.STATE_ASYNC_COMPLETE
    }

    override suspend fun queryWatchData(scope: CoroutineScope) {
        LogUtil.logInfo("VpWatchDevice#scheduledQueryWatchData")
        // Order of the periodic query: time, then battery (reported through deviceManager3), then
        // sport, five-minute and sleep data. The battery query runs on deviceScope rather than on
        // the scope passed in.
        syncTime()
        WatchVpConnection.queryBattery(deviceScope) {
            // Unlike getBattery, this is built from the freshly queried battery data, and it is
            // forwarded to the device manager.
            val batteryEntity = DeviceBatteryEntity(
                mac = mac,
                battery = it.batteryPercent.toInt(),
                isCharging = it.powerModel.toInt() == 1
            )
            LogUtil.logInfo("VpWatchDevice#queryBattery, batteryEntity: $batteryEntity")
            deviceManager3.sendBattery(batteryEntity)
        }
        WatchVpConnection.syncSportData()
        WatchVpConnection.get5MinuteOriginalData()
        VPOperateManager.getInstance().readSleepData(
            WatchVpConnection.NamedWriteResponse("readSleepData"), WatchVpSleepDataListener(), 3
        )
    }

    override fun log(log: String) {
        LogUtil.logDebug("VpWatchDevice, $log")
    }

    override fun syncTime() {
        val calendar = Calendar.getInstance()
        // Calendar months start at 0, so the +1 gives 1–12. For example, January (0) is sent as 1.
        // The time mode follows the cached 24-hour flag, and it is 12-hour when no settings are
        // cached.
        val setting = DeviceTimeSetting(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND),
            if (WatchVpConnection.customSettingData?.is24Hour == true) ETimeMode.MODE_24 else ETimeMode.MODE_12
        )
        VPOperateManager.getInstance().settingTime(
            WatchVpConnection.NamedWriteResponse("syncTime"),
            SetTimeResponseListener(), setting
        )
    }

    /**
     * Steps: delete old archives, collect the debug, info and error logs that exist, zip them into
     * one file, and share it. Nothing is shared when none of the three logs exists.
     */
    override fun shareLogFiles(activity: Activity) {
        val logFileManager = LogFileManager.Holder.instance
        val packageName = activity.packageName
        val logDir = File(logFileManager.logDirPath)
        // Any file in the log directory whose name contains ".zip" is deleted first, so only the
        // new archive is left to share.
        if (logDir.exists()) {
            val files = logDir.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file in files) {
                    if (file.name.contains(".zip")) {
                        file.delete()
                    }
                }
            }
        }
        val listFiles = ArrayList<String>()
        if (File(logFileManager.debugLogPath).exists()) {
            listFiles.add(logFileManager.debugLogPath)
        }
        if (File(logFileManager.infoLogPath).exists()) {
            listFiles.add(logFileManager.infoLogPath)
        }
        if (File(logFileManager.errorLogPath).exists()) {
            listFiles.add(logFileManager.errorLogPath)
        }
        if (listFiles.isNotEmpty()) {
            val zipFileName =
                "${logFileManager.logDirPath}log_${LogFileManager.dateFormat.format(Date())}.zip"
            AppLog.i("zipFileName：$zipFileName")
            //压缩文件
            try {
                // If any step throws, the partial archive is deleted, and the exists check below
                // then skips sharing.
                val zipOut = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFileName)))
                val buffer = ByteArray(1024)
                for (path in listFiles) {
                    val input = BufferedInputStream(FileInputStream(path), 1024)
                    // The entry name is the text after the last '/', so "/x/logs/debug.log" is
                    // stored as "debug.log".
                    zipOut.putNextEntry(ZipEntry(path.substring(path.lastIndexOf("/") + 1)))
                    while (true) {
                        // Copies in 1024-byte chunks until read returns -1 at end of file, writing
                        // only the bytes actually read.
                        val read = input.read(buffer, 0, 1024)
                        if (read == -1) {
                            break
                        }
                        zipOut.write(buffer, 0, read)
                    }
                    input.close()
                }
                zipOut.close()
            } catch (e: Exception) {
                e.printStackTrace()
                File(zipFileName).delete()
            }
            val zipFile = File(zipFileName)
            if (zipFile.exists()) {
                // The package name is used as the FileProvider authority. getUriForFile throws
                // IllegalArgumentException unless a provider with that authority covers the log
                // directory.
                val zipUri = FileProvider.getUriForFile(activity, packageName, zipFile)
                val share = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "application/zip"
                    putExtra(Intent.EXTRA_STREAM, zipUri)
                }
                activity.startActivity(Intent.createChooser(share, "分享提醒日志"))
            }
        }
        LogUtil.logDebug("VpWatchDevice#shareLogFiles()")
    }

    override fun isCameraWithLifecycle() = true

    override fun startMeasureBloodOxygen() {
        // A running measurement is only logged. It is still cancelled and replaced by a new
        // auto-stop job below.
        if (WatchVpConnection.bloodOxygenJob?.isActive == true) {
            LogUtil.logInfo("startMeasureBloodOxygen already in measure")
        }
        WatchVpConnection.bloodOxygenJob?.cancel()
        // The auto-stop job runs on its own IO scope, and its handle is kept in the shared object
        // so that stop and disconnect can cancel it.
        WatchVpConnection.bloodOxygenJob = CoroutineScope(Dispatchers.IO).launch {
            autoStopMeasureBloodOxygen(deviceScope)
        }
        deviceScope.launch {
            // Fully qualified so that it calls the package-level function with the same name
            // instead of this member, which would recurse.
            com.transsion.devices.watchvp.startMeasureBloodOxygen(WatchVpConnection)
        }
    }

    override fun stopMeasureBloodOxygen() {
        WatchVpConnection.bloodOxygenJob?.cancel()
        deviceScope.launch {
            com.transsion.devices.watchvp.stopMeasureBloodOxygen(WatchVpConnection)
        }
    }

    override fun switchCameraView(isEnable: Boolean) {
        // The listener is passed only when starting the camera. Stopping passes null.
        CameraStatusListener().run {
            if (isEnable) {
                VPOperateManager.getInstance().startCamera(
                    WatchVpConnection.NamedWriteResponse("switchCameraView-true"),
                    this
                )
            } else {
                VPOperateManager.getInstance().stopCamera(
                    WatchVpConnection.NamedWriteResponse("switchCameraView-false"),
                    null
                )
            }
        }
    }

    /**
     * Keys must match the given string exactly. For example, "zh-TW" maps to traditional Chinese,
     * while "zh-CN" is not a key and falls back to UNKONW. "in" and "iw" are the older Java locale
     * codes for Indonesian and Hebrew.
     */
    val languageCodes = linkedMapOf(
        "en" to ELanguage.ENGLISH,
        "zh" to ELanguage.CHINA,
        "ja" to ELanguage.JAPAN,
        "ko" to ELanguage.KOREA,
        "de" to ELanguage.DEUTSCH,
        "fr" to ELanguage.FRENCH,
        "es" to ELanguage.SPANISH,
        "ar" to ELanguage.ARABIC,
        "ru" to ELanguage.RUSSIA,
        "zh-TW" to ELanguage.CHINA_TRADITIONAL,
        "uk" to ELanguage.UKRAINE,
        "it" to ELanguage.ITALIA,
        "pt" to ELanguage.PORTUGUESA,
        "nl" to ELanguage.DUTCH,
        "pl" to ELanguage.POLISH,
        "sv" to ELanguage.SWEDISH,
        "fi" to ELanguage.FINNISH,
        "da" to ELanguage.DANISH,
        "hu" to ELanguage.HUNGARY,
        "cs" to ELanguage.CZECH,
        "ro" to ELanguage.ROMANIAN,
        "sk" to ELanguage.SLOVAK,
        "in" to ELanguage.INDONESIAN,
        "th" to ELanguage.THAI,
        "tr" to ELanguage.TURKISH,
        "vi" to ELanguage.VIETNAM,
        "hi" to ELanguage.HINDI,
        "lt" to ELanguage.LITHUANIAN,
        "hr" to ELanguage.CROATIAN,
        "el" to ELanguage.GREEK,
        "fa" to ELanguage.PERSIAN,
        "my" to ELanguage.MALAY,
        "iw" to ELanguage.HEBREW
    )

    override fun syncLanguage(lan: String) {
        LogUtil.logInfo("VpWatchDevice#syncLanguage, lan: $lan")
        // Any code not in the map is sent as ELanguage.UNKONW rather than being skipped.
        val eLanguage = languageCodes[lan] ?: ELanguage.UNKONW
        VPOperateManager.getInstance().settingDeviceLanguage(
            WatchVpConnection.NamedWriteResponse("syncLanguage"),
            LanguageSyncListener(), eLanguage
        )
    }

    override fun disconnectCurDevice(reason: String) {
        // Does nothing when BaseDevice has no connected mac.
        connectedMac?.let {
            disconnect(it, "disconnectCurDevice:$reason")
        }
    }

    override fun disconnect(mac: String, reason: String) {
        LogUtil.logDebug("VpWatchDevice#disconnect(), reason: $reason")
        // The receiver is nulled after being unregistered, so a second disconnect call does not
        // try to unregister it again. The state change is reported last.
        WatchVpConnection.disconnect()
        connectReceiver?.also {
            LogUtil.logDebug("VpWatchDevice#disconnect(), unregisterReceiver")
            getApplication().unregisterReceiver(it)
            connectReceiver = null
        }
        onConnectChange(mac, ConnectState.STATE_DISCONNECTED)
    }

    override fun unbind(mac: String) {
        // Unlike disconnect, this leaves connectReceiver registered and reports STATE_UNTYING
        // instead of STATE_DISCONNECTED.
        super.unbind(mac)
        WatchVpConnection.disconnect()
        onConnectChange(
            mac,
            ConnectState.STATE_UNTYING
        )
    }

    override fun onUntying() {
        LogUtil.logInfo("WatchVpConnection, removeBond() mClassicMac: ${WatchVpConnection.deviceAddress}")
        // The bond is removed only when an address is known. Exceptions are logged and swallowed,
        // such as IllegalArgumentException from getRemoteDevice for a malformed address.
        if (!WatchVpConnection.deviceAddress.isNullOrEmpty()) {
            try {
                val remoteDevice = BluetoothAdapter.getDefaultAdapter()
                    .getRemoteDevice(WatchVpConnection.deviceAddress)
                TranBluetoothDeviceManager().removeBond(remoteDevice)
            } catch (e: Exception) {
                LogUtil.logError("call#removeBond An exception occurred while removing bond:$e")
            }
        }
    }

    override fun onOperate(
        type: Int,
        value: Pair<Any?, Any?>
    ): OperateFeature.OperateResult {
        // Every branch, including ignored type codes and payloads of the wrong type, ends with
        // SUCCESS, so the result does not show whether a write happened.
        when (type) {
            2 -> {
                // Payloads that are not Boolean are ignored without a write.
                if (value.second is Boolean) {
                    val screenLightEnable = value.second as Boolean
                    LogUtil.logDebug("setting screen light:$screenLightEnable")
                    // The cached state is updated before the write, so later reads of
                    // nightTurnWristData match what was sent.
                    WatchVpConnection.nightTurnWristData?.setNightTureWirsteStatusOpen(screenLightEnable)
                    VPOperateManager.getInstance().settingNightTurnWriste(
                        WatchVpConnection.NamedWriteResponse("sendQuickView"),
                        NightTurnWristListener(),
                        screenLightEnable
                    )
                }
            }

            4 -> {
                if (value.second is Boolean) {
                    val heartRateEnable = value.second as Boolean
                    LogUtil.logDebug("setting heart rate:$heartRateEnable")
                    if (heartRateEnable) {
                        // The toast is shown only when enabling. Disabling is silent.
                        ToastUtil.showToast(
                            getApplication(), getApplication().getStringByName(
                                "health_device_heart_24hour_checktip"
                            )
                        )
                    }
                    // The cached flag is changed first, because getCustomSetting builds the full
                    // setting that is sent, not just this flag.
                    WatchVpConnection.customSettingData?.setOpenAutoHeartDetect(heartRateEnable)
                    val customSetting = WatchVpConnection.getCustomSetting()
                    VPOperateManager.getInstance().changeCustomSetting(
                        WatchVpConnection.NamedWriteResponse("measureHeateRateEnable"),
                        NoOpCustomSettingListener(),
                        customSetting
                    )
                }
            }

            8 -> {
                // Gated on the device's support flag. Unsupported devices only log a warning.
                if (!VpSpGetUtil.getVpSpVariInstance(WatchVpConnection.getApplication()).isSupportFindDeviceByPhone) {
                    LogUtil.logWarn("WatchVpConnection, this device is not support function")
                } else {
                    VPOperateManager.getInstance().startFindDeviceByPhone(
                        WatchVpConnection.NamedWriteResponse("findDevice"), FindDeviceListener()
                    )
                }
            }

            64 -> {
                if (value.second !is DeviceCallEntity) {
                    return OperateFeature.OperateResult.SUCCESS
                }
                (value.second as DeviceCallEntity).run {
                    LogUtil.logInfo("VpWatchDevice, action: $action, content: $content")
                    // The social-message flag is set before the action is handled, for every
                    // action value.
                    WatchVpConnection.setSocialMsgData(isOppen)
                    when (action) {
                        1 -> {
                            // Content is "number name" split on spaces. For example, "12345 Ann"
                            // gives number 12345 and name Ann, while "123 Ann Lee" gives name
                            // "Ann Lee". A single word or empty content becomes the name, with an
                            // empty number.
                            val result = content.split(" ", limit = 2)
                            var phoneNum = ""
                            var phoneName = ""
                            if (content.isNotEmpty() && result.size > 1) {
                                phoneNum = result[0]
                                phoneName = result[1]
                            } else {
                                phoneName = content
                            }
                            VPOperateManager.getInstance().sendSocialMsgContent(
                                WatchVpConnection.NamedWriteResponse("sendSocialMsgContent"),
                                ContentPhoneSetting(
                                    ESocailMsg.PHONE,
                                    phoneNum,
                                    phoneName
                                )
                            )
                        }

                        2 -> {
                            // Action 2 takes or ends the call with no content. Actions other than
                            // 1 and 2 send nothing.
                            VPOperateManager.getInstance().offhookOrIdlePhone(
                                WatchVpConnection.NamedWriteResponse("offhookOrIdlePhone")
                            )
                        }
                    }
                }
            }

            128 -> {
                if (value.second !is DeviceMessageEntity) {
                    return OperateFeature.OperateResult.SUCCESS
                }
                LogUtil.logInfo("VpWatchDevice, app reminder")
                (value.second as DeviceMessageEntity).run {
                    // Both 2 and 5 map to WECHAT, and any unlisted type, such as 12, maps to
                    // OTHER.
                    val appType = when (this.type) {
                        1 -> ESocailMsg.SMS
                        2, 5 -> ESocailMsg.WECHAT
                        3 -> ESocailMsg.QQ
                        4 -> ESocailMsg.WHATS
                        6 -> ESocailMsg.INSTAGRAM
                        7 -> ESocailMsg.SKYPE
                        8 -> ESocailMsg.KAKAO_TALK
                        9 -> ESocailMsg.LINE
                        10 -> ESocailMsg.FACEBOOK
                        11 -> ESocailMsg.TWITTER
                        else -> ESocailMsg.OTHER
                    }
                    // Without a ':' the whole content is the title and the text is empty.
                    // For example, "Bob:hi" gives title Bob and text hi, while "a:b:c" sends only
                    // "b" as the text.
                    val name = content.split(":")
                    // SMS takes a different settings type, with null as its second argument. Every
                    // other app uses ContentSocailSetting with the mapped type.
                    val contentSetting: ContentSetting = if (appType == ESocailMsg.SMS) {
                        ContentSmsSetting(name[0], null, name.getOrElse(1) { "" })
                    } else {
                        ContentSocailSetting(appType, name[0], name.getOrElse(1) { "" })
                    }
                    LogUtil.logDebug("WatchVpConnection#sendMessage, msgContent: $contentSetting")
                    VPOperateManager.getInstance().sendSocialMsgContent(
                        WatchVpConnection.NamedWriteResponse("sendMessage"),
                        contentSetting
                    )
                }
            }
        }
        return OperateFeature.OperateResult.SUCCESS
    }

    override fun sendDisplayTime(time: Int) {
        LogUtil.logVerbose("WatchVpConnection, sendDisplayTime() time: $time")
        // The time value is passed through unchanged, with no range check here.
        VPOperateManager.getInstance().setScreenLightTime(
            WatchVpConnection.NamedWriteResponse("sendDisplayTime"),
            NoOpScreenLightTimeListener(),
            time
        )
    }

    override fun sendTodayWeather(todayWeatherBean: WatchTodayWeatherBean) {
        // Only caches the bean in the shared object. Nothing is written to the watch here.
        WatchVpConnection.todayWeather = todayWeatherBean
    }

    override fun sendFutureWeather(futureWeatherBeans: List<WatchFutureWeatherBean>) {
        // Sent only when device support data exists and marks weather as SUPPORT. With no support
        // data cached, the forecast is dropped.
        if (WatchVpConnection.deviceSupportData?.run { weatherFunction ==
                EFunctionStatus.SUPPORT } == true) {
            WatchVpConnection.sendFutureWeather(futureWeatherBeans)
        }
    }

    override fun sendTemperatureFormat(temperatureFormat: Int) {
        // Also stored in sportModelIndex, where queryTemperatureFormat reads it back. Format 0
        // maps to Celsius and any other value, such as 1, to Fahrenheit.
        WatchVpConnection.sportModelIndex = temperatureFormat
        val weatherSetting = WeatherStatusSetting(
            WeatherSettings.crc, true,
            when (temperatureFormat) {
                0 -> EWeatherType.C
                else -> EWeatherType.F
            }
        )
        VPOperateManager.getInstance().settingWeatherStatusInfo(
            WatchVpConnection.NamedWriteResponse("sendTemperatureFormat"),
            weatherSetting,
            WeatherResultListener()
        )
    }

    override fun sendTimeFormat(timeFormat: Int) {
        // 1 selects 24-hour time and any other value 12-hour. The flag is updated in the cached
        // settings, and the full custom setting is then resent.
        WatchVpConnection.customSettingData?.setIs24Hour(timeFormat == 1)
        VPOperateManager.getInstance()
            .changeCustomSetting(
                NoOpWriteResponse(),
                NoOpCustomSettingListener(),
                WatchVpConnection.getCustomSetting()
            )
    }

    /**
     * An inner class, so that disconnect reports use the outer device's mac and onConnectChange.
     */
    inner class ConnectStatusListener : IABleConnectStatusListener {
        override fun onConnectStatusChanged(mac: String, status: Int) {
            LogUtil.logInfo("onConnectStatusChanged, mac: $mac, status: $status")
            // 32: the watch has disconnected
            if (status == 32) {
                // Reports with the outer mac, then closes GATT and cancels any blood-oxygen job.
                // The listener is unregistered using the callback's mac, so it handles one
                // disconnect until resolveConnectState registers it again.
                onConnectChange(this@VpWatchDevice.mac, ConnectState.STATE_DISCONNECTED)
                WatchVpConnection.closeGatt("WatchVpConnection#onDisconnect")
                WatchVpConnection.bloodOxygenJob?.cancel()
                VPOperateManager.getInstance().unregisterConnectStatusListener(mac, this)
            }
        }
    }
}
