/*
 * Shows a goal type drop-down under the unit label of the goal setting screen. Each click inflates
 * a fresh list and builds a focusable popup that closes on outside touches. The adapter receives
 * the current goal type and a TypeSelectListener that holds the popup. The arrow icon switches to
 * its up state when the popup opens, and GoalTypeDismissListener switches it back on close.
 */
package com.transsion.module.sport.view

import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenex.c0.CommonHelpers
import com.transsion.module.sport.R
import com.transsion.module.sport.utils.PopupDismissTouchListener
import com.transsion.module.sport.view.adapter.GoalTypeAdapter
import com.transsion.module.sport.viewmodel.GoalViewModelConstants
import sport.databinding.RecyclerViewBinding as SportGoalTypePopwindowBinding
import java.util.Locale
import kotlin.math.max

class GoalTypeClickListener(private val activity: SportGoalSettingActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val anchor = activity.mBinding.tvUnit
        val popupBinding = SportGoalTypePopwindowBinding.inflate(
            LayoutInflater.from(activity),
            activity.mBinding.root as ViewGroup,
            false
        )
        val popupWindow = PopupWindow(
            activity,
            null,
            0,
            R.style.noneAnimOsListPopupWindowStyle
        ).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
            isOutsideTouchable = true
            setTouchInterceptor(PopupDismissTouchListener(activity, this))
        }

        val goalTypes = GoalViewModelConstants.GOAL_TYPES

        // Uses type 0 when the goal type LiveData has no value yet.
        val curType = activity.viewModel.goalType.value ?: 0
        val popupAdapter = GoalTypeAdapter(
            goalTypes,
            curType,
            TypeSelectListener(popupWindow, activity)
        )
        popupBinding.recyclerView.apply {
            adapter = popupAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        //弹窗宽度
        val popupWidth = run {
            // Only right-to-left locales get a width offset. Other locales use offset 0 and show
            // the popup at the anchor's start.
            val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                View.LAYOUT_DIRECTION_RTL
            if (isRtl) {
                val textPaint = Paint().apply { textSize = 48f }
                var arrowMaxWidth = activity.resources.getDimension(R.dimen.popup_min)
                // Only the first three entries of GOAL_TYPES are measured, so the array must hold
                // at least three.
                repeat(3) {
                    val arrowIconWidth = activity.getString(goalTypes[it]).run {
                        textPaint.measureText(this) + CommonHelpers.dpToPx(32f)
                    }
                    arrowMaxWidth = max(arrowMaxWidth, arrowIconWidth)
                }
                // Width is at least popup_min. Example: popup_min 200 px and a widest label plus
                // the CommonHelpers.dpToPx(32f) term of 260 px gives 260.
                arrowMaxWidth.toInt()
            } else {
                0
            }
        }

        popupWindow.contentView = popupBinding.root
        // The computed width is passed negated as the x offset, so in right-to-left layouts the
        // popup shifts by the widest measured label.
        popupWindow.showAsDropDown(anchor, (0 - popupWidth), 0, Gravity.TOP or Gravity.START)
        popupWindow.setOnDismissListener(
            GoalTypeDismissListener(
                activity
            )
        )
        // Restored to the down arrow by GoalTypeDismissListener when the popup closes.
        activity.mBinding.ivIcon.setImageResource(R.drawable.sport_ic_drop_up)
    }
}
