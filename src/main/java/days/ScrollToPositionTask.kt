package days

import com.sybenex.widgetlib.timeSelect.day.DayActivity

/** Scrolls the day picker's list to the position DayActivity worked out, once it is laid out. */
class ScrollToPositionTask(val activity: DayActivity, val position: Int) : Runnable {
    override fun run() {
        activity.binding.rvDate.scrollToPosition(position)
    }
}
