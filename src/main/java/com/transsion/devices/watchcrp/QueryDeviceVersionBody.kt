/*
 * Requests the firmware version through a DeviceVersionCallback for this connection, then suspends
 * 10 seconds; nothing is sent when bleConnection is null.
 */
package com.transsion.devices.watchcrp

import kotlinx.coroutines.delay

internal suspend fun queryDeviceVersionBody(connection: CrpWatchConnection) {
    connection.bleConnection?.queryFrimwareVersion(
        DeviceVersionCallback(
            connection
        )
    )
    delay(10000)
}
