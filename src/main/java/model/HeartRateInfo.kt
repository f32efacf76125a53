package model

/** One hour of the watch's heart rates, taken every interval seconds. */
data class HeartRateInfo(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val interval: Int,
    val heartRates: List<Int>?,
)
