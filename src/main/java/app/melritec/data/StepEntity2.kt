package app.melritec.data

import androidx.room.Entity

/**
 * Keyed by (timestamp, device), so REPLACE keeps one row per device per instant.
 */
@Entity(primaryKeys = ["device", "timestamp"])
data class FcStepEntity(
    val device: String,
    val timestamp: Long,
    val steps: Int,
    val distance: Float,
    val calories: Float
)
