/*
 * Sends the selected contacts to the connected device, then pauses for the connection's retry
 * delay.
 */
package com.transsion.watchute

import com.transsion.spi.devicemanager.bean.DeviceContactEntity
import kotlinx.coroutines.delay
import utedata.ContactEntry

internal suspend fun sendContact(list: List<DeviceContactEntity>) {
    // With no device, nothing is sent but the delay below still runs.
    WatchUteConnection.uteDevice()?.also {device->
        device.sendSelectedList(list.map { uteContactEn->
            ContactEntry(uteContactEn.name, uteContactEn.number)
        } as ArrayList<ContactEntry>)
    }
    delay(WatchUteConnection.retryDelay)
}
