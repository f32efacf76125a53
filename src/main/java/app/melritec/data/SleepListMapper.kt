/*
 * Converts a day's time-ordered sleep rows into SleepBeans. Leading lying-in-bed rows are skipped,
 * statuses are remapped, durations become minutes, and trailing type-0 segments are cut.
 */
package app.melritec.data

import com.transsion.wearablelinksdk.bean.SleepBean
import com.transsion.wearablelinksdk.bean.WatchSleepListBean
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList
import java.util.Date

class SleepListMapper(
    private val dao: SleepDao,
    private val date: Date
) : Function<List<FcSleepEntity>, WatchSleepListBean> {

    override fun apply(sleeps: List<FcSleepEntity>): WatchSleepListBean {
        val beans = ArrayList<SleepBean>(sleeps.size)
        for (entity in sleeps) {
            // Drops only status-0 rows that come before the first kept row. A leading status 3 is
            // kept and becomes type 0.
            if (beans.size == 0 && entity.status == 0) {
                // 去掉前面入睡前躺床的部分
                continue
            }
            val start = entity.start
            val end = entity.end
            // Whole minutes, truncated: 90,000 ms gives 1.
            val duration = ((end - start) / 1000 / 60).toInt()
            // Status 1 becomes type 2 and status 2 becomes type 1; status 0, 3 and any other value
            // become 0.
            val type = when (entity.status) {
                1 -> 2
                2 -> 1
                else -> 0
            }
            beans.add(
                SleepBean(
                    start,
                    end,
                    duration,
                    type
                )
            )
        }
        // 去除尾部 type 为 0 的部分
        for (i in beans.size - 1 downTo 0) {
            if (beans[i].type == 0) {
                beans.removeAt(i)
            } else {
                break
            }
        }

        return WatchSleepListBean(date, beans)
    }
}
