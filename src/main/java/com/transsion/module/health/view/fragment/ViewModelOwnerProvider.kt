/*
 * Function object that calls the wrapped producer on every invoke and does not cache the owner it
 * returns.
 */
package com.transsion.module.health.view.fragment

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("unused")
class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
