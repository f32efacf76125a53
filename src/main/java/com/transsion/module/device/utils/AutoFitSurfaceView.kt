/*
 * A TextureView whose measured size is exactly the size in each of the parent's measure specs,
 * whatever their mode. With wrap_content it therefore fills all the space offered.
 */
package com.transsion.module.device.utils

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

class AutoFitSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextureView(
    /* context = */ context, attrs
) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val w = View.MeasureSpec.getSize(widthMeasureSpec)
        val h = View.MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(w, h)
    }
}
