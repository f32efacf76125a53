/*
 * Resolves IDeviceManagerSpi from the Koin scope of any Android component, passing on an optional
 * qualifier and parameter factory; resolution happens on each call.
 */
package com.transsion.module.device.view.fragment

import android.content.ComponentCallbacks

import com.transsion.spi.devicemanager.IDeviceManagerSpi
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * The opt-in is required because getKoinScope is marked KoinInternalApi.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
private inline fun ComponentCallbacks.injectDeviceManager(qualifier: Qualifier? = null, noinline parameters: (() -> ParametersHolder)? = null): IDeviceManagerSpi {
    return getKoinScope().get(IDeviceManagerSpi::class, qualifier, parameters)
}
