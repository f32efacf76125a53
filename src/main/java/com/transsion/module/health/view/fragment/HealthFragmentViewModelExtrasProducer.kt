/*
 * Supplies ViewModel creation extras, preferring the caller-given producer; when that is absent or
 * returns null, it falls back to the owner's default extras, or to empty extras if the owner
 * offers no defaults.
 */
package com.transsion.module.health.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class HealthFragmentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only on this fallback path.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.run {
                if (this is HasDefaultViewModelProviderFactory) {
                    defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
    }
}
