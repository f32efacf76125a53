/*
 * Suspends on the connection's sedentary reminder query and returns its nullable result unchanged.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.bean.DeviceSedentaryReminderEntity

suspend fun queryWatchDataDeferred8(connection: CrpWatchConnection): DeviceSedentaryReminderEntity? =
    connection.querySedentaryReminder()
