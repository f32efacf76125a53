package months

import android.content.Context
import android.widget.TextView
import app.recycler.BaseRecyclerAdapter
import app.recycler.CachedViewHolder
import com.sybenex.widgetlib.R
import com.sybenex.widgetlib.timeSelect.bean.CalendarGroup
import java.text.DateFormatSymbols

/** The month picker's years: the year title, then its month cells (0-based month in index). */
class MonthAdapter(context: Context) : BaseRecyclerAdapter(context) {
    var groups: List<CalendarGroup> = ArrayList()
    private val monthNames = DateFormatSymbols().shortMonths

    override fun getHeadLayout(): Int = R.layout.widgetlib_layout_calendar_head

    override fun getChildLayout(): Int = R.layout.widgetlib_layout_calendar_item_month

    override fun isHeadClickable(): Boolean = false

    override fun isChildClickable(): Boolean = true

    override fun getGroupCount(): Int = groups.size

    override fun getChildCount(groupPosition: Int): Int = groups[groupPosition].calendarBeanList?.size ?: 0

    override fun getFooterCount(): Int = 0

    override fun bindHeadView(viewHolder: CachedViewHolder, groupPosition: Int) {
        viewHolder.findView<TextView>(R.id.tv_title)?.text = groups[groupPosition].title
    }

    override fun bindFooterView(viewHolder: CachedViewHolder, groupPosition: Int) {
    }

    override fun bindChildView(viewHolder: CachedViewHolder, groupPosition: Int, childPosition: Int) {
        val state = groups[groupPosition].calendarBeanList?.get(childPosition) ?: return
        val tvMonth: TextView = viewHolder.findView(R.id.tv_month) ?: return
        tvMonth.text = monthNames[state.index]
        // Months after the current one are grey, the picked month white on blue, the current one
        // on grey.
        tvMonth.setTextColor(
            when {
                state.expanded -> context.getColor(R.color.text_future_C999)
                state.enabled -> -1
                else -> context.getColor(R.color.text_black)
            }
        )
        when {
            state.enabled -> tvMonth.setBackgroundResource(R.drawable.widgetlib_bg_week_blue)
            state.selected -> tvMonth.setBackgroundResource(R.drawable.widgetlib_bg_week_gray)
            else -> tvMonth.background = null
        }
    }
}
