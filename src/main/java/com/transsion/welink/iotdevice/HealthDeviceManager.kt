/*
 * Builds the display cards for a paired watch and for the phone's heart rate and blood oxygen
 * readings, and keeps them in sync by pushing them to WatchDialManager. getRegisterDevices sets
 * the context, cancels any earlier refresh job and launches a main-thread coroutine that registers
 * the cards and starts collectors on the SPI flows. It returns the shared list at once, and the
 * list fills as those coroutines run. Each of the two lazily built beans is a single mutable
 * object reused by every collector, so each event overwrites the same fields and then registers or
 * updates that bean. registerDevice, updateDevice and unregisterDevice wrap the WatchDialManager
 * calls, catching and logging failures.
 */
package com.transsion.welink.iotdevice

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.hardware.SensorManager
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import et.AppContextHolder
import com.eightbitlab.rxbus.Bus
import com.transsion.common.db.HealthDataBase
import com.transsion.common.utils.DeviceSdkBridge
import com.transsion.iotcardsdk.EmptyResponseStreamObserver
import com.transsion.iotcardsdk.WatchDialManager
import com.transsion.iotcardsdk.bean.DisplayTemplateBean
import com.transsion.iotcardsdk.bean.DisplayType
import com.transsion.iotcardsdk.event.EventBean
import com.transsion.iotservice.iotcard.proto.IIotcardProviderGrpc
import com.transsion.iotservice.iotcard.proto.IotcardBean
import com.transsion.spi.common.IBloodOxygenSpi
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.welink.R
import converter.IotcardBeanConverter
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Being a Kotlin object, one instance holds the list, the SPI handles and both beans for the whole
 * process, and its init block runs once on first access.
 */
object HealthDeviceManager {

    private val tag = "HealthDeviceManager"
    /**
     * Written into every bean's targetClassName, always paired with the app's own package name as
     * targetPackageName.
     */
    private val targetClassName = "com.transsion.module.sport.view.ActionActivity"
    /**
     * Assigned as the watch bean's pid on the history and disconnected paths, while the connected
     * and battery paths use the real device pid instead.
     */
    private val defaultPid = ""

    /**
     * Assigned only inside getRegisterDevices, and the blood oxygen bean's lazy initializer reads
     * it, so nothing may touch that bean before the first getRegisterDevices call or the lateinit
     * access throws.
     */
    private lateinit var context: Application

    /**
     * Handed to callers while coroutines add and remove entries, so a copy-on-write list lets
     * iteration run on a snapshot and never throw a concurrent modification error.
     */
    private val registeredDevices = CopyOnWriteArrayList<DisplayTemplateBean>()
    /**
     * Stays null when no provider is found, and then every deviceManagerSpi?.let and
     * bloodOxygenSpi?. chain below does nothing.
     */
    private var deviceManagerSpi: IDeviceManagerSpi? = null
    private var bloodOxygenSpi: IBloodOxygenSpi? = null
    /**
     * Holds the coroutine from the latest getRegisterDevices call, so the next call can cancel it
     * and all of its child collectors before starting a fresh set.
     */
    private var refreshJob: Job? = null

    // 手表display tips
    private val watchDisplayTemplateBean by lazy {
        // Created on first use and then shared by every watch path, each of which overwrites
        // controlId, pid, title and status before registering or updating, so the constructor
        // values last only in the fields those paths leave alone.
        DisplayTemplateBean(
            "", AppContextHolder.sApplication.packageName, "", null, null, "", 2, "", false,
            "", null, null, "", null, null, "", 0L
        )
    }

    // 血氧display tips
    private val bloodOxygenDisplayTemplateBean by lazy {
        // First touched inside getRegisterDevices after context is set, which its getString call
        // needs.
        DisplayTemplateBean(
            "health-bloodOxygen",
            AppContextHolder.sApplication.packageName,
            context.getString(R.string.common_heart_rate_and_blood_oxygen),
            null, null, "", 13, "", true,
            "", null, null, "", null, null, "", 0L
        )
    }

