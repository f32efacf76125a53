package p1

import app.calendar2.WeekCalendarAdapter
import com.sybenex.widgetlib.timeSelect.week.WeekActivity

/**
 * Scrolls the week picker's list to its end less monthCount - 1 items: with 1, the last week of the
 * current month, which the list holds last.
 */
class ScrollToPositionTask(val monthCount: Int, val activity: WeekActivity, val adapter: WeekCalendarAdapter) : Runnable {
    override fun run() {
        val position = adapter.itemCount - monthCount
        if (position >= 0) {
            activity.mBinding.rvWeek.scrollToPosition(position)
        }
    }
}
