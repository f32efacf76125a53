/*
 * Opens SportGoalSettingActivity from the run home fragment's activity and passes the view model's
 * current sport type as the "MOTION_TYPE" extra.
 */
package com.transsion.module.sport.view

import android.content.Context
import android.content.Intent
import android.view.View

class GoalSettingClickListener(private val runFragment: SportRunHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // requireActivity throws if the fragment is not attached to an activity.
        val activity: Context = runFragment.requireActivity()
        val motionType: Int = runFragment.viewModel.sportType
        val intent = Intent(activity, SportGoalSettingActivity::class.java)
        intent.putExtra("MOTION_TYPE", motionType)
        activity.startActivity(intent)
    }
}