    /**
     * Scratch value shared by all paths: each one calls setControlIdFromMac and copies the result
     * into the watch bean straight away, before any suspension point.
     */
    private var controlId: String = ""

    /**
     * For a mac of "AA:BB:CC" the result is "health-AA:BB:CC", so the same watch always yields the
     * same controlId.
     */
    private fun setControlIdFromMac(mac: String) {
        controlId = "health-$mac"
    }

    /**
     * Both lookups use this class's own class loader and run once, when the object is first
     * accessed.
     */
    init {
        // the last implementation found by the loader wins
        ServiceLoader.load(
            IDeviceManagerSpi::class.java,
            HealthDeviceManager::class.java.classLoader
        ).forEach { deviceManagerSpi = it }
        // When no blood oxygen provider is found, the health card is still registered from the
        // database but never gets live updates.
        ServiceLoader.load(
            IBloodOxygenSpi::class.java,
            HealthDeviceManager::class.java.classLoader
        ).forEach { bloodOxygenSpi = it }
    }

    /**
     * Returns the live list before the launched work has run, so an immediate caller may see it
     * empty or holding only earlier entries. A repeated call does not clear the list. It cancels
     * the old collectors, registers again and starts new collectors.
     */
    fun getRegisterDevices(): CopyOnWriteArrayList<DisplayTemplateBean> {
        Log.d(tag, "getRegisterDevices-----sList.size()" + registeredDevices.size)
        context = AppContextHolder.sApplication
        refreshJob?.cancel()
        // Every call makes a new scope, and each nested launch inside is a child of refreshJob, so
        // cancelling that job also stops every flow collector started here.
        refreshJob = CoroutineScope(Dispatchers.Main).launch {
            Log.d(tag, "initDeviceData")
            // only devices with this sensor type show the heart rate and blood oxygen card
            val hasHeartRate =
                (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).getDefaultSensor(65628) != null
            // Without that sensor the health bean is never built or registered, and neither blood
            // oxygen flow is collected.
            if (hasHeartRate) {
                val heartRate =
                    HealthDataBase.get().phoneHeartRateDao().queryLatestHeartRate()?.value
                val bloodOxygen = HealthDataBase.get().phoneBloodOxygenDao().queryLatestBloodOxygen()?.value
                Log.d(
                    tag,
                    "HealthDataBase---heartRate=$heartRate----bloodOxygen=$bloodOxygen"
                )
                bloodOxygenDisplayTemplateBean.targetPackageName = context.packageName
                bloodOxygenDisplayTemplateBean.targetClassName = targetClassName
                bloodOxygenDisplayTemplateBean.title = context.getString(R.string.common_heart_rate_and_blood_oxygen)
                bloodOxygenDisplayTemplateBean.deviceConnectedStatus = true
                // Fixed at the largest Long, unlike the watch bean, which stamps the current time
                // on every event.
                bloodOxygenDisplayTemplateBean.deviceLastConnectedTime = Long.MAX_VALUE
                bloodOxygenDisplayTemplateBean.cardDisplayType =
                    DisplayType.CUSTOM_TEMPLATE
                bloodOxygenDisplayTemplateBean.supportClickCard = true
                bloodOxygenDisplayTemplateBean.displayCustomIcon = iconToPngBytes(
                    Icon.createWithResource(
                        context,
                        R.drawable.blood_oxygen_icon
                    )
                )
                // Empty text when either stored value is missing. Otherwise heart rate 72 and
                // oxygen 98 give "72bpm 98%", and under Turkish or Arabic the percent sign moves
                // in front, giving "72bpm %98". Turkish is detected through DeviceSdkBridge, while
                // Arabic is read from the default Locale.
                bloodOxygenDisplayTemplateBean.displayMessage =
                    if (heartRate == null || bloodOxygen == null) {
                        ""
                    } else {
                        "${heartRate}bpm" + if (DeviceSdkBridge.isLanguage("tr") || Locale.getDefault().language.toString() == "ar") " %$bloodOxygen" else " $bloodOxygen%"
                    }

                // Registered before the two collectors below start, so their later updateDevice
                // calls refer to a bean the service already knows.
                registerDevice(bloodOxygenDisplayTemplateBean)
                launch {
                    // The emitted value is ignored and works only as a signal to reread the latest
                    // rows from the database. collectLatest cancels an unfinished block when a new
                    // signal arrives.
                    bloodOxygenSpi?.updateBloodOxygenAndHeartRateDataFlow?.collectLatest {
                        val heartRate =
                            HealthDataBase.get().phoneHeartRateDao().queryLatestHeartRate()?.value
                        val bloodOxygen =
                            HealthDataBase.get().phoneBloodOxygenDao().queryLatestBloodOxygen()?.value
                        Log.d(
                            tag,
                            "getUpdateBloodOxygenAndHeartRateDataFlow---heartRate=$heartRate----bloodOxygen=$bloodOxygen"
                        )
                        bloodOxygenDisplayTemplateBean.displayMessage =
                            if (heartRate == null || bloodOxygen == null) {
                                ""
                            } else {
                                "${heartRate}bpm" + if (DeviceSdkBridge.isLanguage("tr") || Locale.getDefault().language.toString() == "ar") " %$bloodOxygen" else " $bloodOxygen%"
                            }
                        updateDevice(bloodOxygenDisplayTemplateBean)
                    }
                }
                launch {
                    // Takes readings straight from the emitted pair, first as heart rate and
                    // second as oxygen, with no database read, so the pair (80, 97) gives "80bpm
                    // 97%".
                    bloodOxygenSpi?.bloodOxygenAndHeartRateDataFlow?.collectLatest {
                        Log.d(
                            tag,
                            "getBloodOxygenAndHeartRateDataFlow---heartRate=${it.first}----bloodOxygen=${it.second}"
                        )
                        bloodOxygenDisplayTemplateBean.displayMessage =
                            "${it.first}bpm" + if (DeviceSdkBridge.isLanguage("tr") || Locale.getDefault().language.toString() == "ar") " %${it.second}" else " ${it.second}%"
                        updateDevice(bloodOxygenDisplayTemplateBean)
                    }
                }
            }
            // Inside this block `it` is the device manager SPI, and all watch card logic lives
            // here.
            deviceManagerSpi?.let {
                launch {
                    // Gives up when there is no history entry. Otherwise only element 0 of the
                    // history list is used.
                    if (it.historyConnectDeviceAsync.isEmpty()) {
                        return@launch
                    }
                    // Suspends for 100 ms. Because the scope uses the main dispatcher, the sibling
                    // coroutines and the snapshot block at the end of the parent get to run in the
                    // meantime, and this path then overwrites the shared bean with history data.
                    kotlinx.coroutines.delay(100L)
                    Log.d(tag, "getHistoryConnectDeviceAsync")
                    val deviceClient = it.historyConnectDeviceAsync[0]
                    setControlIdFromMac(deviceClient.mac)
                    watchDisplayTemplateBean.controlId = controlId
                    watchDisplayTemplateBean.pid = defaultPid
                    watchDisplayTemplateBean.title = deviceClient.deviceName
                    watchDisplayTemplateBean.deviceTypeId = 2
                    watchDisplayTemplateBean.deviceConnectedStatus =
                        deviceClient.mConnectState == ConnectState.STATE_CONNECTED
                    watchDisplayTemplateBean.deviceConnectedDesc =
                        if (deviceClient.mConnectState == ConnectState.STATE_CONNECTED) {
                            context.getString(R.string.common_tv_state_connected)
                        } else {
                            context.getString(R.string.common_tv_state_disconnect)
                        }
                    watchDisplayTemplateBean.deviceLastConnectedTime =
                        System.currentTimeMillis()
                    // A battery of 0 leaves extraInfoOneDesc untouched, so it keeps its earlier
                    // text. While charging the text is empty, and otherwise 45 gives "45%", or
                    // "%45" under Turkish or Arabic.
                    if (deviceClient.battery.battery != 0) {
                        watchDisplayTemplateBean.extraInfoOneDesc = if (deviceClient.battery.isCharging) {
                            ""
                        } else {
                            if (DeviceSdkBridge.isLanguage("tr") || Locale.getDefault().language.toString() == "ar") {
                                "%${deviceClient.battery.battery}"
                            } else {
                                "${deviceClient.battery.battery}%"
                            }
                        }
                    }
                    watchDisplayTemplateBean.packageName =
                        context.packageName
                    watchDisplayTemplateBean.targetPackageName =
                        context.packageName
                    watchDisplayTemplateBean.targetClassName = targetClassName
                    // Battery icons are set only for a connected device. A disconnected history
                    // entry has both icon fields cleared.
                    if (deviceClient.mConnectState == ConnectState.STATE_CONNECTED) {
                        watchDisplayTemplateBean.extraInfoOneIcon = getBatteryIcon(
                            context,
                            deviceClient.battery.battery,
                            deviceClient.battery.isCharging
                        )
                        // Holds the same icon as extraInfoOneIcon, encoded as PNG bytes by
                        // iconToPngBytes, and getBatteryIcon builds a second Icon for it.
                        watchDisplayTemplateBean.newExtraInfoOneIcon = iconToPngBytes(
                            getBatteryIcon(
                                context,
                                deviceClient.battery.battery,
                                deviceClient.battery.isCharging
                            )
                        )
                    } else {
                        watchDisplayTemplateBean.extraInfoOneIcon = null
                        watchDisplayTemplateBean.newExtraInfoOneIcon = null
                    }
                    // The exclusion check comes after all fields are written, so the shared bean
                    // is changed even when it is not registered.
                    if (isExcludedPid(deviceClient.pid)) {
                        return@launch
                    }
                    registerDevice(watchDisplayTemplateBean)
                }
                launch {
                    // Only STATE_CONNECTED does anything here, and it reads the device again
                    // through getConnectedDevice rather than from the emission. Battery fields are
                    // not touched on this path and are left to the battery flow.
                    it.connectStateFlow.collectLatest { state ->
                        val connectedDevice = it.getConnectedDevice()
                        val connectState = state
                        when (connectState) {
                            ConnectState.STATE_CONNECTED -> {
                                if (connectedDevice != null) {
                                    if (isExcludedPid(connectedDevice.pid)) {
                                        // This return skips only the current emission, and the
                                        // collector keeps running for later states.
                                        return@collectLatest
                                    }
                                    Log.d(tag, "STATE_CONNECTED")
                                    setControlIdFromMac(connectedDevice.macAddress)
                                    watchDisplayTemplateBean.controlId = controlId
                                    watchDisplayTemplateBean.pid = connectedDevice.pid
                                    watchDisplayTemplateBean.title = connectedDevice.deviceName
                                    watchDisplayTemplateBean.deviceTypeId = 2
                                    watchDisplayTemplateBean.deviceConnectedStatus = true
                                    watchDisplayTemplateBean.deviceConnectedDesc = context.getString(
                                        R.string.common_tv_state_connected
                                    )
                                    watchDisplayTemplateBean.deviceLastConnectedTime =
                                        System.currentTimeMillis()
                                    watchDisplayTemplateBean.packageName =
                                        context.packageName
                                    watchDisplayTemplateBean.targetPackageName =
                                        context.packageName
                                    watchDisplayTemplateBean.targetClassName = targetClassName
                                    registerDevice(watchDisplayTemplateBean)
                                }
                            }

                            else -> {}
                        }
                    }
                }
                launch {
                    // Each emission carries a mac that is looked up in the device history table. A
                    // disconnect with a known row updates the bean and clears its battery text and
                    // icons. An untying unregisters the shared bean whatever the mac.
                    it.connectStateWithMacFlow.collectLatest {
                        val findDeviceForAddress =
                            HealthDataBase.get().deviceHistoryDao().queryByMac(it.mac)
                        when (it.connectState) {
                            ConnectState.STATE_DISCONNECTED -> {
                                if (findDeviceForAddress != null) {
                                    if (isExcludedPid(findDeviceForAddress.pid)) {
                                        return@collectLatest
                                    }
                                    Log.d(tag, "STATE_DISCONNECTED")
                                    setControlIdFromMac(findDeviceForAddress.mac)
                                    watchDisplayTemplateBean.controlId = controlId
                                    watchDisplayTemplateBean.pid = defaultPid
                                    watchDisplayTemplateBean.title = findDeviceForAddress.name!!
                                    watchDisplayTemplateBean.deviceTypeId = 2
                                    watchDisplayTemplateBean.deviceConnectedStatus = false
                                    watchDisplayTemplateBean.deviceConnectedDesc = context.getString(
                                        R.string.common_tv_state_disconnect
                                    )
                                    watchDisplayTemplateBean.deviceLastConnectedTime =
                                        System.currentTimeMillis()
                                    watchDisplayTemplateBean.packageName =
                                        context.packageName
                                    watchDisplayTemplateBean.targetPackageName =
                                        context.packageName
                                    watchDisplayTemplateBean.targetClassName = targetClassName
                                    watchDisplayTemplateBean.extraInfoOneDesc = ""
                                    watchDisplayTemplateBean.extraInfoOneIcon = null
                                    watchDisplayTemplateBean.newExtraInfoOneIcon = null
                                    updateDevice(watchDisplayTemplateBean)
                                }
                            }
                            // unregisterDevice works from the bean's current pid and controlId, so
                            // it removes whatever watch data the bean last held.
                            ConnectState.STATE_UNTYING -> {
                                Log.d(tag, "STATE_UNTYING")
                                unregisterDevice(watchDisplayTemplateBean)
                            }
                            else -> {}
                        }
                    }
                }
                launch {
                    // The event's battery values are used, but the device identity comes from
                    // getConnectedDevice, and a null device skips the event.
                    it.connectDeviceBatteryFlow.collectLatest {
                        val connectedDevice = it.let {
                            deviceManagerSpi?.getConnectedDevice()
                        } ?: return@collectLatest
                        if (isExcludedPid(connectedDevice.pid)) {
                            return@collectLatest
                        }
                        setControlIdFromMac(connectedDevice.macAddress)
                        watchDisplayTemplateBean.controlId = controlId
                        watchDisplayTemplateBean.pid = connectedDevice.pid
                        watchDisplayTemplateBean.title = connectedDevice.deviceName
                        watchDisplayTemplateBean.deviceTypeId = 2
                        watchDisplayTemplateBean.deviceConnectedStatus = true
                        watchDisplayTemplateBean.deviceConnectedDesc =
                            context.getString(R.string.common_tv_state_connected)
                        watchDisplayTemplateBean.deviceLastConnectedTime =
                            System.currentTimeMillis()
                        // Same battery text rule as the history path: 0 keeps the old text,
                        // charging clears it, and any other level gets a percent sign placed for
                        // the locale.
                        if (it.battery != 0) {
                            watchDisplayTemplateBean.extraInfoOneDesc = if (it.isCharging) {
                                ""
                            } else {
                                if (DeviceSdkBridge.isLanguage("tr") || Locale.getDefault().language.toString() == "ar") {
                                    "%${it.battery}"
                                } else {
                                    "${it.battery}%"
                                }
                            }
                        }
                        watchDisplayTemplateBean.packageName = context.packageName
                        watchDisplayTemplateBean.targetPackageName = context.packageName
                        watchDisplayTemplateBean.targetClassName = targetClassName
                        watchDisplayTemplateBean.extraInfoOneIcon = getBatteryIcon(
                            context,
                            it.battery,
                            it.isCharging
                        )
                        watchDisplayTemplateBean.newExtraInfoOneIcon =
                            iconToPngBytes(
                                getBatteryIcon(
                                    context,
                                    it.battery,
                                    it.isCharging
                                )
                            )
                        // Waits one second before pushing. Under collectLatest, a newer battery
                        // event within that second cancels this pending update, so only the most
                        // recent value in a burst reaches updateDevice.
                        kotlinx.coroutines.delay(1000L)
                        updateDevice(watchDisplayTemplateBean)
                    }
                }
                // Runs in the parent coroutine right after the launches above are queued, so with
                // the main dispatcher it registers the currently connected watch before any of the
                // launched bodies start.
                val connectedDevice = deviceManagerSpi?.getConnectedDevice()
                connectedDevice?.let { device ->
                    Log.d(tag, "getConnectedDevice")
                    setControlIdFromMac(device.macAddress)
                    watchDisplayTemplateBean.controlId = controlId
                    watchDisplayTemplateBean.pid = device.pid
                    watchDisplayTemplateBean.title = device.deviceName
                    watchDisplayTemplateBean.deviceTypeId = 2
                    watchDisplayTemplateBean.deviceConnectedStatus = true
                    watchDisplayTemplateBean.deviceConnectedDesc =
                        context.getString(R.string.common_tv_state_connected)
                    watchDisplayTemplateBean.deviceLastConnectedTime = System.currentTimeMillis()
                    watchDisplayTemplateBean.packageName = context.packageName
                    watchDisplayTemplateBean.targetPackageName = context.packageName
                    watchDisplayTemplateBean.targetClassName = targetClassName
                    watchDisplayTemplateBean.extraInfoOneIcon = getBatteryIcon(
                        context,
                        device.battery.battery,
                        device.battery.isCharging
                    )
                    watchDisplayTemplateBean.newExtraInfoOneIcon = iconToPngBytes(
                        getBatteryIcon(
                            context,
                            device.battery.battery,
                            device.battery.isCharging
                        )
                    )
                    // As with the history path, the bean is already overwritten before this check,
                    // and return@let skips only the registration.
                    if (isExcludedPid(device.pid)) {
                        return@let
                    }
                    registerDevice(watchDisplayTemplateBean)
                }
            }
        }
        return registeredDevices
    }

