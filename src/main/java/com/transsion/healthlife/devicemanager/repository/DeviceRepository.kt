/*
 * Holds the local and remote device repositories, chooses which supported-device map callers get,
 * and records in DataStore that a device has ever been connected.
 */
package com.transsion.healthlife.devicemanager.repository

import android.app.Application
import android.content.Context

import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.AbsHealthDevice
import com.transsion.spi.devicemanager.device.HealthDeviceClient

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class DeviceRepository(
    application: Application,
) {
    private val tag = "DeviceRepository"
    private val context: Context = application

    val localRepository = DeviceRepositoryLocal(application)
    /**
     * localRepository must stay declared above this line, since property initializers run in
     * declaration order.
     */
    val remoteRepository = DeviceRepositoryRemote(application, localRepository)
    /**
     * A copy-on-write list, so iterating over clients sees a fixed snapshot even while another
     * thread adds or removes a client.
     */
    val clients = CopyOnWriteArrayList<HealthDeviceClient>()
    private val devicesByPid = ConcurrentHashMap<String, HealthDeviceClient>()

    /** Prefers the online list of supported devices and falls back to the local one while it is empty. */
    fun getOnlineSupportAbsDevicePidMap(): ConcurrentHashMap<String, AbsHealthDevice> {
        LogUtil.logVerbose("$tag#getSupportDevicesMap")
        val onlineSupportAbsDevicePidMap = remoteRepository.onlineSupportAbsDevicePidMap
        return if (onlineSupportAbsDevicePidMap.isNotEmpty()) onlineSupportAbsDevicePidMap
        else localRepository.supportDeviceMap
    }

    suspend fun saveHasConnectedState() {
        // Reads the flag with false as the default and writes true only while it is still false,
        // so later connections skip the DataStore write.
        val hasConnected = DataStoreUtil.output(context, "key_has_connected_devices", false)
        if (hasConnected) return
        DataStoreUtil.input(context, "key_has_connected_devices", true)
    }
}
