/*
 * Takes the watch's alarm list as an untyped object and looks up each alarm by id in the adapter's
 * alarmsById. It passes a converted copy of each new or altered alarm to the adapter's alarm
 * listener. The cache is then rebuilt, so the next list is compared against this one.
 */
package app.sdk

import android.util.SparseArray
import com.pritezo.melritec.sdk.v2.model.settings.FcAlarm
import com.transsion.wearablelinksdk.listener.OnAlarmChangedListener
import io.reactivex.rxjava3.functions.Consumer

class AlarmSyncConsumer(@JvmField val manager: FcWatchAdapter) : Consumer<Any> {
    // Reports alarms that differ from the cached copy, then replaces the cache with the new list
    override fun accept(obj: Any) {
        var unchanged: Boolean
        val list: List<FcAlarm> = obj as List<FcAlarm>
        val listener: OnAlarmChangedListener? = this.manager.alarmListener
        val currentAlarms: SparseArray<FcAlarm?> = this.manager.alarmsById
        if (listener != null) {
            for (alarm in list) {
                val checkAlarm: FcAlarm? = currentAlarms.get(alarm.getId())
                // Only id, date, time, repeat and enabled are compared, and an id with no cached
                // entry counts as changed, so every alarm is reported when the cache is empty.
                if (checkAlarm == null || checkAlarm.getId() != alarm.getId() || checkAlarm.getYear() != alarm.getYear() || checkAlarm.getMonth() != alarm.getMonth() || checkAlarm.getDay() != alarm.getDay() || checkAlarm.getHour() != alarm.getHour() || checkAlarm.getMinute() != alarm.getMinute() || checkAlarm.getRepeat() != alarm.getRepeat() || checkAlarm.isEnabled() != alarm.isEnabled()) {
                    unchanged = false
                } else {
                    unchanged = true
                }
                if (!unchanged) {
                    listener.onAlarmChanged(FcWatchAdapter.toWatchAlarm(alarm))
                }
            }
        }
        // This runs even with no listener, so the cache stays current; ids missing from the new
        // list are dropped without a report, and a repeated id keeps its last entry.
        currentAlarms.clear()
        for (alarm2 in list) {
            currentAlarms.put(alarm2.getId(), alarm2)
        }
    }
}
