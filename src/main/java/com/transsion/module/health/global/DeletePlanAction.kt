/*
 * Deleting a plan stops time-change listening, removes the stored plan whose start time equals
 * date, and emits a DELETE state with a null plan. It then reports success and clears the cached
 * plan. After that it sends a cancel event and uploads a delete request keyed by
 * entity.mStartTime.
 */
package com.transsion.module.health.global

import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.WholePlanEntity
import com.transsion.common.health.PlanModifyState
import com.transsion.common.utils.CloudUploadRequest
import kotlinx.coroutines.CoroutineScope
import timechange.TimeChangeRegistry
import tracking.event.EventTracker

class DeletePlanAction(
    private val date: Long,
    private val callback: (Boolean) -> Unit,
    private val entity: WholePlanEntity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TimeChangeRegistry.unregister(WholePlanManager.timeChangeListener)
        HealthDataBase.getInstance().wholePlanDao().deleteByStartTime(date)
        // RegisterDataChangeFlowAction's collector also receives this null entity and re-registers
        // the time-change listener.
        WholePlanManager.planStateFlow.emit(null to PlanModifyState.DELETE)
        callback(true)
        // The callback reports success before the cache is cleared and before the event and upload
        // run.
        WholePlanManager.currentWholePlan.set(null)
        //event
        BaseLibLogger.INSTANCE.info("sendAthenaData:health_sport_plan_cancel_cl")
        // The event is sent only when a device type is known.
        AthenaSender.athenaDeviceType?.let {
            EventTracker("health_sport_plan_cancel_cl", it.toInt()).report()
        }
        //upload
        val body: MutableMap<String, Any> = LinkedHashMap()
        body["mStartTime"] = entity.mStartTime
        val request = CloudUploadRequest("health/exercise/delete/user/plan")
        request.prepareBody(body)
        request.upload()
    }
}
