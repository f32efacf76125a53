/*
 * Day picker that builds one CalendarGroup per month, from the current month back to January 2010,
 * each a seven-column grid of GroupState cells. onCreate binds the three required views and then
 * calls init. init sets up both lists, fills DayDateAdapter and posts a scroll toward the day
 * given in the year_selected, month_selected and day_selected extras. Tapping a past or current
 * day returns its year, 1-based month and day and finishes the activity.
 */
package com.sybenex.widgetlib.timeSelect.day

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.transsion.common.view.PhotoPickOrDayClickListener
import com.sybenex.widgetlib.R
import com.sybenex.widgetlib.timeSelect.base.GroupedGridLayoutManager
import com.sybenex.widgetlib.timeSelect.bean.CalendarGroup

import app.calendar.GroupState
import databinding.DayActivityBinding
import days.DayDateAdapter
import days.ScrollToPositionTask
import days.WeekdayAdapter
import app.recycler.BaseRecyclerAdapter
import app.recycler.OnItemActionListener

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DayActivity : AppCompatActivity() {
    lateinit var binding: DayActivityBinding

    fun init(){
        val strings = ArrayList<String>()
        // shortWeekdays leaves index 0 empty and puts Sunday at 1, so after the removal below the
        // list runs Sunday to Saturday, the same week start the date grid uses.
        strings.addAll(DateFormatSymbols().shortWeekdays)
        binding.toolbar.setNavigationOnClickListener(PhotoPickOrDayClickListener(this,1))
        binding.rvWeek.layoutManager = GridLayoutManager(this, 7)
        strings.removeAt(0)//删除周0
        binding.rvWeek.adapter = WeekdayAdapter(this, strings)
        val adapter = DayDateAdapter(this)
        val layoutManager = GroupedGridLayoutManager(this, 7, adapter)
        // Rows stack from the bottom; the per-month row flip in the loop below keeps each month's
        // first week above its last.
        layoutManager.setReverseLayout(true)
        binding.rvDate.layoutManager = layoutManager
        binding.rvDate.adapter = adapter
        binding.rvDate.setItemViewCacheSize(1000)
        // 通过反射提高最大滑动速度，失败则忽略
        val rvDate = binding.rvDate
        try {
            val declaredField = rvDate.javaClass.getDeclaredField("mMaxFlingVelocity")
            declaredField.isAccessible = true
            declaredField.set(rvDate, 6000)
        } catch (e: Exception) {
        }
        adapter.onItemActionListener = object : OnItemActionListener {
            override fun onItemClick(
                baseAdapter: BaseRecyclerAdapter?,
                groupPos: Int,
                itemPos: Int
            ) {
                // A bad group or item index is caught and yields null, so that click is ignored.
                val dayDateAdapter = baseAdapter as DayDateAdapter
                val bean = try {
                    dayDateAdapter.groups[groupPos].calendarBeanList?.get(itemPos)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    null
                }
                bean?.let {
                    // expanded marks days after today and cells with minCount -1 are skipped, so
                    // only real past or current days return a result. maxCount, index and minCount
                    // hold the year, 1-based month and day.
                    if (!it.expanded && it.minCount != -1) {
                        val intent = Intent().apply {
                            putExtra("year_result", it.maxCount)
                            putExtra("month_result", it.index)
                            putExtra("day_result", it.minCount)
                        }
                        this@DayActivity.setResult(RESULT_OK, intent)
                        this@DayActivity.finish()
                    }
                }
            }
        }
        val format = SimpleDateFormat(
            getString(R.string.widgetlib_format_year_month),
            Locale.getDefault()
        )
        val yearCalendar = Calendar.getInstance()
        // Missing extras read as -1, which no real day has, so no day cell gets enabled.
        val defaultInt = -1
        val selectYearSelected = intent.getIntExtra("year_selected", defaultInt)
        val selectYearMonth = intent.getIntExtra("month_selected", defaultInt)
        val selectDay = intent.getIntExtra("day_selected", defaultInt)
        // Months from January 2010 through the current month inclusive: a current year three past
        // 2010 with MONTH 4 gives 3*12 + 4 + 1 = 41 groups.
        val months = (yearCalendar[Calendar.YEAR] - 2010) * 12 + yearCalendar[Calendar.MONTH] + 1
        val groups = ArrayList<CalendarGroup>()
        if (months > 0) {
            // These flags latch once the preselected day and today are found, so each is set on at
            // most one cell across all months.
            var selected = false
            var pos = false
            var i = 0
            do {
                i++
                val currentYear = yearCalendar[Calendar.YEAR]
                val currentMonth = yearCalendar[Calendar.MONTH]
                val list = ArrayList<GroupState>()
                val group = CalendarGroup()
                yearCalendar[Calendar.DAY_OF_MONTH] =
                    yearCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
                val oneDay = yearCalendar[Calendar.DAY_OF_WEEK]
                val daysInMonth = yearCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                // DAY_OF_WEEK of day 1 runs from 1 (Sunday) to 7, so this is the number of leading
                // blanks; a month starting on Wednesday (4) gets 3.
                var monthIndex = oneDay - 1
                if (monthIndex > 0) {
                    var j = 0
                    do {
                        j++
                        list.add(GroupState())
                    } while (j < monthIndex)
                }

                // Reset to 0 and incremented before use, the counter takes the values
                // 1..daysInMonth.
                monthIndex = DEFAULT_INT
                if (daysInMonth > 0) {
                    do {
                        monthIndex++
                        val state = GroupState()
                        if (!selected) {
                            // month_selected is 1-based, so the 0-based Calendar month is shifted by one here.
                            selected = monthIndex == selectDay && currentMonth + 1 == selectYearMonth && currentYear == selectYearSelected
                            state.enabled = selected
                        } else {
                            state.enabled = false
                        }
                        if (!pos) {
                            val today = Calendar.getInstance()
                            pos =
                                monthIndex == today[Calendar.DAY_OF_MONTH] && currentMonth == today[Calendar.MONTH] && currentYear == today[Calendar.YEAR]
                            state.selected = pos
                        } else {
                            state.selected = false
                        }
                        val now = Calendar.getInstance()
                        // Since the loop visits only the current month and earlier ones, this is
                        // true just for days after today in the current month, and clicks on those
                        // days are ignored.
                        state.expanded =
                            now[Calendar.YEAR] < currentYear || now[Calendar.YEAR] == currentYear && now[Calendar.MONTH] == currentMonth && now[Calendar.DAY_OF_MONTH] < monthIndex || now[Calendar.YEAR] <= currentYear && now[Calendar.MONTH] < currentMonth
                        state.minCount = monthIndex
                        state.index = currentMonth + 1
                        state.maxCount = currentYear
                        list.add(state)
                    } while (monthIndex < daysInMonth)
                }
                // 补齐最后一行
                if (list.size % 7 != 0) {
                    // E.g. 3 blanks + 31 days = 34 cells, 34 % 7 = 6, so one blank is added to
                    // reach 35.
                    var count = list.size % 7
                    if (count < 7) {
                        do {
                            count++
                            list.add(GroupState())
                        } while (count < 7)
                    }
                }
                // 上下翻转各行的顺序
                val rowNum = list.size / 7
                (rowNum / 2).let {
                    // Swaps row r with row rowNum-1-r across all seven columns for the first
                    // rowNum/2 rows; with 5 rows, rows 0 and 4 and rows 1 and 3 trade places and
                    // row 2 stays.
                    if (it > 0) {
                        var row = 0
                        do {
                            var col = 0
                            do {
                                val targetIndex = row * 7 + col
                                val lastRow = rowNum - row - 1
                                val endIndex = lastRow * 7 + col
                                val tempState = list[targetIndex]
                                list[targetIndex] = list[endIndex]
                                list[endIndex] = tempState
                                col++
                            } while (col <= 6)
                        } while (++row < it)
                    }
                }
                // The title uses the month the calendar still points at; stepping back a month
                // afterwards makes the groups run newest first.
                group.title = format.format(yearCalendar.time)
                group.calendarBeanList = list
                groups.add(group)
                yearCalendar.add(Calendar.MONTH, -1)
            } while (i < months)
        }

        adapter.groups=groups
        adapter.ready=true
        adapter.notifyDataSetChanged()
        // Counts one slot per group and one per cell, up to and including the preselected day. A
        // match at the 10th cell of the second group, after a first group of 35 cells, gives 1 +
        // 35 + 1 + 10 = 47.
        var scrollToPosition = 0
        if (groups.isNotEmpty()) {
            outer@ for (calendarBean in groups) {
                scrollToPosition++
                for (state in calendarBean.calendarBeanList!!) {
                    scrollToPosition++
                    if (state.maxCount == selectYearSelected && state.index == selectYearMonth && state.minCount == selectDay) {
                        break@outer
                    }
                }
            }
        }

        Log.v("DayActivity","scrollToPosition = $scrollToPosition")
        // Posted, so the task runs on the main thread after onCreate returns rather than during
        // init.
        binding.rvDate.post(ScrollToPositionTask(this,scrollToPosition))
    }


    companion object {
        const val DEFAULT_INT: Int = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // id tracks the latest lookup, so the exception below names the first required view that
        // is missing.
        val view = layoutInflater.inflate(R.layout.widgetlib_activity_day, null, false)
        var id = R.id.rv_date
        val rvDate = view.findViewById<RecyclerView>(id)
        if (rvDate != null) {
            id = R.id.rv_week
            val rvWeek = view.findViewById<RecyclerView>(id)
            if (rvWeek != null) {
                id = R.id.toolbar
                val toolbar = view.findViewById<Toolbar>(id)
                if (toolbar != null) {
                    // The root must be a LinearLayout or this cast throws.
                    binding = DayActivityBinding(view as LinearLayout, rvDate, rvWeek, toolbar)
                    setContentView(binding.root)
                    this.init()
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
