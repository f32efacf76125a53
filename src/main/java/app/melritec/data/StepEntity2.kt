/*
 * Room row in table step: one sample per device and timestamp, with steps, distance and calories.
 */
package app.melritec.data

import androidx.room.Entity

@Entity(primaryKeys = ["timestamp", "device"], tableName = "step")
data class FcStepEntity(
    val device: String,
    val timestamp: Long,
    val steps: Int,
    val distance: Float,
    val calories: Float
)
