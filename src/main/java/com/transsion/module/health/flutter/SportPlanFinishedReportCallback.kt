/*
 * Function object that logs a finished sport-plan report and answers the Flutter call with that
 * data as JSON from the handler's Gson.
 */
package com.transsion.module.health.flutter

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel

internal class SportPlanFinishedReportCallback(
    private val handler: HealthFlutterHandler,
    private val result: MethodChannel.Result,
) : (Map<String, Any>) -> Unit {
    override fun invoke(data: Map<String, Any>) {
        LogUtil.logDebug("${handler.tag}#getSportPlanFinishedReport data: $data")
        result.success(handler.gson.toJson(data))
    }
}
