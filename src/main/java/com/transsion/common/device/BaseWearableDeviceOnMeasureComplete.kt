package com.transsion.common.device

import kotlinx.coroutines.flow.c1_2

/**
 * Must run in a coroutine, since emit may suspend.
 */
suspend fun BaseWearableDevice.emitMeasuredPressure(pressureFlow: c1_2<Int>, pressure: Int) {
    pressureFlow.emit(pressure)
}
