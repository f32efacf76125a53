/*
 * Answers Flutter's question of whether a month holds data, choosing one of four FlutterDataUtil
 * lookups by the type string.
 */
package com.transsion.module.health.flutter

import com.transsion.common.flutter.FlutterDataUtil
import io.flutter.plugin.common.MethodChannel

/**
 * Each type hands its own pair of handler actions (data missing, data done) to FlutterDataUtil,
 * which runs the one that applies. The answer goes back to Flutter unchanged.
 */
suspend fun monthHasData(
    type: String?,
    monthStr: String,
    result: MethodChannel.Result,
    handler: HealthFlutterHandler,
    methodChannel: MethodChannel
) {
    // A null or unrecognised type matches no branch, so nothing is sent back on result.
    when (type) {
        "data_weight" -> {
            // Weight is given hasData3 and hasData4; the first numbered pair goes to the step
            // branch.
            FlutterDataUtil.monthHasWeight(
                monthStr,
                { handler.hasData3(methodChannel) },
                { handler.hasData4(methodChannel) }
            ).run {
                result.success(this)
            }
        }

        "data_step" -> {
            FlutterDataUtil.monthHasStep(
                monthStr,
                { handler.hasData1(methodChannel) },
                { handler.hasData2(methodChannel) }
            ).run {
                result.success(this)
            }
        }

        "data_heart_rate" -> {
            // Heart rate uses hasData5 and hasData6, and sleep below uses hasData7 and hasData8,
            // all bound to the same methodChannel.
            FlutterDataUtil.monthHasHeartRate(
                monthStr,
                { handler.hasData5(methodChannel) },
                { handler.hasData6(methodChannel) }
            ).run {
                result.success(this)
            }
        }

        "data_sleep" -> {
            FlutterDataUtil.monthHasSleep(
                monthStr,
                { handler.hasData7(methodChannel) },
                { handler.hasData8(methodChannel) }
            ).run {
                result.success(this)
            }
        }
    }
}
