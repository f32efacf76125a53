/*
 * Queries today's step categories if bleConnection is set, then always suspends 10 seconds.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.type.CRPCategoryHistoryDay
import kotlinx.coroutines.delay

suspend fun CrpWatchConnection.syncTodaySteps() {
    bleConnection?.queryStepsCategory(CRPCategoryHistoryDay.TODAY)
    delay(10_000)
}
