/*
 * On click, posts "EVENT_GOAL_SET_CLICK" in the run home fragment's lifecycle scope, then marks
 * the tips as clicked in its view model.
 */
package com.transsion.module.sport.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.transsion.module.sport.utils.EventBusFlow

class GoalSetEventClickListener(private val runFragment: SportRunHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBusFlow.postEvent("EVENT_GOAL_SET_CLICK", runFragment.lifecycleScope)
        runFragment.viewModel.setTipsClicked()
    }
}
