/*
 * Exposes the device-manager service interface by forwarding nearly every call to the
 * DeviceManager singleton. Getters hand back its flows, LiveData, lists and repositories, send
 * methods pass entities into it, and the auto-connect switches write its fields directly. All
 * shared state lives in DeviceManager; this class owns only four LiveData fields and keeps nothing
 * else. Capability checks read the connected device's health-function bit mask. Order matters
 * around scanning: startBleScan clears the auto-connect client map, so a client added through
 * addQrScanClient before the scan starts is dropped.
 */
package com.transsion.healthlife.devicemanager.spi

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.GoalUtil
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.spi.devicemanager.IDeviceManagerSpi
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Stateless apart from the four LiveData fields below, so separate instances share everything else
 * through DeviceManager.
 */
internal class DeviceManagerSpi: IDeviceManagerSpi {
    override fun getScanStateFlow(): Flow<ScanctState> {
        return DeviceManager.scanStateFlow
    }

    override fun getScanResulFlow(): Flow<HealthDeviceClient> {
        return DeviceManager.deviceConnectFlow
    }

    override fun getConnectDeviceDialTransProgressFlow(): Flow<DeviceUploadDialEntity> {
        return DeviceManager.dialProgressFlow
    }

    override fun getConnectDeviceBatteryFlow(): Flow<DeviceBatteryEntity> {
        return DeviceManager.batteryFlow
    }

    override fun getNoDisturbFlow(): Flow<DeviceNoDisturbEntity> {
        return DeviceManager.noDisturbFlow
    }

    override fun getBrightScreenFlow(): Flow<DeviceQuickViewEntity> {
        return DeviceManager.brightScreenFlow
    }

    override fun getConnectedDeviceUploadContactFlow(): Flow<DeviceUploadContactProcessEntity> {
        return DeviceManager.contactUploadFlow
    }

    override fun getFirmwareUpgradeStateFlow(): SharedFlow<Triple<Int, String, String>> {
        return DeviceManager.deviceStatusFlow
    }

    override fun getConnectStateFlow(): Flow<ConnectState> {
        return DeviceManager.getConnectStateFlow()
    }

    override fun getConnectStateWithMacFlow(): Flow<ConnectStateWithMac> {
        return DeviceManager.heartRateFlow
    }

    override fun getPressureMeasureResultFlow(): SharedFlow<Int> {
        return DeviceManager.workoutFlow
    }

    override fun getHeartRateMeasureResultFlow(): SharedFlow<Int> {
        return  DeviceManager.scanResultFlow
    }

    override fun getHrvMeasureResultFlow(): SharedFlow<Int> {
        return  DeviceManager.sleepFlow
    }

    override fun getBloodOxyMeasureResulFlow(): SharedFlow<Int> {
        return  DeviceManager.dataSyncFlow
    }

    override fun getSportEndFlow(): SharedFlow<Long> {
        return  DeviceManager.errorFlow
    }

    override fun getUpdateCardMenstrualDataFlow(): SharedFlow<Boolean> {
        return  DeviceManager.sensorFlow
    }

    override fun getIsDeviceScanDialogDismissFlow(): SharedFlow<Boolean> {
        return  DeviceManager.dialStatusFlow
    }

    @Suppress("UNCHECKED_CAST")
    override fun getHistoryConnectDeviceAsync(): CopyOnWriteArrayList<HealthDeviceClient?> {
        // The cast is checked at runtime only against CopyOnWriteArrayList, not its element type;
        // if getCachedDevices returned some other list class, this throws ClassCastException.
        return DeviceManager.getCachedDevices() as CopyOnWriteArrayList<HealthDeviceClient?>
    }

    @Suppress("UNCHECKED_CAST")
    override fun getHistoryConnectDeviceSync(): CopyOnWriteArrayList<HealthDeviceClient?> {
        // Same unchecked cast as the async variant, applied to the repository's clients list.
        return DeviceManager.deviceRepository.clients as CopyOnWriteArrayList<HealthDeviceClient?>
    }

    override fun getIsAiserviceExpiredFlow(): SharedFlow<Boolean> {
        return  DeviceManager.aiServiceExpiredFlow
    }

    override suspend fun getSaleStatisticInfoFlow(): SharedFlow<SalesStatisticsBean> {
        return  DeviceManager.sportFlow
    }

    override fun getNoDistrubStateFlow(): SharedFlow<Boolean> {
        return DeviceManager.alarmFlow
    }

    /**
     * Hands back the AtomicBoolean object rather than a snapshot, so callers read its current
     * value with get() whenever they need it.
     */
    override fun isDeviceConnecting(): AtomicBoolean {
        return DeviceManager.isSyncing
    }

    override fun isTransferringDial(): Boolean {
        // Reads the flag's value at call time; a later change is not seen by a caller holding this
        // result.
        return DeviceManager.scanRestartPending.get()
    }

    override fun getFirmwareUpdateProgressStateFlow(): Flow<DeviceFirmwareUpdateEntity> {
        return DeviceManager.firmwareUpdateFlow
    }

