/*
 * Publishes a measured pressure to collectors of pressureFlow, which must actually be a
 * MutableSharedFlow for the cast to succeed.
 */
package com.transsion.common.device

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

suspend fun BaseWearableDevice.emitMeasuredPressure(pressureFlow: SharedFlow<Int>, pressure: Int) {
    (pressureFlow as MutableSharedFlow<Int>).emit(pressure)
}
