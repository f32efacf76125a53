package viewmodel

import java.util.Calendar

/** The step page's months. */
class StepMonthViewModel : StepPeriodViewModel(Calendar.MONTH)
