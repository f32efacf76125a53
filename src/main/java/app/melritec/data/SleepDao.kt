/*
 * Room access to sleep segments: it inserts them and reads one device's segments for a day,
 * matched by that day's midnight, then SleepListMapper turns them into a day bean.
 */
package app.melritec.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.transsion.wearablelinksdk.bean.WatchSleepListBean
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable as f_2
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleMap as i_2
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@Dao
abstract class SleepDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSleeps(list: ArrayList<FcSleepEntity>): f_2

    /**
     * 按天查询睡眠数据：date 为当天零点（时分秒、毫秒置为 0）的时间戳
     */
    @Query("select * from sleep where date = :date and device = :device order by start")
    abstract fun getSleeps(date: Long, device: String): SingleCreate<List<FcSleepEntity>>

    fun getSleepsOfDay(
        device: String,
        date: Date,
        calendar: Calendar
    ): i_2<List<FcSleepEntity>, WatchSleepListBean> {
        // Truncates the date to midnight in the calendar's zone, the value the date column must
        // hold for rows to match. For example, 14:30 becomes 00:00:00.000 of that day.
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val time = calendar.time
        return i_2(
            getSleeps(time.time, device),
            SleepListMapper(this, time)
        )
    }
}
