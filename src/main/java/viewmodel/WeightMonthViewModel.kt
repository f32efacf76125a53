package viewmodel

import java.util.Calendar

/** The weight page's month: the weights stored in the month of [date]. */
class WeightMonthViewModel : WeightPeriodViewModel(Calendar.MONTH) {
    fun observeWeightMonth() {
        loadWeight(date)
    }
}
