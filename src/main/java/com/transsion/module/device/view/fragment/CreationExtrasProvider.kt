package com.transsion.module.device.view.fragment

import androidx.fragment.app.u0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import extras.ViewModelExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> ViewModelExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelExtras {
    /**
     * Order: the extrasProducer result, then the owner's default extras if it has them, else
     * Empty.
     */
    override fun invoke(): ViewModelExtras = extrasProducer?.invoke() ?: (u0_2.a(ownerDelegate) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: ViewModelExtras.Empty
}
