/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped lambda, so two
 * wrappers around one lambda count as the same observer.
 */
package com.transsion.module.device.view.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val functionDelegate: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): (Any?) -> Unit = functionDelegate
    override fun onChanged(data: Any?) {
        functionDelegate(data)
    }

    /**
     * Any Observer that is also a FunctionAdapter compares by its delegate, not just
     * FunctionObserver instances.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
