package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.BloodOxygenRecord

/** AppDatabase's blood-oxygen readings. */
@Dao
interface BloodOxygenStore {
    @Insert
    fun insert(record: BloodOxygenRecord)

    /** The stored reading with this value, time and watch, or null. */
    @Query("select * from Bo where bo = :bo and time = :time and mac is :mac limit 1")
    fun find(bo: Int, time: Long, mac: String?): BloodOxygenRecord?
}
