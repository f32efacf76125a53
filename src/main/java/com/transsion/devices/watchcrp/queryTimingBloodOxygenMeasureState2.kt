/*
 * Sends the timed and then the continuous blood oxygen state queries, pausing 10 seconds after
 * each.
 */
package com.transsion.devices.watchcrp

import kotlinx.coroutines.delay

suspend fun CrpWatchConnection.queryTimingBloodOxygenMeasureState2() {
    // When bleConnection is null no query goes out, but the two 10-second delays still run.
    bleConnection?.queryTimingBloodOxygenMeasureState()
    delay(10000)
    bleConnection?.queryContinueBloodOxygenState()
    delay(10000)
}
