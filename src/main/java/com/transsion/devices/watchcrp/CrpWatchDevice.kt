/*
 * Adapts a watch reached through CRPBleClient to the app's BaseDevice interface, turning app beans
 * into CRP beans and sending them over the current BLE link. resolveConnectState builds a
 * CrpWatchConnection on the main thread and starts the link. The SDK then reports link changes to
 * onConnectionStateChange, which publishes connect states, pushes first settings and starts data
 * queries on connect, and tears the link down on disconnect. Most other methods go through the
 * shared mCrpWatchConnection and do nothing while it is null, as it is before the first connect
 * and after onUntying. Some setters also cache the value on the connection so the matching query
 * methods can answer without asking the watch.
 */
package com.transsion.devices.watchcrp

import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.media.AudioManager
import android.text.TextUtils
import android.util.Log
import com.caltenex.ble.CRPBleClient
import com.caltenex.ble.conn.bean.CRPAlarmInfo
import com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo
import com.caltenex.ble.conn.bean.CRPElectronicCardInfo
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo
import com.caltenex.ble.conn.bean.CRPUserInfo
import com.caltenex.ble.conn.bean.CRPWatchFaceBackgroundInfo
import com.caltenex.ble.conn.bean.CRPWatchFaceInfo
import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener
import com.caltenex.ble.conn.listener.CRPRemoveBondListener
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.device.BaseDevice
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.getStringByName
import com.transsion.hubsdk.api.bluetooth.TranBluetoothDeviceManager
import com.transsion.module.device.view.share.WeatherDataManager
import com.transsion.spi.device.IDeviceCameraListener
import com.transsion.spi.devicemanager.bean.DeviceAlarmEntity
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import com.transsion.spi.devicemanager.bean.DeviceCallEntity
import com.transsion.spi.devicemanager.bean.DeviceContactEntity
import com.transsion.spi.devicemanager.bean.DeviceMessageEntity
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.spi.devicemanager.device.AsyncDataState
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialBackgroundBean
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialLayoutBean
import com.transsion.spi.devicemanager.device.watch.WatchDrinkWaterBean
import com.transsion.spi.devicemanager.device.watch.WatchElectronCardBean
import com.transsion.spi.devicemanager.device.watch.WatchFutureWeatherBean
import com.transsion.spi.devicemanager.device.watch.WatchTodayWeatherBean
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Each new connection gets this object as its CRP connection state listener, so
 * onConnectionStateChange always handles the events of the connection built last by
 * resolveConnectState.
 */
