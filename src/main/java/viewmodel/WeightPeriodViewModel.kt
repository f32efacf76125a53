package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WeightEntity
import com.transsion.common.utils.LogUtil
import java.util.Calendar

/**
 * What the weight pages' day, week and month models share: the period shown (a day, a week or a
 * month, by the Calendar field), and the weights stored in it, oldest first.
 */
abstract class WeightPeriodViewModel(private val period: Int) : ViewModel() {
    var date: Calendar = Calendar.getInstance()

    private val mWeightData = MutableLiveData<List<WeightEntity>>()
    val weightData: LiveData<List<WeightEntity>>
        get() = mWeightData

    val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            LogUtil.logDebug("${this@WeightPeriodViewModel.javaClass.simpleName} record $position")
        }
    }

    fun updateDate(date: Calendar) {
        this.date = date
    }

    /** Reads the weights stored in the period that holds [date]. */
    fun loadWeight(date: Calendar) {
        val start = periodStart(date.timeInMillis, period)
        val end = (start.clone() as Calendar).apply { add(period, 1) }
        @Suppress("UNCHECKED_CAST")
        val weights = HealthDataBase.getInstance().weightDao()
            .getBetween(start.timeInMillis, end.timeInMillis - 1) as List<WeightEntity>
        mWeightData.postValue(weights.sortedBy { it.time })
    }
}
