/*
 * Room row in table oxygen: one reading per device and timestamp.
 */
package app.melritec.data

import androidx.room.Entity

@Entity(primaryKeys = ["timestamp", "device"], tableName = "oxygen")
data class FcOxygenEntity(
    val device:String,
    val timestamp:Long,
    val oxygen:Int
)
