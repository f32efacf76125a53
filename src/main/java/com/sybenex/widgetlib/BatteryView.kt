/*
 * Draws a battery level view whose rectangle always covers the whole measured area and is filled
 * with the default paint whenever power is above zero. Each time the charging flag or the power
 * changes, the view asks for a redraw through postInvalidate, which may be called from any thread.
 */
package com.sybenex.widgetlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

class BatteryView(context: Context) : View(context) {
    private var mPaint: Paint = Paint()

    private var mRectDst : Rect = Rect()

    /**
     * 是否在充电
     */
    var mCharging = false
        set(value) {
            field = value
            postInvalidate()
        }

    var mPower = 0
        set(value) {
            // Clamps to 0..100: 130 is stored as 100 and -5 as 0.
            field = if (value < 0) {
                0
            } else if (value > 100) {
                100
            } else {
                value
            }
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // At zero power nothing is drawn, so the view stays empty.
        if (mPower > 0) {
            val paint = mPaint
            canvas?.drawRect(mRectDst, paint)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        var h = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(w, h)
        // The rect follows each new measured size so that onDraw fills the full view.
        mRectDst.set(0, 0, w, h)
    }

}
