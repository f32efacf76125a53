/*
 * Wraps a function as a LiveData Observer that forwards each value to it; equals and hashCode go
 * by the wrapped function, so adapters around one function match each other.
 */
package com.transsion.module.sport.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): (Any?) -> Unit {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val equal =
            other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        return equal
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