    /**
     * Adds the bean to the list only when no entry is that same object or shares its pid.
     * WatchDialManager.registerDevice is still called every time, so a repeat call sends the same
     * bean to the service again while the list keeps one entry. Any Throwable from the service is
     * logged and swallowed.
     */
    private fun registerDevice(displayTemplateBean: DisplayTemplateBean) {
        Log.d(tag, "registerDevice $displayTemplateBean")
        // The bean is added only when no entry is the same bean or has the same pid; an empty list
        // takes it directly.
        if (registeredDevices.none { it === displayTemplateBean || it.pid == displayTemplateBean.pid }) {
            registeredDevices.add(displayTemplateBean)
        }
        try {
            WatchDialManager.registerDevice(AppContextHolder.sApplication, displayTemplateBean)
        } catch (e: Throwable) {
            Log.e(
                tag,
                "registerDevice failed " + e,
            )
        }
    }

    /**
     * Maps the level onto ten-point buckets. A level of 0 returns null, 7 picks bucket 1, 57 picks
     * bucket 6, and 95 or any value outside 0 to 89, negatives included, falls to bucket 10.
     * Charging picks the drawable set, and otherwise the mipmap set is used.
     */
    private fun getBatteryIcon(
        application: Application,
        battery: Int,
        isCharge: Boolean
    ): Icon? {
        Log.d(tag, "battery = $battery ----- isCharge = $isCharge")
        when (battery) {
            0 -> return null
            in 1..9 -> return Icon.createWithResource(
                application,
                if (isCharge) {
                    R.drawable.charge_battery1_icon
                } else {
                    R.mipmap.battery1_icon
                }
            )
            in 10..19 -> return Icon.createWithResource(
                application,
                if (isCharge) {
                    R.drawable.charge_battery2_icon
                } else {
                    R.mipmap.battery2_icon
                }
            )
            in 20..29 -> return Icon.createWithResource(
                application,
                if (isCharge) {
                    R.drawable.charge_battery3_icon
                } else {
                    R.mipmap.battery3_icon
                }
            )
            in 30..39 -> return Icon.createWithResource(
                application,
                if (isCharge) {
                    R.drawable.charge_battery4_icon
                } else {
                    R.mipmap.battery4_icon
                }
            )
            in 40..49 -> return Icon.createWithResource(
                application,
                if (isCharge) {
                    R.drawable.charge_battery5_icon
                } else {
                    R.mipmap.battery5_icon
                }
            )
            in 50..59 -> return Icon.createWithResource(
                application,
                if (isCharge) {
                    R.drawable.charge_battery6_icon
                } else {
                    R.mipmap.battery6_icon
                }
            )
            in 60..69 -> return Icon.createWithResource(
                application,
                if (isCharge) {
                    R.drawable.charge_battery7_icon
                } else {
                    R.mipmap.battery7_icon
                }
            )
            in 70..79 -> return Icon.createWithResource(
                application,
                if (isCharge) {
                    R.drawable.charge_battery8_icon
                } else {
                    R.mipmap.battery8_icon
                }
            )
            in 80..89 -> return Icon.createWithResource(
                application,
                if (isCharge) {
                    R.drawable.charge_battery9_icon
                } else {
                    R.mipmap.battery9_icon
                }
            )
            else -> return Icon.createWithResource(
                application,
                if (isCharge) {
                    R.drawable.charge_battery10_icon
                } else {
                    R.mipmap.battery10_icon
                }
            )
        }
    }

