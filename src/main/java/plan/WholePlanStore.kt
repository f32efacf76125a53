/*
 * Declares timestamp-based queries over stored whole-plan entities, plus clear and count; the
 * nested helper's currentPlan looks up the plan at the current wall-clock millisecond.
 */
package plan

import com.transsion.common.db.entity.WholePlanEntity

interface WholePlanStore {
    fun clear()
    fun count(): Int

    fun getPlanAt(time: Long): WholePlanEntity?

    fun isPlanActive(time: Long): Boolean

    fun isWithinPlan(time: Long): Boolean

    object WholePlanStoreHelper {
        fun WholePlanStore.currentPlan(): WholePlanEntity? =
            getPlanAt(System.currentTimeMillis())
    }
}
