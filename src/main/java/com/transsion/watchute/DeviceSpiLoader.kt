/*
 * Finds the device-manager SPI implementation through ServiceLoader, using the interface's own
 * class loader.
 */
package com.transsion.watchute

import com.transsion.spi.devicemanager.IDeviceManagerSpi
import java.util.ServiceLoader

internal val deviceSpiLoader: () -> IDeviceManagerSpi? = {
    val spi = ServiceLoader.load(
        IDeviceManagerSpi::class.java,
        IDeviceManagerSpi::class.java.classLoader
    )
    // The last service found wins
    var deviceSpiService: IDeviceManagerSpi? = null
    for (se in spi) {
        // When no provider is registered, the loop never runs and the lambda returns null.
        deviceSpiService = se
    }
    deviceSpiService
}
