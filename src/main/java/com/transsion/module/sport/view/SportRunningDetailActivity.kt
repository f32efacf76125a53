/*
 * Shows the detail screen for one recorded workout, with a tracker tab and a chart tab.
 * Starter.start packs the record id, motion type and origin flag into Intent extras. onCreate
 * reads those extras back, copies them into the view model's savedState and asks the view model to
 * load the record. It then builds a title bar that shows the sport name and handles back, share
 * and heart-measure clicks, and links a ViewPager2 to the TabLayout. The share click reads the id
 * from savedState, not from the intent.
 */
package com.transsion.module.sport.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.SystemUtil
import com.transsion.common.utils.format2
import com.transsion.common.view.SensorBindingFragment
import com.transsion.module.sport.R
import com.transsion.module.sport.global.SportUtil2 as SportUtil
import com.transsion.module.sport.utils.SportResUtil
import com.transsion.module.sport.view.widget.TitleBarProperty
import com.transsion.module.sport.viewmodel.ActivityScopeShareViewModel
import com.transsion.module.sport.viewmodel.SportRunDetailViewModel
import sport.databinding.SportTabsBinding2 as SportTabsBinding
import java.util.Locale

class SportRunningDetailActivity : BaseBindingActivity<SportTabsBinding>() {
    /**
     * Kept in the same order as tabTitles, so tracker comes before chart.
     */
    val fragmentClasses: List<Class<out SensorBindingFragment<out ViewDataBinding>>> = listOf(
        SportRunningDetailTrackerFragment::class.java,
        SportDetailChartFragment::class.java
    )

    /**
     * Assigned in onCreate before TabLayoutMediator attaches, because the tab callback looks
     * titles up by position; reading it earlier throws.
     */
    lateinit var tabTitles: List<String>

    /**
     * Created on first access through ShareViewModelFactory, which wraps the activity's default
     * factory.
     */
    private val viewModel by viewModels<SportRunDetailViewModel> {
        ActivityScopeShareViewModel.ShareViewModelFactory(defaultViewModelProviderFactory)
    }

    /**
     * Set from the "key_from" extra; the title bar property is visible only when this is true and
     * a health sensor is present.
     */
    var fromMotionActivity = false

    override fun createBinding(inflater: LayoutInflater): SportTabsBinding {
        return SportTabsBinding.inflate(inflater)
    }

    companion object Starter {
        const val defaultCode = 0

        @JvmStatic
        fun start(ctx: Context, id: Long, fromMotionActivity: Boolean, motionType: Int) {
            val intent = Intent(ctx, SportRunningDetailActivity::class.java)
            intent.putExtra("key_type", false)
            intent.putExtra("key_id", id)
            intent.putExtra("key_motion_type", motionType)
            intent.putExtra("key_from", fromMotionActivity)
            // Starting an activity from a non-Activity context, such as a service or the
            // application, needs FLAG_ACTIVITY_NEW_TASK.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logInfo("saved ${savedInstanceState == null}")

        // Any exception while reading extras or loading is caught and dropped, so the tabs are
        // still built. When an extra is missing, the defaults are id -1, isDevice false, from
        // false and motion type 1.
        kotlin.runCatching {
            val id = intent.getLongExtra("key_id", -1)
            val isDevice = intent.getBooleanExtra("key_type", false)
            fromMotionActivity = intent.getBooleanExtra("key_from", false)
            LogUtil.logInfo("id $id isDevice $isDevice isFromMotionActivity $fromMotionActivity")
            val motionType = intent.getIntExtra("key_motion_type", 1)
            // The share click later reads the id from savedState, so it must be stored here.
            viewModel.savedState["save_state_id"] = id
            viewModel.savedState["save_state_device"] = isDevice
            viewModel.savedState["save_state_from"] = fromMotionActivity
            viewModel.savedState["save_state_motion_type"] = motionType
            viewModel.loadRecord(isDevice, id)
        }

        tabTitles = listOf(
            getString(R.string.sport_motion_tracker),
            getString(R.string.sport_motion_chart),
        )

        val title = getString(R.string.sport_detail_title)
        // For Vietnamese, the sport name is lower-cased with the default locale before it goes
        // into the title format.
        val typeName = if (SystemUtil.isLanguage("vi")) {
            getString(SportResUtil.getSportNameRes(viewModel.getMotionType())).lowercase(Locale.getDefault())
        }else{
            getString(SportResUtil.getSportNameRes(viewModel.getMotionType()))
        }
        val titleBarProperty = TitleBarProperty(title.format2(typeName)) {
            finish()

        }.apply {
            backIconResId = R.drawable.sport_ic_share
            val hasHrSensor = FlutterDataUtil.hasHealthSensor(this@SportRunningDetailActivity)
            rightIconResId = R.drawable.sport_ic_measure_heart
            // For example, a phone with a heart sensor but a screen opened from elsewhere gives
            // GONE.
            visibility = if (hasHrSensor && fromMotionActivity) View.VISIBLE else View.GONE
            onRightClick = {
                SportUtil.sendAthenaData(
                    "share_button_cl",
                    "button",
                    SportUtil.getSportName(viewModel.getMotionType()),
                    null,
                    null
                )
                val id = viewModel.savedState.get<Long>("save_state_id") ?: -1L
                // by name while the share screen is out of the build
                val shareIntent = Intent().setClassName(
                    this@SportRunningDetailActivity,
                    "com.transsion.module.sport.view.SportRunShareActivity"
                )

                shareIntent.putExtra("id", id)
                startActivity(shareIntent)
            }
            this.onMenuClick = {
                LogUtil.logInfo("click right left,to measure blood page")
                val params = mutableMapOf<String, String>()
                params["fromWay"] = "sport"
                MainEngineManager.openPage(
                    this@SportRunningDetailActivity,
                    "id_phone_measure_heart_blood_page",
                    params
                )
            }
        }
        mBinding.sportTitleBar.setProperty(titleBarProperty)

        // Swiping is turned off, so pages change only through the tabs.
        mBinding.viewPager.isUserInputEnabled = false
        // Reaches ViewPager2's private mRecyclerView by reflection to switch off the overscroll
        // effect. If the field is missing or the cast fails, runCatching drops the error and
        // paging keeps the default overscroll.
        kotlin.runCatching {
            ViewPager2::class.java.getDeclaredField("mRecyclerView").apply {
                isAccessible = true
            }.get(mBinding.viewPager).let {
                with(it as RecyclerView) {
                    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                }
            }
        }
        mBinding.viewPager.adapter = SportRunningDetailTabAdapter(this)
        mBinding.viewPager.registerOnPageChangeCallback(DetailPageListener(this))

        // The callback runs once per tab, and its position indexes tabTitles.
        TabLayoutMediator(mBinding.sportTabs, mBinding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
            tab.view.setOnLongClickListener(DetailLongClickListener())
        }
            .attach()

        adjustTabPadding(mBinding.sportTabs)
    }


    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logInfo("onDestroy")
    }

    /**
     * Sends the page-show event on every resume, including the return from the share or measure
     * screens.
     */
    override fun onResume() {
        super.onResume()
        SportUtil.sendAthenaData(
            "run_details_page_show",
            "type",
            SportUtil.getSportName(viewModel.getMotionType()),
            null,
            null
        )
    }

}
