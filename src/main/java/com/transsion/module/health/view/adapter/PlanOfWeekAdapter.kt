/*
 * Binds a row of seven equal-width day cells for a weekly plan, giving each PlanOfWeekBean its
 * weekday, its date, a today style and a marker for its PlanState. Three position fields plus
 * isAnchorSelected are set by callers and read in convert to pick the highlighted cell, so
 * changing them only shows after a rebind. Highlight changes run as 300 ms color animations, which
 * are skipped when selectedPosition equals clickedPosition. setList calls dataChangedListener
 * after the base adapter takes the list, and clearSelection resets every position and empties the
 * data.
 */
package com.transsion.module.health.view.adapter

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.view.getItemView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caltenex.c0.CommonHelpers
import com.transsion.module.health.R
import health.bloodmarker.PlanOfWeekBean
import health.ui.DateTextColorListener
import health.ui.WeekDateColorListener
import health.ui.WeekTextColorListener

class PlanOfWeekAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.health_item_plan_of_week) {

    /**
     * -1 means none; convert fades the row at this position back to the unselected colors.
     */
    var selectedPosition: Int = -1 // 选中的位置

    /**
     * -1 means no click; getActivePosition then falls back to anchorPosition.
     */
    var clickedPosition: Int = -1 // 用户点击的位置

    @JvmField
    var anchorPosition: Int = -1 // 锚点的位置

    /**
     * Chooses the highlighted row in convert: false highlights anchorPosition, true highlights
     * clickedPosition instead.
     */
    var isAnchorSelected: Boolean = false // 锚点是否被选中

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    public fun interface OnDataChangedListener {
        fun onDataChanged()
    }

    public var dataChangedListener: OnDataChangedListener? = null


    /**
     * Chooses the status view convert shows: an icon for finished or unfinished, the planing
     * marker for a future plan, and nothing for no plan.
     */
    enum class PlanState {
        //没有计划
        NO_PLAN,

        //计划已完成
        PLAN_FINISH,

        //计划未完成
        PLAN_UNFINISH,

