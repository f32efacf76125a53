/*
 * Draws up to three concentric progress rings (outside, middle, inside), each with an optional
 * icon at its twelve o'clock gap and a faint background track whose alpha follows the system
 * screen brightness. Each ring keeps a target progress (the mFinal fields, filtered through
 * bestProgress) and a displayed progress that startAnim interpolates toward the target over 500
 * ms, restarting itself if the targets moved while it ran. reset and the setProgress methods
 * instead jump straight to the target. The host calls onPreShow and onShow before display, which
 * read the brightness and register a ContentObserver, and onDismiss afterwards, which unregisters
 * it and stops any animation.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.database.ContentObserver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.annotation.Keep
import com.transsion.secondaryhome.view.TranRemoteInterface
import kotlin.math.asin
import com.transsion.common.utils.CubicBezierInterpolator

/**
 * Ring geometry comes from designSize, not from the view's measured size, so with the default 360
 * the stroke is 33, icons are 42 square, icon padding is 3 and rings sit 45 apart on each side.
 */
@Keep
class ThreeCircleView : View, TranRemoteInterface {
    private val TAG = "ThreeCircleView"

    private val mPaint = Paint()
    private val mPaint2 = Paint()

    var designSize = 360
    var mDesignRect: RectF? = null
    var mStartAngle = 4F
    var mDrawDesignRect: RectF? = null
    var mValueAnimator: ValueAnimator? = null
    val mColors = intArrayOf(
        Color.parseColor("#FF7108"),
        Color.parseColor("#ABE60B"),
        Color.parseColor("#12D3EF"),
    )
    /**
     * Ring indexes passed to disable; a listed ring draws neither its icon nor its arcs.
     */
    var mDisableArray: MutableList<Int>? = null

    var mDynamic = true
    var mStartPos1 = 0
    var mStartPos2 = 0
    var mStartPos3 = 0

