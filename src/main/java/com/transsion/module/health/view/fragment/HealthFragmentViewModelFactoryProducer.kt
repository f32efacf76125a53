/*
 * Picks the ViewModel factory for a lazily resolved owner: the owner's own default factory when it
 * provides one, otherwise the default factory of the fragment that requested the ViewModels.
 */
package com.transsion.module.health.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class HealthFragmentViewModelFactoryProducer(
    private val viewModelsFragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ownerDelegate.value.run {
            if (this is HasDefaultViewModelProviderFactory) {
                defaultViewModelProviderFactory
            } else {
                viewModelsFragment.defaultViewModelProviderFactory
            }
        }
    }
}
