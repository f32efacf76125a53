/*
 * Returns the IDeviceManagerSpi from the Koin container reached through the given
 * ComponentCallbacks, passing the stored qualifier and parameters through unchanged; being a
 * function type, it can serve as a factory lambda.
 */
package com.transsion.module.device.view.activity

import android.content.ComponentCallbacks
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeviceManagerInjector(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : () -> IDeviceManagerSpi {
    private val qualifier: Qualifier? = qualifier
    private val parameters: ParametersDefinition? = parameters
    /**
     * Each invocation repeats the lookup instead of caching a result.
     */
    override fun invoke(): IDeviceManagerSpi {
        return callbacks.getKoin()
            .get(IDeviceManagerSpi::class, qualifier, parameters)
    }
}
