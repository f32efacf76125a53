/*
 * Draws a ring that fills while the user holds down another view, then fires a stored pending
 * intent. setTarget gives an ancestor id and a child id, and findTarget, run from setTarget and
 * from onSizeChanged once attached, makes this view that child's touch listener. A down event
 * records the start time and starts a 16 ms loop on the main looper, which turns elapsed time into
 * progress and redraws. Up or cancel hides the ring, so the loop stops rescheduling itself. At
 * maxProgress the intent is sent with the target id after a short pause, and then the state
 * resets.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.Keep
import com.transsion.secondaryhome.view.TranRemoteInterface

@Keep
class RingLockView : View, View.OnTouchListener, TranRemoteInterface {
    private lateinit var rectf: RectF
    private lateinit var mBounds: Rect
    private val mPaint = Paint()
    private var mVisible: Boolean = false
    private val mProgressColor: Int
    /**
     * Same RGB as mProgressColor with alpha 0x48; it is drawn as the faint full circle under the
     * progress arc.
     */
    private val mFullColor: Int
    private var time = 0L
    private var progress = 0L
    private val mMainHandler = Handler(Looper.getMainLooper())
    private var mTarget: View? = null
    private var mTargetID: Int? = null
    private var mParentId: Int? = null
    /**
     * Hold length in milliseconds. Progress is the elapsed time since the down event, so the ring
     * is full after 950 ms.
     */
    private val maxProgress: Long
    private var mClickTime: Int


    constructor(mContext: Context) : this(mContext, null)
    constructor(mContext: Context, set: AttributeSet?) : super(mContext, set) {
        mPaint.style = Paint.Style.STROKE
        mProgressColor = Color.parseColor("#FFF08C")
        mFullColor = Color.parseColor("#48FFF08C")
        mPaint.strokeWidth = 6f;
        mPaint.isAntiAlias = true
        maxProgress = 950L
        mClickTime = 100
    }

    // Walks up to the parent with mParentId and hooks touch handling onto its child mTargetID
    private fun findTarget() {
        // The search waits until the view is attached. onSizeChanged repeats it after layout, so
        // setTarget may come before or after attachment.
        if (!isAttachedToWindow) {
            return
        }

        if (mTarget == null) {
            var v: ViewParent? = parent
            // The loop stops at the first ViewGroup, from the direct parent up, whose id equals
            // mParentId; when none has it, it ends on no ViewGroup and nothing is hooked.
            while (v != null) {
                if (v !is ViewGroup) {
                    break
                } else {
                    val vId = v.getId()
                    if (mParentId != null && vId == mParentId) {
                        break
                    }
                }
                v = v.parent
            }
            val id = mTargetID
            id?.let { idid ->
                val target: View? = (v as? ViewGroup)?.findViewById(idid)
                // From here the target's touches go to onTouch. onTouch returns true for every
                // event, so it consumes them all.
                target?.setOnTouchListener(this)
            }

        }
    }

    private fun startCountDown() {
        // Nothing is scheduled once the hold is complete or after up/cancel has hidden the ring.
        if (progress < maxProgress && mVisible) {
            mMainHandler.postDelayed({
                // Progress comes from wall-clock time, not from counted ticks, so late frames
                // don't slow the fill. For example, 475 ms after the down event gives half the
                // ring.
                progress = System.currentTimeMillis() - time
                invalidate()
                if (progress >= maxProgress) {
                    var integer = mTargetID
                    println("gsa onTouch $progress,$maxProgress $integer")
                    invalidate()
                    // The 100 ms delay lets the full ring be drawn before the intent fires. The
                    // send happens only while attached, and reset runs either way.
                    postDelayed({
                        if (isAttachedToWindow) {
                            try {
                                // The fill-in Intent carries the widgetClick action and an id
                                // extra, so the receiver can tell which target was held. A
                                // cancelled intent is only logged.
                                mPendingIntent?.send(
                                    context, 0, Intent("com.transsion.healthlife.widgetClick").putExtra(
                                        "id", integer
                                    )
                                )
                            } catch (e: PendingIntent.CanceledException) {
                                Log.d(RingLockView::class.java.name, "pending intent canceled")
                            }
                        }
                        reset()
                    }, 100)

                } else {
                    // Not full yet, so this schedules the next tick, which rechecks mVisible and
                    // progress.
                    startCountDown()
                }
            }, 16)
        }
    }


    override fun onActivityPause() {
        Log.d(RingLockView::class.java.name, "onActivityPause")
    }

    override fun onActivityResume() {
        Log.d(RingLockView::class.java.name, "onActivityResume")
    }

    override fun onDestroy() {
        Log.d(RingLockView::class.java.name, "onDestroy")
    }

    override fun onDismiss() {
        Log.d(RingLockView::class.java.name, "onDismiss")
    }

    override fun onDraw(canvas: Canvas) {
        if (!mVisible) {
            canvas.drawColor(0)
        }else {
            mPaint.color = mFullColor
            // The circle is centred in the view with a radius of half the width minus the stroke.
            // For a 100 px view this gives centre 50 and radius 44, which matches the arc bounds
            // inset by 6.
            canvas.drawCircle(
                mBounds.width() / 2.toFloat(),
                mBounds.height() / 2.toFloat(),
                mBounds.width() / 2.toFloat() - mPaint.strokeWidth,
                mPaint
            )
            mPaint.color = mProgressColor
            // The sweep starts at 12 o'clock (-90°) and grows clockwise in proportion to progress;
            // 475/950 gives 180°.
            canvas.drawArc(rectf, -90f, progress * 1f / maxProgress * 360, false, mPaint)
        }
    }

    override fun onPreShow() {
        Log.d(RingLockView::class.java.name, "onPreShow")
    }

    override fun onShow() {
        Log.d(RingLockView::class.java.name, "onShow")

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // rectf is inset by the stroke width so the arc lines up with the background circle.
        // onDraw uses both mBounds and rectf, so this must run before it.
        mBounds = Rect(0,0, w, h)
        rectf = RectF(mBounds)
        rectf.inset(mPaint.strokeWidth, mPaint.strokeWidth)
        findTarget()
    }

    override fun onTouch(targetView: View, motionEvent: MotionEvent): Boolean {
        println("gsa onTouch $this")
        when (motionEvent.action) {
            // This only clears mVisible. A tick already posted still runs once and then stops
            // rescheduling.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                mVisible = false
            }

            MotionEvent.ACTION_DOWN -> {
                time = System.currentTimeMillis()
                mVisible = true
                startCountDown()
            }

            MotionEvent.ACTION_MOVE -> {

            }
        }
        return true
    }

    private var mPendingIntent: PendingIntent? = null

    /**
     * Clears the hold after a send. With mVisible false, startCountDown schedules nothing until
     * the next down event.
     */
    fun reset(){
        mVisible = false
        progress = 0
        invalidate()
    }

    @remote.RemoteMethod
    fun addLongClickIntent(pendingIntent: PendingIntent) {
        mPendingIntent = pendingIntent
    }

    @remote.RemoteMethod
    public fun setTarget(parentId: Int, targetID: Int) {
        println("gsa setTarget $this")
        mParentId = parentId
        mTargetID = targetID
        findTarget()

    }
}
