/*
 * Forwards the onCreateView overload without a parent to the wrapped factory and makes it final,
 * so subclasses can customise only the overload that receives a parent.
 */
package com.transsion.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

abstract class DelegatingFactory2(val factory: LayoutInflater.Factory2) : LayoutInflater.Factory2 {
    final override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return factory.onCreateView(name, context, attrs)
    }
}
