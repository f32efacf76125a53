package com.transsion.module.device.view.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; two instances are equal when they wrap the same function.
class FunctionObserver(private val functionDelegate: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): (Any?) -> Unit {
        return functionDelegate
    }

    override fun onChanged(t: Any?) {
        functionDelegate.invoke(t)
    }

    /**
     * Any Observer that also adapts a function compares by its wrapped function, so a fresh
     * wrapper can stand in for one already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            val otherFun = (other as FunctionAdapter).getFunctionDelegate()
            return functionDelegate == otherFun
        } else {
            return false
        }
    }

    /**
     * Hashes the wrapped function so equal wrappers hash alike, as hash-based collections require.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
