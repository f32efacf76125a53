package viewmodel

import com.transsion.module.sport.viewmodel.SportActivityShareViewModel

/** The share screen's activity-scoped view model: the one the watch share activity holds. */
typealias ShareViewModel = SportActivityShareViewModel
