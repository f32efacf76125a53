/*
 * Draws a filled circle inside a square whose side is the view's smaller dimension. When focused,
 * it adds a grey outer ring, and with the inner-stroke option a second grey ring that pushes the
 * fill further in. The fill is either one solid colour or a sweep gradient. The gradient's colours
 * and stops are stored so that onLayout can rebuild the shader around the real centre. Each setter
 * returns the view for chaining and calls invalidate.
 */
package com.transsion.module.device.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.view.View
import com.transsion.module.device.R
import annotation.Keep2

class RoundView(context: Context) : View(context) {
    private var mHeight = 0
    private var mWidth = 0
    private val mMainPaint: Paint
    private val mStrokePaint: Paint
    /**
     * Thickness of the grey ring stroke, also used as an inset so that rings and fill do not
     * touch.
     */
    private var mStrokeLineWidth = 0f
    private var isFocus = false
    /**
     * Gap between the view's edge and the fill or inner ring.
     */
    private var mStrokeWidth = 0f
    private var isNeedInnerStroke = false
    private var isUseMultiColors = false
    private var mMultiColors: IntArray? = null
    private var mMultiPositions: FloatArray? = null

    fun isFocus(isFocus: Boolean): RoundView {
        this.isFocus = isFocus
        invalidate()
        return this
    }

    fun isNeedInnerStroke(isNeedInnerStroke: Boolean): RoundView {
        this.isNeedInnerStroke = isNeedInnerStroke
        invalidate()
        return this
    }

    @Keep2
    fun isUseMultiColors(isUseMultiColors: Boolean, colors: Array<Int>): RoundView {
        this.isUseMultiColors = isUseMultiColors
        mMultiColors = colors.toIntArray()
        // Null positions spread the colours evenly around the circle.
        mMultiPositions = null
        // Before the first layout mWidth and mHeight are 0, so this centre is only provisional
        // until onLayout rebuilds the shader.
        val sweep = SweepGradient(
            mWidth / 2.toFloat(),
            mHeight / 2.toFloat(),
            colors.toIntArray(),
            null
        )
        mMainPaint.shader = sweep
        invalidate()
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isFocus) {
            // The stroke is centred on the radius, so it is inset by one stroke thickness. For a
            // width of 100 and a thickness of 3 the radius is 47.
            canvas.drawCircle(
                mWidth / 2.toFloat(),
                mHeight / 2.toFloat(),
                mWidth / 2.toFloat() - mStrokeLineWidth,
                mStrokePaint
            )
        }
        // For a width of 100, an mStrokeWidth of 12 and a thickness of 3, the inner ring is at
        // radius 35 and the fill shrinks to 32.
        if (isNeedInnerStroke) {
            canvas.drawCircle(
                mWidth / 2f,
                mHeight / 2f,
                mWidth / 2f - mStrokeWidth - mStrokeLineWidth,
                mStrokePaint
            )
            canvas.drawCircle(
                mWidth / 2f,
                mHeight / 2f,
                mWidth / 2f - mStrokeWidth - 2 * mStrokeLineWidth,
                mMainPaint
            )
        } else {
            // With the same numbers and no inner ring, the fill radius is 35.
            canvas.drawCircle(
                mWidth / 2f,
                mHeight / 2f,
                mWidth / 2f - mStrokeWidth - mStrokeLineWidth,
                mMainPaint
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mWidth = right - left
        mHeight = bottom - top
        // Keep the drawing area square, using the smaller side
        if (mWidth > mHeight) {
            mWidth = mHeight
        } else {
            mHeight = mWidth
        }
        // This runs only while gradient colours are stored, moving the sweep centre to the final
        // size.
        mMultiColors?.let {
            mMainPaint.shader = SweepGradient(mWidth / 2.toFloat(), mHeight / 2.toFloat(), it, mMultiPositions)
        }
    }

    fun setColor(colors: Array<Int>): RoundView {
        with(mMainPaint) {
            // Reset drops any earlier shader, colour and anti-aliasing, so an empty array leaves
            // the paint in its default state.
            reset()
            // Clearing this keeps onLayout from restoring an old gradient after a solid colour is
            // set.
            mMultiColors = null
            if (colors.isEmpty()) {
                return this@RoundView
            }
            isAntiAlias = true
            if (colors.size == 1) {
                color = colors[0]
            } else {
                // SweepGradient needs as many positions as colours, so multi-colour input must
                // have exactly seven entries.
                val position = arrayOf(0f, .16f, .32f, .48f, .64f, .8f, 1f)
                // The centre comes from the size known at call time and is recomputed in
                // onLayout.
                mMultiColors = colors.toIntArray()
                mMultiPositions = position.toFloatArray()
                val sweep = SweepGradient(
                    mWidth / 2.toFloat(),
                    mHeight / 2.toFloat(),
                    colors.toIntArray(),
                    position.toFloatArray()
                )
                shader = sweep
            }
        }
        invalidate()
        return this
    }

    init {
        mMainPaint = Paint()
        mStrokePaint = Paint()
        // Both values are dimension resources, returned in pixels.
        mStrokeLineWidth = resources.getDimension(R.dimen.margin_3px)
        mStrokeWidth = resources.getDimension(R.dimen.margin_12px)
        mStrokePaint.strokeWidth = mStrokeLineWidth
        mStrokePaint.color = Color.parseColor("#C5C5C5")
        mStrokePaint.style = Paint.Style.STROKE
        mStrokePaint.strokeCap = Paint.Cap.ROUND

    }

}
