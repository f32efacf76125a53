/*
 * Runs a swipeable onboarding guide of three or four pre-inflated pages, with page dots, a skip
 * label and a start card that appears only on the last page. onCreate looks up every required
 * view, builds the binding and then calls init, which reports a startup event, decides whether to
 * show the GDPR dialog and fills guideViews. The pager adapter, the page listener and the
 * right-to-left handling all read the same guideViews list, so it must be filled before the
 * adapter is attached. A shared main-thread handler holds the delayed GuideAutoScroller post, and
 * onDestroy clears it.
 */
package com.transsion.module.mine.view.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import annotations.ActivityMarker
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.global.Contants
import com.transsion.common.utils.DateUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.mine.R
import com.transsion.module.mine.utils.GdprHelper
import com.transsion.spi.mine.Utils
import mine.databinding.SwipeTabsBinding
import app.valmebex.BaseFoldActivity
import tracking.event.EventTracker
import viewbinding.ViewBindingFinder
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@ActivityMarker
class GuideActivity : BaseFoldActivity() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Set from Contants.isAiAssistantSupported in init; it decides whether the third guide page
     * and the fourth dot are used.
     */
    private var isShowSmartVoiceGuide = false

    lateinit var mBinding: SwipeTabsBinding

    /**
     * Saved and restored under "is_user_touch" so the flag survives recreation; it is restored
     * only after init has run.
     */
    @JvmField
    var isUserTouch = false

    /**
     * the views to show
     */
    @JvmField
    val guideViews: java.util.ArrayList<View> = java.util.ArrayList()

    /**
     * Created with the no-argument constructor while the activity is being built, so it posts to
     * the main thread; onDestroy removes everything still queued on it.
     */
    @JvmField
    val handler = Handler()

    /**
     * inflate the view from xml file
     * @param res layout res id
     */
    private fun inflateGuideLayout(res: Int): View {
        // Inflates with a null parent, so no layout params are attached; the pager adapter adds
        // the view to its container later.
        return LayoutInflater.from(this).inflate(res, null)
    }

    private fun showGdprDialog() {
        // The stored click time is read inside a coroutine because DataStoreUtil.output is called
        // from a coroutine scope tied to the activity lifecycle.
        lifecycleScope.launch {
            val dataStr =
                DataStoreUtil.output(
                    this@GuideActivity,
                    "key_privacy_click_time",
                    "0"
                )
            // "0" is the default returned when nothing is stored, meaning the dialog has not been
            // acted on yet, so it is always shown in that case.
            if (dataStr == "0") {
                GdprHelper.showGdpr(
                    this@GuideActivity,
                    supportFragmentManager,
                    {
                        //延迟5s自动滚动
                        handler.postDelayed(GuideAutoScroller(this@GuideActivity), 5000)
                    },
                    {},
                )
            } else {
                // The stored value is parsed as epoch milliseconds. For example, a value from
                // eight days ago gives 8, which is at least 7, so the dialog is shown again; a
                // value from three days ago gives 3, which skips the dialog.
                val result = DateUtil.daysBetween(
                    dataStr.toLong(),
                    System.currentTimeMillis()
                )
                // In every branch the GuideAutoScroller post is delayed 5000 ms. When the dialog
                // is shown, the post happens only in its first callback; the second callback does
                // nothing.
                if (result >= 7) {
                    GdprHelper.showGdpr(
                        this@GuideActivity,
                        supportFragmentManager,
                        {
                            //延迟5s自动滚动
                            handler.postDelayed(GuideAutoScroller(this@GuideActivity), 5000)
                        },
                        {},
                    )
                } else {
                    //延迟5s自动滚动
                    handler.postDelayed(GuideAutoScroller(this@GuideActivity), 5000)
                }
            }
        }
    }

    private fun init() {
        // The tracker event is sent only when a device type is available; if athenaDeviceType is
        // null, only the log line is written.
        BaseLibLogger.INSTANCE.info("sendAthenaData:startup_homepage_show")
        AthenaSender.athenaDeviceType?.let {
            EventTracker("startup_homepage_show", it.toInt()).report()
        }

        showGdprDialog()

        isShowSmartVoiceGuide = Contants.isAiAssistantSupported
        LogUtil.logDebug("mIsShowSmartVoiceGuide $isShowSmartVoiceGuide")
        // Page order is fixed: guide1, guide2, an optional guide3, then guide4. This gives four
        // pages when the assistant is supported and three otherwise. The fourth dot is hidden in
        // the three-page case.
        with(guideViews) {
            add(inflateGuideLayout(R.layout.mine_layout_guide1))
            add(inflateGuideLayout(R.layout.mine_layout_guide2))
            if (isShowSmartVoiceGuide) {
                add(inflateGuideLayout(R.layout.mine_layout_guide3))
                mBinding.viewDivider4.visibility = View.VISIBLE
            } else {
                mBinding.viewDivider4.visibility = View.GONE
            }
            add(inflateGuideLayout(R.layout.mine_layout_guide4))
        }
        val pagerAdapter = GuidePagerAdapter()

        val viewPager = mBinding.viewPager
        viewPager.adapter = pagerAdapter
        // Setting the limit to the page count keeps every page attached, so the shared views are
        // not removed and re-added while the user swipes.
        viewPager.offscreenPageLimit = guideViews.size
        //only for right to left
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors the whole pager horizontally so the swipe direction follows the
            // right-to-left layout; instantiateItem applies a matching rotation to each page.
            viewPager.rotationY = 180f
        }
        viewPager.setOnTouchListener(GuideTouchListener(this))
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                val dot1 = mBinding.viewDivider1
                val dot2 = mBinding.viewDivider2
                val dot3 = mBinding.viewDivider3
                val dot4 = mBinding.viewDivider4
                // Each position highlights exactly one dot. With three pages, position 2 is the
                // last page and highlights dot3, while dot4 stays hidden.
                when (position) {
                    0 -> {
                        dot1.setBackgroundResource(R.drawable.guide_dot_select)
                        dot2.setBackgroundResource(R.drawable.guide_dot_unselect)
                        dot3.setBackgroundResource(R.drawable.guide_dot_unselect)
                        dot4.setBackgroundResource(R.drawable.guide_dot_unselect)
                    }

                    1 -> {
                        dot1.setBackgroundResource(R.drawable.guide_dot_unselect)
                        dot2.setBackgroundResource(R.drawable.guide_dot_select)
                        dot3.setBackgroundResource(R.drawable.guide_dot_unselect)
                        dot4.setBackgroundResource(R.drawable.guide_dot_unselect)
                    }

                    2 -> {
                        dot1.setBackgroundResource(R.drawable.guide_dot_unselect)
                        dot2.setBackgroundResource(R.drawable.guide_dot_unselect)
                        dot3.setBackgroundResource(R.drawable.guide_dot_select)
                        dot4.setBackgroundResource(R.drawable.guide_dot_unselect)
                    }

                    3 -> {
                        dot1.setBackgroundResource(R.drawable.guide_dot_unselect)
                        dot2.setBackgroundResource(R.drawable.guide_dot_unselect)
                        dot3.setBackgroundResource(R.drawable.guide_dot_unselect)
                        dot4.setBackgroundResource(R.drawable.guide_dot_select)
                    }
                }
                //only for right to left
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    // Reads currentItem instead of position and checks the bounds, so an
                    // out-of-range index leaves every page unchanged.
                    val currentItem = mBinding.viewPager.currentItem
                    val currentView = if (currentItem >= 0 && currentItem < guideViews.size) {
                        guideViews[currentItem]
                    } else null
                    currentView?.scaleX = -1f
                }
                // The start card is shown only on the last index: position 3 with four pages, or
                // position 2 with three.
                mBinding.cardView.visibility =
                    if (position == guideViews.size - 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mBinding.titleText.setOnClickListener(GuideSkipClickListener(this))
        mBinding.cardView.setOnClickListener(GuideStartClickListener(this))
        //only for right to left
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            val currentItem = mBinding.viewPager.currentItem
            val currentView = if (currentItem >= 0 && currentItem < guideViews.size) {
                guideViews[currentItem]
            } else null
            currentView?.scaleX = -1f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags and bar colours are set before super.onCreate and before any content is
        // attached.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //设置主题和目标样式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = getColor(R.color.bg_window)

        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(R.layout.mine_activity_guide, null, false)
        // bind the layout's views, stopping at the first one that is missing
        var id = R.id.btn_cardview
        val cardView = ViewBindingFinder.findChildViewById(id, rootView) as CardView?
        if (cardView != null) {
            id = R.id.dot1
            val dot1 = ViewBindingFinder.findChildViewById(id, rootView)
            if (dot1 != null) {
                id = R.id.dot2
                val dot2 = ViewBindingFinder.findChildViewById(id, rootView)
                if (dot2 != null) {
                    id = R.id.dot3
                    val dot3 = ViewBindingFinder.findChildViewById(id, rootView)
                    if (dot3 != null) {
                        id = R.id.dot4
                        val dot4 = ViewBindingFinder.findChildViewById(id, rootView)
                        if (dot4 != null) {
                            id = R.id.ll
                            // The ll container is only checked for presence; it is not passed into
                            // the binding.
                            if ((ViewBindingFinder.findChildViewById(id, rootView) as LinearLayout?) != null) {
                                id = R.id.tv_skip
                                val skipText = ViewBindingFinder.findChildViewById(id, rootView) as TextView?
                                if (skipText != null) {
                                    id = R.id.vp
                                    val pager = ViewBindingFinder.findChildViewById(id, rootView) as ViewPager?
                                    if (pager != null) {
                                        // The root must be a ConstraintLayout, or the cast throws
                                        // ClassCastException. The skip text becomes titleText, the
                                        // pager becomes viewPager and the dots become viewDivider1
                                        // to viewDivider4.
                                        mBinding = SwipeTabsBinding(
                                            rootView as ConstraintLayout, cardView, dot1, dot2, dot3, dot4,
                                            skipText, pager
                                        )
                                        setContentView(mBinding.rootView)
                                        init()
                                        // Restored after init, so nothing that init sets up sees
                                        // the saved value.
                                        if (savedInstanceState != null) {
                                            isUserTouch = savedInstanceState.getBoolean("is_user_touch")
                                        }
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        // Reached only when one of the lookups above returned null; the message gives the resource
        // name of that ID.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending GuideAutoScroller post so that it cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the IO dispatcher and returns at once when Utils.activity holds no target.
        // Otherwise it waits 100 ms, finishes the referenced activity and clears the reference, so
        // a later resume finds nothing to finish.
        CoroutineScope(Dispatchers.IO).launch {
            LogUtil.logDebug("GuideActivity onResume launch ${Utils.activity?.get()}")
            if (Utils.activity?.get() == null) {
                LogUtil.logDebug("GuideActivity onResume launch end")
                return@launch
            }
            delay(100L)
            Utils.activity?.get()?.finish()
            LogUtil.logDebug("GuideActivity welcomeActivity finish")
            Utils.activity?.clear()
            LogUtil.logDebug("GuideActivity onResume launch end")
        }
    }

    /**
     * Serves the same pre-inflated view objects every time instead of creating new pages, so each
     * position always maps to guideViews at that index.
     */
    private inner class GuidePagerAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the exact instance that instantiateItem added at that position, so the view
            // can be added again when the page returns.
            container.removeView(guideViews[position])
        }

        override fun getCount(): Int = guideViews.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = guideViews[position]
            container.addView(view)
            //only for right to left
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                // Rotates the page again to counter the pager's rotation, and rotates the title
                // and subtitle once more if those views exist on the page.
                view.rotationY = 180f
                val guideTitle = view.findViewById<TextView>(R.id.tv_guide_title)
                val guideSubTitle = view.findViewById<TextView>(R.id.tv_guide_sub_title)
                guideTitle?.rotationY = 180f
                guideSubTitle?.rotationY = 180f
            }
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Compares identity because instantiateItem returns the page view itself as the key.
            return view == obj
        }
    }

    interface GuideCallback

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the read in onCreate; both use the key "is_user_touch".
        outState.putBoolean("is_user_touch", isUserTouch)
    }
}
