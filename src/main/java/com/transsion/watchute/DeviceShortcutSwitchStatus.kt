/*
 * Handles a device report of its do-not-disturb shortcut switch. Bit 3 of the first byte gives the
 * new on/off state. That state is merged with the stored time window, written back to the device,
 * and published to the SPI flows. Only the on/off state is saved locally.
 */
package com.transsion.watchute

import com.google.gson.Gson
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.spi.devicemanager.bean.DeviceNoDisturbEntity
import utedata.DoNotDisturbInfo
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun deviceShortcutSwitchStatus(data: ByteArray) {
    // `and` binds tighter than `!=`, so this tests bit 3; for example, 0x0A gives true and 0x02
    // gives false. The data must hold at least one byte.
    val isOpen =  data[0].toInt() and 0x08 !=0
    val doNotDisturbInfo = DoNotDisturbInfo()
    // A new default entity is serialized so that it can stand in when nothing has been stored yet.
    val oldStr = Gson().toJson(doNotDisturbInfo)
    // Stored setting, with the default entity as fallback
    val newStr = DataStoreUtil.output(
        WatchUteConnection.application(),
        "no_disturb_entity",
        oldStr
    ) as String
    val oldSetting = Gson().fromJson(newStr, DoNotDisturbInfo::class.java)
    // The stored start and end times are kept, and only the switch value comes from the device
    // report.
    doNotDisturbInfo.apply {
        startHour = oldSetting.startHour
        startMinute = oldSetting.startMinute
        endHour = oldSetting.endHour
        endMinute = oldSetting.endMinute
        switchStatus = if (isOpen) 1 else 0
    }
    WatchUteConnection.uteDevice()?.setDoNotDisturb(doNotDisturbInfo)
    (WatchUteConnection.deviceSpi()?.getNoDistrubStateFlow() as MutableSharedFlow<Boolean>?)?.emit(isOpen)
    WatchUteConnection.deviceSpi()?.sendNoDisturbFlow(
        DeviceNoDisturbEntity(
            doNotDisturbInfo.startHour,
            doNotDisturbInfo.startMinute,
            doNotDisturbInfo.endHour,
            doNotDisturbInfo.endMinute,
        )
    )
    // This key is separate from "no_disturb_entity", which is read here but never rewritten.
    DataStoreUtil.input(WatchUteConnection.application(), "no_disturb_state", isOpen)
}