        //未来的计划，未开始
        FUTURE_PLAN
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setList(list: Collection<Any>?) {
        super.setList(list)
        // Runs after the base adapter holds the new list, so the listener can read data right
        // away.
        dataChangedListener?.onDataChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Smart-casts item for the rest of the method; an item of any other type throws
        // ClassCastException.
        item as PlanOfWeekBean

        val tvWeek = holder.getView<TextView>(R.id.tv_week)
        val tvDate = holder.getView<TextView>(R.id.tv_date)
        val card = holder.getView<CardView>(R.id.cv)
        val ivState = holder.getView<ImageView>(R.id.iv_state)
        val planingView = holder.getView<View>(R.id.view_planing)

        //今天的周显示白色，日期显示主题色
        if (item.isToday) {
            // These are base colors by date only; the when below may override them for a
            // highlighted or selected cell.
            tvWeek.setTextColor(context.resources.getColor(R.color.white))
            tvDate.setTextColor(context.resources.getColor(R.color.primary_F80))
            tvDate.setBackgroundResource(R.drawable.shape_dot_ffecd8)
        } else {
            //当前天，今天之前的天，或者今天之后的天，周/日期同样一个颜色，颜色65%黑
            tvWeek.setTextColor(context.resources.getColor(R.color.text_black_65))
            tvDate.setTextColor(context.resources.getColor(R.color.text_black_65))
            tvDate.setBackgroundResource(0)
        }
        tvWeek.text = item.week
        tvDate.text = item.date

        //小屏手机的卡片圆角需要适配
        if (context.resources.displayMetrics.densityDpi < 350) {
            // Only small screens set the radius; elsewhere the layout's own radius stays.
            card.radius = CommonHelpers.toPixels(18).toFloat()
        }
        // Every branch sets both status views, so a recycled cell never keeps the previous item's
        // icon or marker.
        when (item.state) {
            PlanState.NO_PLAN -> {
                planingView.visibility = View.GONE
                ivState.visibility = View.GONE
            }

            PlanState.PLAN_FINISH -> {
                ivState.setImageResource(R.mipmap.health_plan_finish)
                ivState.visibility = View.VISIBLE
                planingView.visibility = View.GONE
            }

            PlanState.PLAN_UNFINISH -> {
                ivState.setImageResource(R.mipmap.health_plan_unfinish)
                ivState.visibility = View.VISIBLE
                planingView.visibility = View.GONE
            }

            PlanState.FUTURE_PLAN -> {
                planingView.visibility = View.VISIBLE
                ivState.visibility = View.GONE
            }
        }

        when {
            // && binds tighter than ||. For example, with anchorPosition 3, clickedPosition 5 and
            // isAnchorSelected true, only row 5 takes this branch.
            anchorPosition == holder.layoutPosition && !isAnchorSelected ||
                    clickedPosition == holder.layoutPosition && isAnchorSelected -> {
                tvWeek.setTextColor(context.resources.getColor(R.color.white))

                // Today keeps its dot and theme-colored date; only the weekday turns white.
                if (item.isToday) {
                    tvDate.setTextColor(context.resources.getColor(R.color.primary_F80))
                    tvDate.setBackgroundResource(R.drawable.shape_dot_ffecd8)

                    // Animates into the highlight colors; when selectedPosition equals
                    // clickedPosition, the colors just set stay without animation.
                    animateDaySelection(tvWeek, tvDate, true)
                } else {
                    tvDate.setTextColor(context.resources.getColor(R.color.white))
                    tvDate.setBackgroundResource(0)

                    animateTextSelection(tvWeek, tvDate, true)
                }
            }

            // Reached only when the highlight case fails, so this row animates toward the
            // unselected colors.
            selectedPosition == holder.layoutPosition -> {
                if (item.isToday) {
                    tvDate.setBackgroundResource(R.drawable.shape_dot_ff8408)
                    animateDaySelection(tvWeek, tvDate, false)
                } else {
                    animateTextSelection(tvWeek, tvDate, false)
                }
            }

            else -> {
                //当前天，今天之前的天，或者今天之后的天，周/日期同样一个颜色，颜色65%黑
                tvWeek.setTextColor(context.resources.getColor(R.color.text_black_65))
                // 如果是今天 默认是选中背景和白色字体
                if (item.isToday) {
                    // An unhighlighted today still shows white date text on the filled dot.
                    tvDate.setTextColor(context.resources.getColor(R.color.white))
                    tvDate.setBackgroundResource(R.drawable.shape_dot_ff8408)
                } else {
                    tvDate.setTextColor(context.resources.getColor(R.color.text_black_65))
                    tvDate.setBackgroundResource(0)
                }
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = parent.getItemView(R.layout.health_item_plan_of_week)
        // Splits the parent's width, minus CommonHelpers.toPixels(20), into seven cells with
        // integer division. For example, a 1080 px parent with a 60 px result gives 1020 / 7 = 145
        // px, and the 5 px remainder goes unused.
        val measuredWidth = parent.measuredWidth - CommonHelpers.toPixels(20)
        view.layoutParams.width = measuredWidth / 7
        return createBaseViewHolder(view)
    }

    /**
     * 返回生效的位置：未点击时返回锚点的位置
     */
    fun getActivePosition(): Int {
        // Can still return -1 when neither a click nor an anchor is set.
        return if (clickedPosition == -1) anchorPosition else clickedPosition
    }

    fun getAnchorPosition(): Int {
        // Unlike the field, this never returns -1: an unset anchor maps to the first cell.
        return if (anchorPosition == -1) 0 else anchorPosition
    }

    fun animateTextSelection(
        tvWeek: TextView,
        tvDate: TextView,
        anchor: Boolean,
    ) {
        // The same test guards animateDaySelection.
        if (selectedPosition == clickedPosition) return

        // Cubic Bézier easing with control points (0.33, 0) and (0.67, 0), shared by both helpers.
        val interpolator = PathInterpolator(0.33f, 0f, 0.67f, 0f)
        // When anchor is true the color fades from 65% black to white; when false it fades from
        // text_919 to 65% black.
        val colorAnimation = ValueAnimator.ofObject(
            ArgbEvaluator(),
            if (anchor) context.resources.getColor(R.color.text_black_65)
            else context.resources.getColor(R.color.text_919),
            if (anchor) context.resources.getColor(R.color.white)
            else context.resources.getColor(R.color.text_black_65),
        )
        colorAnimation.interpolator = interpolator
        colorAnimation.duration = 300
        // One animator feeds both views through a single listener.
        colorAnimation.addUpdateListener(WeekDateColorListener(tvWeek, tvDate))
        colorAnimation.start()

    }

    fun animateDaySelection(
        tvWeek: TextView,
        tvDate: TextView,
        anchor: Boolean
    ) {

        if (selectedPosition == clickedPosition) return

        val interpolator = PathInterpolator(0.33f, 0f, 0.67f, 0f)

        // The weekday always starts at text_919 and ends white when highlighting, or 65% black
        // otherwise.
        val textColorWeek = ValueAnimator.ofObject(
            ArgbEvaluator(),
            context.resources.getColor(R.color.text_919),
            context.resources.getColor(
                if (anchor) R.color.white
                else R.color.text_black_65
            )
        )
        textColorWeek.interpolator = interpolator
        textColorWeek.duration = 300
        textColorWeek.addUpdateListener(WeekTextColorListener(tvWeek))

        // Today's date needs its own animator: it runs from text_919 to primary_F80 when
        // highlighting, or from primary_F80 to white otherwise.
        val textColorDate = ValueAnimator.ofObject(
            ArgbEvaluator(),
            context.resources.getColor(
                if (anchor) R.color.text_919
                else R.color.primary_F80
            ),
            context.resources.getColor(
                if (anchor) R.color.primary_F80
                else R.color.white
            )
        )
        textColorDate.interpolator = interpolator
        textColorDate.duration = 300
        textColorDate.addUpdateListener(DateTextColorListener(tvDate))

        val animatorSet = AnimatorSet()
        // Both 300 ms animators start at once, so they finish together.
        animatorSet.playTogether(textColorDate, textColorWeek)
        animatorSet.start()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        // Unlike setList, this does not call dataChangedListener.
        selectedPosition = -1
        clickedPosition = -1
        anchorPosition = -1
        isAnchorSelected = false
        data.clear()
        // A full refresh, because every row is removed at once.
        notifyDataSetChanged()
    }

}
