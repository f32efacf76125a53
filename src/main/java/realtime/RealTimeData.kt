package realtime

/**
 * One real-time measurement report of the watch, as RealTimeMeasurementTask reads it: today's
 * totals, the heart rates, the two temperatures in degrees and the status extension byte.
 */
data class RealTimeData(
    val todayTotalSteps: Int,
    val todayTotalDistance: Int,
    val todayTotalCalories: Int,
    val todayHeartRate: Int,
    val heartRate: Int,
    val highTemperature: Float,
    val lowTemperature: Float,
    val statusExt: Int
)
