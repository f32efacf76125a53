/*
 * Lists sport records grouped under month headers in a node-based adapter. MonthHeaderItem rows
 * use a full-span header provider, and SportRecordItem rows use a record provider. The constructor
 * also installs a vertical LinearLayoutManager and a decoration. The decoration opens a gap above
 * each header after the first and draws a divider line in it.
 */
package com.transsion.module.sport.view.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.transsion.module.sport.R

class SportMotionRecordListAdapter(rvMotionList: RecyclerView, onExpandCallback: (adapter: SportMotionRecordListAdapter, headerItem: MonthHeaderItem) -> Unit) : BaseNodeAdapter(null) {
    init {
        // On a header tap, the list scrolls so that header sits at the top. onExpandCallback then
        // receives this adapter and that header.
        val headProvider = SportHeaderProvider { position ->
            (rvMotionList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            onExpandCallback(this, data[position] as MonthHeaderItem)
        }
        // 绑定类型
        addFullSpanNodeProvider(headProvider)
        addNodeProvider(SportRecordProvider())
        rvMotionList.layoutManager = LinearLayoutManager(rvMotionList.context)
        rvMotionList.addItemDecoration(HeadDividerDecoration(rvMotionList, this))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        return when (item) {
            is MonthHeaderItem -> 0
            is SportRecordItem -> 1
            else -> -1
        }
    }

    class HeadDividerDecoration(view: RecyclerView, val adapter: SportMotionRecordListAdapter) : RecyclerView.ItemDecoration() {

        val dividerPaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = view.resources.getDimensionPixelSize(R.dimen.margin_3px).toFloat()
            color = view.resources.getColor(R.color.sport_color_10AAA)
        }
        val topOffset = view.context.resources.getDimensionPixelSize(R.dimen.margin_75px)
        val sideInset = view.context.resources.getDimensionPixelOffset(R.dimen.margin_48px).toFloat()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Requiring position > 0 keeps the first row without a gap and also excludes
            // NO_POSITION (-1).
            if (position > 0 && adapter.data[position] is MonthHeaderItem) {
                outRect.set(0, topOffset, 0, 0)
            }

        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Pre-layout and measuring passes draw no divider.
            if (state.isPreLayout || state.isMeasuring) return
            c.save()
            for (i in 0 until parent.childCount) {
                val view: View = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(view)
                if (position > 0 && adapter.data[position] is MonthHeaderItem) {
                    val bounds = Rect()
                    parent.getDecoratedBoundsWithMargins(view, bounds)
                    // The line is centred in the gap and follows the view's translationY. For
                    // example, bounds.top 200, topOffset 75 and stroke 3 give y = 200 + 37.5 - 1.5
                    // = 236.
                    val top = bounds.top + Math.round(view.translationY) + topOffset / 2f - dividerPaint.strokeWidth / 2
                    c.drawLine(sideInset, top, (parent.width - sideInset), top, dividerPaint)
                }
            }
            c.restore()
        }

    }

}
