package com.transsion.module.sport.utils

import com.transsion.module.sport.global.OutputSportState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Today's sport data changes, for the health pages: once enabled, each finished workout
 * ([OutputSportState.sportFinish]) is passed on as 1.
 */
object SportDataChangeUtil {
    val sportDataChangeFlow = MutableSharedFlow<Int>()
    private var enabled = false

    @Synchronized
    fun enable() {
        if (enabled) return
        enabled = true
        CoroutineScope(Dispatchers.IO).launch {
            OutputSportState.sportFinish.collect { finished ->
                if (finished) sportDataChangeFlow.emit(1)
            }
        }
    }
}
