package com.transsion.module.health.flutter

import com.transsion.common.flutter.FlutterDataUtil
import io.flutter.plugin.common.MethodChannel

/**
 * Each type reads its own pair of handler queries. Both run, in argument order, before
 * FlutterDataUtil gets their results. The answer goes back to Flutter unchanged.
 */
suspend fun monthHasData(
    type: String?,
    monthStr: String,
    result: MethodChannel.Result,
    handler: HealthFlutterHandler,
    methodChannel: MethodChannel
) {
    when (type) {
        "data_weight" -> {
            FlutterDataUtil.hasWeightData(
                monthStr,
                handler.hasData3(methodChannel),
                handler.hasData4(methodChannel)
            ).run {
                result.success(this)
            }
        }

        "data_step" -> {
            FlutterDataUtil.hasStepData(
                monthStr,
                handler.hasData1(methodChannel),
                handler.hasData2(methodChannel)
            ).run {
                result.success(this)
            }
        }

        "data_heart_rate" -> {
            FlutterDataUtil.hasHeartRateData(
                monthStr,
                handler.hasData5(methodChannel),
                handler.hasData6(methodChannel)
            ).run {
                result.success(this)
            }
        }

        "data_sleep" -> {
            FlutterDataUtil.hasSleepData(
                monthStr,
                handler.hasData7(methodChannel),
                handler.hasData8(methodChannel)
            ).run {
                result.success(this)
            }
        }
    }
}
