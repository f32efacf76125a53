/*
 * Tells Flutter that a blood oxygen measurement succeeded; the measured value is logged but never
 * sent.
 */
package com.transsion.module.health.flutter

import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.LogUtil

fun measureOxygenSuccess(value: Int) {
    LogUtil.logDebug("getBloodOxyMeasureResulFlow $value")
    MainEngineManager.channel?.invokeMethod(
        "measure_blood_oxygen_success", null)
}
