package util

import java.util.regex.Pattern

/** A Bluetooth address in upper case, six pairs of hex digits joined by colons. */
object MacPatterns {
    @JvmField
    val MAC_ADDRESS: Pattern = Pattern.compile("^([0-9A-F]{2}:){5}[0-9A-F]{2}$")
}
