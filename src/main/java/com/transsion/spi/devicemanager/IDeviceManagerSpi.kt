/*
 * Device-manager contract covering Bluetooth scanning, connecting, auto-connect and data exchange
 * with health devices. Most state reaches callers as flows rather than return values. Seven
 * methods (sendBattery, sendNoDisturbFlow, sendBrightScreenFlow, sendSelectDial,
 * sendContactUploadState, transDialProgressState, firmwareUpdateProgressState) each take an entity
 * type that a matching get...Flow method streams, so the two sides pair up by type. Clients and
 * devices come back in concurrent collections, and suspending methods cover data sync, sales
 * statistics and activity goals.
 */
package com.transsion.spi.devicemanager

import android.app.Activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import com.transsion.spi.devicemanager.bean.DeviceFirmwareUpdateEntity
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.spi.devicemanager.bean.DeviceUploadContactProcessEntity
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.bean.HealthDeviceOnlineEntity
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

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Triple

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.Flow

/**
 * @description: 设备连接，扫描对外暴露接口
 */
interface IDeviceManagerSpi {

    fun openBle(manager: FragmentActivity)

    fun openVpLog(activity: Activity)

    /**
     * Auto-connect is reset, enabled and disabled here, while autoConnected and
     * triggerAutoConnectTimer take a ConnectReason.
     */
    fun resetAutoConnectWatchTimes()

    fun enableAutoConnectWatch()

    fun disableAutoConnectWatch()

    /**
     * Scan start and stop return nothing; progress is read from getScanStateFlow,
     * getScanOperateResulFlow and getScanResulFlow.
     */
    fun startBleScan()

    fun stopBleScan()

    fun setNeedConnect(isConnect: Boolean)

    fun sendBrightScreenFlow(deviceQuickViewEntity: DeviceQuickViewEntity)

    /**
     * Paired by type with getConnectedDeviceUploadContactFlow.
     */
    fun sendContactUploadState(deviceUploadContactProcessEntity: DeviceUploadContactProcessEntity)

    /**
     * Paired by type with getNoDisturbFlow, while getNoDistrubStateFlow carries Booleans instead.
     */
    fun sendNoDisturbFlow(deviceNoDisturbEntity: DeviceNoDisturbEntity)

    fun getBloodOxyMeasureResulFlow(): SharedFlow<Int>

    /**
     * Takes an Int functionId for the connected device, while getConnectedDeviceFunctions returns
     * a single Int for it.
     */
    fun isConnectedDeviceSupported(functionId: Int): Boolean

    fun abortFirmwareUpdateProgressState()

    /**
     * Paired by type with getSelectDialFlow, a Flow of WatchDialEntity.
     */
    fun sendSelectDial(dialEntity: WatchDialEntity)

    fun getSelectDialFlow(): Flow<WatchDialEntity>

    /**
     * Adds one client, while removeConnectedClient takes a list of MAC strings whose entries may
     * be null.
     */
    fun addConnectedClient(healthDeviceClient: HealthDeviceClient)

    fun removeConnectedClient(macAddresList: List<String?>)

    /**
     * QR-scan clients are added through their own call, apart from connected ones.
     */
    fun addQrScanClient(healthDeviceClient: HealthDeviceClient)

    fun autoConnected(connectReason: ConnectReason)

    fun triggerAutoConnectTimer(connectReason: ConnectReason)

    /**
     * Returns a CopyOnWriteArrayList, so callers can iterate it while entries are added elsewhere
     * without a ConcurrentModificationException.
     */
    fun getCacheSupportDevicePidList(): CopyOnWriteArrayList<HealthDeviceOnlineEntity>

    /**
     * Paired by type with getConnectDeviceDialTransProgressFlow.
     */
    fun transDialProgressState(deviceUploadDialEntity: DeviceUploadDialEntity)

    /**
     * Both device getters are nullable, so callers must handle having no connecting or connected
     * device.
     */
    fun getConnectingDevice(): AbsHealthDevice?

    fun getConnectedDevice(): AbsHealthDevice?

    fun isBluetoothEnable(): Boolean

    /**
     * The LiveData value is a nullable String, whereas setCustomDialFilePath takes a non-null
     * path.
     */
    fun getCacheCustomDialFilePath(): MutableLiveData<String?>

    /**
     * Returns an AtomicBoolean rather than a Boolean, so callers read it with get().
     */
    fun isDeviceConnecting(): AtomicBoolean

    suspend fun setCustomDialFilePath(filePath: String): Unit?

    fun getScanStateFlow(): Flow<ScanctState>

    fun getScanOperateResulFlow(): Flow<ScanOperateState>

    fun getScanResulFlow(): Flow<HealthDeviceClient>

