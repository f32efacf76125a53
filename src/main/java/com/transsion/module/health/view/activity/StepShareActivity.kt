/*
 * Shows a step-count sharing screen. It fills the window with one background colour, binds the
 * layout to StepShareViewModel, and makes sure a StepShareFragment sits in fl_share_content. It
 * then reads the date span and step figures from the launching intent, builds a date label, and
 * passes everything to the fragment through shareData. The fragment has to be found or created
 * before that call, because the call is made on it directly.
 */
package com.transsion.module.health.view.activity

import android.os.Bundle
import base.BaseActivity
import com.transsion.baselib.view.fragment.FragmentUtil
import com.transsion.module.health.view.fragment.StepShareFragment
import com.transsion.healthlife.R
import databinding.ActivityStepShareBinding
import java.text.SimpleDateFormat
import java.util.Locale
import com.transsion.common.utils.LogUtil
import menu.ToolbarMenuClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.StepShareViewModel

class StepShareActivity : BaseActivity() {
    private val viewModel: StepShareViewModel by viewModel()
    lateinit var mBinding: ActivityStepShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.color.health_form_bg_FFF)
        window.statusBarColor = getColor(R.color.health_form_bg_FFF)
        window.navigationBarColor = getColor(R.color.health_form_bg_FFF)
        mBinding = ActivityStepShareBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.apply {
            lifecycleOwner = this@StepShareActivity
            step = viewModel
            toolbar.setNavigationOnClickListener { finish() }
            toolbar.setOnMenuItemClickListener(ToolbarMenuClickListener(this@StepShareActivity))
            val dayFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            val monthFormat = SimpleDateFormat("yyyy.MM", Locale.getDefault())
            // After recreation the fragment manager may already hold a restored fragment in the
            // container, so looking it up first avoids stacking a second one.
            var fargment = supportFragmentManager.findFragmentById(R.id.fl_share_content)
            // Anything that is not a StepShareFragment, or an empty container, is replaced, so the
            // cast before shareData always holds.
            if (fargment == null || fargment !is StepShareFragment) {
                fargment = StepShareFragment()
                with(FragmentUtil) { this@StepShareActivity.replaceFragment(fargment, R.id.fl_share_content) }
            }
            // A missing extra gives 0, which would format as the epoch date.
            val startDate = intent.getLongExtra("date_start", 0)
            val endDate = intent.getLongExtra("date_end", 0)
            val isDay = intent.getBooleanExtra("is_day", true)
            // 100: single day, 101: date range, 102: whole month
            val type = when {
                // A range needs is_day false and a non-zero end: is_day true gives 100 even if
                // date_end is set, and is_day false with date_end 0 gives 102.
                !isDay && endDate != 0L -> 101
                isDay -> 100
                else -> 102
            }
            // The label is "yyyy.MM.dd" for 100, "yyyy.MM.dd-yyyy.MM.dd" for 101 and "yyyy.MM" for
            // 102, using the default locale.
            val timeStr: String = when (type) {
                100 -> {
                    // format(Object) accepts the Long milliseconds as a Number and turns it into a
                    // Date.
                    dayFormat.format(startDate)
                }

                101 -> {
                    "${dayFormat.format(startDate)}-${dayFormat.format(endDate)}"
                }

                else -> {
                    monthFormat.format(startDate)
                }
            }
            (fargment as StepShareFragment).shareData(
                type,
                timeStr,
                intent.getStringExtra("step_num") ?: "0",
                intent.getFloatExtra("distance", 0f),
                intent.getStringExtra("calories") ?: "0"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.logDebug("StepShareActivity onResume")
    }

    companion object {
        const val STEP_SHARE_DEFAULT = 0
    }
}
