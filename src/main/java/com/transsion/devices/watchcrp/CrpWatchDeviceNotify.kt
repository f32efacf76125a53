/*
 * Loads each IDeviceManagerSpi implementation through ServiceLoader with the class loader of the
 * receiver scope's class. For every implementation found, it first sends a dial upload error for
 * the address and then sends the connection's battery entity if one exists.
 */
package com.transsion.devices.watchcrp

import android.util.Log
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import kotlinx.coroutines.CoroutineScope
import java.util.ServiceLoader

// Reports a dial upload error and the last known battery state to every device manager
private suspend fun CoroutineScope.notifyDeviceDisconnected(address: String, device: CrpWatchDevice) {
    val iDeviceManagerLoader = ServiceLoader.load(IDeviceManagerSpi::class.java, this::class.java.classLoader)
    iDeviceManagerLoader.forEach { deviceManagerSpi ->
        deviceManagerSpi.transDialProgressState(DeviceUploadDialEntity.DeviceUploadDialErrorEntity(address))
        // A null connection or a null battery entity skips only the battery send; the dial error
        // has already gone out.
        with(device.connection?.batteryEntity){
            if (this != null) {
                deviceManagerSpi.sendBattery(this)
                Log.d(device.tag, "connectState !=  STATE_CONNECTED, to sendBattery")
            }
        }
    }
}
