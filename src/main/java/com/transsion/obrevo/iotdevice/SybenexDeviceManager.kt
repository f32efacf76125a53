/*
 * Keeps one shared IoT card bean describing the health device and publishes its state to a
 * provider service whenever the device's connection or battery changes. onCreate stores the
 * context and starts collectors on the IO dispatcher; each one fills the same displayTemplateBean
 * and passes it to registerDevice, updateDevice or unregisterDevice. Those methods keep the local
 * registeredDevices list and, when providerService is set, publish "update" or "unRegister"
 * operations through it. onCreate must run before the other entry points that read the lateinit
 * context. The device source comes from a ServiceLoader lookup in init, and if none is found
 * nothing is collected.
 */
package com.transsion.obrevo.iotdevice

import android.content.Context
import android.graphics.drawable.Icon
import android.util.Log
import com.transsion.iotcardsdk.bean.IotCardOperation
import com.transsion.iotcardsdk.bean.IotCardTemplateBean
import com.transsion.common.db.HealthDataBase
import com.transsion.common.utils.LogUtil
import com.transsion.iotcardsdk.bean.IotCardTemplatePublisherWrapper
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.welink.R
import io.reactivex.Flowable
import java.util.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.transsion.common.utils.SystemUtil as LocaleUtil

object SybenexDeviceManager {
    val TAG: String = "SybenexDeviceManager"
    lateinit var context: Context
    /**
     * Set from outside; while null, register, update and unregister only touch the local list and
     * log that the service is missing.
     */
    var providerService: SybenexDeviceProviderService? = null
    /**
     * The list is copy-on-write, so the loops in registerDevice and unregisterDevice iterate a
     * snapshot and can add or remove entries while looping without a
     * ConcurrentModificationException.
     */
    val registeredDevices: CopyOnWriteArrayList<IotCardTemplateBean> = CopyOnWriteArrayList()
    val mainActivityClassName: String = "com.transsion.healthlife.view.MainActivity"
    /**
     * Used as the pid when the device is known only from history or the database, where no live
     * pid is read.
     */
    val defaultPid: String = ""
    /**
     * Built as "health-" plus the MAC address, e.g. "health-" + "AA:BB" gives "health-AA:BB"; it
     * is copied into the bean, and the provider's deviceMap is keyed by the bean's deviceId.
     */
    var deviceId = ""
    /**
     * A single instance is mutated by every collector and registered by reference, so entries in
     * registeredDevices see later field changes. The constructor arguments are only empty or zero
     * placeholders until a device fills them.
     */
    private val displayTemplateBean: IotCardTemplateBean by lazy {
        IotCardTemplateBean(
            "",
            "",
            "",
            null,
            "",
            0,
            "",
            false,
            "",
            null,
            "",
            null,
            "",
            0L,
            "",
            "",
            true,
            null,
            "",
            0
        )
    }

    /**
     * Parent job of all collectors started in onCreate; cancelling it stops every child launch.
     */
    var coroutineJob: Job? = null

    private var deviceManagerSpi: IDeviceManagerSpi? = null


