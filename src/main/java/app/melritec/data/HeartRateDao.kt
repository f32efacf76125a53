/*
 * Room access to heart-rate rows: it inserts samples and reads one device's day of samples in time
 * order, then HeartRateListMapper turns them into a single day bean.
 */
package app.melritec.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.transsion.wearablelinksdk.bean.WatchHeartRateBean
import dateutil.endOfDay
import dateutil.startOfDay
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable as f_2
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleMap as i_2
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@Dao
abstract class HeartRateDao {

    /**
     * Because (timestamp, device) is the key, inserting a second sample for the same moment and
     * device replaces the stored value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertHeartRates(list: ArrayList<FcHeartRateEntity>): f_2

    /**
     * between includes both ends, and ascending order means the latest sample wins when the mapper
     * folds several rows into one slot.
     */
    @Query("select * from hr where timestamp between :start and :end and device = :device order by timestamp")
    abstract fun getHeartRates(start: Long, end: Long, device: String): SingleCreate<List<FcHeartRateEntity>>

    fun getHeartRatesOfDay(
        device: String,
        date: Date,
        calendar: Calendar
    ): i_2<List<FcHeartRateEntity>, WatchHeartRateBean> {
        // start also becomes the bean's day in the mapper, which later overwrites the shared
        // calendar's time row by row.
        val start = calendar.startOfDay(date, 0)
        val end = calendar.endOfDay(date)
        return i_2(getHeartRates(start.time, end.time, device), HeartRateListMapper(calendar, start))
    }
}
