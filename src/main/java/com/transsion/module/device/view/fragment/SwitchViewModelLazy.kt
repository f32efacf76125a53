/*
 * Fetches SwitchViewModel through Koin for a ViewModelStoreOwner, so the instance lives in that
 * owner's ViewModelStore and repeated calls on the same owner return it, passing any qualifier and
 * parameters.
 */
package com.transsion.module.device.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

import com.transsion.module.device.viewmodel.SwitchViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private inline fun ViewModelStoreOwner.switchViewModelLazy(qualifier: Qualifier? = null, noinline parameters: (() -> ParametersHolder)? = null): SwitchViewModel {
    return getViewModel(qualifier, SwitchViewModel::class, parameters)
}
