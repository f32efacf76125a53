package com.transsion.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

/**
 * For languages with tall glyphs: inflated text views keep the font padding, so their glyphs are
 * not cut off. Inflation stays with the wrapped factory.
 */
class PaddingFactory2(val inflaterFactory: LayoutInflater.Factory2) : DelegatingFactory2(inflaterFactory) {
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val view = inflaterFactory.onCreateView(parent, name, context, attrs)
        if (view is TextView) {
            view.includeFontPadding = true
        }
        return view
    }
}
