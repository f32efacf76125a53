/*
 * A horizontal seek bar view that keeps the thumb as a pixel x along a track set by the padding,
 * and reports progress through ProgressListener. onMeasure fixes trackStart, trackEnd and
 * trackLength, which the touch handler uses to clamp each touch x before moving or animating the
 * thumb. onTouchEvent takes one of two paths chosen by isHiOSStyle: one drives the slide animator
 * through animateProgress, the other starts a press animator on the first move and then a drag
 * animator that also moves a tail offset. Both animators share the progressAnimator slot, the
 * smoothFromValue and smoothToValue endpoints and the isAnimating flag, which onDraw checks before
 * placing the thumb from currentProgress. Progress survives view recreation through a Bundle that
 * wraps the parent state.
 */
package com.transsion.widgetslib.widget.seekbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import androidx.camera.video.internal.audio.z_2
import com.transsion.widgetslib.R
import common.HandlerThreadFactory
import device.DeviceTypeSingle
import interpolator.BezierInterpolator
import java.lang.ref.WeakReference
import app.dalnolix.callback.OsWidgetUtil
import app.seekbar.SeekbarInvalidateListener
import app.seekbar.SeekbarUpdateListener

/**
 * Both constructors pass attrs on to View, and the one-argument form passes null.
 */
