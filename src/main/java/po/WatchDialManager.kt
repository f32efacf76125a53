package po

/** The value of the watch's category 0x05, key 0x44 report: a time in seconds and the byte before it. */
data class WatchDialManager(val timeSeconds: Int, val value: Int)
