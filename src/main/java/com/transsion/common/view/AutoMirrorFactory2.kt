/*
 * Wraps a LayoutInflater.Factory2 so that each ImageView it inflates with a drawable gets that
 * drawable marked auto-mirrored, letting it flip in right-to-left layouts; the wrapped factory
 * still creates every view.
 */
package com.transsion.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

class AutoMirrorFactory2(val inflaterFactory: LayoutInflater.Factory2) :
    DelegatingFactory2(
        inflaterFactory
    ) {
    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // A null result or any view other than an ImageView is returned unchanged.
        val view = inflaterFactory.onCreateView(parent, name, context, attrs)
        if (view is ImageView) {
            val imageView = view
            // views already flipped through scaleX are left as they are
            if (imageView.drawable != null && imageView.scaleX != -1.0f) {
                imageView.drawable.setAutoMirrored(true)
            }
        }
        return view
    }
}
