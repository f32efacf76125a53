package model

/** One sleep segment from the watch: its start, length in seconds and state. */
data class SleepInfo(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int,
    val duration: Int,
    val sleepState: Int,
)
