package viewmodel

import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The weight page's day: the weights stored on [date], and the weight goal the day page sets. */
class WeightDayViewModel : WeightPeriodViewModel(Calendar.DAY_OF_YEAR) {
    val preferencesRepo = WeightPreferencesRepo()

    /** Back to today. */
    fun reset() {
        date = Calendar.getInstance()
    }

    @JvmName("setDayDate")
    fun setDate(date: Calendar) {
        updateDate(date)
    }

    /** Reads the day shown again, off the main thread. */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { loadWeight(date) }
    }

    fun loadWeightData() {
        loadWeight(date)
    }

    fun observeWeightDay() {
        loadWeight(date)
    }
}
