/*
 * Picks creation extras in fallback order: the producer's non-null result, then the owner's
 * default extras if the owner implements HasDefaultViewModelProviderFactory, else Empty. A
 * producer that returns null falls through like a missing producer.
 */
package com.transsion.module.device.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> ViewModelExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelExtras {
    override fun invoke(): ViewModelExtras = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: ViewModelExtras.Empty
}
