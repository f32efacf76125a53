package com.transsion.module.health.view

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import com.transsion.common.utils.LogUtil
import com.transsion.module.health.view.adapter.PlanOfWeekAdapter
import health.databinding.HealthMainBinding

/**
 * The exercise-plan card: the week's plan list and the bottom part whose height animates between
 * the plan states. The layout listeners measure the parts into the fields below.
 */
class ExercisePlanFragment : Fragment() {

    var binding: HealthMainBinding? = null

    val planOfWeekAdapter = PlanOfWeekAdapter()

    @JvmField var mSelectedIndex = 0
    @JvmField var mUnusedHeight = 0
    @JvmField var mPlanFinishHeight = 0
    @JvmField var mTopHeight = 0
    @JvmField var mHeaderHeight = 0
    @JvmField var mPlaningMargin = 0
    @JvmField var mCreatePlanHeight = 0
    @JvmField var mDefaultHeight = 0
    @JvmField var lastEndHeight = 0

    /** Animates the bottom part's height from [start] to [end]; [reason] names the state change for the log. */
    fun animateHeight(start: Int, end: Int, reason: String) {
        LogUtil.logDebug("ExercisePlanFragment#animateHeight $start -> $end, $reason")
        if (binding == null) return
        lastEndHeight = end
        ValueAnimator.ofInt(start, end).apply {
            addUpdateListener(ExercisePlanAnimatorListener(this@ExercisePlanFragment))
            start()
        }
    }
}