    var mInsideBitmap: Bitmap? = null
    var mInsideBitmapRes: Int? = null
    var mMiddleBitmap: Bitmap? = null
    var mMiddleBitmapRes: Int? = null
    var mOutsideBitmap: Bitmap? = null
    var mOutsideBitmapRes: Int? = null

    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, attrs: AttributeSet?) : super(
        mContext, attrs
    ) {
        mPaint.isAntiAlias = true
        mPaint.color = Color.RED
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
        mPaint.strokeCap = Paint.Cap.ROUND

        mPaint2.color = Color.WHITE
    }

    override fun onDismiss() {
        mValueAnimator?.cancel()

        try {
            context.contentResolver.unregisterContentObserver(mContentResolver)
        } catch (e: Throwable) {
        }
    }

    override fun onActivityResume() {

    }

    override fun onActivityPause() {

    }

    @Throws(Settings.SettingNotFoundException::class)
    override fun onPreShow() {
        // getInt without a default throws SettingNotFoundException when the setting is absent,
        // hence the Throws declaration.
        mBright =
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
    }

    override fun onShow() {
        try {
            context.contentResolver.registerContentObserver(
                Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, mContentResolver
            )
        } catch (e: Throwable) {
        }
        // Targets can differ from displayed values after setProgress1, which stores 0.005 raw but
        // 0.01 as the target, so showing the view animates that gap closed.
        if (mFinalInsideProgress != mInsideProgress || mFinalMiddleProgress != mMiddleProgress || mFinalOutSideProgress != mOutSideProgress) {
            setData(mFinalOutSideProgress, mFinalMiddleProgress, mFinalInsideProgress)
        }
    }

    override fun onDestroy() {
        mValueAnimator?.cancel()
    }

    var mFinalInsideProgress = 0F
        set(value) {
            field = bestProgress(value)
        }
    var mFinalMiddleProgress = 0F
        set(value) {
            field = bestProgress(value)
        }
    var mFinalOutSideProgress = 0F
        set(value) {
            field = bestProgress(value)
        }

    var mInsideProgress = 0F
    var mMiddleProgress = 0F
    var mOutSideProgress = 0F
    var mInAnimation: Boolean = false

    var mRatio: Float = 0F

    var mUseSingleMode = false


    // Keeps tiny or almost-full progress values visible as a distinct arc, capped at 1
    private fun bestProgress(p: Float): Float {
        var p = p
        if (0F < p && p < 0.01F) {
            p = 0.01F
        }
        if (p > 0.99F && p < 1F) {
            p = 0.99F
        }
        if (1F > p) {
            return p
        } else {
            return 1F
        }
    }

    val paintSize get() = designSize * 0.09166667F
    val iconSize get() = designSize * 0.11666667F
    val iconPadding get() = designSize * 0.008333334F
    val padding get() = designSize * 0.125F

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insetting by half the stroke keeps the outer stroke inside the view bounds; for a 360 px
        // view the rect becomes 16.5..343.5.
        mDesignRect = RectF(Rect(0, 0, w, h))
        mDesignRect?.inset(paintSize / 2, paintSize / 2)

        // Bitmaps need iconSize and resource ids; they are built here only once, and later by
        // setImageResources when the view already has a width.
        if (mInsideBitmap == null) {
            createBitmaps()
        }
    }

    var mResetFlag = true

    /**
     * Jumps to the given values with no animation; mResetFlag makes any still-running update
     * listener ignore its frames until setData clears the flag.
     */
    @Synchronized
    fun reset(outSideProgress: Float, middleProgress: Float, insideProgress: Float) {
        mValueAnimator?.cancel()
        mResetFlag = true
        mFinalInsideProgress = insideProgress
        mFinalMiddleProgress = middleProgress
        mFinalOutSideProgress = outSideProgress

        mInsideProgress = insideProgress
        mMiddleProgress = middleProgress
        mOutSideProgress = outSideProgress
        Log.d(TAG, "setDataNoAnim")
        postInvalidate()
    }

    fun setColors(outsideColor: Int, middleColor: Int, insideColor: Int) {
        mColors[0] = outsideColor
        mColors[1] = middleColor
        mColors[2] = insideColor
    }

    fun setProgress1(progress: Float) {
        mFinalOutSideProgress = progress
        mOutSideProgress = progress
        invalidate()
    }

    fun setSingleModeData(progress: Float) {
        mFinalOutSideProgress = progress
        startAnim()
    }

    fun setSingleModeColor(color: Int) {
        mColors[0] = color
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
     * Stores new targets and animates toward them; if an animation is already running, its end
     * handler picks up these targets and starts another pass.
     */
    @Synchronized
    fun setData(outSideProgress: Float, middleProgress: Float, insideProgress: Float) {
        mResetFlag = false
        mFinalInsideProgress = insideProgress
        mFinalMiddleProgress = middleProgress
        mFinalOutSideProgress = outSideProgress
        Log.d("gsa", "setData $outSideProgress,$middleProgress,$insideProgress")
        startAnim()
    }

    @Synchronized
    fun startAnim() {
        Log.d(
            "gsa",
            "startAnim $mResetFlag, $mInAnimation,$mOutSideProgress,$mMiddleProgress,$mInsideProgress"
        )
        // Only one animation runs at a time, so calls made meanwhile only update the targets.
        if (mInAnimation) {
            return
        }
        mInAnimation = true
        // Removing the listeners before cancelling keeps the old animator from writing progress
        // after it is replaced.
        mValueAnimator?.removeAllUpdateListeners()
        mValueAnimator?.cancel()
        // Start and end values are captured once, so target changes during this pass do not bend
        // the current animation.
        val mAnimValuesStart: MutableList<Float> =
            arrayListOf(mInsideProgress, mMiddleProgress, mOutSideProgress)
        val mAnimValuesEnd: MutableList<Float> =
            arrayListOf(mFinalInsideProgress, mFinalMiddleProgress, mFinalOutSideProgress)

        val animator = ValueAnimator.ofFloat(0F, 1F).setDuration(500)
        animator.interpolator = CubicBezierInterpolator(0.33f, 0f, 0.66f, 1f)
        animator.addUpdateListener {
            // mResetFlag starts true and only setData clears it, so setSingleModeData alone
            // animates nothing until setData has been called once.
            if (mResetFlag) {
                return@addUpdateListener;
            }
            Log.d(
                TAG,
                "addUpdateListener ${it.animatedFraction},$mOutSideProgress ${mAnimValuesEnd[2]}"
            )
            val percent = it.animatedFraction;
            // Linear blend per ring, eased by the interpolator: start 0.2, end 0.8, fraction 0.5
            // gives 0.5.
            mInsideProgress = mAnimValuesStart[0] + (mAnimValuesEnd[0] - mAnimValuesStart[0]) * percent
            mMiddleProgress = mAnimValuesStart[1] + (mAnimValuesEnd[1] - mAnimValuesStart[1]) * percent
            mOutSideProgress = mAnimValuesStart[2] + (mAnimValuesEnd[2] - mAnimValuesStart[2]) * percent
            postInvalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            // Per-animator flag, because Android calls onAnimationEnd after onAnimationCancel as
            // well.
            private var mCancelled = false

            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                Log.d(TAG, "onAnimationEnd $mResetFlag $mOutSideProgress")
                mInAnimation = false
                if (mCancelled) {
                    return
                }
                // Equal values mean the targets were unchanged during the pass; otherwise another
                // pass runs toward the newest targets.
                if (mFinalInsideProgress == mInsideProgress && mMiddleProgress == mFinalMiddleProgress && mFinalOutSideProgress == mOutSideProgress) {

                } else {
                    setData(mFinalOutSideProgress, mFinalMiddleProgress, mFinalInsideProgress)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                mCancelled = true
                mInAnimation = false
            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.start();
        mValueAnimator = animator
    }

    /**
     * Repeated calls add duplicate entries, which only the contains check in onDraw reads.
     */
    fun disable(index: Int) {
        if (mDisableArray == null) {
            mDisableArray = mutableListOf()
        }
        mDisableArray?.add(index)
    }

    fun setImageResources(outsideRes: Int, middleRes: Int, insideRes: Int) {
        mInsideBitmapRes = insideRes
        mMiddleBitmapRes = middleRes
        mOutsideBitmapRes = outsideRes
        if (width > 0) {
            createBitmaps()
            invalidate()
        }
    }

    public override fun onDraw(canvas: Canvas) {
        // Nothing draws until onSizeChanged has set mDesignRect.
        val rect = mDesignRect ?: return
        // The draw rect is reused across frames and reset from mDesignRect each time, because the
        // loop insets it once per ring.
        var drawRect = mDrawDesignRect
        if (drawRect == null) {
            mDrawDesignRect = RectF(rect)
            drawRect = mDrawDesignRect ?: return
        }
        drawRect.set(rect)
        // A positive mRatio shrinks every ring by that many pixels per side.
        if (mRatio > 0F) {
            drawRect.inset(mRatio, mRatio)
        }
        mPaint.strokeWidth = paintSize
        // Single mode draws only ring 0, the outside ring.
        val max = if (mUseSingleMode) {
            0
        } else {
            2
        }
        for (index in 0..max) {
            val radius = drawRect.width() / 2F
            // The arc leaves a gap of mStartAngle degrees on each side of the top for the icon;
            // with radius 163.5 and iconSize 42 plus 6 padding, asin(48/163.5) is about 17.07
            // degrees, so the full sweep is about 325.86 degrees.
            mStartAngle = Math.toDegrees(
                asin(
                    (iconSize + 2 * iconPadding).toDouble() / radius.toDouble()
                )
            ).toFloat()
            val disable = mDisableArray?.contains(index) == true
            canvas.save()
            canvas.translate(width / 2F, height / 2F)

            // After centring, the icon is shifted left by half its size and down by the ring's
            // start position, then drawn at y = -radius so it sits at the ring's top.
            canvas.translate(-iconSize / 2F, -iconSize / 2F + getStartPos(index))
            val bitmap = when (index) {
                0 -> mOutsideBitmap
                1 -> mMiddleBitmap
                else -> mInsideBitmap
            }
            if (bitmap != null && !disable) {
                canvas.drawBitmap(bitmap, 0F, -radius, mPaint2)
            }
            canvas.restore()

            mPaint.color = mColors[index]
            // Background track alpha is 102 when brightness is below 20 and 51 otherwise.
            mPaint.alpha = (255 * if (mBright < 20) {
                0.4
            } else {
                0.2
            }).toInt()
            if (!disable) {
                if (!mUseSingleMode && mAlwaysDrawBg) {
                    canvas.drawArc(
                        drawRect,
                        -90 + mStartAngle,
                        360 - 2 * mStartAngle, false, mPaint
                    )
                }
            }
            mPaint.alpha = 255
            if (!disable) {
                // The progress arc starts clockwise from the right edge of the icon gap and covers
                // progress times the gap-free sweep.
                canvas.drawArc(
                    drawRect,
                    -90 + mStartAngle, (360 - 2 * mStartAngle) * when (index) {
                        0 -> mOutSideProgress
                        1 -> mMiddleProgress
                        else -> mInsideProgress
                    }, false, mPaint
                )
            }


            // Each following ring is 45 px smaller per side at the default designSize.
            drawRect.inset(padding, padding)
            mStartAngle += 5F
        }
    }

    var mBright = 255
    var mAlwaysDrawBg = true

    /**
     * Vertical pixel offset for the icon of ring 0, 1 or 2; any other index uses the third value.
     */
    private fun getStartPos(index: Int): Int {
        return when (index) {
            0 -> mStartPos1
            1 -> mStartPos2
            else -> mStartPos3
        }
    }


    fun setFixedSize() {
        mDynamic = true
        postInvalidate()
    }

    fun setStartRatio(radio: Float) {
        mRatio = radio
        invalidate()
    }

    fun setStartPos1(pos: Int) {
        mStartPos1 = pos
        invalidate()
    }

    fun setStartPos2(pos: Int) {
        mStartPos2 = pos
        invalidate()
    }

    fun setStartPos3(pos: Int) {
        mStartPos3 = pos
        invalidate()
    }

    /**
     * Each icon is decoded from its resource and scaled to iconSize square; a failure leaves the
     * remaining icons unset.
     */
    private fun createBitmaps() {
        try {
            mInsideBitmapRes?.let {
                mInsideBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(
                        context.resources,
                        it
                    ), iconSize.toInt(), iconSize.toInt(), true
                );
            }
            mMiddleBitmapRes?.let {
                mMiddleBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(
                        context.resources,
                        it
                    ), iconSize.toInt(), iconSize.toInt(), true
                )
            }
            mOutsideBitmapRes?.let {
                mOutsideBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(
                        context.resources,
                        it
                    ), iconSize.toInt(), iconSize.toInt(), true
                )
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Uses a main-looper Handler, so brightness updates arrive on the UI thread and trigger a
     * redraw with the new track alpha.
     */
    private val mContentResolver: ContentObserver =
        object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                mBright =
                    Settings.System.getInt(
                        context.contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS
                    )
                postInvalidate()
            }
        }
}
