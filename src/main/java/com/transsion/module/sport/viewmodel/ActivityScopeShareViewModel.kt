/*
 * Lets several ViewModelStores share one instance of each ActivityScopeShareViewModel subclass.
 * ShareViewModelFactory keeps one instance per class in a cache shared by all factories and counts
 * each create call. Each onCleared from an owning store lowers that count. At zero, the instance
 * leaves the cache, so the next create builds a fresh one.
 */
package com.transsion.module.sport.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.atomic.AtomicInteger

/**
 *type:    ViewModel with Reference Counting
 *desc:    ViewModel that manages its own lifecycle based on reference count
 */
abstract class ActivityScopeShareViewModel(application: Application) : AndroidViewModel(application) {

    private val refCount = AtomicInteger(0)
    internal var onClearedAction: (() -> Unit)? = null

    /**
     * Final, so subclasses cannot bypass the count. For example, two owners give a count of 2. The
     * first clear leaves 1 and keeps the cached instance, and the second reaches 0 and removes it.
     */
    final override fun onCleared() {
        val count = refCount.decrementAndGet()
        if (count == 0) {
            onClearedAction?.invoke()
        } else if (count < 0) {
            // Reset an unbalanced count
            refCount.set(0)
        }
    }

    /**
     * Custom ViewModelProvider.Factory that manages ActivityScopeShareViewModel lifecycle.
     */
    internal class ShareViewModelFactory(
        private val delegateFactory: ViewModelProvider.Factory?
    ) : ViewModelProvider.NewInstanceFactory() {

        companion object {
            /**
             * Keyed by the requested class and shared by every factory instance, so all owners
             * asking for the same class get the same object.
             */
            private val modelCache = HashMap<Class<*>, ActivityScopeShareViewModel>()
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (ActivityScopeShareViewModel::class.java.isAssignableFrom(modelClass)) {
                val viewModel = modelCache.getOrPut(modelClass) {
                    val newVm = (if (delegateFactory == null) super.create(modelClass) else delegateFactory.create(modelClass)) as ActivityScopeShareViewModel
                    // Removing the entry when the last owner clears means a later request builds a
                    // new instance instead of returning the cleared one.
                    newVm.onClearedAction = {
                        modelCache.remove(modelClass)
                    }
                    newVm
                }
                // Incremented on cache hits and misses alike, once per create call.
                viewModel.refCount.incrementAndGet()
                return viewModel as T
            }
            // Other ViewModel types skip the cache and always come from NewInstanceFactory, never
            // from delegateFactory.
            return super.create(modelClass)
        }
    }
}
