/*
 * Replies with the stored three-circle data for the day starting at day_time as JSON text, with an
 * added sportDistance.
 */
package com.transsion.module.health.flutter

import com.google.gson.JsonObject
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

suspend fun handleSportDistance(
    call: MethodCall,
    handler: HealthFlutterHandler,
    result: MethodChannel.Result
) {
    val timeMillis = call.argument<Long>("day_time")
    timeMillis?.run {
        val start = this
        // The window ends on the day's last millisecond; start 0 gives end 86,399,999.
        val end = start + (24 * 60 * 60 * 1000 - 1)
        var triple: Triple<Int, Float, Int>? = null

        handler.sportTodayDistSpi.value?.let { distanceSpi ->
            triple = distanceSpi.getTodayStepDistCal(start, end)
        }
        val entity = FlutterDataUtil.queryThreeCircleData(start)
        // Steps the sport query already counted are removed from the entity total, clamped at 0:
        // 5000 minus 1200 leaves 3800.
        val step = if (entity.threeCircleSteps - (triple?.first
                ?: 0) < 0
        ) 0 else entity.threeCircleSteps - (triple?.first ?: 0)
        // Remaining steps become distance at 0.75 each, divided by 1000, plus the triple's second
        // value: 3800 steps give 2.85 plus that value.
        val distance = step.times(0.75f)
            .div(1000)
            .plus(triple?.second ?: 0f)


        // The Gson round trip turns the entity into a JsonObject so sportDistance can be added.
        val element = handler.gson.toJson(entity)
        val jsonObject = handler.gson.fromJson(element, JsonObject::class.java)
        jsonObject.addProperty(
            "sportDistance", distance
        )
        LogUtil.logDebug("${handler.tag}, threeCircleEntity: $jsonObject")

        result.success(jsonObject.toString())
    }

}
