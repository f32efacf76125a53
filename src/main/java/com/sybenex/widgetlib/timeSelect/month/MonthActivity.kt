/*
 * Month picker that fills MonthAdapter with a four-column grid of GroupState cells, one group per
 * year, and returns the tapped month. init builds full twelve-month groups for the current and
 * previous year and prepends a partial group from two years back. It marks the preselected month
 * as enabled and the current month as selected. A tap on a month that is not in the future returns
 * year_result and a 0-based month_result, then finishes.
 */
package com.sybenex.widgetlib.timeSelect.month

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.transsion.common.view.CloseClickListener
import com.sybenex.widgetlib.R
import com.sybenex.widgetlib.timeSelect.base.GroupedGridLayoutManager
import com.sybenex.widgetlib.timeSelect.bean.CalendarGroup

import app.calendar.GroupState
import databinding.MonthActivityBinding
import months.MonthAdapter
import app.recycler.BaseRecyclerAdapter
import app.recycler.OnItemActionListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthActivity: AppCompatActivity()  {
    lateinit var binding: MonthActivityBinding

    fun init(){
        val closeClickListener = CloseClickListener(this,2)
          binding.toolbar.setNavigationOnClickListener(closeClickListener)
        val monthAdapter = MonthAdapter(this)
        binding.rvMonth.adapter=monthAdapter
        val groupedGridLayoutManager = GroupedGridLayoutManager(this, 4, monthAdapter)
        binding.rvMonth.layoutManager=groupedGridLayoutManager

        monthAdapter.onItemActionListener = object : OnItemActionListener {
            override fun onItemClick(baseAdapter: BaseRecyclerAdapter?, groupPos: Int, itemPos: Int) {
                val monthAdapter1 = baseAdapter as MonthAdapter
                val state = try {
                    monthAdapter1.groups[groupPos].calendarBeanList?.get(itemPos)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    null
                }
                state?.let {
                    // Future months are expanded and ignored, as are cells whose index is -1;
                    // index holds the 0-based Calendar month.
                    if (!it.expanded) {
                        if (it.index != -1) {
                            val intent = Intent().apply {
                                putExtra("year_result", it.maxCount)
                                putExtra("month_result", it.index)
                            }
                            this@MonthActivity.setResult(RESULT_OK, intent)
                            this@MonthActivity.finish()
                        }
                    }
                }


            }
        }


        // Both extras are compared with 0-based months; a missing year defaults to 0, which no
        // cell has.
        val year = intent.getIntExtra("year_selected", 0)
        val month = intent.getIntExtra("month_selected", 0)

        val calendar = Calendar.getInstance()

        val sdf = SimpleDateFormat(getString(R.string.widgetlib_format_year), Locale.getDefault())
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH]
        // num is 1 after the first pass and 2 after the second, when num <= 1 fails, so exactly
        // two yearly groups are built, the current year first.
        var num = DEFAULT_INT
        val ret = ArrayList<CalendarGroup>()
        do {
            num++
            val group = CalendarGroup()
            val monthBeans1 = ArrayList<GroupState>()
            group.title = sdf.format(calendar.time)
            val year1: Int = calendar[Calendar.YEAR]
            var m = DEFAULT_INT
            // The post-increment test runs m through 0..11: at m = 11 the check 11 <= 10 fails
            // after that cell is added, giving 12 cells.
            do {
                val state = GroupState()
                state.maxCount = year1
                state.index = m
                // A month counts as future if its year is later or it comes after the current
                // month in the current year.
                state.expanded = year1 > currentYear || year1 == currentYear && m > currentMonth
                monthBeans1.add(state)
                state.enabled = year1 == year && m == month
                state.selected = year1 == currentYear && m == currentMonth
            } while (m++ <= 10)
            group.calendarBeanList = monthBeans1
            // Prepending leaves the groups ordered oldest year first.
            ret.add(0, group)
            calendar.add(Calendar.YEAR, -1)
        } while (num <= 1)

        // calendar now sits two years back, so when the current month is not December this
        // prepends that year's months after the current one: with MONTH 4, indexes 5..11, seven
        // cells. Together with the full groups this covers the last 24 months plus the rest of the
        // current year.
        if (currentMonth != 11) {
            val nextYearGroup = CalendarGroup()
            val list = ArrayList<GroupState>()
            nextYearGroup.title = sdf.format(calendar.time)
            val nextYear: Int = calendar[Calendar.YEAR]
            var m: Int = currentMonth + 1
            if (m <= 11) {
                do {
                    val state = GroupState()
                    state.maxCount = nextYear
                    state.index = m
                    // These months lie in a past year, so none is future.
                    state.expanded = false
                    list.add(state)
                    state.enabled = nextYear == year && m == month
                    state.selected = nextYear == currentYear && m == currentMonth
                } while (m++ <= 10)

            }
            nextYearGroup.calendarBeanList = list
            ret.add(0, nextYearGroup)
        }

        monthAdapter.groups=ret

        monthAdapter.ready=true
        monthAdapter.notifyDataSetChanged()


    }
    companion object {
        const val DEFAULT_INT: Int = 0
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // id tracks the latest lookup so the exception below names the first missing view.
        val view = layoutInflater.inflate(R.layout.widgetlib_activity_month, null, false)
        var id = R.id.rv_month
        val rvMonth = view.findViewById<RecyclerView>(id)
        if (rvMonth != null) {
            id = R.id.toolbar
            val toolbar = view.findViewById<Toolbar>(id)
            if (toolbar != null) {
                val root = view as LinearLayout
                binding = MonthActivityBinding(root, rvMonth, toolbar)
                setContentView(root)
                init()
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

}
