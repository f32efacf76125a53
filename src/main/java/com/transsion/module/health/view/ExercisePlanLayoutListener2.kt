/*
 * Places a floating card (cardPlan) over the selected day of the week list once layout has run. It
 * copies the width and height of the selected item's inner cv view. It then offsets cardPlan
 * horizontally from the item's decorated edge plus the list's margin, mirrored for right-to-left
 * locales. It also records that edge offset on the fragment in mSelectedIndex. The listener
 * removes itself only after a pass where the adapter has data and both item views exist.
 */
package com.transsion.module.health.view

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.transsion.module.health.R
import health.databinding.HealthMainBinding
import java.util.Locale

/**
 * 设置选中日期item的动态卡背景的大小和位置，完成后移除监听
 */
internal class ExercisePlanLayoutListener2(
    private val binding: HealthMainBinding,
    private val fragment: ExercisePlanFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.planOfWeekAdapter.let { weekPlanAdapter ->
            if (weekPlanAdapter.data.isEmpty()) return@let
            val index = weekPlanAdapter.selectedPosition
            val selectedItem = weekPlanAdapter.getViewByPosition(index, R.id.cs_item) ?: return@let
            val cvItemView = weekPlanAdapter.getViewByPosition(index, R.id.cv) ?: return@let
            // The card takes the size of the inner cv view, not of the whole cs_item row.
            val cardWidth = cvItemView.width
            val cardHeight = cvItemView.height
            with(fragment.binding!! as HealthMainBinding) {
                val layoutParams = cardPlan.layoutParams
                layoutParams.width = cardWidth
                layoutParams.height = cardHeight
                cardPlan.layoutParams = layoutParams
                rvWeek.layoutManager?.let { manager ->
                    cardPlan.visibility = View.VISIBLE //显示动态卡
                    (cardPlan.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                        var curedContentTopMargin = cvItemView.y.toInt()
                        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                        //兼容从右到左布局
                        val flag = layoutDirection == View.LAYOUT_DIRECTION_RTL
                        if (flag) {
                            layoutParams.topMargin = curedContentTopMargin
                            // In RTL the offset is the distance from the list's right edge to the
                            // item's decorated right edge. Example: list width 1000 and decorated
                            // right 800 give 200.
                            curedContentTopMargin = rvWeek.width - manager.getDecoratedRight(selectedItem)
                            val layoutParamsRv = rvWeek.layoutParams
                            val marginEnd = if (layoutParamsRv is ViewGroup.MarginLayoutParams) {
                                layoutParamsRv.marginEnd
                            } else {
                                0
                            }
                            curedContentTopMargin += marginEnd
                            // After adding the list's marginEnd, half the item-to-card width
                            // difference centres the card over the item. Example: item 120 and
                            // card 100 add 10.
                            layoutParams.rightMargin =
                                curedContentTopMargin + (selectedItem.width - cvItemView.width) / 2
                            // Stores the raw edge distance in pixels, without the margin or
                            // centring offset.
                            fragment.mSelectedIndex = rvWeek.width - manager.getDecoratedRight(
                                selectedItem)
                        } else {
                            layoutParams.topMargin = curedContentTopMargin
                            // In LTR the offset starts at the item's decorated left edge. Example:
                            // left 300, marginStart 16, item 120 and card 100 give leftMargin 326.
                            curedContentTopMargin = manager.getDecoratedLeft(selectedItem)
                            val layoutParamsRv =
                                rvWeek.layoutParams as? ViewGroup.MarginLayoutParams
                            val marginStart = if (layoutParamsRv != null) {
                                layoutParamsRv.marginStart
                            } else {
                                0
                            }
                            curedContentTopMargin += marginStart
                            layoutParams.leftMargin =
                                curedContentTopMargin + (selectedItem.width - cvItemView.width) / 2
                            fragment.mSelectedIndex = manager.getDecoratedLeft(selectedItem)
                        }
                        // The params are set again so the view picks up the new margins.
                        cardPlan.layoutParams = layoutParams
                    }
                }
            }
            // Reached only when both item views were found, so the card is placed once and later
            // layouts leave it alone.
            binding.rvWeek.viewTreeObserver.removeOnGlobalLayoutListener(
                this@ExercisePlanLayoutListener2)
        }
    }
}
