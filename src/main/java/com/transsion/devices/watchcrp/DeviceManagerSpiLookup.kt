/*
 * Looks up an IDeviceManagerSpi provider with ServiceLoader, through the class loader of the
 * connection's class; calling the instance returns null when no provider is registered.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.IDeviceManagerSpi
import java.util.ServiceLoader

internal class DeviceManagerSpiLookup(private val connection: CrpWatchConnection) :
    () -> IDeviceManagerSpi? {

    // The last provider found by the ServiceLoader wins.
    override fun invoke(): IDeviceManagerSpi? {
        var result: IDeviceManagerSpi? = null
        // Each pass overwrites result, so every provider is loaded but only the last is kept.
        for (candidate in ServiceLoader.load(IDeviceManagerSpi::class.java, connection.javaClass.classLoader)) {
            result = candidate
        }
        return result
    }
}
