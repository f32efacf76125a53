/*
 * Asks the watch for its battery, then suspends 10 seconds; no result is returned here.
 */
package com.transsion.devices.watchcrp

import kotlinx.coroutines.delay

internal suspend fun queryBatteryAsyncBody(connection: CrpWatchConnection){
    connection.bleConnection?.queryDeviceBattery()
    delay(10000)
}