    /**
     * If several implementations are found the loop keeps the last one; with none the field stays
     * null.
     */
    init {
        val serviceLoader = ServiceLoader.load(
            IDeviceManagerSpi::class.java,
            SybenexDeviceManager::class.java.classLoader
        )
        for (service in serviceLoader) {
            deviceManagerSpi = service
        }
    }
    /**
     * Picks the icon in steps of ten percent, using a drawable resource when charging and a mipmap
     * one otherwise. For example 45 falls in 40..49 and gives battery5, and 100 reaches the else
     * branch and gives battery10.
     */
    fun updateBatteryIcon(
        context: Context,
        battery: Int,
        displayTemplateBean: IotCardTemplateBean,
        isCharging: Boolean
    ) {
        val resId = when (battery) {
            in 1..9 -> if (isCharging) R.drawable.charge_battery1_icon else R.mipmap.battery1_icon
            in 10..19 -> if (isCharging) R.drawable.charge_battery2_icon else R.mipmap.battery2_icon
            in 20..29 -> if (isCharging) R.drawable.charge_battery3_icon else R.mipmap.battery3_icon
            in 30..39 -> if (isCharging) R.drawable.charge_battery4_icon else R.mipmap.battery4_icon
            in 40..49 -> if (isCharging) R.drawable.charge_battery5_icon else R.mipmap.battery5_icon
            in 50..59 -> if (isCharging) R.drawable.charge_battery6_icon else R.mipmap.battery6_icon
            in 60..69 -> if (isCharging) R.drawable.charge_battery7_icon else R.mipmap.battery7_icon
            in 70..79 -> if (isCharging) R.drawable.charge_battery8_icon else R.mipmap.battery8_icon
            in 80..89 -> if (isCharging) R.drawable.charge_battery9_icon else R.mipmap.battery9_icon
            else -> {
                // Values of 0 or below land here too and return early, leaving the existing icon
                // on the bean unchanged.
                if (battery < 90) return
                if (isCharging) R.drawable.charge_battery10_icon else R.mipmap.battery10_icon
            }
        }
        displayTemplateBean.batteryIcon = Icon.createWithResource(context, resId)
    }


