/*
 * Draws up to three concentric rings, outermost first, each made of a faint full-length track, an
 * opaque progress arc and an optional icon centred in a gap at the top. Callers set target
 * progress through setData or setSingleModeData, and startAnim eases the current progress fields
 * toward those targets, redrawing on each frame; setDataNoAnim and setProgress1..3 jump straight
 * to the value. All sizes scale from designSize, which onSizeChanged sets to the view width, so
 * icons are decoded only once a width is known and are recycled on detach. Index 0 means the outer
 * ring throughout: its icon, color, start offset, disable flag and progress.
 */
package com.transsion.common.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep

import com.transsion.common.utils.CubicBezierInterpolator
import com.transsion.common.utils.LogUtil
import kotlin.math.asin
import kotlin.math.min

/**
 * Keeps the class and its members from being removed or renamed when the app is shrunk.
 */
@Keep
class ThreeCircleView : View {
    private val TAG = "ThreeCircleView"
    constructor(mContext: Context) : this(mContext, null)
    /**
     * Secondary constructor bodies run after all property initializers, so mPaint and mPaint2
     * already exist here although they are declared below; mPaint strokes every arc with round
     * caps and mPaint2 only draws the icons.
     */
    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        mPaint.isAntiAlias = true
        mPaint.color = Color.RED
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
        mPaint.strokeCap = Paint.Cap.ROUND