    override fun getScanOperateResulFlow(): Flow<ScanOperateState> {
        return DeviceManager.firmwareStateFlow
    }

    override fun getSelectDialFlow(): Flow<WatchDialEntity> {
        return DeviceManager.dialSelectFlow
    }

    override fun getScanQrCodeStateFlow(): SharedFlow<Boolean> {
        return DeviceManager.findDeviceFlow
    }

    override fun sendSelectDial(dialEntity: WatchDialEntity) {
        DeviceManager.sendDialSelectFlow(dialEntity)
    }

    override fun sendNoDisturbFlow(deviceNoDisturbEntity: DeviceNoDisturbEntity) {
        DeviceManager.sendNoDisturbFlow(deviceNoDisturbEntity)
    }

    override fun sendBrightScreenFlow(deviceQuickViewEntity: DeviceQuickViewEntity) {
        DeviceManager.sendBrightScreenFlow(deviceQuickViewEntity)
    }

    override fun sendBattery(battery: DeviceBatteryEntity) {
        DeviceManager.sendBattery(battery)
    }

    override fun sendContactUploadState(deviceUploadContactProcessEntity: DeviceUploadContactProcessEntity) {
        DeviceManager.sendContactUploadState(deviceUploadContactProcessEntity)
    }

    /**
     * The list may contain null entries; they are passed on unchanged.
     */
    override fun removeConnectedClient(macs: List<String?>) {
        DeviceManager.removeDevices(macs)
    }

    override fun autoConnected(reason: ConnectReason) {
        DeviceManager.autoConnect2(reason)
    }

    override fun addConnectedClient(healthDeviceClient: HealthDeviceClient) {
        DeviceManager.addConnectedDevices2(healthDeviceClient)
    }

    override fun getAddNewDeviceFlow(): Flow<HealthDeviceClient> {
        return DeviceManager.addNewDeviceFlow
    }

    override fun getConnectedDeviceFunctions(): Int {
        // Yields the connected device's health-function bit mask, or 0 when no device is
        // connected.
        return getConnectedDevice()?.getDeviceHealthFunctions() ?: 0
    }

    override fun getBluetoothEnableFlow(): Flow<Boolean> {
        return DeviceManager.bluetoothEnableFlow
    }

    /**
     * These four LiveData objects belong to this instance and start with no value set, so
     * observers receive nothing until something posts to them.
     */
    override val remindDeviceLiveData = MutableLiveData<HealthDeviceClient?>()
    override val reminderLiveData = MutableLiveData<Boolean?>()
    override val onBluetoothDisable = MutableLiveData<Boolean>()
    override val onLocationNeedEnableLiveData = MutableLiveData<Boolean>()

    override fun getBluetoothEnableLiveData(): MutableLiveData<Boolean> {
        // Unlike onBluetoothDisable above, this LiveData comes from DeviceManager and is not
        // created here.
        return DeviceManager.bluetoothEnabledState
    }

    override fun transDialProgressState(deviceUploadDialEntity: DeviceUploadDialEntity) {
        DeviceManager.transDialProgress(deviceUploadDialEntity)
    }

    override fun firmwareUpdateProgressState(deviceUpdateDialEntity: DeviceFirmwareUpdateEntity) {
        DeviceManager.firmwareUpdateProgressState(deviceUpdateDialEntity)
    }

    override fun abortFirmwareUpdateProgressState() {
        // Does nothing when no current client is held.
        DeviceManager.currentClientRef.get()?.abortFirmwareUpdateProgressState()
    }

    override fun isConnectedDeviceSupported(function: Int): Boolean {
        // Returns false at once when nothing is connected. Otherwise the infix and binds tighter
        // than the comparison, so this is (mask and function) > 0. Example: mask 6 (binary 110)
        // with function 4 gives 4, so true; with function 1 it gives 0, so false. A function of 0
        // is always false.
        return (getConnectedDevice()?:return  false).getDeviceHealthFunctions() and function > 0
    }

    override suspend fun asyncData(): AsyncDataState = DeviceManager.getAsyncData()

    override suspend fun asyncTypeData(type: Int): AsyncDataState = DeviceManager.getAsyncTypeData(type)

    override fun resetAutoConnectWatchTimes() {
        // Resets the auto-connect attempt counter to zero.
        DeviceManager.autoConnectTimes = 0
    }

    override fun triggerAutoConnectTimer(reason: ConnectReason) {
        DeviceManager.triggerAutoConnectTimer2(reason)
    }

    override fun enableAutoConnectWatch() {
        LogUtil.logInfo("enableAutoConnectWatch, set mAutoConnectEnable true")
        // Only sets the flag; no connection attempt is started here.
        DeviceManager.autoConnectEnabled = true
    }

    override fun disableAutoConnectWatch() {
        LogUtil.logInfo("disableAutoConnectWatch, set mAutoConnectEnable false")
        DeviceManager.autoConnectEnabled = false
    }

