/*
 * When the goal type popup closes, this restores the down-arrow icon on the goal setting screen,
 * undoing the up icon set when it opened.
 */
package com.transsion.module.sport.view

import android.widget.PopupWindow
import com.transsion.module.sport.R

class GoalTypeDismissListener(private val activity: SportGoalSettingActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        activity.mBinding.ivIcon.setImageResource(R.drawable.sport_ic_drop_down)
    }
}
