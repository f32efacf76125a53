/*
 * Forwards a blood-oxygen measurement status to the SPI's result flow, if present.
 */
package com.transsion.watchute

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun oxygenStatus(status: Int) {
    (WatchUteConnection.deviceSpi()?.getBloodOxyMeasureResulFlow() as MutableSharedFlow<Int>?)?.emit(status)
}