    override fun setNeedConnect(need:Boolean) {
        DeviceManager.isNeedConnect = need
    }

    override fun setJlDeviceUpgradingState(needOperate: Boolean) {
        // Sets the shared AtomicBoolean directly, so the change is visible to every reader of
        // DeviceManager.isUpgrading.
        DeviceManager.isUpgrading.set(needOperate)
    }

    override fun getProxyDeviceOperateCallback(iHealthDeviceOperateProxy: IHealthDeviceOperateProxy):
            IHealthDeviceOperateProxy {
        // Callers should use the returned proxy, which wraps the one passed in, rather than the
        // original.
        return DeviceManager.createOperateProxy(iHealthDeviceOperateProxy)
    }

    override fun getSupportDeviceMap(): ConcurrentHashMap<String, AbsHealthDevice> {
        // Hands back the repository's live map, not a copy.
        return DeviceManager.deviceRepository.getOnlineSupportAbsDevicePidMap()
    }

    override suspend fun hasConnectedDevice(): Boolean {
        // Reads a boolean from DataStore under "key_has_connected_devices", giving false when the
        // key has never been written.
        return DataStoreUtil.output(DeviceManager.getApplication(), "key_has_connected_devices", false)
    }

    override suspend fun saveHasConnectedDeviceState() {
        // Writing the state is handed to the repository; this method adds nothing of its own.
        DeviceManager.deviceRepository.saveHasConnectedState()
    }

    override fun getCacheSupportDevicePidList(): CopyOnWriteArrayList<HealthDeviceOnlineEntity> {
        return DeviceManager.deviceRepository.localRepository.cacheSupportDevicePidList
    }

    override suspend fun getOnlineSupportBrandDeviceList(): List<HealthDeviceOnlineEntity?>? {
        return DeviceManager.deviceRepository.remoteRepository.getOnlineSupportBrandDevice()
    }

    override fun openBle(fragmentActivity: FragmentActivity) {
        // Asks the system to show its enable-Bluetooth prompt. The user's answer comes back
        // through the activity's onActivityResult with request code 100, so the activity must
        // handle that code.
        fragmentActivity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100)
    }

    // No custom dial path is cached; always hands out a fresh, empty LiveData.
    override fun getCacheCustomDialFilePath(): MutableLiveData<String?> {
        return MutableLiveData<String?>();
    }

    // The path is not stored.
    override suspend fun setCustomDialFilePath(path: String) {
    }

    override suspend fun getThreeCircleGoals(): kotlin.Triple<Int, Int, Int> {
        // The lambda only logs the goal value it is given.
        val threecircleGoal = GoalUtil.getThreeCircleGoal { LogUtil.logDebug("getThreeCircleGoals, threeCircleGoals = $it") }
        // The order is steps, calories, exercise duration, matching the parameter order of
        // setThreeCircleGoals.
        return kotlin.Triple(threecircleGoal.stepNumberOfCompliance, threecircleGoal.caloriesGoal, threecircleGoal.sportDurationGoal)
    }

    override suspend fun setThreeCircleGoals(
        stepNumberGoal: Int,
        caloriesGoal: Int,
        exerciseGoal: Int
    ) {
        GoalUtil.setThreeCircleGoal(stepNumberGoal, caloriesGoal, exerciseGoal)
    }

    override fun openVpLog(activity: Activity) {
        // Log sharing goes through the current client and is skipped when none is held.
        DeviceManager.currentClientRef.get()?.shareLogFiles(activity)
    }

    override fun getConnectingDevice(): AbsHealthDevice? {
        // Returns whatever connectedClientRef holds at this moment, or null when it is empty.
        return DeviceManager.connectedClientRef.get()
    }

    override fun getConnectedDevice(): AbsHealthDevice? {
        return DeviceManager.getConnectedDevice();
    }

    override fun startBleScan() {
        Log.d("DeviceManager", "launch startScan")
        // The pending auto-connect map is cleared before scanning, so only clients found by this
        // scan, or added afterwards, are connected.
        DeviceManager.autoConnectingClients.clear()
        DeviceManager.mScanProcessor.startScanAndConnect()
    }

    override fun stopBleScan() {
        DeviceManager.mScanProcessor.stopScan(false)
    }

    override fun addQrScanClient(client: HealthDeviceClient) {
        LogUtil.logInfo("add qr scan client: $client")
        // Keyed by MAC, so a second client with the same MAC replaces the first one.
        DeviceManager.autoConnectingClients[client.mac] = client
    }

    override fun isBluetoothEnable(): Boolean {
        // Queries the adapter directly instead of the cached LiveData, so the result reflects the
        // adapter's state at call time.
        return DeviceManager.bluetoothAdapter.isEnabled
    }

    override suspend fun deviceInfo(): SalesStatisticsBean {
        // A null anywhere in the chain ends in IllegalStateException, so callers must catch it
        // when no device is connected.
        return DeviceManager.getConnectedDevice()?.getDeviceInfo() ?: throw IllegalStateException("no connected device")
    }
}
