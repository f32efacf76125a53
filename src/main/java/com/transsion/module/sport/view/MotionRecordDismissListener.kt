/*
 * When its popup closes, this restores the down-arrow icon on the motion record list screen.
 */
package com.transsion.module.sport.view

import android.widget.PopupWindow
import com.transsion.module.sport.R

class MotionRecordDismissListener(private val activity: SportMotionRecordListActivity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        activity.mBinding.mArrowIcon.setImageResource(R.drawable.sport_ic_drop_down)
    }
}
