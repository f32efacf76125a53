/*
 * A FrameLayout card for the outer screen that works with the secondaryhome remote framework. The
 * one-argument constructor inflates the remote layout, attaches an OSWatchPageIndicator and wires
 * the click and page-change listeners. Data arrives as a Bundle through setData or onRemoteReceive
 * and is parsed into viewPagerData. setUi then renders that data into the ThreeCircleView rings
 * and the unit and value labels. Page-scroll callbacks update the indicator's marker fields, and
 * clicks go to the parsed ClickJumpAction or, if there is none, to the stored PendingIntent.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Keep
import app.dalnolix.callback.OsWidgetUtil
import com.transsion.healthlife.appwidget.outscreen.R
import com.transsion.secondaryhome.TranResManager
import com.transsion.secondaryhome.view.OnPageChangeListener
import com.transsion.secondaryhome.view.TranRemoteInterface
import com.transsion.secondaryhome.view.VerticalScrollerPager
import com.transsion.widgetslib.view.indicator.OSWatchPageIndicator
import remote.RemoteMethod
import kotlin.math.abs

@Keep
class OutScreenViewPager : FrameLayout, TranRemoteInterface, View.OnClickListener,
    OnPageChangeListener {

    /**
     * Stays null until setData parses a Bundle; setUi and onShow do nothing while it is null.
     */
    private var viewPagerData: ViewPagerData? = null
    /**
     * Used by onClick only when clickJumpAction is null.
     */
    private var mClickPendingIntent: PendingIntent? = null
    var clickJumpAction: ClickJumpAction? = null

    var indicator: OSWatchPageIndicator? = null

    /**
     * The order matters: the layout must be added before any findRemoteViewId lookup, and
     * initViewpager runs last because it needs the inflated pager and circle views. A null
     * indicator aborts construction with the thrown exception.
     */
    constructor(context: Context) : super(context) {
        val over =
            TranResManager.getRemoteResId(context, R::class.java, 5, R.layout.viewpager)
        val view = TranResManager.from(context).inflate(over, this, false)
        addView(view)
        id = 2
        indicator =
            TranResManager.createCustomerView(context, OSWatchPageIndicator::class.java)
        if (indicator == null) {
            throw NullPointerException()
        }
        indicator?.run { setDirection(1) }
        // The view with this id must be a ViewGroup, because the indicator is inserted into it as
        // a child.
        val removeView = findRemoteViewId(this, R.id.watchIndicatorV) as ViewGroup
        removeView.addView(indicator)
        println("gsa OutScreenViewPager 3 $indicator")
        initViewpager()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
    }

    /**
     * The rings animate through setData only when animation is requested and the card is visible;
     * otherwise the progress values are set directly. Any error is logged and swallowed, so a
     * failure partway through can leave some labels un-updated.
     */
    private fun setUi(withAnim: Boolean) {
        println("gsa setUI $withAnim ${ViewLifecycle.isCardVisible}")
        try {
            val circleView = findRemoteViewId(this, R.id.three_circle) as ThreeCircleView
            circleView.setFixedSize()
            viewPagerData?.let { data ->
                if (withAnim && ViewLifecycle.isCardVisible) {
                    circleView.setData(data.stepsProgress, data.calProgress, data.timeProgress)
                } else {
                    circleView.setProgress1(data.stepsProgress)
                    circleView.setProgress2(data.calProgress)
                    circleView.setProgress3(data.timeProgress)
                }

                // Icon ids are resolved again on every call, through the same remote lookup used
                // for the layout.
                circleView.setImageResources(
                    TranResManager.getRemoteResId(context, R::class.java, 0, R.drawable.ic_step),
                    TranResManager.getRemoteResId(context, R::class.java, 0, R.drawable.ic_calories),
                    TranResManager.getRemoteResId(context, R::class.java, 0, R.drawable.ic_time)
                )

                val tvStep = findRemoteViewId(this, R.id.steps) as TextView
                tvStep.text = data.stepsText

                val tvStepUnit = findRemoteViewId(this, R.id.tv_step_unit) as TextView
                tvStepUnit.text = data.stepsTextUnit

                val tvCalUnit = findRemoteViewId(this, R.id.tv_cal_unit) as TextView
                tvCalUnit.text = data.coloreiesUnit

                val tvCals = findRemoteViewId(this, R.id.calories) as TextView
                tvCals.text = data.coloreiesText

                val tvTimes = findRemoteViewId(this, R.id.time_minute) as TextView
                tvTimes.text = data.timeText

                val tvTimesUnit = findRemoteViewId(this, R.id.tv_time_unit) as TextView
                tvTimesUnit.text = data.timeTextUnit

            }
        } catch (e: Throwable) {
            println("gsa setUi $e")
        }

    }

    /**
     * Stored only; it fires on a later click when no ClickJumpAction is set.
     */
    @RemoteMethod
    fun addIntent(pendingIntent: PendingIntent) {
        mClickPendingIntent = pendingIntent
    }

    fun initViewpager() {
        val viewpager = findRemoteViewId(this, R.id.vertical_viewpager)
        val ca = viewpager as VerticalScrollerPager
        ca.setOnPageChangeListener(this)

        // The detail area and the circle both route to the same onClick, so they open the same
        // target.
        val clickTarget = findRemoteViewId(this, R.id.three_circle_detail) as View
        clickTarget.setOnClickListener(this)
        val clickTvCircle = findRemoteViewId(this, R.id.three_circle) as View
        clickTvCircle.setOnClickListener(this)
        Log.d("gsa", "initViewpager")
    }

    override fun onActivityPause() {
        Log.d(OutScreenViewPager::class.java.name, "onActivityPause")
    }

    override fun onActivityResume() {
        Log.d(OutScreenViewPager::class.java.name, "onActivityResume")
    }

    /**
     * A non-null clickJumpAction runs the relay and yields Unit, so the elvis branch runs send
     * only when clickJumpAction is null. Only a cancelled PendingIntent is caught here.
     */
    override fun onClick(v: View?) {
        try {
            Log.d("appwidget", "send intent")
            clickJumpAction?.run {
                OutScreenUtils.startActivity(context, action, text)
            } ?: mClickPendingIntent?.send()

        } catch (e: PendingIntent.CanceledException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        Log.d(OutScreenViewPager::class.java.name, "onDestroy")
    }

    override fun onDismiss() {
        // Clears all three rings to 0 when the card is dismissed; the data in viewPagerData is
        // kept for onShow.
        val circleView = findRemoteViewId(this, R.id.three_circle) as ThreeCircleView
        circleView.reset(0f, 0f, 0f)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // The state is mirrored into the indicator; when it returns to 0, the drawn marker snaps
        // to the final marker chosen during the scroll.
        indicator?.run {
            mScrollState = state
            OsWidgetUtil.logVerbose(
                null,
                "onPageScrollStateChanged state = $state mFinalMarkerIndex = $mFinalMarkerIndex"
            )
            if (mScrollState == 0) {
                mCurrentMarkerIndex = mFinalMarkerIndex
                invalidate()
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        var positionOffset = positionOffset

        indicator?.run {
            // Frames with zero pixel offset are handled only while the stored scroll state is 0.
            if (positionOffsetPixels != 0 || mScrollState == 0) {
                OsWidgetUtil.logVerbose(
                    null,
                    "onPageScrolled position = " + position + " mCurrentMarkerIndex = " + mCurrentMarkerIndex +
                            " positionOffset = " + positionOffset + " positionOffsetPixels = " +
                            positionOffsetPixels + " mViewPager2.getScrollState() = " +
                            getScrollState()
                )

                // Any frame with zero pixel offset ends in the inner block: when the offset is
                // exactly 0 it commits mFinalMarkerIndex, and in every case it returns without
                // updating the percent.
                if (position < mCurrentMarkerIndex || positionOffsetPixels == 0) {
                    if (position >= mCurrentMarkerIndex || positionOffsetPixels == 0) {
                        if (positionOffset == 0.0f) {
                            mCurrentMarkerIndex = mFinalMarkerIndex
                            postInvalidate()
                        }
                        return
                    }
                    run {
                        // Backward scroll: position is below the current marker. The marker is
                        // kept at most one step ahead, and the offset becomes negative. For
                        // example, current 2, position 1 and offset 0.3 give an offset of -0.7.
                        if (mCurrentMarkerIndex - position > 1) {
                            mCurrentMarkerIndex = position + 1
                        }
                        positionOffset -= 1.0f
                    }
                } else if (position != mCurrentMarkerIndex) {
                    // Forward scroll onto a new page: the marker follows the pager's position.
                    mCurrentMarkerIndex = position
                }
                // Continuing the example: the percent is 0.7, the next marker is 1 and the final
                // marker is 1 because 0.7 is over 0.5. With current 2, position 2 and offset 0.3,
                // the next marker is 3 and the final stays 2.
                mMarkerViewPercent = abs(positionOffset)
                if (positionOffset > 0.0f) {
                    mNextMarkerIndex = mCurrentMarkerIndex + 1
                    mFinalMarkerIndex =
                        if (positionOffset > 0.5f) mNextMarkerIndex else mCurrentMarkerIndex
                } else if (positionOffset < 0.0f) {
                    // The previous marker is clamped at 0, so scrolling back from the first page
                    // keeps the next marker on the current one.
                    val previousIndex = mCurrentMarkerIndex - 1
                    mNextMarkerIndex = if (previousIndex >= 0) {
                        previousIndex
                    } else {
                        mCurrentMarkerIndex
                    }
                    mFinalMarkerIndex =
                        if (abs(positionOffset) > 0.5f) mNextMarkerIndex else mCurrentMarkerIndex
                }
                OsWidgetUtil.logVerbose(
                    null,
                    "mNextMarkerIndex = $mNextMarkerIndex percent = $positionOffset"
                )
                postInvalidate()
            }

        }
    }

    override fun onPageSelected(position: Int) {
        Log.d(OutScreenViewPager::class.java.name, "onPageSelected")
    }

    override fun onPreShow() {
        Log.d(OutScreenViewPager::class.java.name, "onPreShow")
    }

    override fun onRemoteReceive(extras: Bundle) {
        Log.d("gsa", "onRemoteReceive")
        // Remote Bundles take the same path as a direct setData call.
        setData(extras)
    }

    override fun onShow() {
        // Replays the ring animation from the stored progress values each time the card is shown.
        if (viewPagerData == null) return
        val circleView = findRemoteViewId(this, R.id.three_circle) as ThreeCircleView
        circleView.setData(viewPagerData!!.stepsProgress, viewPagerData!!.calProgress, viewPagerData!!.timeProgress)
    }

    @RemoteMethod
    fun setData(it: Bundle) {
        // The flag is only logged here; setUi reads ViewLifecycle.isCardVisible again when it
        // runs, which may be later if the update is posted.
        val cardVisible = ViewLifecycle.isCardVisible
        Log.d("gsa", "setData: $it,$cardVisible")
        try {
            // If parsing throws, the catch below leaves the previous data and click action in
            // place.
            viewPagerData = Constants.parseData(it, ViewPagerData::class.java)
            clickJumpAction = viewPagerData?.clickJumpAction
            // A Bundle without this key animates by default.
            val withAnim = it.getBoolean("key_three_circle_anim", true)
            // setUi touches views, so off the main thread it is posted to the view's queue instead
            // of running right away.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setUi(withAnim)
            } else {
                post {
                    setUi(withAnim)
                }
            }
        } catch (e: Exception) {
            Log.e("setData", "setData: data${e.message}")
        }
    }

}
