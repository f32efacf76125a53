/*
 * Hosts the weight screen, with day, week and month pages in a ViewPager2 tied to a TabLayout. The
 * layout is bound to WeightViewModel, countData is observed, and loading starts at the end of
 * onCreate. Fragments report themselves through onRefreshFragment (FragmentRefresher), which
 * caches them in typed fields. onCreate reuses those fields when it fills fragmentRefs. A
 * page-change callback sends a tracking event each time a different tab is selected, and onDestroy
 * unregisters it. Swiping is turned off, so pages change only through the tabs. Tapping the weight
 * value opens a picker.
 */
package com.transsion.module.health.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.google.android.material.tabs.TabLayoutMediator
import com.transsion.healthlife.R
import com.transsion.module.health.view.fragment.WeightDayFragment
import com.transsion.module.health.view.fragment.WeightMonthFragment
import com.transsion.module.health.view.fragment.WeightWeekFragment
import databinding.ActivityWeightBinding
import java.lang.ref.WeakReference
import com.transsion.common.utils.LogUtil
import menu.ToolbarMenuClickListener
import observer.ActivityObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import pager.WeightPagerAdapter
import picker.WeightPickerHelper
import refresh.FragmentRefresher
import tracking.event.EventTracker
import viewmodel.WeightViewModel

class WeightActivity : BaseActivity(), FragmentRefresher {

    lateinit var mBinding: ActivityWeightBinding
    val viewModel: WeightViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.health_bg_form)
        window.setBackgroundDrawableResource(R.color.health_bg_form)
        window.navigationBarColor = getColor(R.color.health_bg_bottom)
        mBinding = ActivityWeightBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.apply {
            lifecycleOwner = this@WeightActivity
            model = viewModel

            tbWeight.setNavigationOnClickListener {
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity closes.
                onBackPressedDispatcher.onBackPressed()
            }

            viewModel.countData.observe(this@WeightActivity, ActivityObserver(this@WeightActivity))
            tbWeight.setOnMenuItemClickListener(ToolbarMenuClickListener(this@WeightActivity))

            val titles = listOf(
                getString(R.string.health_day),
                getString(R.string.health_week),
                getString(R.string.health_month),
            )
            // Each slot reuses a fragment already reported through onRefreshFragment, otherwise it
            // creates a new one. The order of the adds follows titles: day, week, month.
            fragmentRefs.add(WeakReference(if (dayFragment == null) WeightDayFragment() else dayFragment))
            fragmentRefs.add(WeakReference(if (weekFragment == null) WeightWeekFragment().apply { arguments = Bundle() } else weekFragment))
            fragmentRefs.add(WeakReference(if (monthFragment == null) WeightMonthFragment() else monthFragment))

            val viewpager2 = vpDayWeek
            viewpager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewpager2.adapter = WeightPagerAdapter(titles, this@WeightActivity)

            TabLayoutMediator(mBinding.tbDayWeekMonth, mBinding.vpDayWeek) { tab, position ->
                tab.text = titles[position]
            }.attach()

            // With swiping disabled, the TabLayoutMediator tab clicks are the only way for the
            // user to change pages.
            viewpager2.isUserInputEnabled = false
            viewpager2.registerOnPageChangeCallback(pageChangeListener)

            // Returning true consumes each tab's long press, so the tab's default long-click
            // behaviour never runs.
            for (index in 0 until titles.size) {
                tbDayWeekMonth.getTabAt(index)?.view?.setOnLongClickListener {
                    return@setOnLongClickListener true
                }
            }

            tvWeight.setOnClickListener {
                changeWeight()
            }

            viewModel.loadWeightData()
        }
    }

    /**
     * -1 matches no page, so the first selection is always reported.
     */
    var selectedPage = -1
    private val pageChangeListener = object: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            LogUtil.logDebug("onPageSelected:$position")
            // 页面切换时触发的回调方法
            if (position == selectedPage) return
            selectedPage = position
            val bundle = Bundle()
            val mPrefix = "eparam"
            val mUrl = "ext"
            // A position outside 0–2 returns without reporting, but selectedPage has already been
            // updated.
            val eventName = when (position) {
                0 -> {
                    "wrp_switch_to_weight_daily"
                }

                1 -> {
                    "wrp_switch_to_weight_weekly"
                }

                2 -> {
                    "wrp_switch_to_weight_report"
                }

                else -> return
            }
            BaseLibLogger.INSTANCE.log("sendAthenaData:$eventName")
            val tid = AthenaSender.athenaDeviceType
            // The event is sent only when a device type is available; otherwise the switch is
            // logged and nothing else happens.
            if (tid != null) {
                val tracker = EventTracker(eventName, tid.toInt())
                // The "eparam" entry carries an empty bundle and "ext" carries null.
                tracker.trackData.add(mPrefix, bundle)
                tracker.trackData.add(mUrl, null)
                tracker.report()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // mBinding is still set here, so the callback registered in onCreate can be removed from
        // the same pager.
        mBinding.vpDayWeek.unregisterOnPageChangeCallback(pageChangeListener)
    }

    private fun changeWeight() {
        // The picker is created on the first tap and reused after that.
        if (reportHelper == null) {
            reportHelper = WeightPickerHelper(this)
        }
        reportHelper?.show()
    }

    override fun onRefreshFragment(fragment: Fragment) {
        LogUtil.logDebug("onRefreshFragment:$fragment")
        // Any other fragment type is ignored and leaves the cached fields unchanged.
        when(fragment) {
            is WeightDayFragment -> {
                dayFragment = fragment
            }
            is WeightWeekFragment -> {
                weekFragment = fragment
            }
            is WeightMonthFragment -> {
                monthFragment = fragment
            }
        }
    }

    var fragmentRefs: MutableList<WeakReference<Fragment>> = mutableListOf()
    var dayFragment: WeightDayFragment? = null
    var weekFragment: WeightWeekFragment? = null
    var monthFragment: WeightMonthFragment? = null

    var reportHelper: WeightPickerHelper? = null

    companion object {
        const val WEIGHT_DEFAULT = 0
    }
}
