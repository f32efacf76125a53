/*
 * Wraps a Koin ViewModel lookup for DeviceScanViewModel in a function object; invoke() resolves it
 * against the owning fragment's ViewModel store, so repeated calls for the same fragment return
 * the same instance instead of creating a new one.
 */
package com.transsion.module.device.view.fragment

import androidx.fragment.app.Fragment
import com.transsion.module.device.viewmodel.DeviceScanViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the DeviceScanViewModel for DeviceScanDialogFragment through Koin.
 */
class DeviceScanDialogFragmentViewModelLambda(
    private val viewModelOwner: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DeviceScanViewModel {
    override fun invoke(): DeviceScanViewModel = viewModelOwner
        .getViewModel<DeviceScanViewModel>(qualifier, parameters = parameters)
}
