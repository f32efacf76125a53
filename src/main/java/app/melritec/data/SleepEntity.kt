package app.melritec.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * status
 *      0 躺床，尚未入睡
 *      1 浅睡
 *      2 深睡
 *      3 清醒
 */
@Entity(tableName = "sleep")
data class FcSleepEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val device: String,
    val date: Long,
    val start: Long,
    val end: Long,
    val status: Int,
)
