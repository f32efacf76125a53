/*
 * Returns a DeviceConnectedListViewModel on each call by asking the Koin container reached through
 * the given ComponentCallbacks, passing the stored qualifier and parameters through unchanged; as
 * a function type it can be used wherever a factory lambda is expected.
 */
package com.transsion.module.device.view.activity

import android.content.ComponentCallbacks
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeviceConnectedListViewModelInjector(
    private val callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
) : () -> DeviceConnectedListViewModel {
    private val qualifier: Qualifier? = qualifier
    private val parameters: ParametersDefinition? = parameters
    /**
     * Every call does a fresh lookup, so whether the same instance comes back depends on Koin's
     * definition.
     */
    override fun invoke(): DeviceConnectedListViewModel {
        return callbacks.getKoin()
            .get(DeviceConnectedListViewModel::class, qualifier, parameters)
    }
}
