package viewmodel

import java.util.Calendar

/** The weight page's week: the weights stored in the week of [date]. */
class WeightWeekViewModel : WeightPeriodViewModel(Calendar.WEEK_OF_YEAR) {
    fun observeWeightWeek() {
        loadWeight(date)
    }
}
