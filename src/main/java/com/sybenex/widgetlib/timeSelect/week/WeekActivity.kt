/*
 * Shows a week picker covering the current month and the 23 before it, and hands the week a user
 * taps back to the calling activity. onCreate inflates the layout, builds the binding from the
 * list and toolbar, then calls init. init wires the adapter and click listener, reads an optional
 * preselected year, month and day from the intent, and builds one CalendarGroup per month holding
 * one GroupState per Sunday-to-Saturday week. It then gives the groups to the adapter and posts a
 * scroll task. A tap on a week whose bean is not flagged expanded sets RESULT_OK with year_result,
 * month_result and day_result and finishes.
 */
package com.sybenex.widgetlib.timeSelect.week

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.sybenex.widgetlib.R
import com.sybenex.widgetlib.timeSelect.base.GroupedGridLayoutManager
import com.sybenex.widgetlib.timeSelect.bean.CalendarGroup
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import p1.ScrollToPositionTask
import su.WeekBinding
import app.recycler.OnItemActionListener
import app.calendar.CalendarDateRange
import app.calendar.GroupState
import app.calendar2.FinishOnClickListener
import app.calendar2.WeekCalendarAdapter

class WeekActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Assigned in onCreate just before init runs, and init reads it, so init cannot run any
     * earlier.
     */
    lateinit var mBinding: WeekBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.widgetlib_activity_week, null, false)
        // 记录当前查找的视图 id，缺失时用于报错
        var viewId = R.id.rv_week
        val rvWeek = view.findViewById<RecyclerView>(viewId)
        if (rvWeek != null) {
            viewId = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(viewId)
            if (toolbar != null) {
                // The cast needs the layout's root to be a LinearLayout; any other root throws
                // ClassCastException before setContentView.
                mBinding = WeekBinding(view as LinearLayout, rvWeek, toolbar)
                setContentView(mBinding.root)
                init()
                return
            }
        }
        // Reached only when a lookup returned null, and viewId still names the missing view
        // because it moves to the toolbar id only after the list was found.
        val resourceName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun init() {
        mBinding.toolbar.setNavigationOnClickListener(FinishOnClickListener(this))
        val calendarAdapter = WeekCalendarAdapter(this)
        mBinding.rvWeek.adapter = calendarAdapter
        val groupedGridLayoutManager = GroupedGridLayoutManager(this, 4, calendarAdapter)
        mBinding.rvWeek.layoutManager = groupedGridLayoutManager
        calendarAdapter.onItemActionListener =
            OnItemActionListener { baseAdapter, groupIndex, childIndex ->
                val adapter = baseAdapter as WeekCalendarAdapter
                var bean: GroupState? = null
                // An out-of-range group or child index throws here, gets printed and leaves bean
                // null, so the tap is ignored instead of crashing.
                try {
                    bean = adapter.calendarGroups[groupIndex].calendarBeanList?.get(childIndex)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Weeks flagged expanded start after today, so tapping them does nothing.
                if (bean != null && !bean.expanded) {
                    val intent = Intent().run {
                        // maxCount and index hold the group's year and 0-based Calendar month, and
                        // minCount holds the day of month of the week's Sunday, as the loop below
                        // sets them.
                        putExtra("year_result", bean.maxCount)
                        putExtra("month_result", bean.index)
                        putExtra("day_result", bean.minCount)
                        return@run this
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        // Missing extras default to -1, and month_selected goes straight into Calendar.MONTH, so
        // callers must pass a 0-based month.
        var yearSelected = intent.getIntExtra("year_selected", -1)
        var monthSelected = intent.getIntExtra("month_selected", -1)
        var daySelected = intent.getIntExtra("day_selected", -1)

        val selectedDate = Calendar.getInstance().run {
            if (yearSelected != -1 && monthSelected != -1 && daySelected != -1) {
                set(Calendar.YEAR, yearSelected)
                set(Calendar.MONTH, monthSelected)
                set(Calendar.DAY_OF_MONTH, daySelected)
                // Moves back to the Sunday that starts the week. A Wednesday gives 1 - 4 = -3
                // days. This matches the ranges below, because ranges start on Sundays.
                add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - get(Calendar.DAY_OF_WEEK))
            }
            // If any extra is -1, the calendar stays at the current moment without the Sunday
            // shift, so it matches a range start only when today is a Sunday.
            return@run this
        }

        val yearMonth = SimpleDateFormat(
            getString(R.string.widgetlib_format_year_month), Locale.getDefault()
        )
        val mouthDay = SimpleDateFormat(
            getString(R.string.widgetlib_format_month_dot_day), Locale.getDefault()
        )
        val yearMonthDayWeekList: MutableList<CalendarGroup> = ArrayList()
        // 当前月份起往前两年的月份
        val calendarDuration = 24
        // 生成月份
        val startTime = Calendar.getInstance()
        // Today's date parts are captured before the loop moves startTime back one month per pass,
        // and the disabled check compares against them.
        val startYear = startTime[Calendar.YEAR]
        val startMonth = startTime[Calendar.MONTH]
        val startDay = startTime[Calendar.DAY_OF_MONTH]
        val weekDate = Calendar.getInstance().run {
            // This is the Sunday of the current week, used to mark the range for this week as
            // selected.
            add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - get(Calendar.DAY_OF_WEEK))
            return@run this
        }

        run {
            var monthCount = DEFAULT_ZERO
            do {
                // Because the count is raised before the break check, the loop makes exactly 24
                // passes: the current month and the 23 before it.
                monthCount++
                val group = CalendarGroup()
                val yearMonthStr = yearMonth.format(startTime.time)
                group.title = yearMonthStr
                val yearMonthDayWeekBeanList = ArrayList<GroupState>()
                val itemYear = startTime[Calendar.YEAR]
                val itemMonth = startTime[Calendar.MONTH]
                // 从当月第一个周日起，按周日至周六拆分当月
                val weekDateRanges = ArrayList<CalendarDateRange>()
                val weekCalendar = Calendar.getInstance()
                weekCalendar.set(Calendar.YEAR, itemYear)
                weekCalendar.set(Calendar.MONTH, itemMonth)
                // DAY_OF_WEEK_IN_MONTH 1 together with SUNDAY resolves to the first Sunday of the
                // month, so any days before it fall in the previous month's last range.
                weekCalendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1)
                weekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                // This is only an upper bound on passes; the month check below ends the loop once
                // the next Sunday falls in the following month.
                val weekCount = weekCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH)
                var startDate = weekCalendar.time
                for (weekIndex in 0 until weekCount) {
                    if (weekCalendar[Calendar.MONTH] != itemMonth) {
                        break
                    }
                    // Start plus 6 days is the Saturday, and the range may end in the next month.
                    // For example, Sundays on the 3rd, 10th, 17th, 24th and 31st of a 31-day month
                    // give five ranges, the last ending on the 6th of the next month.
                    weekCalendar.add(Calendar.DAY_OF_YEAR, 6)
                    val endDate = weekCalendar.time
                    weekDateRanges.add(CalendarDateRange(startDate, endDate))
                    weekCalendar.add(Calendar.DAY_OF_YEAR, 1)
                    startDate = weekCalendar.time
                }
                if (weekDateRanges.isNotEmpty()) {
                    for (weekDateRange in weekDateRanges) {
                        val bean = GroupState()
                        // Year and month come from the group rather than the range, but every
                        // range start lies in that month because of the month check above.
                        bean.maxCount = startTime[Calendar.YEAR]
                        bean.index = startTime[Calendar.MONTH]
                        val rangStart = Calendar.getInstance().run {
                            time = weekDateRange.startDate
                            return@run this
                        }
                        bean.minCount = rangStart[Calendar.DAY_OF_MONTH]
                        val dateStr = mouthDay.format(rangStart.time)
                        bean.title = dateStr
                        // 晚于今天开始的周不可选
                        val disabled = (rangStart[Calendar.YEAR] > startYear
                                || (rangStart[Calendar.YEAR] == startYear
                                && rangStart[Calendar.MONTH] > startMonth)
                                || (rangStart[Calendar.YEAR] == startYear
                                && rangStart[Calendar.MONTH] == startMonth
                                && rangStart[Calendar.DAY_OF_MONTH] > startDay))
                        bean.expanded = disabled
                        val weekSelected = rangStart[Calendar.YEAR] == weekDate[Calendar.YEAR] &&
                                rangStart[Calendar.MONTH] == weekDate[Calendar.MONTH] &&
                                rangStart[Calendar.DAY_OF_MONTH] == weekDate[Calendar.DAY_OF_MONTH]

                        bean.selected = weekSelected
                        val selected = rangStart[Calendar.YEAR] == selectedDate[Calendar.YEAR] &&
                                rangStart[Calendar.MONTH] == selectedDate[Calendar.MONTH] &&
                                rangStart[Calendar.DAY_OF_MONTH] == selectedDate[Calendar.DAY_OF_MONTH]
                        // enabled marks the range whose Sunday equals the date requested through
                        // the intent, while selected marks the current week.
                        bean.enabled = selected
                        val rangEnd = Calendar.getInstance().run {
                            time = weekDateRange.endDate
                            return@run this
                        }
                        bean.subtitle = mouthDay.format(rangEnd.time)
                        yearMonthDayWeekBeanList.add(bean)
                    }
                }
                group.calendarBeanList = yearMonthDayWeekBeanList
                // Inserting at index 0 while walking backwards leaves the groups oldest first,
                // with the current month last.
                yearMonthDayWeekList.add(0, group)
                startTime.add(Calendar.MONTH, -1)
                if (monthCount >= calendarDuration) break
            } while (true)
        }
        calendarAdapter.calendarGroups = yearMonthDayWeekList
        calendarAdapter.ready = true
        calendarAdapter.notifyDataSetChanged()
        val monthCount = 1
        val task = ScrollToPositionTask(monthCount, this, calendarAdapter)
        // post queues the scroll task on the view's message queue, so it runs after init returns
        // rather than during this setup.
        mBinding.rvWeek.post(task)
    }
}
