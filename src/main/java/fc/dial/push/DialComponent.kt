package fc.dial.push

/**
 * One component of a dial space in the watch's dial report: its type, index and the four 10-bit
 * values packed after them (read here as position and size).
 */
data class DialComponent(val type: Int, val index: Int, val x: Int, val y: Int, val width: Int, val height: Int)
