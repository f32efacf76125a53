package com.transsion.module.sport.view

import android.widget.PopupWindow

/** A goal type picked in the type drop-down: the goal screen switches to it. */
class TypeSelectListener(
    private val popupWindow: PopupWindow,
    private val activity: SportGoalSettingActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.viewModel.goalType.value = position
        popupWindow.dismiss()
    }
}
