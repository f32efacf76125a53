/*
 * Records a newly connected device in the device-history database from a WorkManager job, then
 * emits it on the device manager's step flow. doWork writes one history row from the input data.
 * It then reloads every history row keyed by MAC and writes a second row for the current connected
 * device only when that MAC is absent. Missing MAC or PID fails the job. No connected device makes
 * it retry.
 */
package com.transsion.healthlife.devicemanager.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.DeviceHistoryEntity
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.ToolsUtil
import com.transsion.healthlife.devicemanager.DeviceManager
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryLocal
import com.transsion.healthlife.devicemanager.repository.DeviceRepositoryRemote
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class AddDeviceWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val address = inputData.getString("ADD_DEVICE_MAC")
        val scanName = inputData.getString("ADD_DEVICE_NAME")
        val pid = inputData.getString("ADD_DEVICE_PID")
        val connectTime = inputData.getLong("ADD_DEVICE_CONNECT_TIME", 0L)
        val disconnectTime = inputData.getLong("ADD_DEVICE_DISCONNECT_TIME", 0L)
        LogUtil.logInfo(
            "AddDeviceWorker, addConnectedDevices() connect device<${
                ToolsUtil.lastFiveChars(
                    address ?: ""
                )
            }> and begin to insert"
        )
        // MAC and PID are required for the history row, so without them the job fails and is not
        // rerun; a missing scan name is simply stored as null.
        if (address == null || pid == null) {
            return Result.failure()
        }
        // With no connected device nothing is written, and Result.retry asks WorkManager to run
        // the job again later under its backoff policy.
        val connectedDevice = DeviceManager.getConnectedDevice() ?: kotlin.run {
            LogUtil.logError("AddDeviceWorker, connected device(${ToolsUtil.lastFiveChars(address)}) is empty")
            return Result.retry()
        }
        // The scan name fills both name columns; either time is 0 when its key is absent from the
        // input data.
        val historyDeviceEntity = DeviceHistoryEntity(
            address,
            scanName,
            scanName,
            pid,
            connectTime,
            disconnectTime
        )
        HealthDataBase.getInstance().deviceHistoryDao().insertAndReturnId(historyDeviceEntity)
        LogUtil.logInfo("AddDeviceWorker, connect device<${ToolsUtil.lastFiveChars(address)}> and insert success, emit a new device")
        val deviceRepositoryLocal = DeviceRepositoryLocal(context)
        val deviceRepositoryRemote = DeviceRepositoryRemote(context, deviceRepositoryLocal)

        val deviceList = CopyOnWriteArrayList<HealthDeviceClient>()
        val connectDevices = ConcurrentHashMap<String, HealthDeviceClient>()
        // Rows are keyed by MAC; when two rows share a MAC, associateBy keeps the later one, and a
        // null list yields an empty map.
        @Suppress("UNCHECKED_CAST")
        val localDeviceMap = (HealthDataBase.getInstance().deviceHistoryDao().getAll() as ArrayList<DeviceHistoryEntity>?)
            ?.associateBy { it.mac }
            ?.toMutableMap() ?: mutableMapOf()

        // The second insert is skipped when the connected device's MAC already has a row, for
        // example when it equals the input MAC inserted above and getAll returned that row.
        if (localDeviceMap.containsKey(connectedDevice.mac).not()) {
            LogUtil.logInfo("addConnectedDevices:${connectedDevice.getDeviceName()},mac:${(connectedDevice.mac).takeLast(5)}")
            // This row uses the device's own name for both name columns, the current time as
            // connect time and 0 as disconnect time.
            val historyDeviceEntity = DeviceHistoryEntity(
                connectedDevice.mac,
                connectedDevice.getDeviceName(),
                connectedDevice.getDeviceName(),
                connectedDevice.getPid(),
                System.currentTimeMillis(),
                0L
            )
            localDeviceMap[connectedDevice.mac] = historyDeviceEntity
            if (deviceList.any { it.mac == connectedDevice.mac }.not()) {
                deviceList.add(connectedDevice)
            }
            connectDevices[connectedDevice.mac] = connectedDevice
            HealthDataBase.getInstance().deviceHistoryDao().insertAndReturnId(historyDeviceEntity)
            LogUtil.logInfo("DeviceRepository, addConnectedDevices:insert finished")
            HealthDataBase.getInstance().deviceHistoryDao().getByMac(historyDeviceEntity.mac)
        }
        // The connected device checked above is emitted.
        DeviceManager.stepFlow.emit(connectedDevice)

        // Success is returned once emit returns, whether or not the second row was written.
        return Result.success()
    }
}