    /**
     * Pushes the bean to the service without touching the registered list. Failures are logged,
     * not thrown.
     */
    fun updateDevice(displayTemplateBean: DisplayTemplateBean) {
        Log.d(tag, "updateDevice $displayTemplateBean")
        try {
            WatchDialManager.updateDevice(AppContextHolder.sApplication, displayTemplateBean)
        } catch (e: Throwable) {
            Log.e(
                tag,
                "updateDevice failed " + e,
            )
        }
    }

    /**
     * First drops every list entry whose pid matches, which iterating the copy-on-write snapshot
     * allows. The service side is told only when the bean has a controlId. That means a removal
     * through WatchDialManager, an EventBean posted on the bus, and a gRPC unregister of the
     * converted bean.
     */
    private fun unregisterDevice(displayTemplateBean: DisplayTemplateBean) {
        Log.d(tag, "unregisterDevice $displayTemplateBean")
        for (registered in registeredDevices) {
            if (registered.pid == displayTemplateBean.pid) {
                registeredDevices.remove(registered)
            }
        }
        Log.d(tag, "unregisterDevice----sList.size ${registeredDevices.size}")
        // An empty controlId means no watch path has filled the bean yet, so only the local list
        // is changed.
        if (displayTemplateBean.controlId.isNotEmpty()) {
            try {
                Log.d(
                    "DeviceProviderService",
                    "unregisterDevice $displayTemplateBean "
                )
                WatchDialManager.removeDevice(displayTemplateBean.controlId, displayTemplateBean.packageName)
                val eventBean =
                    EventBean(
                        1,
                        displayTemplateBean
                    )
                Bus.c.onNext(eventBean)
                val iotcardBean: IotcardBean = IotcardBeanConverter.toIotcardBean(displayTemplateBean)
                // The channel is read only after connectToIoTService, so the stub is built on the
                // connection that call sets up. The gRPC reply goes to an
                // EmptyResponseStreamObserver.
                WatchDialManager.connectToIoTService()
                val newStub =
                    IIotcardProviderGrpc.newStub(WatchDialManager.channel)
                newStub.unregisterDevice(iotcardBean, EmptyResponseStreamObserver())
            } catch (e: Exception) {
                Log.e("DeviceProviderService", "unregisterDevice " + e.message)
            }
        }
    }

    /**
     * Compares against one fixed pid string. The connected, history, disconnected, battery and
     * snapshot paths all check it, but the untying path does not.
     */
    private fun isExcludedPid(pid: String): Boolean = pid == "0x00140004260310fc00"

    /**
     * A null icon gives null. If the drawable fails to load, the bitmap is null, nothing is
     * written, and the result is an empty array rather than null. PNG is lossless, so the quality
     * value of 100 has no effect on the output.
     */
    private fun iconToPngBytes(icon: Icon?): ByteArray? {
        if (icon == null) {
            return null
        }
        val bitmap = icon.loadDrawable(AppContextHolder.sApplication)?.toBitmap()

        val outputStream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        return outputStream.toByteArray()
    }

}
