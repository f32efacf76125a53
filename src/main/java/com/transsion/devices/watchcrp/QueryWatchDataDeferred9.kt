/*
 * Suspends on the connection's drink-water period query and returns its nullable result.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo

suspend fun queryWatchDataDeferred9(connection: CrpWatchConnection): CRPDrinkWaterPeriodInfo? =
    connection.queryDrinkWaterPeriod()