    fun getConnectStateFlow(): Flow<ConnectState>

    fun getConnectStateWithMacFlow(): Flow<ConnectStateWithMac>

    fun getConnectedDeviceFunctions(): Int

    fun getConnectDeviceBatteryFlow(): Flow<DeviceBatteryEntity>

    fun sendBattery(deviceBatteryEntity: DeviceBatteryEntity)

    fun isTransferringDial(): Boolean

    /**
     * Paired by type with getFirmwareUpdateProgressStateFlow; abortFirmwareUpdateProgressState
     * takes no entity.
     */
    fun firmwareUpdateProgressState(deviceFirmwareUpdateEntity: DeviceFirmwareUpdateEntity)

    fun getFirmwareUpdateProgressStateFlow(): Flow<DeviceFirmwareUpdateEntity>

    fun getConnectDeviceDialTransProgressFlow(): Flow<DeviceUploadDialEntity>

    fun getConnectedDeviceUploadContactFlow(): Flow<DeviceUploadContactProcessEntity>

    fun getBrightScreenFlow(): Flow<DeviceQuickViewEntity>

    fun getNoDisturbFlow(): Flow<DeviceNoDisturbEntity>

    fun setJlDeviceUpgradingState(isUpgrade: Boolean)

    fun getScanQrCodeStateFlow(): SharedFlow<Boolean>

    fun getUpdateCardMenstrualDataFlow(): SharedFlow<Boolean>
    fun getNoDistrubStateFlow(): SharedFlow<Boolean>

    fun getAddNewDeviceFlow(): Flow<HealthDeviceClient>

    fun getBluetoothEnableFlow(): Flow<Boolean>

    fun getBluetoothEnableLiveData(): MutableLiveData<Boolean>

    fun getFirmwareUpgradeStateFlow(): SharedFlow<Triple<Int, String, String>>

    fun getIsAiserviceExpiredFlow(): SharedFlow<Boolean>

    /**
     * String-keyed map of devices; a ConcurrentHashMap allows reads and writes from several
     * threads without outside locking.
     */
    fun getSupportDeviceMap(): ConcurrentHashMap<String, AbsHealthDevice>

    fun getSportEndFlow(): SharedFlow<Long>
    /**
     * Returns a nullable AsyncDataState; asyncTypeData has the same result and adds an Int
     * dataType argument.
     */
    suspend fun asyncData(): AsyncDataState?

    suspend fun getSaleStatisticInfoFlow(): SharedFlow<SalesStatisticsBean>?
    suspend fun hasConnectedDevice(): Boolean?

    suspend fun saveHasConnectedDeviceState(): Unit?

    fun getHistoryConnectDeviceAsync(): CopyOnWriteArrayList<HealthDeviceClient?>

    /**
     * The Async and Sync history getters share one return type, a CopyOnWriteArrayList with
     * nullable entries.
     */
    fun getHistoryConnectDeviceSync(): CopyOnWriteArrayList<HealthDeviceClient?>

    suspend fun asyncTypeData(dataType: Int): AsyncDataState?

    suspend fun deviceInfo(): SalesStatisticsBean
    /**
     * Both the list and each of its entries may be null.
     */
    suspend fun getOnlineSupportBrandDeviceList(): List<HealthDeviceOnlineEntity?>?
    fun getProxyDeviceOperateCallback(iHealthDeviceCallback: IHealthDeviceOperateProxy): IHealthDeviceOperateProxy
    /**
     * Takes three Int goals; getThreeCircleGoals returns goals as a nullable Triple of Ints.
     */
    suspend fun setThreeCircleGoals(steps: Int, sports: Int, stands: Int): Unit
    suspend fun getThreeCircleGoals(): Triple<Int, Int, Int>?
    fun getPressureMeasureResultFlow(): SharedFlow<Int>
    /**
     * Pressure, HRV, heart rate and blood oxygen (getBloodOxyMeasureResulFlow) results are each a
     * SharedFlow of Int.
     */
    fun getHrvMeasureResultFlow(): SharedFlow<Int>

    fun getHeartRateMeasureResultFlow(): SharedFlow<Int>
    fun getIsDeviceScanDialogDismissFlow(): SharedFlow<Boolean>

    /** The device tab's scan reminders: a found device, a reminder, Bluetooth off, location needed. */
    val remindDeviceLiveData: MutableLiveData<HealthDeviceClient?>
    val reminderLiveData: MutableLiveData<Boolean?>
    /**
     * Unlike reminderLiveData, this holds a non-null Boolean, and all four are MutableLiveData, so
     * holders can post values as well as observe.
     */
    val onBluetoothDisable: MutableLiveData<Boolean>
    val onLocationNeedEnableLiveData: MutableLiveData<Boolean>

}
