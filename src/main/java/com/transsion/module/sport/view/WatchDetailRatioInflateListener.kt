/*
 * Binds the sport detail layout inflated from a stub to the activity's lifecycle and view model.
 * For sports that SportResUtil does not treat as distance sports, it first reshapes the layout: it
 * hides the stats group and takes three horizontal weights from one float resource.
 */
package com.transsion.module.sport.view

import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.transsion.module.sport.R
import com.transsion.module.sport.utils.SportResUtil
import sport.databinding.WatchSportDetailBinding

class WatchDetailRatioInflateListener(private val activity: SportWatchDetailActivity) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, inflated: View) {
        val binding = DataBindingUtil.bind<WatchSportDetailBinding>(inflated)
        binding?.apply {
            //非距离类运动: 隐藏统计区, 最大心率/平均心率/配速按占比分配weight
            if (!SportResUtil.isDistanceSport(activity.viewModel.sportType)) {
                statsGroup.visibility = View.GONE
                val constraintSet = ConstraintSet()
                // Example: a ratio of 0.6 gives max heart rate and pace 0.6 each and average heart
                // rate 0.4. The ratio must stay at or below 1, or the middle weight turns
                // negative.
                val ratio = ResourcesCompat.getFloat(activity.resources, R.dimen.watch_detail_ratio)
                // The set is cloned from the current layout, so only these three weights change
                // when it is applied.
                constraintSet.clone(rootLayout)
                constraintSet.setHorizontalWeight(R.id.ll_max_bpm, ratio)
                constraintSet.setHorizontalWeight(R.id.ll_avg_heart, 1 - ratio)
                constraintSet.setHorizontalWeight(R.id.ll_pace, ratio)
                constraintSet.applyTo(rootLayout)
            }
            lifecycleOwner = activity
            setViewModel(activity.viewModel)
        }
    }
}
