/*
 * Acts as a button's touch listener and draws a progress ring while the button is held. On press
 * it collects the count-down flow, stores each value as elapsedTime and redraws. The ring is a
 * background circle plus an arc swept from the top in proportion to elapsedTime out of 950 ms.
 * Release hides the ring, and a release within 100 ms of the press shows a toast.
 */
package com.transsion.module.sport.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.lifecycle.LifecycleCoroutineScope
import com.transsion.baselib.utils.ToastUtil
import com.transsion.module.sport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 按住按钮时绘制进度圆环的 Drawable
 */
class RingLockDrawable(
    button: Button,
    lifecycleScope: LifecycleCoroutineScope,
    @DimenRes strokeWidth: Int,
    @ColorRes backgroundColor: Int,
    @ColorRes progressColor: Int,
    private val strokeCap: Paint.Cap
) : Drawable(), View.OnTouchListener {
    val targetView: View = button
    private val scope: CoroutineScope = lifecycleScope
    private val context: Context = targetView.context
    private val paint: Paint = Paint()
    /**
     * Set in onBoundsChange. draw() reads it only while pressed, so bounds must be set before the
     * first press.
     */
    private lateinit var mBounds: Rect
    private lateinit var rectf: RectF
    private val progressColor: Int
    private val backgroundColor: Int
    /**
     * elapsedTime at which the arc reaches a full circle.
     */
    val countDownDuration: Long = 950
    private val pressThresholdMillis: Int = 100
    var pressed = false
    var elapsedTime: Long = 0
    var lastPressTime: Long = 0

    init {
        targetView.setOnTouchListener(this)
        paint.style = Paint.Style.STROKE
        // Resource ids are resolved to ARGB colours once, here.
        this.progressColor = context.resources.getColor(progressColor, null)
        this.backgroundColor = context.resources.getColor(backgroundColor, null)
        paint.strokeWidth = context.resources.getDimensionPixelSize(strokeWidth).toFloat()
        paint.isAntiAlias = true
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.mBounds = bounds
        rectf = RectF(mBounds)
        // The stroke is centred on the path, so an inset of a whole stroke width keeps the arc
        // inside the bounds with a margin.
        rectf.inset(paint.strokeWidth, paint.strokeWidth)
    }

    override fun draw(canvas: Canvas) {
        if (!pressed) {
            // Nothing is drawn when the button is not pressed.
            canvas.drawColor(Color.TRANSPARENT)
            return
        }
        paint.color = backgroundColor
        // The radius comes from the width only, and the circle is centred in the bounds.
        canvas.drawCircle(
            mBounds.width() / 2f,
            mBounds.height() / 2f,
            mBounds.width() / 2f - paint.strokeWidth, paint
        )
        paint.color = progressColor
        paint.strokeCap = strokeCap
        // For example, an elapsedTime of 475 gives 180 degrees. Values of 950 or more give 360 or
        // more, which drawArc draws as a full oval.
        val sweepAngle = 360f * (1f * elapsedTime / countDownDuration)
        // An angle of -90 starts the arc at twelve o'clock and sweeps it clockwise.
        canvas.drawArc(rectf, -90f, sweepAngle, false, paint)

    }


    /**
     * Alpha is ignored. The paint keeps the resolved colours.
     */
    override fun setAlpha(alpha: Int) {
    }

    /**
     * Colour filters are ignored as well.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Recorded for the short-press check on release; the countdown starts again from
                // zero.
                lastPressTime = System.currentTimeMillis()
                elapsedTime = 0
                pressed = true
                // Collection runs in the lifecycle scope, so it ends when that lifecycle ends.
                flow {
                    emitAll(this@RingLockDrawable.startCountDownFlow())
                }.onEach {
                    elapsedTime = it
                    // Each emitted value redraws the ring with the new sweep.
                    invalidateSelf()
                }.flowOn(Dispatchers.Main).launchIn(scope)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // From the next redraw, draw() paints nothing.
                pressed = false
                // For example, a press at 1000 and a release at 1080 give 80 ms, which is under
                // the 100 ms threshold, so the toast shows.
                if (System.currentTimeMillis() - lastPressTime < pressThresholdMillis) {
                    //按压时间过短时提示
                    ToastUtil.showToastRes(context, R.string.sport_end_by_press)
                }
            }
        }
        // Consuming every event keeps the button's own onTouchEvent, and so its click handling,
        // from running.
        return true
    }
}
