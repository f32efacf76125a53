package app.calendar2

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import app.recycler.BaseRecyclerAdapter
import app.recycler.CachedViewHolder
import com.sybenex.widgetlib.R
import com.sybenex.widgetlib.timeSelect.bean.CalendarGroup

class WeekCalendarAdapter(context: Context) : BaseRecyclerAdapter(context) {
    var calendarGroups: List<CalendarGroup> = ArrayList()

    /**
     * There are exactly five labels, indexed by child position. A group must hold at most five
     * entries.
     */
    val weekNames = arrayListOf(
        context.getString(R.string.widgetlib_first_week),
        context.getString(R.string.widgetlib_second_week),
        context.getString(R.string.widgetlib_third_week),
        context.getString(R.string.widgetlib_fourth_week),
        context.getString(R.string.widgetlib_fifth_week)
    )

    override fun getHeadLayout(): Int {
        return R.layout.widgetlib_layout_calendar_head
    }

    override fun getChildLayout(): Int {
        return R.layout.widgetlib_layout_calendar_item_week
    }

    override fun isHeadClickable(): Boolean {
        return false
    }

    override fun isChildClickable(): Boolean {
        return true
    }

    override fun getGroupCount(): Int {
        return calendarGroups.size
    }

    /**
     * A null bean list counts as a group with no children.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return calendarGroups[groupPosition].calendarBeanList?.size ?: 0
    }

    override fun getFooterCount(): Int {
        return 0
    }

    override fun bindHeadView(viewHolder: CachedViewHolder, groupPosition: Int) {
        viewHolder.findView<TextView>(R.id.tv_title)?.text = calendarGroups[groupPosition].title
    }

    override fun bindFooterView(viewHolder: CachedViewHolder, groupPosition: Int) {
    }

    override fun bindChildView(viewHolder: CachedViewHolder, groupPosition: Int, childPosition: Int) {
        // A null list leaves the recycled view as it was.
        val groupState = calendarGroups[groupPosition].calendarBeanList?.get(childPosition) ?: return
        val tvPosition: TextView? = viewHolder.findView(R.id.tv_position)
        val tvRange: TextView? = viewHolder.findView(R.id.tv_rage)
        val llItem: LinearLayout? = viewHolder.findView(R.id.ll_item)
        tvPosition?.text = weekNames[childPosition]
        // The range text is title and subtitle joined by a dash, e.g. "A" and "B" give "A-B".
        tvRange?.text = (groupState.title + '-') + groupState.subtitle
        val context: Context = context
        // Text color precedence: expanded wins with grey, then enabled with -1 (opaque white as an
        // ARGB int), else black.
        if (groupState.expanded) {
            val color: Int = context.getColor(R.color.text_future_C999)
            tvPosition?.setTextColor(color)
            tvRange?.setTextColor(color)
        } else if (groupState.enabled) {
            val color: Int = Color.WHITE
            tvPosition?.setTextColor(color)
            tvRange?.setTextColor(color)
        } else {
            val color: Int = context.getColor(R.color.text_black)
            tvPosition?.setTextColor(color)
            tvRange?.setTextColor(color)
        }
        // Background precedence differs from text: enabled gets blue even when expanded, and gray
        // is used only for selected items that are not enabled. Otherwise the background is
        // cleared, so recycled views don't keep an old one.
        if (groupState.enabled) {
            llItem?.setBackgroundResource(R.drawable.widgetlib_bg_week_blue)
        } else if (groupState.selected) {
            llItem?.setBackgroundResource(R.drawable.widgetlib_bg_week_gray)
        } else {
            llItem?.background = null
        }
    }
}
