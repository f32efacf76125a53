package com.transsion.healthlife.devicemanager

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DeviceHistoryEntity
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.devicemanager.device.SupportDevice
import com.transsion.healthlife.devicemanager.device.UnSupportDevice
import com.transsion.healthlife.devicemanager.repository.DeviceRepository
import com.transsion.healthlife.devicemanager.scan.ScanProcessor
import com.transsion.healthlife.devicemanager.worker.AddDeviceWorker
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.spi.devicemanager.bean.DeviceUploadContactProcessEntity
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.bean.SalesStatisticsBean
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import com.transsion.spi.devicemanager.device.AsyncDataState
import com.transsion.spi.devicemanager.device.ConnectReason
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.ConnectStateWithMac
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.spi.devicemanager.device.IHealthDeviceOperateProxy
import com.transsion.spi.devicemanager.device.ScanOperateState
import com.transsion.spi.devicemanager.device.ScanctState
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import et.AppContextHolder
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The device manager behind DeviceManagerSpi: the history clients, the client being connected and
 * the connected one, auto-connect, and the flows the screens collect.
 */
object DeviceManager {
    const val TAG = "DeviceManager"

    val managerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    fun getApplication(): Application = AppContextHolder.get()

    val deviceRepository: DeviceRepository by lazy {
        DeviceRepository(getApplication()).also {
            managerScope.launch(ioDispatcher) {
                loadHistoryDevices()
                // refreshes the cloud list of supported watches when it is empty or a day old
                runCatching { it.remoteRepository.getOnlineSupportAbsDevicePidMap() }
                    .onFailure { e -> LogUtil.logWarn("$TAG, online devices: ${e.message}") }
            }
        }
    }

    val bluetoothAdapter: BluetoothAdapter
        get() = getApplication().getSystemService(BluetoothManager::class.java)!!.adapter

    // scan
    val mScanCallback = DeviceScanCallback()
    var scanProcessor: ScanProcessor? = null
    val mScanProcessor: ScanProcessor
        get() = scanProcessor ?: ScanProcessor(getApplication(), mScanCallback).also { scanProcessor = it }
    val connectStateFlow = MutableSharedFlow<ScanctState>(replay = 1, extraBufferCapacity = 16)
    val scanStateFlow: Flow<ScanctState> get() = connectStateFlow
    val deviceConnectFlow = MutableSharedFlow<HealthDeviceClient>(extraBufferCapacity = 16)

    // clients
    val currentClientRef = AtomicReference<HealthDeviceClient?>(null)
    val connectedClientRef = AtomicReference<HealthDeviceClient?>(null)
    val autoConnectingClients = ConcurrentHashMap<String, HealthDeviceClient>()
    val isSyncing = AtomicBoolean(false)
    val scanRestartPending = AtomicBoolean(false)
    val isUpgrading = AtomicBoolean(false)
    @Volatile var autoConnectEnabled = true
    @Volatile var isNeedConnect = true
    @Volatile var autoConnectTimes = 0
    var timeChangedListener: TimeChangedListener? = null
    var healthDeviceCallback: BroadcastReceiver? = null
    var scheduledExecutor: ScheduledExecutorService? = null

