/*
 * Holds one device's sedentary reminder: an interval, a step threshold and an hour range.
 */
package com.transsion.spi.devicemanager.bean

data class DeviceSedentaryReminderEntity(
    val mac: String,
    val period: Int,     // 时间间隔
    val steps: Int,        // 步数阈值
    val startHour: Int,    // 起始小时
    val endHour: Int,       // 结束小时
) {

    /**
     * Masks the MAC as DeviceQuickViewEntity does, keeping the last five characters, or the whole
     * MAC if it is that short.
     */
    override fun toString(): String {
        // 只输出 MAC 地址的最后 5 位
        val maskedMac = if (mac.length > 5) mac.substring(mac.length - 5, mac.length) else mac
        return "DeviceSedentaryReminderEntity[mac: $maskedMac, period: $period, steps: $steps, startHour: $startHour, endHour: $endHour]"
    }
}
