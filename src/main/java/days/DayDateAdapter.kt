package days

import android.content.Context
import android.widget.TextView
import app.recycler.BaseRecyclerAdapter
import app.recycler.CachedViewHolder
import com.sybenex.widgetlib.R
import com.sybenex.widgetlib.timeSelect.bean.CalendarGroup

/**
 * The day picker's months: each month's day cells (day in minCount, -1 for a blank), then its
 * title as a footer, which the reversed list shows above the month.
 */
class DayDateAdapter(context: Context) : BaseRecyclerAdapter(context) {
    var groups: List<CalendarGroup> = ArrayList()

    override fun getHeadLayout(): Int = 0

    override fun getChildLayout(): Int = R.layout.widgetlib_layout_calendar_item_day

    override fun getFooterLayout(): Int = R.layout.widgetlib_layout_calendar_head

    override fun isHeadClickable(): Boolean = false

    override fun isChildClickable(): Boolean = true

    override fun getGroupCount(): Int = groups.size

    override fun getChildCount(groupPosition: Int): Int = groups[groupPosition].calendarBeanList?.size ?: 0

    override fun getFooterCount(): Int = 1

    override fun bindHeadView(viewHolder: CachedViewHolder, groupPosition: Int) {
    }

    override fun bindFooterView(viewHolder: CachedViewHolder, groupPosition: Int) {
        viewHolder.findView<TextView>(R.id.tv_title)?.text = groups[groupPosition].title
    }

    override fun bindChildView(viewHolder: CachedViewHolder, groupPosition: Int, childPosition: Int) {
        val state = groups[groupPosition].calendarBeanList?.get(childPosition) ?: return
        val tvDay: TextView = viewHolder.findView(R.id.tv_day) ?: return
        tvDay.text = if (state.minCount == -1) "" else state.minCount.toString()
        // Days after today are grey, the picked day white on blue, today on grey.
        tvDay.setTextColor(
            when {
                state.expanded -> context.getColor(R.color.text_future_C999)
                state.enabled -> -1
                else -> context.getColor(R.color.text_black)
            }
        )
        when {
            state.enabled -> tvDay.setBackgroundResource(R.drawable.widgetlib_bg_week_blue)
            state.selected -> tvDay.setBackgroundResource(R.drawable.widgetlib_bg_week_gray)
            else -> tvDay.background = null
        }
    }
}
