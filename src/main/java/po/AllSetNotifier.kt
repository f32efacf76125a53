package po

/** The value of the watch's category 0x05, key 0x46 report: a time in seconds, a 4-byte number and a last byte. */
data class AllSetNotifier(val timeSeconds: Int, val number: Int, val value: Int)