        mPaint2.color = Color.WHITE
    }

    /**
     * Only one animator runs at a time, because startAnim detaches and cancels the previous one
     * before replacing it.
     */
    var mValueAnimator: ValueAnimator? = null

    private val mPaint = Paint()
    private val mPaint2 = Paint()
    /**
     * Current values drawn on each frame and moved by the animator; the mFinal fields are the
     * targets, which are also compared when an animation ends.
     */
    var mInsideProgress = 0f
    var mMiddleProgress = 0f
    var mOutSideProgress = 0f
    var mFinalInsideProgress = 0f
    var mFinalMiddleProgress = 0f
    var mFinalOutSideProgress = 0f
    /**
     * mDesignRect is the outer ring's bounds from onSizeChanged and must stay unchanged;
     * mDrawDesignRect is a reused copy that onDraw shrinks ring by ring.
     */
    var mDesignRect: RectF? = null
    var mDrawDesignRect: RectF? = null

    /**
     * Holds the view width after layout; the size getters scale from it as if the view were 120
     * wide, e.g. padding 0.125 × 120 = 15.
     */
    var designSize = 120
    var mStartAngle = 5f
    var mInsideBitmap: Bitmap? = null
    var mMiddleBitmap: Bitmap? = null
    var mOutsideBitmap: Bitmap? = null
    var mInsideBitmapRes: Int? = null
    var mOutsideBitmapRes: Int? = null
    var mMiddleBitmapRes: Int? = null
    /**
     * Ring colors by index, outer ring first; these are overwritten in place without a redraw.
     */
    val mColors = intArrayOf(
        Color.parseColor("#FF7108"),
        Color.parseColor("#ABE60B"),
        Color.parseColor("#12D3EF")
    )

    /**
     * onDraw insets each side by width × (1 − ratio), e.g. width 103 and ratio 0.9 give 10.3 px
     * per side; a ratio of 0 or less skips the inset.
     */
    var mRatio = 1.0f
    /**
     * When true, onDraw draws only index 0, the outer ring.
     */
    var mUseSingleMode = false
    /**
     * When false, each size getter is also capped at a fixed dp value.
     */
    var mDynamic = true
    /**
     * Ring indices hidden by disable(); stays null until the first call.
     */
    var mDisableArray: MutableList<Int>? = null

    fun setStartRatio(ratio:Float) {
        mRatio = ratio
        invalidate()
    }

    fun setFixedSize() {
        mDynamic = false
        postInvalidate()
    }

    /**
     * Vertical pixel offset added to the icon of ring index, where 0 is the outer ring.
     */
    private fun getStartPos(index: Int) : Int {
        return when (index) {
            0 -> mStartPos1
            1 -> mStartPos2
            else -> mStartPos3
        }
    }

    // Keeps tiny or almost complete progress visibly apart from empty and full arcs
    private fun bestProgress(progress: Float): Float {
        // For example 0.004 becomes 0.01 and 0.995 becomes 0.99, while exactly 0, exactly 1 and
        // values outside 0..1 pass through unchanged.
        var bestProgress = progress
        if (0 < progress && progress < 0.01f) {
            bestProgress = 0.01f
        }
        if (0.99f < progress && progress < 1) {
            bestProgress = 0.99f
        }
        return bestProgress
    }

    var mStartPos1 = 0
    var mStartPos2 = 0
    var mStartPos3 = 0

    fun setStartPos1(startPos: Int) {
        mStartPos1 = startPos
        invalidate()
    }

    fun setStartPos2(startPos: Int) {
        mStartPos2 = startPos
        invalidate()
    }

    fun setStartPos3(startPos: Int) {
        mStartPos3 = startPos
        invalidate()
    }


    fun setSingleModeColor(color:Int) {
        mColors[0] = color
    }

    /**
     * Animates toward a new inside target and leaves the other targets as they are; no clamping is
     * applied.
     */
    fun setSingleModeData(progress: Float) {
        mFinalInsideProgress = progress
        startAnim()
    }


    fun setData(
        outProgress: Float,
        middleProgress: Float,
        insideProgress: Float
    ) {
        LogUtil.logInfo("$TAG,outProgress=$outProgress")
        LogUtil.logInfo("$TAG,middleProgress=$middleProgress")
        LogUtil.logInfo("$TAG,insideProgress=$insideProgress")

        // Clamps only the upper end, e.g. 1.3 becomes 1.0, while negative values pass through.
        mFinalInsideProgress = min(1.0f, insideProgress)
        mFinalMiddleProgress = min(1.0f, middleProgress)
        mFinalOutSideProgress = min(1.0f, outProgress)
        startAnim()
    }

    /**
     * Jumps without animating; a running animation overwrites the current value on its next frame,
     * and its end check then animates to this new target.
     */
    fun setProgress1(progress: Float) {
        mFinalOutSideProgress = progress
        mOutSideProgress = progress
        invalidate()
    }

    fun setProgress2(progress: Float) {
        mMiddleProgress = progress
        mFinalMiddleProgress = progress
        invalidate()
    }

    fun setProgress3(progress: Float) {
        mFinalInsideProgress = progress
        mInsideProgress = progress
        invalidate()
    }

    /**
     * Targets and current values are set together, so nothing animates; postInvalidate also lets
     * this be called from a non-UI thread.
     */
    fun setDataNoAnim(
        outProgress: Float,
        middleProgress: Float,
        insideProgress: Float) {
        mFinalInsideProgress = insideProgress
        mFinalMiddleProgress = middleProgress
        mFinalOutSideProgress = outProgress

        mInsideProgress = insideProgress
        mMiddleProgress = middleProgress
        mOutSideProgress = outProgress
        postInvalidate()
    }

    fun setColors(color1: Int, color2: Int, color3: Int) {
        mColors[0] = color1
        mColors[1] = color2
        mColors[2] = color3
    }

    fun startAnim() {
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise start another run through setData.
        mValueAnimator?.removeAllListeners()
        mValueAnimator?.cancel()

        // Start and end values are copied now, so each frame interpolates between fixed numbers
        // even if the fields change meanwhile.
        val startProgress = arrayListOf(mInsideProgress, mMiddleProgress, mOutSideProgress)
        val endProgress = arrayListOf(mFinalInsideProgress, mFinalMiddleProgress, mFinalOutSideProgress)
        mValueAnimator = ValueAnimator.ofFloat(0F, 1F).setDuration(500L)
        mValueAnimator?.let {
            it.startDelay = 100L
            it.interpolator = CubicBezierInterpolator(0.33F, 0.00F, 0.66F, 1.00F)
            it.addUpdateListener {
                // The fraction already has the easing applied; e.g. start 0.2, end 0.8 and
                // fraction 0.5 give 0.5.
                val aFraction = it.getAnimatedFraction()
                mInsideProgress = (endProgress[0] - startProgress[0]) * aFraction + startProgress[0]
                mMiddleProgress = (endProgress[1] - startProgress[1]) * aFraction + startProgress[1]
                mOutSideProgress = (endProgress[2] - startProgress[2]) * aFraction + startProgress[2]
                postInvalidate()
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Targets changed during the run, for example by setDataNoAnim or
                    // setProgress1..3, leave current and target different here, so a new animation
                    // continues from where this one stopped.
                    if (mFinalInsideProgress != mInsideProgress || mMiddleProgress != mFinalMiddleProgress || mFinalOutSideProgress != mOutSideProgress) {
                        setData(mFinalOutSideProgress, mFinalMiddleProgress, mFinalInsideProgress)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            it.start()
        }
    }

    /**
     * The parameters run from outer to inside; before layout the ids are only stored and
     * onSizeChanged decodes them, because the icon size depends on the width.
     */
    fun setImageResources(outRes:Int, middleRes:Int, insideRes:Int) {
        mInsideBitmapRes = insideRes
        mMiddleBitmapRes = middleRes
        mOutsideBitmapRes = outRes
        if (width > 0) {
            createBitmaps()
            invalidate()
        }
    }

    /**
     * Each set id is decoded and scaled to an iconSize square, e.g. 14 px at width 120; ids that
     * were never set leave their bitmap untouched.
     */
    private fun createBitmaps() {
        mInsideBitmapRes?.let {
            mInsideBitmap = BitmapFactory.decodeResource(context.resources, it).let { bitmap ->
                Bitmap.createScaledBitmap(bitmap, iconSize.toInt(), iconSize.toInt(), true)
            }
        }
        mMiddleBitmapRes?.let {
            mMiddleBitmap = BitmapFactory.decodeResource(context.resources, it).let { bitmap ->
                Bitmap.createScaledBitmap(bitmap, iconSize.toInt(), iconSize.toInt(), true)
            }
        }
        mOutsideBitmapRes?.let {
            mOutsideBitmap = BitmapFactory.decodeResource(context.resources, it).let { bitmap ->
                Bitmap.createScaledBitmap(bitmap, iconSize.toInt(), iconSize.toInt(), true)
            }
        }
    }

    /**
     * Gap between rings. In fixed mode the result is min(15 dp, proportional value); e.g. density
     * 3 and width 600 give min(45, 75) = 45.
     */
    val padding: Float
        get() {
            return if (mDynamic) {
                designSize * 0.125f
            } else {
                min(resources.displayMetrics.density * 15, designSize * 0.125f)
            }
        }

    /**
     * Stroke width, 11 px at width 120.
     */
    val paintSize: Float
        get() {
            return if (mDynamic) {
                designSize * 0.09166667f
            } else {
                min(resources.displayMetrics.density * 11, designSize * 0.09166667f)
            }
        }
    /**
     * Icon side length, 14 px at width 120.
     */
    val iconSize: Float
        get() {
            return if (mDynamic) {
                designSize * 0.11666667f
            } else {
                min(resources.displayMetrics.density * 14, designSize * 0.11666667f)
            }
        }
    /**
     * Margin on each side of the icon, 1 px at width 120.
     */
    val iconPadding: Float
        get() {
            return if (mDynamic) {
                designSize * 0.008333334f
            } else {
                min(resources.displayMetrics.density * 1, designSize * 0.008333334f)
            }
        }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Covers reattachment after onDetachedFromWindow recycled the icons; width > 0 means the
        // view was already sized, and only the inside bitmap is checked.
        if (width > 0 && mInsideBitmap == null) {
            createBitmaps()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.logInfo("$TAG,onDetachedFromWindow")
        // Each bitmap is nulled after recycling so the null checks in onAttachedToWindow and
        // onSizeChanged rebuild it.
        mInsideBitmap?.recycle()
        mInsideBitmap = null
        mMiddleBitmap?.recycle()
        mMiddleBitmap = null
        mOutsideBitmap?.recycle()
        mOutsideBitmap = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val r = android.graphics.Rect(0, 0, w, h)
        // Only the width sets the scale; the height is not used for any size.
        designSize = w
        mDesignRect = RectF(r).apply {
            // Insets by half the stroke plus 3 px so the outer stroke stays inside the view, e.g.
            // w = 120 gives an inset of 8.5 and a rect width of 103.
            inset(paintSize / 2 + 3, paintSize / 2 + 3)
        }
        if (mInsideBitmap == null) {
            createBitmaps()
        }
    }

    fun disable(index: Int) {
        if (mDisableArray == null) {
            mDisableArray = ArrayList()
        }
        // Duplicate indices can be added but have no effect, since onDraw only checks contains.
        mDisableArray!!.add(index)
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until onSizeChanged has run.
        val rect = mDesignRect ?: return
        if (mDrawDesignRect == null) {
            mDrawDesignRect = RectF(rect)
        }
        val drawRect = mDrawDesignRect ?: return
        // Reset on every frame because the loop below shrinks it.
        drawRect.set(rect)
        if (mRatio > 0) {
            val w = rect.width()
            drawRect.inset(w * (1 - mRatio), w * (1 - mRatio))
        }
        mPaint.strokeWidth = paintSize
        val maxIndex = if (mUseSingleMode) 0 else 2
        for (i in 0..maxIndex) {
            val round = drawRect.width().div(2)
            // Half the gap angle, asin((2 × iconPadding + iconSize) / radius), so the icon and its
            // margins fit in the gap; at width 120 the radius is 51.5, giving asin(16 / 51.5) ≈
            // 18.1°.
            mStartAngle = Math
                .toDegrees(asin((iconPadding * 2 + iconSize) / round.toDouble())).toFloat()
            val needDisable = mDisableArray?.contains(i) == true
            canvas.save()
            var offsetX = iconSize / 2
            val offsetY = iconSize / 2
            // Moves to the view centre, then back by half the icon and down by the start offset,
            // so drawing at y = −round centres the icon on the ring's top point.
            canvas.translate(
                width / 2f,
                height / 2f
            )
            canvas.translate(
                -offsetX,
                -offsetY + getStartPos(i)
            )
            val bitmap = when (i){
                0 -> mOutsideBitmap
                1 -> mMiddleBitmap
                else -> mInsideBitmap
            }

            bitmap?.let {
                if (!needDisable) {
                    canvas.drawBitmap(it, 0f, -round.toFloat(), mPaint2)
                }
            }
            canvas.restore()

            // Color is set before alpha because setColor also replaces the alpha; 51 gives a track
            // at about 20% opacity.
            mPaint.color = mColors[i]
            mPaint.alpha = 51
            if (!needDisable) {
                // In canvas angles −90 is 12 o'clock and sweeps run clockwise, so 18.1° gives
                // start −71.9 and sweep 323.8, leaving a 36.2° gap centred on the top.
                canvas.drawArc(drawRect, -90 + mStartAngle, 360 - mStartAngle * 2, false, mPaint)
            }
            mPaint.alpha = 255
            if (!needDisable) {
                // The progress arc shares the track's start, and its sweep is scaled by progress,
                // e.g. 0.5 gives about 161.9°.
                canvas.drawArc(
                    drawRect,
                    -90 + mStartAngle,
                    (360 - mStartAngle * 2) * min(
                        1f,
                        when (i) {
                            0 -> {
                                bestProgress(
                                    mOutSideProgress
                                )
                            }

                            1 -> {
                                bestProgress(
                                    mMiddleProgress
                                )
                            }

                            else -> {
                                bestProgress(
                                    mInsideProgress
                                )
                            }
                        }
                    ),
                    false,
                    mPaint
                )
            }
            // Disabled rings still shrink the rect, so the rings inside them keep their positions.
            drawRect.inset(padding, padding)
            mStartAngle += 360 / 72f
        }

    }

}
