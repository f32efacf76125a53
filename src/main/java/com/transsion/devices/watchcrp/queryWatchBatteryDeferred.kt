/*
 * Suspends on queryBatteryAsync2 and returns its DeviceBatteryEntity with no added logic.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity

suspend fun CrpWatchConnection.queryWatchBatteryDeferred(): DeviceBatteryEntity {
    return queryBatteryAsync2()
}
