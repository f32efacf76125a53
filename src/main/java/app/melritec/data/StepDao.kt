/*
 * Room access to step samples: it inserts them and, for one device and day, has SQLite sum steps
 * per local hour, then StepListMapper spreads those sums into a 24-slot day bean.
 */
package app.melritec.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.transsion.wearablelinksdk.bean.WatchStepBean
import dateutil.endOfDay
import dateutil.startOfDay
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable as f_2
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleMap as i_2
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@Dao
abstract class StepDao {

    /**
     * (timestamp, device) is the key, so a repeated sample replaces the stored one instead of
     * being counted twice in the sums.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSteps(list: ArrayList<FcStepEntity>) : f_2

    fun getStepsOfDay(
        device: String,
        date: Date,
        calendar: Calendar
    ): i_2<List<HourlySteps>, WatchStepBean> {
        // start also becomes the bean's start time; the query range runs to endOfDay of the same
        // date.
        val start = calendar.startOfDay(date, 0).time
        return i_2(
            querySteps(start, calendar.endOfDay(date).time, device),
            StepListMapper(
                startTime = start
            )
        )
    }

    /**
     * 'unixepoch' with 'localtime' gives the local hour, 00 to 23, as hour. Steps are summed per
     * hour within the inclusive range.
     */
    @Query(
        "select strftime('%H', timestamp / 1000, 'unixepoch', 'localtime') as hour, " +
        "sum(steps) as steps " +
        "from step where timestamp between :start and :end and device = :device " +
        "group by hour " +
        "order by hour"
    )
    /**
     * timestamp is stored in milliseconds, hence the division by 1000 for 'unixepoch'. Hours with
     * no rows are missing from the result rather than present as 0.
     */
    abstract fun querySteps(start: Long, end: Long, device: String): SingleCreate<List<HourlySteps>>

    /**
     * One instance per hour that has rows; hour holds strftime's two-digit text read as a number,
     * so '08' is 8.
     */
    class HourlySteps(
        val hour: Int,
        val steps: Int
    )
}
