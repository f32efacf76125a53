/*
 * Reads the person's gender, height, weight and birthday through a callback and answers the
 * Flutter call with them as one JSON string from the handler's Gson.
 */
package com.transsion.module.health.flutter

import com.transsion.module.health.global.WholePlanManager
import io.flutter.plugin.common.MethodChannel

internal suspend fun getPersonInformationBody(
    result: MethodChannel.Result, handler: HealthFlutterHandler,
) {
    WholePlanManager.getPersonInformation { gender, height, weight, birthday ->
        result.success(
            handler.gson.toJson(
                mapOf(
                    "gender" to gender,
                    "height" to height,
                    "weight" to weight,
                    "birthday" to birthday,
                )
            )
        )
    }
}
