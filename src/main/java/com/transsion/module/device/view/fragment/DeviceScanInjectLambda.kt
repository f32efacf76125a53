/*
 * Wraps a Koin lookup of IDeviceManagerSpi in a function object, so that each invoke() resolves it
 * from the given component with the stored qualifier and parameters, and a null qualifier selects
 * the unqualified definition.
 */
package com.transsion.module.device.view.fragment

import android.content.ComponentCallbacks
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the IDeviceManagerSpi for DeviceScanDialogFragment through Koin.
 */
class DeviceScanDialogFragmentInjectLambda(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IDeviceManagerSpi {
    override fun invoke(): IDeviceManagerSpi = thisInject
        .get<IDeviceManagerSpi>(qualifier, parameters)
}
