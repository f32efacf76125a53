/*
 * Records the firmware update state for one MAC address: a version name, two ignore flags and a
 * checked time, with equality and hashing covering all five fields.
 */
package com.transsion.module.device.bean

data class FirmwareUpdateBean(
    val mac: String,
    var versionName: String,
    var isSevenDayIgnored: Boolean,
    var isFifteenDaysIgnored: Boolean,
    var checkedTime: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirmwareUpdateBean) return false
        if (mac != other.mac) return false
        if (versionName != other.versionName) return false
        if (isSevenDayIgnored != other.isSevenDayIgnored) return false
        if (isFifteenDaysIgnored != other.isFifteenDaysIgnored) return false
        if (checkedTime != other.checkedTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = mac.hashCode()
        result = 31 * result + versionName.hashCode()
        // Each flag adds 1 or 0, so with both flags true a running hash h becomes (31*h+1)*31+1
        // before checkedTime is mixed in.
        result = 31 * result + (if (isSevenDayIgnored) 1 else 0)
        result = 31 * result + (if (isFifteenDaysIgnored) 1 else 0)
        result = 31 * result + checkedTime.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every field as key:value pairs inside braces, separated by commas.
        return "FirmwareUpdateBean:{" +
                "mac:$mac," +
                "versionName:$versionName," +
                "isSevenDayIgnored:$isSevenDayIgnored," +
                "isFifteenDaysIgnored:$isFifteenDaysIgnored," +
                "checkedTime:$checkedTime" +
                "}"
    }
}
