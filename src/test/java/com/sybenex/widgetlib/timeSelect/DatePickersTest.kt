package com.sybenex.widgetlib.timeSelect

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.calendar.GroupState
import app.recycler.BaseRecyclerAdapter
import com.sybenex.widgetlib.R
import com.sybenex.widgetlib.timeSelect.bean.CalendarGroup
import com.sybenex.widgetlib.timeSelect.day.DayActivity
import com.sybenex.widgetlib.timeSelect.month.MonthActivity
import com.sybenex.widgetlib.timeSelect.week.WeekActivity
import days.DayDateAdapter
import java.util.Calendar
import months.MonthAdapter
import app.calendar2.WeekCalendarAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The day, week and month pickers hand back the date the user taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickersTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val lastMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }
    private val year = lastMonth[Calendar.YEAR]
    private val month = lastMonth[Calendar.MONTH]

    private fun <A : Activity> open(type: Class<A>) = Robolectric.buildActivity(type,
        Intent(app, type).putExtra("year_selected", year).putExtra("month_selected", month).putExtra("day_selected", 1))
        .setup().get()

    /** Lays the list out at the first cell that matches and taps it. */
    private fun tap(list: RecyclerView, groups: List<CalendarGroup>, match: (GroupState) -> Boolean) {
        val adapter = list.adapter as BaseRecyclerAdapter
        val position = (0 until adapter.itemCount).first {
            adapter.itemType(it) == 3 && adapter.groupIndex(it).let { g ->
                match(groups[g].calendarBeanList!![adapter.positionOfChild(g, it)])
            }
        }
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun result(activity: Activity, key: String) = shadowOf(activity).resultIntent.getIntExtra(key, -1)

    @Test
    fun theDayPickerGivesTheTappedDayWithItsMonthFromOne() {
        val day = open(DayActivity::class.java)
        val list = day.findViewById<RecyclerView>(R.id.rv_date)!!
        tap(list, (list.adapter as DayDateAdapter).groups) { it.maxCount == year && it.index == month + 1 && it.minCount == 15 }
        assertEquals(Activity.RESULT_OK, shadowOf(day).resultCode)
        assertEquals(listOf(year, month + 1, 15), listOf("year_result", "month_result", "day_result").map { result(day, it) })
    }

    @Test
    fun aDayAfterTodayCannotBePicked() {
        val today = Calendar.getInstance()
        assumeTrue(today[Calendar.DAY_OF_MONTH] < today.getActualMaximum(Calendar.DAY_OF_MONTH))
        val day = open(DayActivity::class.java)
        val list = day.findViewById<RecyclerView>(R.id.rv_date)!!
        tap(list, (list.adapter as DayDateAdapter).groups) {
            it.maxCount == today[Calendar.YEAR] && it.index == today[Calendar.MONTH] + 1 && it.minCount == today[Calendar.DAY_OF_MONTH] + 1
        }
        assertFalse(day.isFinishing)
    }

    @Test
    fun theWeekPickerGivesTheTappedWeeksSunday() {
        val week = open(WeekActivity::class.java)
        val list = week.findViewById<RecyclerView>(R.id.rv_week)!!
        tap(list, (list.adapter as WeekCalendarAdapter).calendarGroups) { it.maxCount == year && it.index == month }
        val sunday = Calendar.getInstance().apply {
            set(year, month, 1)
            set(Calendar.DAY_OF_WEEK_IN_MONTH, 1)
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }
        assertEquals(listOf(year, month, sunday[Calendar.DAY_OF_MONTH]),
            listOf("year_result", "month_result", "day_result").map { result(week, it) })
    }

    @Test
    fun theMonthPickerGivesTheTappedMonthFromZero() {
        val picker = open(MonthActivity::class.java)
        val list = picker.findViewById<RecyclerView>(R.id.rv_month)!!
        tap(list, (list.adapter as MonthAdapter).groups) { it.maxCount == year && it.index == month }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(listOf(year, month), listOf("year_result", "month_result").map { result(picker, it) })
    }
}
