package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One blood-oxygen reading of a CRP watch, a row of AppDatabase's `Bo` table. */
@Entity(tableName = "Bo")
data class BloodOxygenRecord(
    val bo: Int,
    val mac: String?,
    val time: Long
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
