/*
 * Holds one day of a week plan: its time, week label, date text, whether it is today, and a
 * mutable plan state that starts as NO_PLAN. Equality and hash compare all five values, state
 * included.
 */
package health.bloodmarker

import com.transsion.module.health.view.adapter.PlanOfWeekAdapter

class PlanOfWeekBean(val time: Long, val week: String, val date: String, val isToday: Boolean) {
    /**
     * Because equals and hashCode read this field, two beans for the same day stop being equal
     * once their states differ.
     */
    var state = PlanOfWeekAdapter.PlanState.NO_PLAN

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanOfWeekBean) return false

        if (time != other.time) return false
        if (week != other.week) return false
        if (date != other.date) return false
        if (isToday != other.isToday) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + week.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + (if (isToday) 1 else 0)
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlanOfWeekBean(time=$time, week=$week, date=$date, isToday=$isToday, state=$state)"
    }
}
