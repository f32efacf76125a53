package viewmodel

import java.util.Calendar

/** The step page's weeks. */
class StepWeekViewModel : StepPeriodViewModel(Calendar.WEEK_OF_YEAR)