    // flows
    val heartRateFlow = MutableSharedFlow<ConnectStateWithMac>(replay = 1, extraBufferCapacity = 16)
    val stepFlow = MutableSharedFlow<HealthDeviceClient>(extraBufferCapacity = 16)
    val addNewDeviceFlow: Flow<HealthDeviceClient> get() = stepFlow
    val batteryFlow = MutableSharedFlow<DeviceBatteryEntity>(replay = 1, extraBufferCapacity = 16)
    val dialProgressFlow = MutableSharedFlow<DeviceUploadDialEntity>(extraBufferCapacity = 16)
    val firmwareUpdateFlow = MutableSharedFlow<DeviceFirmwareUpdateEntity>(extraBufferCapacity = 16)
    val noDisturbFlow = MutableSharedFlow<DeviceNoDisturbEntity>(replay = 1, extraBufferCapacity = 16)
    val brightScreenFlow = MutableSharedFlow<DeviceQuickViewEntity>(replay = 1, extraBufferCapacity = 16)
    val contactUploadFlow = MutableSharedFlow<DeviceUploadContactProcessEntity>(extraBufferCapacity = 16)
    val dialSelectFlow = MutableSharedFlow<WatchDialEntity>(extraBufferCapacity = 16)
    val deviceStatusFlow = MutableSharedFlow<Triple<Int, String, String>>(extraBufferCapacity = 16)
    val firmwareStateFlow = MutableSharedFlow<ScanOperateState>(extraBufferCapacity = 16)
    val workoutFlow = MutableSharedFlow<Int>(extraBufferCapacity = 16)
    val scanResultFlow = MutableSharedFlow<Int>(extraBufferCapacity = 16)
    val sleepFlow = MutableSharedFlow<Int>(extraBufferCapacity = 16)
    val dataSyncFlow = MutableSharedFlow<Int>(extraBufferCapacity = 16)
    val errorFlow = MutableSharedFlow<Long>(extraBufferCapacity = 16)
    val sensorFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 16)
    val dialStatusFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 16)
    val aiServiceExpiredFlow = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 16)
    val sportFlow = MutableSharedFlow<SalesStatisticsBean>(replay = 1, extraBufferCapacity = 16)
    val alarmFlow = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 16)
    val findDeviceFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 16)
    val bluetoothEnableFlow = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 16)
    val bluetoothEnabledState = MutableLiveData<Boolean>()

    fun getConnectStateFlow(): Flow<ConnectState> = ConnectStateMapFlow(heartRateFlow)

    fun getConnectedDevice(): HealthDeviceClient? = currentClientRef.get()

    fun getCachedDevices() = deviceRepository.clients

    /** The supported devices of the cloud list, keyed by the product code (the pid's last four characters). */
    fun getOnlineDeviceMap(): Map<String, AbsHealthDevice> =
        deviceRepository.remoteRepository.getOnlineSupportAbsDeviceProductCodeMap()

    /** Wraps a client so that its connection changes also reach DeviceOperateProxyHandler. */
    fun createOperateProxy(proxy: IHealthDeviceOperateProxy): IHealthDeviceOperateProxy =
        Proxy.newProxyInstance(
            IHealthDeviceOperateProxy::class.java.classLoader,
            arrayOf(IHealthDeviceOperateProxy::class.java),
            DeviceOperateProxyHandler(proxy)
        ) as IHealthDeviceOperateProxy

    /** Makes a client of a history record; a pid that this version does not support gets an UnSupportDevice. */
    private fun newClient(entity: DeviceHistoryEntity): HealthDeviceClient {
        val device = deviceRepository.localRepository.supportDeviceMap[entity.pid]
            ?: UnSupportDevice(entity.pid, entity.name ?: "")
        val client = HealthDeviceClient(device, entity.mac)
        if (device is SupportDevice) device.mDelegate.setProxy(entity.mac, createOperateProxy(client))
        return client
    }

    /** Fills the client list from the device history, the latest connected first. */
    suspend fun loadHistoryDevices() {
        @Suppress("UNCHECKED_CAST")
        val entities = (HealthDataBase.getInstance().deviceHistoryDao().getAll() as List<DeviceHistoryEntity>?)
            ?: return
        entities.sortedByDescending { it.connectedTime ?: 0L }.forEach { entity ->
            if (deviceRepository.clients.none { it.mac == entity.mac }) deviceRepository.clients.add(newClient(entity))
        }
        LogUtil.logInfo("$TAG, history devices: ${deviceRepository.clients.size}")
    }

    /** Keeps the client in the list and saves it to the device history (AddDeviceWorker). */
    fun addConnectedDevices2(client: HealthDeviceClient) {
        if (deviceRepository.clients.none { it.mac == client.mac }) deviceRepository.clients.add(0, client)
        val request = OneTimeWorkRequestBuilder<AddDeviceWorker>().setInputData(
            workDataOf(
                "ADD_DEVICE_MAC" to client.mac,
                "ADD_DEVICE_NAME" to client.getDeviceName(),
                "ADD_DEVICE_PID" to client.getPid(),
                "ADD_DEVICE_CONNECT_TIME" to System.currentTimeMillis(),
                "ADD_DEVICE_DISCONNECT_TIME" to 0L
            )
        ).build()
        WorkManager.getInstance(getApplication()).enqueue(request)
    }

    /** Drops the records of these MACs; the callers unbind the watch themselves. */
    fun removeDevices(macs: List<String?>) {
        macs.filterNotNull().forEach { mac ->
            deviceRepository.clients.removeAll { it.mac == mac }
            autoConnectingClients.remove(mac)
            managerScope.launch(ioDispatcher) {
                HealthDataBase.getInstance().openHelper.writableDatabase
                    .execSQL("DELETE FROM DeviceHistoryEntity WHERE mac=?", arrayOf<Any>(mac))
            }
        }
    }

    /** Connects the latest history device when auto-connect is on, Bluetooth is on and nothing is connected. */
    fun autoConnect2(reason: ConnectReason) {
        if (!autoConnectEnabled || !isNeedConnect || getConnectedDevice() != null) return
        if (runCatching { bluetoothAdapter.isEnabled }.getOrDefault(false).not()) return
        val client = deviceRepository.clients.firstOrNull() ?: return
        LogUtil.logInfo("$TAG, autoConnect, reason: $reason")
        managerScope.launch { realConnect(client, reason) }
    }

    @JvmStatic
    fun triggerAutoConnectTimer2(reason: ConnectReason) {
        if (isUpgrading.get()) return
        autoConnectTimes++
        autoConnect2(reason)
    }

    suspend fun handleConnectedState2(client: HealthDeviceClient) {
        autoConnectTimes = 0
        deviceRepository.saveHasConnectedState()
        reportConnectedState(client)
    }

    suspend fun dispatchConnectState(mac: String, connectState: ConnectState) {
        emitConnectStateWithMac(mac, connectState)
    }

    suspend fun getAsyncData(): AsyncDataState =
        getConnectedDevice()?.asyncData() ?: AsyncDataState.STATE_ASYNC_NO_CONNECTED_DEVICE

    suspend fun getAsyncTypeData(type: Int): AsyncDataState =
        getConnectedDevice()?.asyncTypeData(type) ?: AsyncDataState.STATE_ASYNC_NO_CONNECTED_DEVICE

    fun sendBattery(battery: DeviceBatteryEntity) { batteryFlow.tryEmit(battery) }

    fun sendNoDisturbFlow(entity: DeviceNoDisturbEntity) { noDisturbFlow.tryEmit(entity) }

    fun sendBrightScreenFlow(entity: DeviceQuickViewEntity) { brightScreenFlow.tryEmit(entity) }

    fun sendContactUploadState(entity: DeviceUploadContactProcessEntity) { contactUploadFlow.tryEmit(entity) }

    fun sendDialSelectFlow(entity: WatchDialEntity) { dialSelectFlow.tryEmit(entity) }

    fun transDialProgress(entity: DeviceUploadDialEntity) { dialProgressFlow.tryEmit(entity) }

    fun firmwareUpdateProgressState(entity: DeviceFirmwareUpdateEntity) { firmwareUpdateFlow.tryEmit(entity) }

    /** Told by the Bluetooth state receiver: keeps the flows and the scan in step, and reconnects when it comes on. */
    fun refreshBluetoothEnable(enabled: Boolean) {
        bluetoothEnableFlow.tryEmit(enabled)
        bluetoothEnabledState.postValue(enabled)
        scanProcessor?.refreshBluetoothEnable(enabled)
        if (enabled) autoConnect2(ConnectReason.BLUETOOTH_CHANGE_STATUS)
    }
}
