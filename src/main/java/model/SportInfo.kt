package model

/** One workout from the watch; a zero value is one the watch did not record. */
data class SportInfo(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int,
    val duration: Int,
    val sportType: Int,
    val distance: Int = 0,
    val speed: Int = 0,
    val calories: Int = 0,
    val steps: Int = 0,
    val maxStride: Int = 0,
    val minStride: Int = 0,
    val avgStride: Int = 0,
    val maxHeartRate: Int = 0,
    val minHeartRate: Int = 0,
    val avgHeartRate: Int = 0,
    val maxFrequency: Int = 0,
    val minFrequency: Int = 0,
    val avgFrequency: Int = 0,
    val maxWalkStride: Int = 0,
    val minWalkStride: Int = 0,
    val avgWalkStride: Int = 0,
)
