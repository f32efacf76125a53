/*
 * Suspend function object that, when invoked with a CoroutineScope, fetches the EventViewModel
 * held by the given ViewModelStoreOwner. Invocations that share an owner therefore reach the same
 * EventViewModel instance.
 */
package com.evnonix.eventbus.core

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope

class ObserveEventCoroutine(
    private val scope: ViewModelStoreOwner,
    private val isSticky: Boolean,
    private val onReceived: (Any) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // ViewModelProvider returns the EventViewModel already stored for this owner, or creates
        // one and stores it.
        val eventViewModel = ViewModelProvider(scope).get(EventViewModel::class.java)
        TODO()
    }
}