open class OSSeekbar(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    constructor(context: Context) : this(context, null)

    /**
     * Uses the system display metrics rather than this view's context, and truncates toward zero,
     * so dpToPx(1) at density 2.75 gives 2 px, not 3.
     */
    object DimenUtils {
        @JvmStatic
        fun dpToPx(dp: Int): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Set on down when the touch is within the thumb half-size of thumbX; a grabbed thumb follows
     * the finger on move instead of animating to it, and its release animation runs 200 ms instead
     * of 250.
     */
    @JvmField
    var thumbPressed = false
    /**
     * Set before an animator starts and by the animator listeners, and cleared when one ends or is
     * cancelled; while it is true, onDraw leaves thumbX where the animation put it.
     */
    @JvmField
    var isAnimating = false
    /**
     * Set by every move event and cleared on up or cancel; in the non-HiOS path the first move of
     * a gesture starts the press animator instead of moving the thumb.
     */
    @JvmField
    var dragging = false
    /**
     * Latches once a move passes the 1 dp threshold, after which later moves skip that test; reset
     * on up or cancel.
     */
    @JvmField
    var dragStarted = false
    @JvmField
    var pressAnimator: ValueAnimator? = null
    /**
     * Holds either the slide or the drag animator; isProgressAnimating and the progress getters
     * check whichever one is here.
     */
    @JvmField
    var progressAnimator: ValueAnimator? = null
    @JvmField
    var progressListener: ProgressListener? = null
    @JvmField
    var configBuilder: ConfigBuilder? = null
    @JvmField
    var thumbDrawable: Drawable? = null
    var onlyHiOSStyle = false

    /**
     * The value handed out through the progress getters and written to saved state; onDraw derives
     * thumbX from it when no gesture or animation is active.
     */
    @JvmField
    var currentProgress = 0f
    @JvmField
    var thumbScale = 0f
    /**
     * Thumb centre in view pixels; the touch handler clamps every target into trackStart..trackEnd
     * before storing it here.
     */
    @JvmField
    var thumbX = 0f
    @JvmField
    var trackLength = 0f
    /**
     * Last x applied by a move; the HiOS path ignores a move whose clamped x equals it.
     */
    @JvmField
    var touchDownX = 0f
    @JvmField
    var trackStart = 0f
    @JvmField
    var trackEnd = 0f
    /**
     * Clamped down position; touchDeltaX is the distance of each move from it and gates the start
     * of a drag.
     */
    @JvmField
    var touchStartX = 0f
    @JvmField
    var touchDeltaX = 0f
    @JvmField
    var tailOffset = 0f
    @JvmField
    var trackOffset = 0f
    @JvmField
    var trackOffsetFrom = 0f
    /**
     * Endpoints of the running animation in pixels; move events can rewrite smoothToValue during a
     * run so the animation ends under the finger.
     */
    @JvmField
    var smoothFromValue = 0f
    @JvmField
    var smoothToValue = 0f
    /**
     * The drag animator moves tailOffset through these three values, start to middle to end.
     */
    @JvmField
    var tailOffsetStart = 0f
    @JvmField
    var tailOffsetMiddle = 0f
    @JvmField
    var tailOffsetEnd = 0f
    @JvmField
    var thumbScaleFrom = 0f
    @JvmField
    var isReleaseAnim = false
    /**
     * x of the previous move in the non-HiOS path, used to size the tail stretch for each new
     * move.
     */
    @JvmField
    var downX = 0f

    @JvmField
    var trackColor: Int = 0
    @JvmField
    var secondTrackColor: Int = 0
    @JvmField
    var thumbInsideUnableColor = 0
    @JvmField
    var thumbOutColor: Int = 0
    @JvmField
    var thumbInsideColor: Int = 0
    /**
     * Whether the current gesture is handled: copied from isEnabled on down and on each move, and
     * cleared on up, on cancel and when a down lands outside the track.
     */
    @JvmField
    var touchEnabled = false

    private fun getContentHeight(): Int {
        return if (isHiOSStyle()) (0.0f * 2).toInt() else Math.max((2 * 0.0f).toInt().toDouble(), 0.0).toInt()
    }

    /**
     * Disabled views get 0, which as an ARGB colour is fully transparent; the two thumb colour
     * getters below follow the same rule.
     */
    private fun getSecondTrackColor(): Int {
        return if (isEnabled) secondTrackColor else 0
    }

    private fun getThumbHalfSizeOnTouchDown(): Float {
        isHiOSStyle()
        return 0.0f
    }

    private fun getThumbInSideColor(): Int {
        return if (isEnabled) thumbInsideColor else 0
    }

    private fun getThumbOutColor(): Int {
        return if (isEnabled) thumbOutColor else 0
    }

    /**
     * Runs from 1 to 0 over 250 ms and hands each frame to a SeekbarInvalidateListener bound to
     * this view; the move path reuses an idle instance by resetting its values.
     */
    fun createPressAnimator(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(1.0f, 0.0f)
        animator.duration = 250L
        animator.interpolator = BezierInterpolator(0.25f, 0.0f)
        animator.addUpdateListener(SeekbarInvalidateListener(this))
        return animator
    }

    /**
     * The keyframes 0, 0.5 and 1 are evenly spaced, so each frame's animated value is the eased
     * overall fraction, passing 0.5 at the midpoint. The drag path sets the duration to 250 ms
     * before every start, which replaces the 500 ms set here.
     */
    fun createDragAnimator(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0.0f, 0.5f, 1.0f)
        animator.duration = 500L
        animator.interpolator = BezierInterpolator(0.4f, 0.2f)
        animator.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            val from = smoothFromValue
            thumbX = HandlerThreadFactory.interpolate(smoothToValue, from, fraction, from)
            currentProgress = (thumbX - trackStart) * 0.0f / trackLength + 0.0f
            val listener = progressListener
            if (listener != null) {
                progress
                progressFloat
                // The callback carries no values, so receivers read progress back from the view,
                // which at this point matches the thumb position of the current frame.
                listener.onProgressChanged()
            }
            // The tail offset runs start -> middle in the first half and middle -> end in the second.
            val offset: Float
            if (fraction <= 0.5f) {
                val start = tailOffsetStart
                offset = HandlerThreadFactory.interpolate(tailOffsetMiddle, start, fraction * 2, start)
            } else {
                val middle = tailOffsetMiddle
                // At fraction 0.75 the second half is given a local fraction of (0.75 - 0.5) * 2 =
                // 0.5, which is halfway from the middle value to the end value.
                offset = HandlerThreadFactory.interpolate(tailOffsetEnd, middle, (fraction - 0.5f) * 2, middle)
            }
            tailOffset = offset
            invalidate()
        }
        // Keeps isAnimating in step with this animator, so once it ends or is cancelled, onDraw
        // again places the thumb from currentProgress.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                this@OSSeekbar.isAnimating = false
            }

            override fun onAnimationEnd(animation: Animator) {
                this@OSSeekbar.isAnimating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
                this@OSSeekbar.isAnimating = true
            }

            override fun onAnimationStart(animation: Animator) {
                this@OSSeekbar.isAnimating = true
            }
        })
        return animator
    }

    /**
     * Sets neither duration nor interpolator, because animateProgress sets both before each start;
     * each frame goes to a SeekbarUpdateListener bound to this view.
     */
    fun createSlideAnimator(): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0.0f, 0.5f, 1.0f)
        animator.addUpdateListener(SeekbarUpdateListener(this))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                this@OSSeekbar.isAnimating = false
            }

            override fun onAnimationEnd(animation: Animator) {
                this@OSSeekbar.isAnimating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
                this@OSSeekbar.isAnimating = true
            }

            override fun onAnimationStart(animation: Animator) {
                this@OSSeekbar.isAnimating = true
            }
        })
        return animator
    }

    /**
     * Either the device-wide flag or this instance's onlyHiOSStyle switch selects the HiOS branch
     * in measuring, drawing and touch handling.
     */
    fun isHiOSStyle(): Boolean {
        return DeviceTypeSingle.isHiOS || onlyHiOSStyle
    }

    fun isProgressAnimating(): Boolean {
        val animator = progressAnimator
        if (animator != null) {
            if (animator.isRunning) {
                return true
            }
        }
        return false
    }

    /**
     * An idle animator is reused, a running one is cancelled and replaced, and a missing one is
     * created. The slot is shared with the drag path, so an idle animator reused here may be one
     * built by createDragAnimator.
     */
    fun animateProgress(startValue: Float, endValue: Float, duration: Long, isReleaseEvent: Boolean) {
        // Set ahead of any cancel below; the cancel callback clears it, and onAnimationStart sets
        // it again when the new run starts.
        isAnimating = true
        val animator = progressAnimator
        if (animator != null) {
            if (animator.isRunning) {
                progressAnimator!!.cancel()
                progressAnimator = createSlideAnimator()
            }
        } else {
            progressAnimator = createSlideAnimator()
        }
        progressAnimator!!.duration = duration
        this.smoothFromValue = startValue
        this.smoothToValue = endValue
        this.thumbScaleFrom = thumbScale
        this.isReleaseAnim = isReleaseEvent
        this.trackOffsetFrom = trackOffset
        val slideAnimator = progressAnimator
        if (slideAnimator != null) {
            // Release animations ease out along a cubic Bezier path with control points (0, 0) and
            // (0.2, 1); other calls run at constant speed.
            slideAnimator.interpolator = if (isReleaseEvent) PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f)
            else LinearInterpolator()
            slideAnimator.start()
        }
    }

    /**
     * Created on first call and kept afterward, so every later call returns the same builder.
     */
    fun getConfigBuilder(): ConfigBuilder {
        if (configBuilder == null) {
            configBuilder = ConfigBuilder(this)
        }
        return configBuilder!!
    }

    val leftIcon: ImageView?
        get() = null

    val max: Float
        get() = 0.0f

    val min: Float
        get() = 0.0f

    open val onProgressChangedListener: ProgressListener?
        get() = progressListener

    /**
     * While an animation runs, this reports the progress for the destination smoothToValue rather
     * than the current frame; Math.round rounds halves up, so 42.5 becomes 43.
     */
    val progress: Int
        get() {
            val animator = progressAnimator
            return Math.round(if (animator != null && animator.isRunning) (smoothToValue - trackStart) * 0.0f / trackLength + 0.0f else currentProgress)
        }

    /**
     * Same choice of source as progress, without rounding.
     */
    val progressFloat: Float
        get() {
            val animator = progressAnimator
            return if (animator != null && animator.isRunning) (smoothToValue - trackStart) * 0.0f / trackLength + 0.0f else currentProgress
        }

    val rightIcon: ImageView?
        get() = null

    /**
     * This property, getThumbDrawable and setThumbDrawable all read or write the same
     * thumbDrawable field.
     */
    var thumb: Drawable?
        get() = thumbDrawable
        set(drawable) {
            this.thumbDrawable = drawable
        }

    fun getThumbDrawable(): Drawable? {
        return thumbDrawable
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isHiOSStyle()) {
            val start = trackStart
            // Outside a gesture and an animation, the thumb is placed from currentProgress on
            // every draw, which is how setProgress and restored state reach the screen.
            if (!touchEnabled && !isAnimating) {
                val scale = trackLength / 0.0f
                thumbX = HandlerThreadFactory.interpolate(currentProgress, 0.0f, scale, start)
            }
            throw NullPointerException()
        }
        val start = trackStart
        if (!touchEnabled && !isAnimating) {
            val scale = trackLength / 0.0f
            thumbX = HandlerThreadFactory.interpolate(currentProgress, 0.0f, scale, start)
        }
        throw NullPointerException()
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Height is the larger of padding plus content height and a floor of 30 dp in HiOS style or 20
     * dp otherwise. Width resolves a 180 dp request against the parent's spec: under AT_MOST 300
     * px at density 2.75, min(495, 300) gives 300.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val contentHeight = getContentHeight()
        val topAndContent = paddingTop + contentHeight
        val paddedHeight = (paddingBottom + topAndContent).toDouble()
        val heightContext: Context
        val minHeightDp: Int
        if (isHiOSStyle()) {
            heightContext = context
            minHeightDp = 30
        } else {
            heightContext = context
            minHeightDp = 20
        }
        val finalHeight = Math.max(paddedHeight, DeviceTypeSingle.dpToPx(heightContext, minHeightDp).toDouble()).toInt()
        OsWidgetUtil.logVerbose("OSSeekbar", "height = $finalHeight")
        setMeasuredDimension(
            View.resolveSize(DimenUtils.dpToPx(180), widthMeasureSpec),
            finalHeight
        )
        // Computed after setMeasuredDimension because it reads measuredWidth. With width 600 and
        // padding 24 on each side, the track runs from 24 to 576, a length of 552.
        trackStart = paddingStart + 0.0f
        trackEnd = measuredWidth - paddingEnd - 0.0f
        trackLength = trackEnd - trackStart
        measuredHeight
    }

    /**
     * Only a Bundle written by onSaveInstanceState is unpacked: the parent state goes back to
     * View, then setProgress notifies the listener and schedules a redraw. Any other Parcelable
     * goes straight to View.
     */
    final override fun onRestoreInstanceState(savedState: Parcelable) {
        if (savedState is Bundle) {
            val bundle = savedState
            currentProgress = bundle.getFloat("progress")
            super.onRestoreInstanceState(bundle.getParcelable<Parcelable>("save_instance"))
            setProgress(currentProgress)
            return
        }
        super.onRestoreInstanceState(savedState)
    }

    /**
     * Wraps the parent's state under one key and the raw progress under another, the two keys read
     * back by onRestoreInstanceState.
     */
    final override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("save_instance", super.onSaveInstanceState())
        bundle.putFloat("progress", currentProgress)
        return bundle
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // post queues the runnable on the view's message queue, so it runs after the size change
        // returns instead of inside it.
        post(z_2(this, 2))
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        var tailTarget = 0.0f
        // The masked actions 0, 1, 2 and 3 are MotionEvent's ACTION_DOWN, ACTION_UP, ACTION_MOVE
        // and ACTION_CANCEL.
        when (event.actionMasked) {
            0 -> {
                performClick()
                // Stops ancestors such as scroll containers from taking the gesture; up and cancel
                // release this again.
                this.parent.requestDisallowInterceptTouchEvent(true)
                this.touchEnabled = isEnabled
                if (this.touchEnabled) {
                    // Returning false from a down tells the framework this view does not want the
                    // rest of the gesture, so no move or up for it arrives here.
                    if (event.x < this.trackStart - 0.0f || event.x > this.trackEnd + 0.0f) {
                        this.touchEnabled = false
                        return false
                    }
                    this.touchStartX = Math.min(
                        Math.max(this.trackStart.toDouble(), event.x.toDouble()),
                        this.trackEnd.toDouble()
                    ).toFloat()
                    val listener = this.progressListener
                    if (listener != null) {
                        listener.onStartTrackingTouch()
                    }
                    val thumbHalfSizeOnTouchDown = getThumbHalfSizeOnTouchDown()
                    this.thumbPressed = Math.abs((event.x - this.thumbX).toDouble()) <= thumbHalfSizeOnTouchDown
                    // Start and end are both thumbX, so the thumb stays in place while the slide
                    // animator runs for 200 ms with isAnimating held.
                    if (isHiOSStyle()) {
                        val startX = thumbX
                        animateProgress(startX, startX, 200L, false)
                    }
                }
            }
            1, 3 -> {
                // onStopTrackingTouch below is called on up or cancel even when touchEnabled was
                // false, so it can follow a gesture that never produced onStartTrackingTouch.
                this.parent.requestDisallowInterceptTouchEvent(false)
                if (this.touchEnabled) {
                    if (!isHiOSStyle()) {
                        throw NullPointerException()
                    }
                    // Clamps the release x into the track: with a track of 24..576, x = 700 gives
                    // 576 and x = 10 gives 24. The thumb then eases to that point.
                    val x = event.x
                    var targetX = trackStart
                    if (!(x <= targetX)) {
                        val end = trackEnd
                        targetX = if (x >= end) end else x
                    }
                    animateProgress(thumbX, targetX, if (thumbPressed) 200L else 250L, true)
                }
                this.touchEnabled = false
                val listener = this.progressListener
                if (listener != null) {
                    listener.onStopTrackingTouch()
                }
                this.dragging = false
                this.dragStarted = false
                invalidate()
            }
            2 -> {
                // Re-read on each move, so disabling the view during a drag stops the thumb from
                // following from the next move on.
                this.touchEnabled = isEnabled
                if (isHiOSStyle()) {
                    if (this.touchEnabled) {
                        val x = event.x
                        var targetX = trackStart
                        if (!(x <= targetX)) {
                            val end = trackEnd
                            targetX = if (x >= end) end else x
                        }
                        touchDeltaX = Math.abs((targetX - touchStartX).toDouble()).toFloat()
                        val delta = touchDeltaX
                        // The first change needs the finger more than 1 dp from the clamped down
                        // point; at density 2.75 that means more than 2 px. After dragStarted is
                        // set, any new x passes.
                        if (targetX != touchDownX && (delta > DimenUtils.dpToPx(1) || dragStarted)) {
                            // A drag that did not grab the thumb first animates the thumb to the
                            // finger. While an animation runs, later moves only move its end
                            // point. Otherwise the thumb jumps to the finger and the listener is
                            // told.
                            if (!dragStarted && !thumbPressed) {
                                animateProgress(thumbX, targetX, 200L, false)
                            } else if (isProgressAnimating()) {
                                smoothToValue = targetX
                            } else {
                                touchDownX = targetX
                                thumbX = targetX
                                currentProgress = (targetX - trackStart) * 0.0f / trackLength + 0.0f
                                val listener = progressListener
                                if (listener != null) {
                                    progress
                                    progressFloat
                                    listener.onProgressChanged()
                                }
                                invalidate()
                            }
                            dragStarted = true
                        }
                    }
                } else if (this.touchEnabled) {
                    // On the first move of a gesture, an idle press animator is rewound and
                    // reused, and a running one is cancelled and replaced.
                    if (!this.dragging) {
                        val animator = pressAnimator
                        if (animator != null) {
                            if (!animator.isRunning) {
                                pressAnimator!!.setFloatValues(1.0f, 0.0f)
                            } else {
                                pressAnimator!!.cancel()
                                pressAnimator = createPressAnimator()
                            }
                        } else {
                            pressAnimator = createPressAnimator()
                        }
                        pressAnimator!!.start()
                        this.downX = event.x
                        this.touchDownX = this.thumbX
                    } else {
                        val x = event.x
                        var targetX = trackStart
                        if (!(x <= targetX)) {
                            val end = trackEnd
                            targetX = if (x >= end) end else x
                        }
                        touchDeltaX = Math.abs((targetX - touchStartX).toDouble()).toFloat()
                        // Needs at least 1 dp from the last applied x and, before the drag has
                        // started, more than 1 dp from the down point.
                        if (Math.abs((targetX - touchDownX).toDouble()) >= DimenUtils.dpToPx(1) &&
                            (touchDeltaX > DimenUtils.dpToPx(1) || dragStarted)
                        ) {
                            // An ungrabbed first drag reuses or replaces the drag animator as
                            // animateProgress does for the slide animator, runs it for 250 ms from
                            // thumbX to the finger, and takes the tail from its current value back
                            // to 0.
                            if (!dragStarted && !thumbPressed) {
                                val startX = thumbX
                                isAnimating = true
                                val animator = progressAnimator
                                if (animator != null) {
                                    if (animator.isRunning) {
                                        progressAnimator!!.cancel()
                                        progressAnimator = createDragAnimator()
                                    }
                                } else {
                                    progressAnimator = createDragAnimator()
                                }
                                progressAnimator!!.duration = 250L
                                val distance = Math.abs((targetX - startX).toDouble()).toFloat()
                                if (distance > 0.0f) {
                                    val scaled = HandlerThreadFactory.interpolate(distance, 0.0f, 0.18f, 0.0f)
                                    val middle = if (scaled > 0.0f) 0.0f else scaled
                                    tailOffsetStart = tailOffset
                                    tailOffsetMiddle = middle
                                } else {
                                    tailOffsetStart = tailOffset
                                    tailOffsetMiddle = 0.0f
                                }
                                tailOffsetEnd = 0.0f
                                smoothFromValue = startX
                                smoothToValue = targetX
                                progressAnimator!!.start()
                            } else {
                                // Movement since the previous move event; anything under 1 dp
                                // counts as 0, and the rest is scaled by 1.3, so a 10 px move
                                // gives a tail target of 13.
                                val moved = Math.abs((targetX - downX).toDouble()).toFloat()
                                val stretch = (if (moved < DimenUtils.dpToPx(1)) 0.0f else moved) * 1.3f + 0.0f
                                if (stretch > 0.0f) {
                                    tailTarget = stretch
                                }
                                if (!isProgressAnimating()) {
                                    throw NullPointerException()
                                }
                                // Moves the end points of the running drag so it finishes under
                                // the finger with the new tail value.
                                smoothToValue = targetX
                                tailOffsetEnd = tailTarget
                            }
                            touchDownX = targetX
                            dragStarted = true
                        } else if (!isProgressAnimating() && tailOffset != 0.0f) {
                            throw NullPointerException()
                        }
                        // Updated on each move, so the next stretch measures only the movement
                        // between two events.
                        downX = targetX
                    }
                } else if (tailOffset != 0.0f) {
                    throw NullPointerException()
                }
                // Set even when the view is disabled, so the press animator starts at most once
                // per gesture, on its first move.
                this.dragging = true
                return true
            }
        }
        return true
    }

    final override fun performClick(): Boolean {
        return super.performClick()
    }

    open fun setOnProgressChangedListener(onProgressChangedListener: ProgressListener?) {
        this.progressListener = onProgressChangedListener
    }

    /**
     * The value is stored as given, without clamping to the builder's min and max, and thumbX is
     * left untouched until onDraw places it. postInvalidate may be called off the UI thread, but
     * the listener runs on the caller's thread.
     */
    fun setProgress(value: Float) {
        currentProgress = value
        val listener = progressListener
        if (listener != null) {
            progress
            progressFloat
            listener.onProgressChanged()
        }
        postInvalidate()
    }

    /**
     * This and the colour setters below skip the redraw when the colour is unchanged.
     */
    fun setSecondTrackColor(color: Int) {
        if (secondTrackColor == color) return
        this.secondTrackColor = color
        invalidate()
    }

    fun setThumbDrawable(drawable: Drawable?) {
        this.thumbDrawable = drawable
    }

    fun setThumbInsideColor(color: Int) {
        if (thumbInsideColor == color) return
        thumbInsideColor = color
        invalidate()
    }

    fun setThumbInsideUnAbleColorHios(color: Int) {
        if (thumbInsideUnableColor == color) return
        thumbInsideUnableColor = color
        invalidate()
    }

    fun setThumbOutColor(color: Int) {
        if (thumbOutColor == color) return
        thumbOutColor = color
        invalidate()
    }

    fun setTrackColor(color: Int) {
        if (trackColor == color) return
        trackColor = color
        invalidate()
    }

    class ConfigBuilder {

        var thumbInsideUnAbleColorHios: Int = 0

        var trackWidth: Int = 0
        var secondTrackWidth: Int = 0
        var trackWidthMax: Int = 0

        var trackColor: Int = 0
        var secondTrackColor: Int = 0

        var thumbOutColor: Int = 0
        var thumbInsideColor: Int = 0
        var thumbInWidth: Int = 0
        var thumbOutWidth: Int = 0
        var thumbInMaxWidth: Int = 0

        var thumbInMaxScal: Float = 0.0f
        var thumbOutMaxScal: Float = 0.0f
        var thumbHeightHios: Float = 0.0f

        var secondTrackColorDisable: Int = 0
        var thumbOutColorDisable: Int = 0
        var thumbInsideColorDisable: Int = 0

        var leftIcon: Int = 0

        var rightIcon: Int = 0

        val osWideSeekbarNew: OSSeekbar?

        var min: Float = 0f
        var max: Float = 0f
        var progress: Float = 0f

        /**
         * With a null seekbar, min, max and progress stay 0; otherwise they default to 0, 100 and
         * 0, and the track width attribute is resolved with a 3 dp fallback.
         */
        constructor(seekbar: OSSeekbar?) {
            this.osWideSeekbarNew = seekbar
            seekbar?.let {
                val weakReference = WeakReference(it)

                this.min = 0.0f
                this.max = 100.0f
                this.progress = 0.0f

                DeviceTypeSingle.resolveAttrDimension(R.attr.os_seekbar_track_width, DimenUtils.dpToPx(3))
                throw NullPointerException()
            }
        }
    }

    /**
     * onStartTrackingTouch follows a handled down inside the track. onProgressChanged comes from
     * moves, drag frames and setProgress. onStopTrackingTouch comes on up or cancel. None of them
     * pass a value.
     */
    interface ProgressListener {
        fun onProgressChanged()
        fun onStopTrackingTouch()
        fun onStartTrackingTouch()
    }
}
