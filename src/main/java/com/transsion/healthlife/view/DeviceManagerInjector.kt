/*
 * Provides a lazy delegate that fetches the device manager SPI from Koin on first access, passing
 * along the optional qualifier and parameters.
 */
package com.transsion.healthlife.view

import android.content.ComponentCallbacks
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun ComponentCallbacks.injectDeviceManager(
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) = lazy {
    getKoin().get<IDeviceManagerSpi>(
        qualifier,
        parameters
    )
}
