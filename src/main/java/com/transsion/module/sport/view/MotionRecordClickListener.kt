/*
 * Each click of the bound view sends a Refresh action to the motion record list screen's view
 * model.
 */
package com.transsion.module.sport.view

import android.view.View
import com.transsion.module.sport.viewmodel.SportAction

class MotionRecordClickListener(private val activity: SportMotionRecordListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.viewModel.sendEvent(SportAction.Refresh)
    }
}
