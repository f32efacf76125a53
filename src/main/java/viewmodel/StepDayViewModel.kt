package viewmodel

import java.util.Calendar

/** The step page's days. */
class StepDayViewModel : StepPeriodViewModel(Calendar.DAY_OF_YEAR)
