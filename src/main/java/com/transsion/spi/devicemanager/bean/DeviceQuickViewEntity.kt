/*
 * Holds a quick view time window for the device at the given MAC, and is Serializable.
 */
package com.transsion.spi.devicemanager.bean

import java.io.Serializable

data class DeviceQuickViewEntity(
    var mac: String,
    var startHour: Int,  // 起始小时
    var startMinute: Int,  // 起始分钟
    var endHour: Int,  // 结束小时
    var endMinute: Int  // 结束分钟

) : Serializable {

    /**
     * Prints only the MAC's last five characters, so "AA:BB:CC:DD:EE:FF" shows as "EE:FF"; a MAC
     * of five characters or fewer prints whole.
     */
    override fun toString(): String {
        // 只输出 MAC 地址的最后 5 位
        val maskedMac = if (mac.length > 5) mac.substring(mac.length - 5, mac.length) else mac
        return "DeviceQuickViewEntity[mac: $maskedMac, startHour: $startHour, startMinute: $startMinute, endHour: $endHour, endMinute: $endMinute]"
    }
}
