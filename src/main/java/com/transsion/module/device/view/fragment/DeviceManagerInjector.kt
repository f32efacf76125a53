/*
 * Produces an IDeviceManagerSpi on each invocation by passing the held callbacks, parameter
 * producer, qualifier and the IDeviceManagerSpi class to the calls under
 * org.koin.android.ext.android. Nothing is cached here.
 */
package com.transsion.module.device.view.fragment

import android.content.ComponentCallbacks
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import app.key.KeyProvider

class DeviceManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: KeyProvider?,
    private val parameters: (() -> Any?)?
): () -> IDeviceManagerSpi {
    override fun invoke(): IDeviceManagerSpi =
        org.koin.android.ext.android.a_2.a(callbacks).a(
            parameters,
            IDeviceManagerSpi::class,
            qualifier
        )
}
