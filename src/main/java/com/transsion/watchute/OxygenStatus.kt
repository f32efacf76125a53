package com.transsion.watchute

internal suspend fun oxygenStatus(status: Int) {
    // With no SPI loaded, the status is dropped without notice.
    WatchUteConnection.deviceSpi()?.bloodOxyMeasureResulFlow?.emit(status)
}
