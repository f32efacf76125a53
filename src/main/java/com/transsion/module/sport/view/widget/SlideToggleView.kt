/*
 * Draws a slide-to-unlock bar made of a centered hint text, an arrow at the end and a block image,
 * with touches handed to a ViewDragHelper whose callback receives this view. The view intercepts
 * and consumes gestures through the helper, and computeScroll keeps requesting frames while the
 * helper settles the block into place. SlideToggleListener declares the unlock and reset events,
 * registered through the listener property or setSlideToggleListener.
 */
package com.transsion.module.sport.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.customview.widget.ViewDragHelper
import com.transsion.module.sport.R

class SlideToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    interface SlideToggleListener {
        fun onSlideUnlocked(v: SlideToggleView)
        fun onSlideReset(v: SlideToggleView)
    }

    var remainDistance: Int = 10

    private val titleView = TextView(context)
    private val arrowView = ImageView(context)
    val blockView = ImageView(context)
    /**
     * Sensitivity 1f keeps the helper's normal touch slop; the drag callback is handed this view.
     */
    val viewDragHelper = ViewDragHelper.create(
        this, 1f, SlideToggleDragCallback(this)
    )

    var listener: SlideToggleListener? = null

    val edgePadding = 4
    val outerPadding = 4
    val innerPadding = 4

    init {

        val blockDrawable = context.getDrawable(R.drawable.sport_ic_unlock)
        // The title has a fixed width from a dimension resource, is centered in the bar, stays on
        // one line and is cut with an ellipsis at the end if too long.
        val titleLayoutParams = LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.margin_450px), LayoutParams.WRAP_CONTENT
        ).also {
            it.gravity = Gravity.CENTER
        }
        titleView.apply {
            gravity = Gravity.CENTER
            text = context.getString(R.string.sport_slide_unlock)
            setTextAppearance(R.style.text_45_regular_999)
            setTextColor(ContextCompat.getColor(getContext(), R.color.sport_color_CCC_DDD))
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
        }
        val arrDra = context.getDrawable(R.drawable.sport_ic_arr_right)
        arrowView.background = arrDra
        val arrLargs = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            marginEnd = context.resources.getDimensionPixelSize(R.dimen.margin_40px)
        }


        // Children are added arrow, then title, then block, so the block is drawn on top of both
        // as it moves over them.
        addView(arrowView, arrLargs)
        addView(titleView, titleLayoutParams)
        blockView.apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageDrawable(blockDrawable)
        }
        // The block fills the height minus outerPadding on each side and wraps its drawable's
        // width, with CENTER_INSIDE scaling the image down if it does not fit.
        addView(blockView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            setMargins(outerPadding, outerPadding, outerPadding, outerPadding)
        })
    }

    override fun computeScroll() {
        // While the helper is still animating the block toward its target, another frame is
        // requested so this method runs again; once settled it falls through to the default.
        if (viewDragHelper.continueSettling(true)) {
            invalidate()
        } else {
            super.computeScroll()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The helper decides from each event whether the gesture should be taken away from the
        // children.
        return viewDragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(event)
        // Returning true keeps the following move and up events coming to this view, so the helper
        // sees the whole drag.
        return true
    }

    fun setBlockDrawable(drawable: Drawable?) {
        blockView.setImageDrawable(drawable)
    }

    fun setText(text: String?) {
        titleView.text = text
    }

    fun setTextColor(color: Int) {
        titleView.setTextColor(color)
    }

    fun setTextSize(size: Float) {
        titleView.textSize = size
    }

    fun setSlideToggleListener(l: SlideToggleListener?) {
        this.listener = l
    }

}
