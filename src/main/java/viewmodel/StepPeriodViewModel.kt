package viewmodel

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.StepEntity
import com.transsion.common.utils.DateUtil
import java.text.DateFormat
import calorie.CalorieCalculator
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A step page's day (month 1-based, as the page's "month_show" extra). */
data class StepDate(val year: Int, val month: Int, val dayOfMonth: Int)

/** One pager page of a step page: the period [start, end) and the day it starts on. */
data class StepPage(val start: Long, val end: Long) {
    val startTime: StepDate?
        get() = Calendar.getInstance().apply { timeInMillis = start }.let {
            StepDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
        }
}

/** The start of the day, week or month (by the Calendar field [period]) that holds [time]. */
internal fun periodStart(time: Long, period: Int): Calendar = Calendar.getInstance().apply {
    timeInMillis = DateUtil.getDayStart(time)
    when (period) {
        Calendar.WEEK_OF_YEAR -> set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        Calendar.MONTH -> set(Calendar.DAY_OF_MONTH, 1)
    }
}

/**
 * What the step pages' day, week and month models share: the pages (one a period, by the Calendar
 * field, from the first day with steps to today), and the steps stored in the page shown, with
 * their sum, distance and calories for the share screen.
 */
abstract class StepPeriodViewModel(private val period: Int) : ViewModel() {
    var dateStart = 0L
    var dateEnd = 0L
    var stepNum = "0"
    var distance = 0f
    var calories = "0"

    private var loadJob: Job? = null

    private val mStepData = MutableLiveData<List<StepEntity>>()
    val stepData: LiveData<List<StepEntity>>
        get() = mStepData

    val pageAdapter = StepPageAdapter()

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pageAdapter.pages.getOrNull(position)?.let { load(it) }
        }
    }

    private fun pageOf(time: Long): StepPage {
        val start = periodStart(time, period)
        val end = (start.clone() as Calendar).apply { add(period, 1) }
        return StepPage(start.timeInMillis, end.timeInMillis)
    }

    /** The pages from the earlier of [firstDay] and the first recorded day up to today's; the last page is loaded. */
    fun buildPageList(firstDay: Long, recordDates: List<Long>): List<StepPage> {
        val now = System.currentTimeMillis()
        var page = pageOf(minOf(firstDay, recordDates.minOrNull() ?: firstDay, now))
        val pages = mutableListOf(page)
        while (page.end <= now) {
            page = pageOf(page.end)
            pages.add(page)
        }
        if (pages != pageAdapter.pages) {
            pageAdapter.submit(pages)
            load(pages.last())
        }
        return pages
    }

    /** Shows the period that holds [time]. */
    fun showPeriodOf(time: Long) {
        load(pageOf(time))
    }

    private fun load(page: StepPage) {
        dateStart = page.start
        dateEnd = page.end - 1
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val rows = HealthDataBase.getInstance().stepDao().getBetween(page.start, page.end - 1)
            val steps = rows.sumOf { it.step }
            withContext(Dispatchers.Main) {
                stepNum = steps.toString()
                // a 0.7 m stride, and the walking calories of CalorieCalculator
                distance = steps * 0.7f / 1000f
                calories = CalorieCalculator.calorieFor(steps, 0).toInt().toString()
                mStepData.postValue(rows.sortedBy { it.time })
            }
        }
    }

    /** The pager's pages, one a period, each showing its first day. */
    class StepPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var pages: List<StepPage> = emptyList()
            private set

        fun submit(pages: List<StepPage>) {
            this.pages = pages
            notifyDataSetChanged()
        }

        override fun getItemCount() = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = DateFormat.getDateInstance().format(Date(pages[position].start))
        }
    }
}
