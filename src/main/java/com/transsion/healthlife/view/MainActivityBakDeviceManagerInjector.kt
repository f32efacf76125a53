/*
 * Same lazy Koin lookup of the device manager SPI as injectDeviceManager, resolved only on first
 * access with the given qualifier and parameters.
 */
package com.transsion.healthlife.view

import android.content.ComponentCallbacks
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun  ComponentCallbacks.injectDeviceManagerBak(
	qualifier: Qualifier?,
	parameters: ParametersDefinition?
) = lazy {
	getKoin().get<IDeviceManagerSpi>(
		qualifier,
		parameters
	)
}