abstract class CrpWatchDevice : BaseDevice(),
    CRPBleConnectionStateListener {

    val tag = "CrpWatchDevice"

    /**
     * Created only in init(), so init() must run before resolveConnectState; otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mCrpClient: CRPBleClient

    /**
     * The single live connection. resolveConnectState replaces it with a new object and onUntying
     * sets it to null, so callers must not keep a reference across a reconnect.
     */
    var mCrpWatchConnection: CrpWatchConnection? = null

    private var deviceName: String = ""

    /**
     * Last raw state from onConnectionStateChange (0 disconnected, 1 connecting, 2 connected, 3
     * disconnecting, per the comments there); unbind uses 2 to choose between an immediate untie
     * and a bond removal.
     */
    var mCrpConnectionState = 0
    /**
     * Atomic because unbind sets it on the caller's thread, while the disconnect callback reads
     * and clears it on the SDK's thread.
     */
    private val isUnbinding = AtomicBoolean(false)

    companion object {
        // Battery level written into the cached battery entity when the link drops.
        private const val DEFAULT_VALUE = 0
        // Returns a new ARGB_8888 bitmap of the same size in which only a centred disc shows the
        // source image; the rest stays transparent. The radius is half the shorter side, so a
        // 240x200 input gives a circle of radius 100 centred at (120, 100), and 40 columns at each
        // side stay empty.
        private fun makeCircleBitmap(bitmap: Bitmap): Bitmap {
            val rectBitmap = Bitmap.createBitmap(bitmap.width,bitmap.height, Bitmap.Config.ARGB_8888)
            val paint = Paint()
            val canvas = Canvas(rectBitmap)
            paint.setShader(BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP))
            val width = bitmap.width
            val height = bitmap.height
            val wh = if (width > height) {
                height.toFloat()
            } else {
                width.toFloat()
            }
            val radius = wh / 2
            canvas.drawCircle(bitmap.width / 2.toFloat() , bitmap.height / 2.toFloat(), radius,  paint);
            return rectBitmap
        }

       // Maps the app's weather id to the id the watch is sent, by a fixed table; any id not
       // listed maps to 5. For example 9 and 12 both give 4, 2 gives 7, and 1 gives 5.
       private fun mapWeatherId(weatherID: Int): Int {
            return when (weatherID) {
                4 -> 0
                5 -> 1
                3 -> 2
                6, 7, 8, 13, 21 -> 3
                9, 10, 14, 16, 20 -> 4
                11,12 -> 4
                2 -> 7
                18, 19 -> 6
                else -> 5
            }
        }
    }

    /**
     * Must be called before any connect, since mCrpClient is lateinit.
     */
    override fun init() {
        mCrpClient = CRPBleClient.create(mContext)
    }

    override fun log(msg: String) {
        LogUtil.logInfo(msg)
    }

    override fun getDeviceType(): Int {
        return 0
    }

    override fun getDeviceName(): String {
        return deviceName
    }

    override fun getImageRes(): Int {
        return R.drawable.bg_item_view_drawable
    }

    override fun resolveConnectState(mac: String, reason: ConnectReason): ConnectState {
        // Stops the periodic data query of the previous connection before that object is replaced
        // below.
        mCrpWatchConnection?.cancelScheduledQueryWatchData2()

        // Only the last 5 characters of the address go to the log; an address of 5 characters or
        // fewer is logged whole.
        val filterMac = if (mac.length > 5) {
            mac.substring(mac.length - 5)
        } else {
            mac
        }
        LogUtil.logInfo("$tag, connect(), mac=$filterMac, reason=$reason")
        // Set before the launch, so disconnectCurDevice and onConnectionStateChange already see
        // the new address while the connection is still being built.
        connectedMac = mac
        // The connection is built later on the main thread, so until this block runs,
        // mCrpWatchConnection still points to the old object or to null.
        CoroutineScope(Dispatchers.Main).launch {
            mCrpWatchConnection = CrpWatchConnection(
                this@CrpWatchDevice,
                isCircleDial(),
                mac, mCrpClient, CoroutineScope(Dispatchers.IO))
            val filterMac = if (mac.length > 5) {
                mac.substring(mac.length - 5)
            } else {
                mac
            }
            LogUtil.logInfo("start connect $filterMac")
            // Seeds the connection's connected flag from the subclass hook before any state
            // callback arrives.
            mCrpWatchConnection?.isConnected = isConnectedOnStart()
            mCrpWatchConnection?.let { connection ->
                LogUtil.logDebug("CrpWatchConnection#connect")
                val bleDevice = connection.crpClient.getBleDevice(connection.address)
                connection.bleDevice = bleDevice
                // A throwing connect() is only logged; the assignment is then skipped and the
                // listener below is not attached, so no state callback will come for this attempt.
                try {
                    connection.bleConnection = bleDevice?.connect()
                } catch (e: Exception) {
                    LogUtil.logDebug("${connection.logTag},${e.message}")
                }
                // getMaxVolume runs whether or not the connect call succeeded.
                connection.getMaxVolume()
                connection.bleConnection?.setConnectionStateListener(this@CrpWatchDevice)
            }
        }
        // Returned at once, before the launch above has run; the real outcome reaches the app
        // later through onConnectionStateChange and onConnectChange.
        return ConnectState.STATE_CONNECTING
    }

    override fun disconnect(mac: String, reason: String) {
        val filterMac = if (mac.length > 5) {
            mac.substring(mac.length - 5)
        } else {
            mac
        }
        LogUtil.logInfo("$tag, disconnect(), mac=$filterMac, reason=$reason")
        // The disconnected state is reported right away, without waiting for the SDK callback, and
        // whatever mac is passed is reported.
        mCrpWatchConnection?.disconnect2()
        onConnectChange(mac, ConnectState.STATE_DISCONNECTED)
    }

    override fun disconnectCurDevice(reason: String) {
        // Does nothing when no address has been recorded by resolveConnectState.
        val crpMac = connectedMac
        crpMac?.let {
            val filterMac = if (it.length > 5) {
                it.substring(it.length - 5)
            } else {
                it
            }
            LogUtil.logInfo("$tag, disconnectCurDevice(), current mac=$filterMac, reason=$reason")
            disconnect(it, reason)
        }
    }

    override fun onConnectStart(reason: String) {
        // Closes the GATT link of an existing connection and clears its address, device and link,
        // but keeps the connection object itself, so cached values such as battery or formats stay
        // readable.
        if (mCrpWatchConnection != null) {
            Log.d(tag, "mCrpWatchConnection open, retry close begin")
            LogUtil.logVerbose("$tag, closeGatt() reason = $reason")
            mCrpWatchConnection?.bleConnection?.close()
            // The listener is removed after close(), so a state event raised during the close can
            // still reach onConnectionStateChange.
            mCrpWatchConnection?.bleConnection?.setConnectionStateListener(null)
            val connection = mCrpWatchConnection
            connection?.address = ""
            connection?.bleConnection = null
            connection?.bleDevice = null
            Log.d(tag, "mCrpWatchConnection open, retry close end.")
        }
    }

    override fun sendUserInfo(weight: Float, height: Int, gender: Int, age: Int) {
        // Any gender value above 1 is sent as 2; 1, 0 and negatives are sent as 1.
        var crpGender = 1
        if (gender > 1) {
            crpGender = 2
        }
        LogUtil.logInfo("$tag, weight: $weight, height: $height, crpGender: $crpGender, age: $age")
        mCrpWatchConnection?.let {
            // Weight is truncated, not rounded: 70.9 is sent as 70.
            val weightValue = weight.toInt()
            it.bleConnection?.sendUserInfo(CRPUserInfo(weightValue, height, crpGender, age))
        }
    }

    override fun sendNoDisturbTime(deviceNoDisturbEntity: DeviceNoDisturbEntity) {
        mCrpWatchConnection?.let {
            val startHour = deviceNoDisturbEntity.startHour
            val startMinute = deviceNoDisturbEntity.startMinute
            val endHour = deviceNoDisturbEntity.endHour
            val endMinute = deviceNoDisturbEntity.endMinute
            // Sends the four time fields unchanged; the on and off fixed windows used by onOperate
            // code 256 go through the same call.
            it.bleConnection?.sendDoNotDistrubTime(CRPPeriodTimeInfo(startHour, startMinute, endHour, endMinute))
        }
    }

    override fun sendStepGoal(goalSteps: Int) {
        mCrpWatchConnection?.bleConnection?.sendGoalSteps(goalSteps)
    }

    override fun sendTimeFormat(timeFormat: Int) {
        mCrpWatchConnection?.let {
            LogUtil.logVerbose("${it.logTag}, sendTimeFormat() format: $timeFormat")
            // 0 is sent as byte 0 and any other value as byte 1, while the raw value is cached for
            // queryTimeFormat even if no BLE link exists.
            it.bleConnection?.sendTimeSystem(if (timeFormat == 0) 0.toByte() else 1.toByte())
            it.timeFormat = timeFormat
        }
    }

    override fun queryTimeFormat(): Int? {
        return mCrpWatchConnection?.timeFormat
    }

    override fun sendTemperatureFormat(temperature: Int) {
        mCrpWatchConnection?.let {
            // Stored before the weather refresh, so weather sent afterwards through
            // sendTodayWeather or sendFutureWeather reads the new format from
            // queryTemperatureFormat.
            it.temperatureFormat = temperature
            LogUtil.logInfo("${it.logTag}, sendTemperatureFormat: currentTemperatureFormat=$temperature")
            it.bleConnection?.sendTempUnit(temperature.toByte())
            WeatherDataManager.updateCityFromWeather(WeatherDataManager.currentWeather)
        }
    }

    /**
     * Subclass mapping from a dial entity to the index sent with sendDisplayWatchFace; it is
     * truncated to a byte.
     */
    abstract fun getDialPosition(entity: WatchDialEntity): Int

    /**
     * Subclass mapping from the index the watch reports to a dial entity; used by queryWatchDial
     * in getWatchDialOperateResult.
     */
    abstract fun getWatchDialEntity(position: Int): WatchDialEntity

    /**
     * Passed to setDialBin when a dial file is installed; subclasses override it for other face
     * types.
     */
    open fun getWatchFaceType(): CRPWatchFaceInfo.WacthFaceType{
        return CRPWatchFaceInfo.WacthFaceType.DEFAULT
    }

    /**
     * Subclass value copied into the new connection's isConnected flag in resolveConnectState.
     */
    abstract fun isConnectedOnStart(): Boolean

    override fun getBattery(): DeviceBatteryEntity {
        // Without a connection this returns an entity with level 0 and not charging, which
        // startMeasureBloodOxygen treats as low battery.
        return mCrpWatchConnection?.batteryEntity ?: DeviceBatteryEntity("", 0, false)
    }

    override fun musicPlayState(playing: Boolean) {
        mCrpWatchConnection?.bleConnection?.setMusicPlayerState(if (playing) 1.toByte() else 0.toByte())
    }

    override suspend fun queryOperateState(operateType: Int, value: Pair<Any?, Any?>): Any?{
        // With no connection every code returns a plain Any(), not null, so callers cannot tell
        // this apart from an unknown code.
        val connection = mCrpWatchConnection ?: return Any()
        when(operateType){
            // dial switch
            1->{
                return getWatchDialOperateResult(isCircleDial(), value)
            }
            // screen light
            2->{
                // Each query receives a fresh IO scope; none of these scopes is cancelled here.
                return connection.queryScreenLight(CoroutineScope(Dispatchers.IO))
            }
            // heart rate measurement
            4->{
                return connection.queryTimingMeasureHeartRate(CoroutineScope(Dispatchers.IO))
            }
            // intelligent clock
            16->{
                return connection.queryAlarm(CoroutineScope(Dispatchers.IO))
            }
            // sedentary reminder
            32->{
                return connection.querySedentaryReminderAsync2(CoroutineScope(Dispatchers.IO))
            }
            // no disturb
            256->{
                return connection.queryNoDisturbState(CoroutineScope(Dispatchers.IO))
            }
            512->{
                return connection.queryBloodOxygenAsync(CoroutineScope(Dispatchers.IO))
            }
            1024->{
                return connection.queryNewMessageRemind(CoroutineScope(Dispatchers.IO))
            }
            // body temperature
            32768->{
                return connection.queryBodyTemperatureSwitch()
            }
            // drink water enable
            131072->{
                // Answered from the switch state cached by onOperate code 131072 rather than read
                // from the watch; false when nothing was cached.
                val switchStates = connection.switchStates
                Log.d(connection.logTag, "queryDrinkWaterEnable: ${switchStates[131072] ?: false}")
                return switchStates[131072] ?: false
            }
            524288->{
                return connection.queryDeviceVersion2()
            }
            // update contacts
            1048576->{
                // value.second must be a List of DeviceContactEntity; the cast is unchecked, so
                // wrong element types fail only later, when an element is used.
                val contacts = value.second as List<DeviceContactEntity>
                return connection.sendContacts(contacts)
            }
            // electron card
            2097152->{
                // value.first must be an ElectronCardOperate, or the cast throws
                // ClassCastException.
                return operateElectronCard(value.first as OperateFeature.ElectronCardOperate, value.second)
            }
            else -> {
                return Any()
            }
        }
    }

    /**
     * Only the get operation returns data; add, delete and sort send their command and return a
     * plain Any() whether or not a link exists.
     */
    private suspend fun operateElectronCard(
        type: OperateFeature.ElectronCardOperate,
        value: Any?
    ): Any {
        when (type) {
            OperateFeature.ElectronCardOperate.OPERATE_GET_ELECTRON_CARD -> {
                val send = mCrpWatchConnection?.queryElectronCard()
                LogUtil.logDebug("electronCardBean:" + send)
                // A null result, whether from a missing connection or a failed query, becomes
                // Any().
                return send ?: Any()
            }
            OperateFeature.ElectronCardOperate.OPERATE_ADD_ELECTRON_CARD -> {
                mCrpWatchConnection?.let {
                    val watchElectronCardBean = value as WatchElectronCardBean
                    val electronicCardInfo = CRPElectronicCardInfo(watchElectronCardBean.id, watchElectronCardBean.title, watchElectronCardBean.url)
                    // value must be a WatchElectronCardBean; its id, title and url are copied into
                    // the CRP card.
                    it.bleConnection?.sendElectronicCard(electronicCardInfo)
                }
            }
            OperateFeature.ElectronCardOperate.OPERATE_DELETE_ELECTRON_CARD -> {
                mCrpWatchConnection?.let {
                    val cardId = value as Int
                    it.bleConnection?.deleteElectronicCard(cardId)
                }
            }
            OperateFeature.ElectronCardOperate.OPERATE_SORT_ELECTRON_CARD -> {
                mCrpWatchConnection?.let {
                    // value must be the card ids in the order to send; the cast is unchecked.
                    val getList = value as List<Int>
                    it.bleConnection?.sendElectronicCardList(getList)
                }
            }
            else -> {
            }
        }
        return Any()
    }

    /**
     * circleWatch is only logged. Reached from queryOperateState after it has found a connection;
     * the !! below throws NullPointerException if mCrpWatchConnection has become null since then.
     */
    private suspend fun getWatchDialOperateResult(circleWatch: Boolean, value: Pair<Any?, Any?>): Any {
        LogUtil.logDebug("$tag, getWatchDialOperateResult() isCircleWatch: $circleWatch, value: $value")
        when(value.first){
            OperateFeature.OperateType.OPERATE_GET_DIAL_TYPE_INDEX->{
                // The watch's index goes through getWatchDialEntity; if no entity comes back the
                // result is a fallback named dial_type_other with index 0.
                return mCrpWatchConnection!!.queryWatchDial { getWatchDialEntity(it) }
                    ?: WatchDialEntity("dial_type_other", 0)
            }
            OperateFeature.OperateType.OPERATE_SET_DIAL_TYPE_INDEX->{
                val connection = mCrpWatchConnection!!
                val watchDialEntity = value.second as WatchDialEntity
                // The chosen dial is cached on the connection before it is sent; the flow
                // notification is skipped when isNeedToSendFlow is false.
                connection.watchDial = watchDialEntity
                if (watchDialEntity.isNeedToSendFlow) {
                    connection.getDeviceManagerSpi()?.sendSelectDial(watchDialEntity)
                }
                // The subclass position is truncated to a byte, so only positions 0 to 127 arrive
                // unchanged.
                connection.bleConnection?.sendDisplayWatchFace(getDialPosition(watchDialEntity).toByte())
            }
            OperateFeature.OperateType.OPERATE_SET_DIAL_BIN->{
                // value.second must be a String; it is handed to setDialBin together with the
                // subclass face type.
                mCrpWatchConnection!!.setDialBin(mContext, value.second as String, getWatchFaceType())
            }
            OperateFeature.OperateType.OPERATE_CANCEL_DIAL_BIN->{
                mCrpWatchConnection!!.abortSendWatchDial2()
                // Cancel is the only operation that reports true; set operations fall through to
                // Unit and unknown types return an empty string.
                return true
            }
            else->{
                return ""
            }
        }
        return Unit
    }

    override fun getSupportVersion(): String {
        return "1.0.0"
    }

    override fun getDisplayTime(): Int? {
        // Value cached by sendDisplayTime, or null without a connection.
        return mCrpWatchConnection?.oled
    }

    override fun isShowPreviewDials(): Boolean {
        return true
    }

    override fun isSupportSwitchDial(): Boolean {
        return true
    }

    override fun hasNoDisturbSwitch(): Boolean {
        return false
    }

    /**
     * Called by the SDK for the connection built last. Nothing beyond the log and the stored state
     * happens unless resolveConnectState has recorded an address.
     */
    override fun onConnectionStateChange(state: Int) {
        LogUtil.logInfo("$tag, onConnectionStateChange: connectState=$state")
        mCrpConnectionState = state
        val crpMac = connectedMac
        crpMac?.let {
            val filterMac = if (it.length > 5) {
                it.substring(it.length - 5)
            } else {
                it
            }
            LogUtil.logInfo("connectState=$state, mac=$filterMac, this=$this")
            when (state) {
            //0 断开
                0 -> {
                    LogUtil.logInfo("disconnected callback")
                    // State 0, disconnected: report it, stop the running data query, reset the
                    // cached battery, start a fresh battery query, stop the schedule, close the
                    // link, and finish a pending untie.
                    onConnectChange(crpMac, ConnectState.STATE_DISCONNECTED)

                    mCrpWatchConnection?.let { connection ->
                        LogUtil.logDebug("${connection.logTag}, abortQueryWatchData")
                        connection.queryWatchDataJob?.cancel("STATE_DISCONNECTED")
                    }
                    // Reset so getBattery reports 0 and not charging while the link is down.
                    mCrpWatchConnection?.batteryEntity?.battery = DEFAULT_VALUE
                    mCrpWatchConnection?.batteryEntity?.isCharging = false
                    CoroutineScope(Dispatchers.IO).launch {
                        mCrpWatchConnection?.queryBatteryAsync2()
                        if (crpMac.isEmpty()) return@launch
                    }
                    // This is true whenever a connection exists, so onConnectStart("disconnect")
                    // closes the GATT link and clears the connection's address, device and link on
                    // every disconnect.
                    val isFirmwareUpgrading = mCrpWatchConnection?.let {
                        it.cancelScheduledQueryWatchData2()
                        true
                    } ?: false
                    if (isFirmwareUpgrading) {
                        onConnectStart("disconnect")
                    }
                    val isConnecting = mCrpWatchConnection?.let {
                        it.cancelScheduledQueryWatchData2()
                        false
                    }
                    LogUtil.logVerbose("$tag, disconnect() isFirmwareUpgrading = $isConnecting")
                    mCrpWatchConnection?.disconnect2()
                    // The flag set by unbind turns this disconnect into the untie report; clearing
                    // it makes the untie be reported once per unbind.
                    if (isUnbinding.get()) {
                        onConnectChange(crpMac, ConnectState.STATE_UNTYING)
                        isUnbinding.set(false)
                    } else {
                        LogUtil.logVerbose("$tag, disconnect() isUnbinding = ${isUnbinding.get()}")
                    }
                }
            //1 链接中
                1 -> {
                    LogUtil.logInfo("connecting callback")
                }
            //2 连接成功
                2 -> {
                    LogUtil.logInfo("connected callback")
                    // State 2, connected: report it, register listeners, push the cached quick
                    // view period and a fixed sedentary period, start the data query, reset the
                    // sync timeout counter and send the user profile.
                    onConnectChange(crpMac, ConnectState.STATE_CONNECTED)
                    mCrpWatchConnection?.registerListeners()
                    mCrpWatchConnection?.let { connection ->
                        val logTag = connection.logTag
                        LogUtil.logDebug("$logTag, sendToWatchData start")
                        // Only sent when a quick view setting was cached earlier; otherwise the
                        // watch keeps its own.
                        connection.screenLightEntity?.let { entity ->
                            connection.sendQuickViewPeriod(entity)
                        }
                        LogUtil.logVerbose("$logTag, sendSedentaryReminderPeriod()")
                        // The same fixed values go out on every connect: period 60, steps 50,
                        // hours 10 to 22.
                        val periodInfo = CRPSedentaryReminderPeriodInfo()
                        periodInfo.setPeriod(60.toByte())
                        periodInfo.setSteps(50.toByte())
                        periodInfo.setStartHour(10.toByte())
                        periodInfo.setEndHour(22.toByte())
                        connection.bleConnection?.sendSedentaryReminderPeriod(periodInfo)
                        LogUtil.logDebug("$logTag, sendToWatchData end")
                    }
                    mCrpWatchConnection?.queryWatchData()
                    mCrpWatchConnection?.syncTimeoutCounter?.set(0) //sync timeout counter reset to zero when device connected
                    // Run on IO because the profile values are read from local storage before
                    // sendUserInfo is called.
                    CoroutineScope(Dispatchers.IO).launch{
                        sendUserInfo(
                            BaseDevice.getWeight(),
                            getLocalHeight(),
                            BaseDevice.getGender(),
                            getLocalAge()
                        )
                    }
                }
            //3 断开中
                3 -> {
                    LogUtil.logInfo("disconnecting callback")
                }
                else -> {
                LogUtil.logVerbose("$tag, onConnectionStateChange() other state is not useful")
                }
            }
        }
    }


    override fun getDialRadius(): Float {
        return 20f
    }

    /**
     * Reads the watch's current layout first and changes only the fields the bean carries, so
     * other fields such as compressionType keep the watch's values. Nothing is sent when there is
     * no connection or the layout read returns null.
     */
    override suspend fun sendWatchDialLayout(dialLayoutBean: WatchDialLayoutBean) {
        val crpWatchFaceLayoutInfo = mCrpWatchConnection?.getWatchFaceLayoutInfo2()?:return
        crpWatchFaceLayoutInfo.timePosition = dialLayoutBean.timePosition
        crpWatchFaceLayoutInfo.timeTopContent = dialLayoutBean.timeTopContent
        crpWatchFaceLayoutInfo.timeBottomContent = dialLayoutBean.timeBottomContent
        crpWatchFaceLayoutInfo.textColor = dialLayoutBean.textColor
        crpWatchFaceLayoutInfo.backgroundPictureMd5 = dialLayoutBean.backgroundPictureMd5
        crpWatchFaceLayoutInfo.height = dialLayoutBean.height
        crpWatchFaceLayoutInfo.width = dialLayoutBean.width
        crpWatchFaceLayoutInfo.thumHeight = dialLayoutBean.thumHeight
        crpWatchFaceLayoutInfo.thumWidth = dialLayoutBean.thumWidth
        mCrpWatchConnection?.let {
            // Cached on the connection before sending, so later reads of the connection see the
            // layout that was sent.
            it.watchFaceLayoutInfo = crpWatchFaceLayoutInfo
            LogUtil.logDebug("${it.logTag}, sendWatchDialLayout() timePosition=${crpWatchFaceLayoutInfo.timePosition}, timeTopContent=${crpWatchFaceLayoutInfo.timeTopContent}, timeBottomContent=${crpWatchFaceLayoutInfo.timeBottomContent}, textColor=${crpWatchFaceLayoutInfo.textColor}, width=\$${crpWatchFaceLayoutInfo.width},height=${crpWatchFaceLayoutInfo.height}")
            it.bleConnection?.sendWatchFaceLayout(crpWatchFaceLayoutInfo)
        }
    }

    override suspend fun sendWatchDialBackgroundInfo(dialBackgroundBean: WatchDialBackgroundBean) {

        val crpWatchFaceLayoutInfo = mCrpWatchConnection?.getWatchFaceLayoutInfo2()
        LogUtil.logDebug("watchDialLayoutBean.bitmap width:${dialBackgroundBean.bitmap?.width} height:${dialBackgroundBean.bitmap?.height}")
        // Round dials get both images cut to a centred disc; when bitmap is set, thumBitmap must
        // be non-null as well or the !! throws.
        if (isCircleDial()) {
            if(dialBackgroundBean.bitmap != null){
                dialBackgroundBean.bitmap = makeCircleBitmap(dialBackgroundBean.bitmap!!)
                dialBackgroundBean.thumBitmap = makeCircleBitmap(dialBackgroundBean.thumBitmap!!)
            }
        }
        // Uses the watch's compression type, or LZO when the layout could not be read.
        val compressionType = crpWatchFaceLayoutInfo?.compressionType ?: CRPWatchFaceLayoutInfo.CompressionType.LZO
        val wathFaceBackgroundInfo =CRPWatchFaceBackgroundInfo(
            dialBackgroundBean.bitmap,
            dialBackgroundBean.thumBitmap,
            compressionType
        )
        mCrpWatchConnection?.sendWatchDialBackgroundInfo(wathFaceBackgroundInfo)
    }

    /**
     * period arrives as a String and is parsed with toInt, so a non-numeric period throws
     * NumberFormatException.
     */
    override fun sendDrinkWaterReminder(watchDrinkWaterBean: WatchDrinkWaterBean) {
        val crpWatchFaceLayoutInfo =
            CRPDrinkWaterPeriodInfo()
        crpWatchFaceLayoutInfo.setEnable(watchDrinkWaterBean.enable)
        crpWatchFaceLayoutInfo.setCount(watchDrinkWaterBean.count)
        crpWatchFaceLayoutInfo.setPeriod(watchDrinkWaterBean.period.toInt())
        crpWatchFaceLayoutInfo.setStartHour(watchDrinkWaterBean.startHour)
        crpWatchFaceLayoutInfo.setStartMinute(watchDrinkWaterBean.startMinute)
        crpWatchFaceLayoutInfo.setCurrentCups(watchDrinkWaterBean.currentCups)
        Log.d(
            tag,
            "sendDrinkWaterReminder: crpWatchFaceLayoutInfo=[${crpWatchFaceLayoutInfo.isEnable}, ${crpWatchFaceLayoutInfo.period}, ${crpWatchFaceLayoutInfo.count}, ${crpWatchFaceLayoutInfo.startHour}:${crpWatchFaceLayoutInfo.startMinute}, ${crpWatchFaceLayoutInfo.currentCups}]"
        )
        mCrpWatchConnection?.sendDrinkWaterReminder(crpWatchFaceLayoutInfo)
    }

    override fun sendTodayWeather(todayWeatherBean: WatchTodayWeatherBean) {
        // In any format other than 0 the Celsius value is sent in Fahrenheit, truncated: 20
        // becomes 68 and 21 becomes 69 (69.8). A null format, as without a connection, also takes
        // the conversion.
        todayWeatherBean.temp = if(queryTemperatureFormat() == 0) todayWeatherBean.temp else ((todayWeatherBean.temp*1.8)+32).toInt()  //watch require covert to fahrenheit if using fahrenheit format
        val todayWeatherInfo = CRPTodayWeatherInfo(
            todayWeatherBean.city,
            todayWeatherBean.lunar, //日历
            todayWeatherBean.festival,
            todayWeatherBean.pm25,
            todayWeatherBean.temp,
            mapWeatherId(todayWeatherBean.weatherId)
        )
        mCrpWatchConnection?.let {
            LogUtil.logDebug("${it.logTag}, sendTodayWeather()")
            it.bleConnection?.sendTodayWeather(todayWeatherInfo)
        }
        LogUtil.logVerbose("$tag, sendTodayWeather(), $todayWeatherBean")
    }

    override fun sendFutureWeather(futureWeatherBeans: List<WatchFutureWeatherBean>) {
        // An empty list sends nothing, so the watch keeps its previous forecast.
        if(futureWeatherBeans.isEmpty()){
            return
        }
        val futureWeatherInfo =
            CRPFutureWeatherInfo()
        futureWeatherInfo.setFuture(ArrayList())
        for (futureWeatherBean in futureWeatherBeans) {
            val futureBean = CRPFutureWeatherInfo.FutureBean()
            // Each high and low value is converted the same way as in sendTodayWeather, and the
            // format is read again for every value.
            futureBean.setHighTemperature(
                if(queryTemperatureFormat() == 0) futureWeatherBean.highTemperature else ((futureWeatherBean.highTemperature*1.8)+32).toInt()  //watch require covert to fahrenheit if using fahrenheit format
            )
            futureBean.setLowTemperature(
                if(queryTemperatureFormat() == 0) futureWeatherBean.lowTemperature else ((futureWeatherBean.lowTemperature*1.8)+32).toInt()  //watch require covert to fahrenheit if using fahrenheit format
            )
            futureBean.setWeatherId(mapWeatherId(futureWeatherBean.weatherId))

            futureWeatherInfo.getFuture().add(futureBean)
        }
        LogUtil.logVerbose("$tag, sendFutureWeather(), ${futureWeatherInfo.getFuture()}")
        mCrpWatchConnection?.let {
            LogUtil.logDebug("${it.logTag}, sendFutureWeather()")
            it.bleConnection?.sendFutureWeather(futureWeatherInfo)
        }
    }

    /**
     * Sends the phone's music volume scaled to the watch's range. With volume 7 and scaleFactor
     * 1.5 the watch gets Math.round(4.67) = 5.
     */
    override fun calibrateMediaVolume() {
        mCrpWatchConnection?.let { connection ->
            var crpAudioVolume =
                connection.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val ratio = connection.scaleFactor
            // A factor of zero or below leaves the phone volume unscaled instead of dividing by
            // it.
            if (ratio > 0) {
                crpAudioVolume = Math.round(crpAudioVolume / ratio)
            }
            LogUtil.logDebug("$tag, calibrateMediaVolume sync volume=$crpAudioVolume")
            mCrpWatchConnection?.bleConnection?.sendCurrentVolume(crpAudioVolume)
        }
    }

    override fun onMusicActiveChange(playing: Boolean) {
        mCrpWatchConnection?.bleConnection?.setMusicPlayerState(if (playing) 1.toByte() else 0.toByte())
    }

    override fun getBigImageUrl(): String? {
        return mBigImageUrl
    }

    override fun abortFirmwareUpdateProgressState() {
        mCrpWatchConnection?.let {
            LogUtil.logDebug("${it.logTag},abortFirmwareUpdateProgressState()")
            it.bleConnection?.abortFirmwareUpgrade()
        }
    }

    override fun abortSendWatchDialBackgroundInfo() {
        mCrpWatchConnection?.let {
            LogUtil.logDebug("${it.logTag},abortSendWatchDialBackground()")
            it.bleConnection?.abortWatchFaceBackground()
        }
    }

    override fun abortSendWatchDial() {
        // Unlike the other abort methods this one needs a connection; with mCrpWatchConnection
        // null the !! throws NullPointerException.
        mCrpWatchConnection!!.abortSendWatchDial2()
    }

    override fun switchCameraView(b: Boolean) {
        mCrpWatchConnection?.let {
            LogUtil.logInfo("${it.logTag},switchCameraView $b")
            if (b) {
                it.bleConnection?.enterCameraView()
            } else {
                it.bleConnection?.exitCameraView()
            }
        }
    }

    /**
     * Reads the reminder from the watch; null means no connection or a failed read. period is
     * turned back into the String form that sendDrinkWaterReminder parses.
     */
    override suspend fun queryDrinkWaterReminder(): WatchDrinkWaterBean? {
        val connection = mCrpWatchConnection ?: return null
        val crpDrinkWaterPeriodInfo = connection.queryDrinkWaterInfo2()
        crpDrinkWaterPeriodInfo?.run {
            LogUtil.logError("$tag, queryDrinkWaterReminder() success")
            return WatchDrinkWaterBean(isEnable, startHour, startMinute, count, period.toString(), currentCups)
        }
        LogUtil.logError("$tag, queryDrinkWaterReminder() failed")
        return null
    }

    override suspend fun queryWatchDialLayout(): WatchDialLayoutBean? {
        // Reads the layout from the watch each time, not the copy cached by sendWatchDialLayout;
        // null without a connection or when the read fails.
        val watchFaceLayoutInfo = mCrpWatchConnection?.getWatchFaceLayoutInfo2()
        watchFaceLayoutInfo?.run {
            return  WatchDialLayoutBean(timePosition ,timeTopContent , timeBottomContent, textColor, backgroundPictureMd5,height, width, thumHeight, thumWidth)
        }
        return null
    }

    override fun queryDrinkWaterPeriod(): Int {
        // Answers from the info cached on the connection, which onOperate code 131072 updates; 60
        // when there is no connection.
        mCrpWatchConnection?.let{
            val crpDrinkWaterPeriodInfo = it.drinkWaterPeriodInfo
            Log.d(it.logTag, "queryDrinkWaterPeriod: ${crpDrinkWaterPeriodInfo.period}")
            return crpDrinkWaterPeriodInfo.period
        }
        return 60
    }

    override fun queryTemperatureFormat(): Int? {
        return mCrpWatchConnection?.temperatureFormat
    }

    override suspend fun queryBrightScreenEntity(): DeviceQuickViewEntity? {
        // Asks the watch, while queryBrightScreenTime below only returns the cached entity.
        return mCrpWatchConnection?.queryQuickView2(CoroutineScope(Dispatchers.IO))
    }

    override fun queryBrightScreenTime(): DeviceQuickViewEntity? {
        return mCrpWatchConnection?.screenLightEntity
    }

    override fun setDeviceName(name: String) {
        this.deviceName = name
    }

    override suspend fun queryWatchData(coroutineScope: CoroutineScope) {
        LogUtil.logDebug("$tag, mCrpWatchConnection: $mCrpWatchConnection")
        // Starts the repeating query on the caller's scope, so cancelling that scope stops it;
        // without a connection nothing runs.
        mCrpWatchConnection?.scheduledQueryWatchData(coroutineScope)
    }

    /**
     * When not connected the untie is reported at once. When connected, the flag is set and the
     * bond removal is sent; the untie report then comes from the disconnect branch of
     * onConnectionStateChange.
     */
    override fun unbind(mac: String) {
        super.unbind(mac)
        log("$tag#unbind mCrpConnectionState=$mCrpConnectionState")
        // 2: connected
        if(mCrpConnectionState != 2) {
            disconnect(mac, "unbind")
            onConnectChange(mac, ConnectState.STATE_UNTYING)
            return
        }
        isUnbinding.set(true)
        CoroutineScope(Dispatchers.Default).launch{
            // The bond receiver callback is replaced on each unbind and only logs.
            BondStateReceiver.onBondRemoved = {
                log("$tag#unbind bond removed")
            }
            mCrpWatchConnection?.bleConnection?.removeBond(object : CRPRemoveBondListener{
                override fun onBond(bondState: Boolean) {
                    log("onBond: $bondState")
                }
            })
        }
    }

    /**
     * Both sync methods report complete as soon as the connection's sync call returns, even when
     * there is no connection.
     */
    override suspend fun asyncData(): AsyncDataState? {
        mCrpWatchConnection?.syncData(CoroutineScope(Dispatchers.IO))
        return AsyncDataState.STATE_ASYNC_COMPLETE
    }

    override suspend fun asyncTypeData(type: Int): AsyncDataState? {
        mCrpWatchConnection?.syncTypeData2(CoroutineScope(Dispatchers.IO), type)

        return AsyncDataState.STATE_ASYNC_COMPLETE
    }

    override suspend fun getInvalidPhoneNumberCharRegular(): String {
        // Returns a regex character class of characters to strip from phone numbers; without a
        // connection the stricter class is used.
        val input = mCrpWatchConnection ?: return "[- ()+*#]"
        // Some device should not include '+' '*' '#' symbols
        return if (input.isSupportContactNumberSymbol()) {
            "[- ()]"
        } else {
            "[- ()+*#]"
        }
    }

    override fun registerCameraOperationListener(cameraListener: IDeviceCameraListener?) {
        // Listeners live on the connection, so they are dropped when resolveConnectState replaces
        // it or onUntying clears it, and must be registered again.
        if(cameraListener != null)
            mCrpWatchConnection?.cameraListeners?.add(cameraListener)
    }

    override fun unRegisterCameraOperationListener(iDeviceCameraListener: IDeviceCameraListener) {
        mCrpWatchConnection?.cameraListeners?.remove(iDeviceCameraListener)
    }

    override fun syncLanguage(lan: String) {
        mCrpWatchConnection?.syncLanguage(lan)
    }

    override fun syncTime() {
        mCrpWatchConnection?.syncTime()
    }


    /**
     * Removes the system bond for the watch, then drops the connection, so later calls do nothing
     * until resolveConnectState runs again.
     */
    override fun onUntying() {
        LogUtil.logDebug("$tag, removeBond() mCrpWatchConnection:$mCrpWatchConnection")
        mCrpWatchConnection?.let { connection ->
            LogUtil.logDebug("${connection.logTag}, removeBond() mClassicMac: ${connection.callMac}")
            // The call address is preferred; the BLE address is used when the call address is
            // empty.
            val macAddress = if (TextUtils.isEmpty(connection.callMac)) connection.address else connection.callMac
            try {
                // An invalid address or a missing adapter throws here; the exception is logged and
                // the connection is still cleared below.
                val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress)
                TranBluetoothDeviceManager().removeBond(device)
            } catch (e: Exception) {
                LogUtil.logError("call#removeBond An exception occurred while removing bond:$e")
            }
        }
        mCrpWatchConnection = null
    }

    override fun onOperate(operate: Int, value: Pair<Any?, Any?>): OperateFeature.OperateResult {
        // the first element must be a String
        value.first as String
        when (operate) {
            // screen light
            2 -> {
               // Each branch checks the type of value.second and does nothing on a mismatch.
               if(value.second is Boolean) {
                   val enable = value.second as Boolean
                   LogUtil.logDebug("setting screen light:$enable")
                   mCrpWatchConnection?.sendQuickView2(enable)
               }
            }
            // heart rate measurement
            4 -> {
                if(value.second is Boolean) {
                    val enable = value.second as Boolean
                    mCrpWatchConnection?.let { connection ->
                        LogUtil.logDebug("${connection.logTag}, enableTimingMeasureHeartRate() enable = $enable")
                        val bleConnection = connection.bleConnection
                        if (enable) {
                            // Enabling also shows a toast taken from the string resource
                            // health_device_heart_24hour_checktip; the new state is cached for
                            // queries.
                            bleConnection?.enableTimingMeasureHeartRate(1)
                            val application = connection.getApplication()
                            val string = connection.getApplication().getStringByName("health_device_heart_24hour_checktip")
                            ToastUtil.showToast(application, string)
                        } else {
                            bleConnection?.disableTimingMeasureHeartRate()
                        }
                        connection.switchStates[4] = enable
                    }
                    LogUtil.logDebug("setting heart rate:$enable")
                }
            }
            // find device
            8 -> {
                LogUtil.logInfo("$tag, find device")
                mCrpWatchConnection?.bleConnection?.findDevice()
            }
            // intelligent clock
            16 -> {
                LogUtil.logInfo("$tag, intelligent clock")
                if(value.second is DeviceAlarmEntity) {
                    LogUtil.logInfo("$tag, send intelligent clock=${value.second as DeviceAlarmEntity}")
                    mCrpWatchConnection?.let { connection ->
                        val entity = value.second as DeviceAlarmEntity
                        LogUtil.logDebug("sendAlarm:$entity")
                        val alarmInfo = CRPAlarmInfo(entity.id, entity.hour, entity.minute, entity.repeatMode, entity.enable)
                        val calendar = Calendar.getInstance()
                        // When the alarm time today has passed or is this minute, the date becomes
                        // tomorrow at that hour and minute with seconds 0. At 14:30 an alarm at
                        // 9:00 gets tomorrow 09:00:00, while an alarm at 15:00 keeps the current
                        // moment as its date.
                        if (calendar.time.hours > entity.hour ||
                            calendar.time.hours == entity.hour && calendar.time.minutes >= entity.minute
                        ) {
                            calendar.add(Calendar.DATE, 1)
                            calendar.set(Calendar.HOUR_OF_DAY, entity.hour)
                            calendar.set(Calendar.MINUTE, entity.minute)
                            calendar.set(Calendar.SECOND, 0)
                        }
                        alarmInfo.date = calendar.time
                        // Cached by id, so a new alarm with the same id replaces the entry; a date
                        // is kept only for repeatMode 0.
                        connection.alarmMap[entity.id] = DeviceAlarmEntity(
                            alarmInfo.id, alarmInfo.hour, alarmInfo.minute,
                            alarmInfo.repeatMode, alarmInfo.isEnable,
                            if (alarmInfo.repeatMode == 0) alarmInfo.date else null
                        )
                        Log.d(connection.logTag, "sendAlarm: alarmInfo=$alarmInfo, date=${alarmInfo.date}")
                        // The same alarm is sent through both sendAlarm and sendNewAlarm.
                        connection.bleConnection?.sendAlarm(alarmInfo)
                        connection.bleConnection?.sendNewAlarm(alarmInfo)
                    }
                }
            }
            // delete intelligent clock
            16777216 -> {
                if(value.second is DeviceAlarmEntity) {
                    val entity = value.second as DeviceAlarmEntity
                    LogUtil.logVerbose("$tag, del alarm")
                    // Only the delete command is sent; the alarm cache is not changed here.
                    mCrpWatchConnection?.bleConnection?.deleteAlarm(entity.id)
                }
            }
            // sedentary reminder
            32 -> {
               if(value.second is Boolean) {
                   LogUtil.logInfo("$tag, sedentary reminder enable: ${value.second}")
                   mCrpWatchConnection?.let { connection ->
                       val enable = value.second as Boolean
                       LogUtil.logDebug("CrpWatchConnection sendSedentaryReminder() enable:$enable")
                       connection.bleConnection?.sendSedentaryReminder(enable)
                       connection.switchStates[32] = enable
                   }
               }
            }
            // incoming call
            64 -> {
                if (value.second is DeviceCallEntity) {
                    val entity = value.second as DeviceCallEntity
                    LogUtil.logVerbose("$tag, action: ${entity.action}, content: ${entity.content}")
                    mCrpWatchConnection?.let { connection ->
                        val scope = CoroutineScope(Dispatchers.IO)
                        LogUtil.logVerbose("${connection.logTag}, sendCall() deviceCallEntity: $entity")
                        // Action 1 sends the content as message type 0 and action 2 sends the
                        // off-hook command; any other action is ignored.
                        when (entity.action) {
                            1 -> connection.sendMessage(scope, entity.content, 0)
                            2 -> connection.bleConnection?.sendCall0ffHook()
                        }
                    }
                }
            }
            // app reminder
            128 -> {
                if(value.second is DeviceMessageEntity) {
                    LogUtil.logInfo("$tag, app reminder")
                    mCrpWatchConnection?.let { connection ->
                        val scope = CoroutineScope(Dispatchers.IO)
                        val entity = value.second as DeviceMessageEntity
                        // Types 1 to 9 pass through unchanged, 10 becomes 130, 11 becomes 131, and
                        // any other value, including 0, becomes 128.
                        val messageType = when (entity.type) {
                            1 -> 1
                            2 -> 2
                            3 -> 3
                            4 -> 4
                            5 -> 5
                            6 -> 6
                            7 -> 7
                            8 -> 8
                            9 -> 9
                            10 -> 130
                            11 -> 131
                            else -> 128
                        }
                        connection.sendMessage(scope, entity.content, messageType)
                    }
                }
            }
            // no disturb
            256 -> {
                if(value.second is Boolean) {
                    LogUtil.logVerbose("$tag, no disturb mode")
                    mCrpWatchConnection?.let { connection ->
                        val enable = value.second as Boolean
                        LogUtil.logDebug("${connection.logTag}, sendNoDisturbState:$enable")
                        if (enable) {
                            // On sends the window 00:00 to 23:59 and off sends 00:00 to 00:00; the
                            // switch state is cached for queryOperateState code 256.
                            connection.bleConnection?.sendDoNotDistrubTime(CRPPeriodTimeInfo(0, 0, 23, 59))
                        } else {
                            connection.bleConnection?.sendDoNotDistrubTime(CRPPeriodTimeInfo(0, 0, 0, 0))
                        }
                        connection.switchStates[256] = enable
                    }
                }
            }
            // drink water enable
            131072 -> {
                if(value.second is Boolean) {
                    // Changes the enable flag on the cached period info and resends the whole
                    // object, so period, count and start time keep their cached values.
                    val drinkWaterPeriodInfo = mCrpWatchConnection?.drinkWaterPeriodInfo
                    drinkWaterPeriodInfo?.setEnable(value.second as Boolean)
                    LogUtil.logInfo("setting drink water reminder: status=${value.second}")
                    mCrpWatchConnection?.let {
                        it.sendDrinkWaterReminder(it.drinkWaterPeriodInfo)
                    }
                }
            }
            // body temperature
            32768 -> {
                if(value.second is Boolean) {
                    LogUtil.logVerbose("$tag, body temperature")
                    mCrpWatchConnection?.let { connection ->
                        val enable = value.second as Boolean
                        LogUtil.logVerbose("${connection.logTag}, sendBodyTemperatureSwitch() enable: $enable")
                        val bleConnection = connection.bleConnection
                        if (enable) {
                            // The new state is cached in switchStates under 32768 after the
                            // command is sent.
                            bleConnection?.enableTimingMeasureTemp()
                        } else {
                            bleConnection?.disableTimingMeasureTemp()
                        }
                        connection.switchStates[32768] = enable
                    }
                }
            }

        }
        // SUCCESS is returned for every code, including unknown codes, type mismatches and a
        // missing connection.
        return OperateFeature.OperateResult.SUCCESS
    }

    override fun startMeasureBloodOxygen() {
        val batteryEntity = getBattery()
        // A battery at or below 10 shows a warning and emits -1 on the result flow. This includes
        // the 0 reported when there is no connection. The start command is then not sent.
        if (batteryEntity.battery <= 10) {
            val application = mContext
            val string = mContext.getStringByName("health_battry_low")
            ToastUtil.showToast(application, string)
            (deviceManager.getBloodOxyMeasureResulFlow() as MutableSharedFlow<Int>).tryEmit(-1)
            return
        }
        mCrpWatchConnection?.bleConnection?.startMeasureBloodOxygen()
    }

    override fun stopMeasureBloodOxygen() {
        mCrpWatchConnection?.bleConnection?.stopMeasureBloodOxygen()
    }

    override fun sendBrightScreenTime(deviceQuickViewEntity: DeviceQuickViewEntity) {
        // Sends the entity through the connection without caching it here.
        mCrpWatchConnection?.sendQuickViewPeriod(deviceQuickViewEntity)
    }

    override fun sendDisplayTime(timeMillis: Int) {
        mCrpWatchConnection?.let{
            LogUtil.logVerbose("${it.logTag}, sendDisplayTime() time: $timeMillis")
            it.bleConnection?.sendDisplayTime(timeMillis)
            // Cached so getDisplayTime returns it without asking the watch.
            it.oled = timeMillis
        }
    }

    override fun getImageUrl(): String {
        return mImageUrl
    }
}
