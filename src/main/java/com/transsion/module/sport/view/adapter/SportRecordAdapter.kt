/*
 * Multi-type adapter for a pace breakdown list. Type 0 draws a horizontal bar per kilometre whose
 * length scales with its time cost, capped at maxTimeCost, and places the number and pace labels
 * inside or beside the bar. Type 1 shows split and total times for a five-kilometre block. Type 2
 * shows the final partial kilometre. bestPace picks the highlighted bar, and barWidth is the full
 * track width in pixels used for every bar.
 */
package com.transsion.module.sport.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caltenex.c0.CommonHelpers
import com.transsion.common.global.Contants
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.format2
import com.transsion.common.utils.isNightMode
import com.transsion.module.sport.R
import com.transsion.module.sport.utils.formatDuration
import com.transsion.module.sport.utils.formatPaceText
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class SportRecordAdapter(
    data: MutableList<ChartRecordItem>,
    val bestPace: Int,
    val barWidth: Int
) : BaseMultiItemQuickAdapter<ChartRecordItem, BaseViewHolder>(data) {

    /**
     * Expressed in the same units as mTimeCost. A cost at or above this value fills the whole
     * track.
     */
    val maxTimeCost = 20 * 60

    private val sdf = SimpleDateFormat("hh:mm:ss", Locale.US)

    init {
        // 0: one kilometre, 1: five kilometre summary, 2: last partial kilometre
        addItemType(0, R.layout.sport_item_pace_per_km)
        addItemType(1, R.layout.sport_item_pace_per_5km)
        addItemType(2, R.layout.sport_item_pace_last_one_km)
    }

    override fun convert(holder: BaseViewHolder, item: ChartRecordItem) {
        val context: Context = holder.itemView.context
        val sportItem: ChartRecordItem = item
        // Types other than 0, 1 and 2 get no binding at all.
        when (sportItem.type) {
            0 -> {
                val chartsInfo = sportItem.oneKmRecord
                // When oneKmRecord is null, nothing on the row is set.
                chartsInfo?.let { info ->
                    holder.getView<TextView>(R.id.tv_num).text = "%d".format2(info.index)
                    val pace = context.formatPaceText(info.mTimeCost)
                    val tvPace = holder.getView<TextView>(R.id.tv_pace)
                    val tvNum = holder.getView<TextView>(R.id.tv_num)
                    tvPace.text = pace
                    tvPace.setTextColor(Color.WHITE)
                    // Fraction of the track the bar fills, clamped to 0..1. For example, with
                    // barWidth 600 and a cost of 600 against 1200, the fraction is 0.5 and the bar
                    // is 300 px wide.
                    val timePercent = min(1f, info.mTimeCost.toFloat() / maxTimeCost)
                    val timePercent2 = max(0f, timePercent)
                    val width = (barWidth * timePercent2).toInt()
                    val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                    val bg = holder.getView<View>(R.id.view_bg)
                    val trackDrawable = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(context.getColor(R.color.sport_color_F3F3F3_252525))
                        cornerRadius = (CommonHelpers.dpToPx(13f)).toFloat()
                    }
                    // Only a cost exactly equal to bestPace gets the highlight colour; every other
                    // bar uses the second colour.
                    val strokeColor = if (info.mTimeCost == bestPace) {
                        context.getColor(R.color.primary_F80)
                    } else {
                        context.getColor(R.color.sport_color_2FC277)
                    }
                    val barDrawable = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(strokeColor)
                        cornerRadius = (CommonHelpers.dpToPx(13f)).toFloat()
                    }
                    // the bar grows from the start side, which is the right edge in RTL
                    val left = if (isRtl) barWidth - width else 0
                    // The unused part of the track is inset on the end side. With a width of 300
                    // out of 600, LTR insets the right by 300 and RTL insets the left by 300.
                    val right = if (isRtl) 0 else barWidth - width
                    val drawable = LayerDrawable(
                        arrayOf<Drawable>(trackDrawable, InsetDrawable(barDrawable, left, 0, right, 0))
                    )
                    bg.background = drawable
                    // Label widths are measured with a separate Paint at a fixed 12dp size rather
                    // than the TextViews' own paints.
                    val tvPaceWidth = Paint().run {
                        textSize = (CommonHelpers.dpToPx(12f)).toFloat()
                        measureText(pace)
                    }
                    val tvNumWidth = Paint().run {
                        textSize = (CommonHelpers.dpToPx(12f)).toFloat()
                        measureText((tvNum.text.toString()))
                    }
                    // The number label fits inside the bar only if the bar is at least 23.33dp
                    // plus the label width. Otherwise the label moves past the bar's end, at no
                    // less than 19.33dp, and its colour is inverted so it contrasts with the track
                    // instead of the bar.
                    val isNumTextTooLong =
                        width.toFloat() < (CommonHelpers.dpToPx(23.33f) + tvNumWidth)
                    if (isNumTextTooLong) {
                        tvNum.translationX = (maxOf(CommonHelpers.dpToPx(19.33f), CommonHelpers.dpToPx(5.33f) + width)).toFloat()
                        val textColor = if (context.isNightMode()) {
                            Color.WHITE
                        } else {
                            Color.BLACK
                        }
                        tvNum.setTextColor(textColor)
                    } else {
                        tvNum.translationX = (CommonHelpers.dpToPx(19.33f)).toFloat()
                        val textColor = if (context.isNightMode()) {
                            Color.BLACK
                        } else {
                            Color.WHITE
                        }
                        tvNum.setTextColor(textColor)
                    }
                    // The pace label goes outside the bar when the bar is narrower than both
                    // labels plus 40dp. It is placed 12dp past the bar's end and shifted further
                    // by the number's offset when the number is also outside. Otherwise it sits
                    // inside, with its end 11dp before the bar's end.
                    val textColor = if (width.toFloat() <
                        tvNumWidth + tvPaceWidth + CommonHelpers.dpToPx(40f)) {
                        tvPace.translationX = (CommonHelpers.dpToPx(12f) + width).toFloat()
                        if (isNumTextTooLong) {
                            tvPace.translationX += tvNum.translationX
                        }
                        if (context.isNightMode()) {
                            Color.WHITE
                        } else {
                            Color.BLACK
                        }
                    } else {
                        tvPace.translationX = width - CommonHelpers.dpToPx(11f) - tvPaceWidth
                        if (context.isNightMode()) {
                            Color.BLACK
                        } else {
                            Color.WHITE
                        }
                    }
                    tvPace.setTextColor(textColor)
                    // Both offsets were computed as distances from the start edge. Negating them
                    // in RTL moves the labels leftward from the right-hand start.
                    val value = (if (isRtl) -1f else 1f)
                    tvPace.translationX = (tvPace.translationX * value)
                    val value2 = (if (isRtl) -1f else 1f)
                    tvNum.translationX = (tvNum.translationX * value2)
                }
            }

            1 -> {
                LogUtil.logInfo("five")
                val tvTime = holder.getView<TextView>(R.id.tv_split_time)
                tvTime.text = context.getString(
                    R.string.sport_split_time,
                    item.splitTimeCost.formatDuration()
                ).format2(Contants.getDateFormat())
                val tvTotal = holder.getView<TextView>(R.id.tv_total_time)
                tvTotal.text = context.getString(
                    R.string.sport_total_time,
                    item.totalTime.formatDuration()
                ).format2(Contants.getDateFormat())
                val tvDist = holder.getView<TextView>(R.id.tv_distance)
                // Integer division rounds the row position down to a multiple of 5; for example,
                // position 12 gives 10 and position 10 gives 10.
                tvDist.text = ("%d " + context.getString(R.string.common_km))
                    .format2(holder.adapterPosition / 5 * 5)
            }

            2 -> {
                // The whole row gets the same rounded track background that the type 0 bars are
                // drawn on.
                holder.itemView.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(context.getColor(R.color.sport_color_F3F3F3_252525))
                    cornerRadius = (CommonHelpers.dpToPx(13f)).toFloat()
                }
                val tvDist = holder.getView<TextView>(R.id.tv_less_than)
                tvDist.text = context.getString(R.string.sport_less_than)
                    .format2("%d".format2(1))
                val tvPace = holder.getView<TextView>(R.id.tv_taken_time)
                val takeTime = context.getString(R.string.sport_take_time)
                var originPace = context.formatPaceText(item.splitTimeCost)
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    == View.LAYOUT_DIRECTION_RTL
                ) {
                    // In RTL the formatted pace is isolated as left-to-right text before being
                    // inserted, so "12:34" keeps its digit order.
                    originPace = "\u2066" + originPace + "\u2069"
                }
                tvPace.text = takeTime.format2(originPace)
            }
        }
    }
}
