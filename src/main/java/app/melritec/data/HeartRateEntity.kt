/*
 * Room row in table hr: one heart rate per device and timestamp.
 */
package app.melritec.data

import androidx.room.Entity

@Entity(primaryKeys = ["timestamp", "device"], tableName = "hr")
data class FcHeartRateEntity(
    val device: String,
    val timestamp: Long,
    val heartRate: Int
)
