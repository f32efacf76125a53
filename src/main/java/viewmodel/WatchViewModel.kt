package viewmodel

import com.transsion.module.sport.viewmodel.SportWatchDetailViewModel

/** The watch workout's texts and record, as the watch detail screen keeps them. */
typealias WatchViewModel = SportWatchDetailViewModel