    fun onCreate(context: Context) {
        SybenexDeviceManager.context = context
        // The scope is created here and not kept; only its launched job is kept, so the work is
        // reachable for cancellation only through coroutineJob.
        coroutineJob = CoroutineScope(Dispatchers.IO).launch {
            deviceManagerSpi?.run {
                // First child fills the bean from the first history entry, so a card exists even
                // before any live connection event arrives.
                launch {
                    if (getHistoryConnectDeviceAsync().isNotEmpty()) {
                        Log.d(TAG, "getHistoryConnectDeviceAsync")
                        val deviceClient: HealthDeviceClient =
                            getHistoryConnectDeviceAsync()[0] as HealthDeviceClient
                        deviceId = "health-" + deviceClient.mac
                        displayTemplateBean.run {
                            this.deviceId = SybenexDeviceManager.deviceId
                            pid = defaultPid
                            deviceName = deviceClient.getDeviceName()
                            deviceType = 2
                            // Connection is judged from the client's state, so a history entry
                            // that is not connected gets the disconnected text, an empty battery
                            // text and no icon.
                            connected =
                                deviceClient.mConnectState == ConnectState.STATE_CONNECTED
                            stateText =
                                if (deviceClient.mConnectState == ConnectState.STATE_CONNECTED) context.getString(
                                    R.string.common_tv_state_connected
                                ) else context.getString(R.string.common_tv_state_disconnect)
                            lastUpdateTime = System.currentTimeMillis()
                            packageName = context.packageName
                            appPackageName = context.packageName
                            mainActivityClassName = SybenexDeviceManager.mainActivityClassName
                            // Battery text is left empty while charging, since the charging icon
                            // carries that state. In Turkish the percent sign goes first, so 75
                            // gives "%75", otherwise "75%".
                            batteryText =
                                if (deviceClient.mConnectState == ConnectState.STATE_CONNECTED) {
                                    if (!deviceClient.getBattery().isCharging) {
                                        if (LocaleUtil.isLanguage("tr")) {
                                            "%" + deviceClient.getBattery().battery
                                        } else {
                                            deviceClient.getBattery().battery.toString() + "%"
                                        }
                                    } else {
                                        ""
                                    }
                                } else {
                                    ""
                                }
                            if (deviceClient.mConnectState == ConnectState.STATE_CONNECTED) {
                                updateBatteryIcon(
                                    context,
                                    deviceClient.getBattery().battery,
                                    this,
                                    deviceClient.getBattery().isCharging
                                )
                            } else {
                                batteryIcon = null
                            }

                            registerDevice(this)
                        }
                    }
                }
                // Only STATE_CONNECTED is acted on here, and only when a connected client is
                // present; disconnect and unbinding come from the MAC-keyed flow below.
                launch {
                    getConnectStateFlow().collect {
                        getConnectedDevice()?.let { deviceClient ->
                            when (it) {
                                ConnectState.STATE_CONNECTED -> {
                                    Log.d(TAG, "STATE_CONNECTED")
                                    // Refreshes the shared deviceId on each connect, so a
                                    // different MAC replaces the earlier id before the bean is
                                    // registered again.
                                    deviceId = "health-" + deviceClient.getMacAddress()
                                    displayTemplateBean.run {
                                        this.deviceId = SybenexDeviceManager.deviceId
                                        pid = deviceClient.getPid()
                                        deviceName = deviceClient.getDeviceName()
                                        deviceType = 2
                                        connected = true
                                        stateText = context.getString(R.string.common_tv_state_connected)
                                        lastUpdateTime = System.currentTimeMillis()
                                        batteryText = if (deviceClient.getBattery().isCharging) "" else {
                                            if (LocaleUtil.isLanguage("tr")) {
                                                "%" + deviceClient.getBattery().battery
                                            } else {
                                                deviceClient.getBattery().battery.toString() + "%"
                                            }
                                        }
                                        packageName = context.packageName
                                        appPackageName = context.packageName
                                        mainActivityClassName = SybenexDeviceManager.mainActivityClassName
                                        updateBatteryIcon(
                                            context,
                                            deviceClient.getBattery().battery,
                                            this,
                                            deviceClient.getBattery().isCharging
                                        )
                                        registerDevice(this)
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
                launch {
                    // Looks up the device history row by MAC for every event, so on disconnect the
                    // card can still show the stored name without a live client.
                    getConnectStateWithMacFlow().collect {
                        val info = HealthDataBase.getInstance().deviceHistoryDao().getDeviceByMac(it.mac)
                        when (it.connectState) {
                            ConnectState.STATE_DISCONNECTED -> {
                                // If the MAC has no history row, the disconnect event is dropped
                                // and the card keeps its previous state.
                                info?.let { deviceInfoEntity ->
                                    Log.d(TAG, "STATE_DISCONNECTED")
                                    displayTemplateBean.run {
                                        deviceId = SybenexDeviceManager.deviceId
                                        pid = defaultPid
                                        deviceName = deviceInfoEntity.name!!
                                        deviceType = 2
                                        connected = false
                                        stateText = context.getString(R.string.common_tv_state_disconnect)
                                        lastUpdateTime = System.currentTimeMillis()
                                        packageName = context.packageName
                                        appPackageName = context.packageName
                                        mainActivityClassName =
                                            SybenexDeviceManager.mainActivityClassName
                                        batteryText = ""
                                        batteryIcon = null
                                        // Uses updateDevice rather than registerDevice, so the
                                        // disconnected state is published only if the provider
                                        // already holds this deviceId.
                                        updateDevice(this)
                                    }
                                }
                            }

                            ConnectState.STATE_UNTYING -> {
                                Log.d(TAG, "STATE_UNTYING")
                                // Passes the shared bean, so removal matches its current pid
                                // locally and its current deviceId in the provider map.
                                unregisterDevice(displayTemplateBean)
                            }
                            else -> {}
                        }
                    }
                }

                launch {
                    // Each battery emission rewrites the connected fields from the emitted value,
                    // and does so only while a connected client exists.
                    getConnectDeviceBatteryFlow().collect {

                        deviceManagerSpi?.getConnectedDevice()?.let { deviceClient ->
                            displayTemplateBean.run {
                                deviceId = SybenexDeviceManager.deviceId
                                pid = deviceClient.getPid()
                                deviceName = deviceClient.getDeviceName()
                                deviceType = 2
                                connected = true
                                stateText =
                                    context.getString(R.string.common_tv_state_connected)
                                lastUpdateTime = System.currentTimeMillis()
                                batteryText = if (it.isCharging) "" else if (LocaleUtil.isLanguage("tr")) {
                                    "%" + it.battery
                                } else {
                                    it.battery.toString() + "%"
                                }
                                packageName = context.packageName
                                appPackageName = context.packageName
                                mainActivityClassName =
                                    SybenexDeviceManager.mainActivityClassName
                                updateBatteryIcon(
                                    context,
                                    it.battery,
                                    this,
                                    it.isCharging
                                )
                                // Because collect processes emissions one at a time, this pause
                                // holds back later battery events, so at most about one update per
                                // second is published.
                                delay(1000)
                                updateDevice(this)
                            }
                        }
                    }
                }


                // Runs in the parent coroutine right after the four children are launched, so an
                // already connected device is registered without waiting for a flow event.
                getConnectedDevice()?.let { deviceClient ->
                    Log.d(TAG, "getConnectedDevice")
                    SybenexDeviceManager.deviceId = "health-" + deviceClient.getMacAddress()
                    displayTemplateBean.run {
                        deviceId = SybenexDeviceManager.deviceId
                        pid = deviceClient.getPid()
                        deviceName = deviceClient.getDeviceName()
                        deviceType = 2
                        connected = true
                        stateText =
                            context.getString(R.string.common_tv_state_connected)
                        lastUpdateTime = System.currentTimeMillis()
                        batteryText = if (deviceClient.getBattery().isCharging) "" else {
                            if (LocaleUtil.isLanguage("tr")) {
                                "%" + deviceClient.getBattery().battery
                            } else {
                                deviceClient.getBattery().battery.toString() + "%"
                            }
                        }
                        packageName = context.packageName
                        appPackageName = context.packageName
                        mainActivityClassName =
                            SybenexDeviceManager.mainActivityClassName
                        updateBatteryIcon(
                            context,
                            deviceClient.getBattery().battery,
                            this,
                            deviceClient.getBattery().isCharging
                        )
                        registerDevice(this)

                    }
                }
            }
        }
    }


    /**
     * Adds the bean to the local list and then hands it to the provider, whose own registration
     * decides what is published.
     */
    fun registerDevice(iotCardTemplateBean: IotCardTemplateBean) {
        Log.d(TAG, "registerDevice $iotCardTemplateBean")
        // On an empty list the bean is added once; otherwise the loop adds it once for each stored
        // entry whose pid differs.
        if (registeredDevices.isEmpty()) {
            registeredDevices.add(iotCardTemplateBean)
        } else {
            for (i in registeredDevices) {
                if (i.pid != iotCardTemplateBean.pid) {
                    registeredDevices.add(iotCardTemplateBean)
                }
            }
        }
        // A missing service is only logged; the local list has already been changed and the
        // provider call below is skipped by the safe call.
        if (providerService == null) {
            LogUtil.logDebug("SybenexDeviceProviderService not create!!!")
        }
        providerService?.registerDevice(iotCardTemplateBean)
    }

    /**
     * Removes local entries with the same pid, then, under the provider's lock, removes the
     * deviceId from its map and publishes an "unRegister" operation.
     */
    fun unregisterDevice(iotCardTemplateBean: IotCardTemplateBean) {
        Log.d(TAG, "unregisterDevice $iotCardTemplateBean")
        for (i in registeredDevices) {
            if (i.pid == iotCardTemplateBean.pid) {
                registeredDevices.remove(i)
            }
        }
        Log.d(TAG, "unregisterDevice----sList.size " + registeredDevices.size)
        if (providerService == null) {
            LogUtil.logDebug("SybenexDeviceProviderService not create!!!")
        }
        providerService?.run {
            // Locking the provider keeps the map check, the removal and the publish together
            // against other blocks that lock the same object, such as updateDevice.
            synchronized(this) {
                Log.e(
                    "DeviceProviderService",
                    "unregisterDevice:iotCardTemplateBean :" + iotCardTemplateBean.cardKey()
                )
                // An unknown deviceId causes no publish; it is only logged as not registered.
                if (deviceMap.containsKey(iotCardTemplateBean.deviceId)) {
                    deviceMap.remove(iotCardTemplateBean.deviceId)
                    val item = IotCardTemplatePublisherWrapper(
                        IotCardOperation(
                            "unRegister",
                            iotCardTemplateBean
                        )
                    )

                    publish(Flowable.just(item))

                } else {
                    Log.e(
                        "DeviceProviderService",
                        "unRegisterDevice:  iotCardTemplateBean haven`t  registered  "
                    )
                }
            }
        }

    }

    /**
     * Publishes an "update" operation only for a deviceId already present in the provider's map,
     * so updateDevice cannot create a card; registerDevice must have succeeded first.
     */
    fun updateDevice(iotCardTemplateBean: IotCardTemplateBean) {
        Log.d(TAG, "updateDevice $iotCardTemplateBean")
        if (providerService == null) {
            LogUtil.logDebug("SybenexDeviceProviderService not create!!!")
        }

        providerService?.run {
            synchronized(this) {
                Log.e(
                    "DeviceProviderService",
                    "updateDevice:iotCardTemplateBean :" + iotCardTemplateBean.cardKey()
                )
                if (deviceMap.containsKey(iotCardTemplateBean.deviceId)) {
                    val item = IotCardTemplatePublisherWrapper(
                        IotCardOperation(
                            "update",
                            iotCardTemplateBean
                        )
                    )
                    publish(Flowable.just(item))
                } else {
                    Log.e(
                        "DeviceProviderService",
                        "updateDevice isn`t allowed to execute because iotCardTemplateBean haven`t registered  "
                    )
                }
            }
        }

    }


    /**
     * Returns the list at once and starts a refresh in the background, so the caller receives the
     * entries as they stand before the refresh runs.
     */
    fun getRegisterDevices(): CopyOnWriteArrayList<IotCardTemplateBean> {
        CoroutineScope(Dispatchers.IO).launch {
            // After half a second the first synchronous history entry decides the outcome: a
            // connected or disconnected state republishes the shared bean, and an empty history
            // unregisters it.
            delay(500)
            deviceManagerSpi?.let {
                it.getHistoryConnectDeviceSync()?.run history@{
                    if (isNotEmpty()) {
                        // Only the state and battery texts are rewritten here; the other fields
                        // keep what the collectors last set. Reading the lateinit context requires
                        // onCreate to have run first.
                        when (this[0]!!.mConnectState) {
                            ConnectState.STATE_CONNECTED -> {
                                displayTemplateBean.run {
                                    stateText =
                                        context.getString(R.string.common_tv_state_connected)
                                    batteryText =
                                        if (this@history[0]!!.getBattery().isCharging) "" else {
                                            if (LocaleUtil.isLanguage("tr")) {
                                                "%" + this@history[0]!!.getBattery().battery
                                            } else {
                                                this@history[0]!!.getBattery().battery.toString() + "%"
                                            }
                                        }
                                }

                            }

                            ConnectState.STATE_DISCONNECTED -> {
                                displayTemplateBean.run {
                                    stateText =
                                        context.getString(R.string.common_tv_state_disconnect)
                                    batteryText = ""
                                }
                            }

                            else -> {}
                        }
                        // Other states fall through to this update too, publishing the bean with
                        // its text fields unchanged.
                        updateDevice(displayTemplateBean)
                    } else {
                        unregisterDevice(displayTemplateBean)
                    }
                }
            }
        }
        // This is the same list instance the manager changes, not a copy, so later register and
        // unregister calls show through it.
        return registeredDevices
    }
}
