/*
 * Receives Flutter method-channel calls, decodes each argument from bytes with the matching
 * model's parseFrom, logs it, and passes it to the plugin's current receiver. The method name
 * picks both the model type and the receiver callback. Each known method answers the channel with
 * success(null), even when no receiver is set. Any other name gets notImplemented instead.
 */
package com.transsion.trans_flutter_service_native_call_devicemanager

import android.util.Log

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.NotifyConnect
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransBloodOxygenMeasureResult
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonNumber
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHRVMeasureResult
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransHeartRateMeasureResult
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPressureMeasureResult
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportInfo

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Holds the plugin so that logTag and receiver are read fresh on every call; a receiver swapped
 * between calls takes effect on the next one.
 */
class DeviceManagerCallHandler(private val plugin: TransFlutterServiceNativeCallDevicemanagerPlugin): MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.i(plugin.logTag, "callDeviceManager method:${call.method}")
        // Logged before any parsing, so the raw arguments still show up when a later cast or parse
        // throws.
        Log.i(plugin.logTag, "callDeviceManager arguments:${call.arguments}")
        // Each known branch casts arguments to ByteArray. Arguments of another type throw
        // ClassCastException here, and the result is then never answered.
        when(call.method){
            "onMeasureHeartRate" ->{
                val rmHeartRateMeasureResult:TransHeartRateMeasureResult = TransHeartRateMeasureResult.parseFrom(call.arguments as ByteArray)
                Log.i(plugin.logTag, "callDeviceManager onMeasureHeartRate:${rmHeartRateMeasureResult}")
                // The safe call means that with no receiver the parsed value is only logged and
                // dropped, and the call still reports success.
                plugin.receiver?.onMeasureHeartRate(rmHeartRateMeasureResult)
            }
            "onSportDataChange" ->{
                val rmSportInfo:TransSportInfo = TransSportInfo.parseFrom(call.arguments as ByteArray)
                Log.i(plugin.logTag, "callDeviceManager onSportDataChange:${rmSportInfo}")
                plugin.receiver?.onSportDataChange(rmSportInfo)
            }
            "onMeasurePressure" ->{
                val rmPressureMeasureResult:TransPressureMeasureResult = TransPressureMeasureResult.parseFrom(call.arguments as ByteArray)
                Log.i(plugin.logTag, "callDeviceManager onMeasurePressure:${rmPressureMeasureResult}")
                plugin.receiver?.onMeasurePressure(rmPressureMeasureResult)
            }
            "onBatteryChanged" ->{
                val rmBatteryChanged:TransCommonNumber = TransCommonNumber.parseFrom(call.arguments as ByteArray)
                Log.i(plugin.logTag, "callDeviceManager onBatteryChanged:${rmBatteryChanged}")
                plugin.receiver?.onBatteryChanged(rmBatteryChanged)
            }
            "onMeasureBloodOxygen" ->{
                val rmBloodOxygenMeasureResult:TransBloodOxygenMeasureResult = TransBloodOxygenMeasureResult.parseFrom(call.arguments as ByteArray)
                Log.i(plugin.logTag, "callDeviceManager onMeasureBloodOxygen:${rmBloodOxygenMeasureResult}")
                plugin.receiver?.onMeasureBloodOxygen(rmBloodOxygenMeasureResult)
            }
            "onConnectStateChange" ->{
                // This model is a nested type of NotifyConnect, not a top-level class like the
                // others.
                val rmConnectState:NotifyConnect.TransConnectState = NotifyConnect.TransConnectState.parseFrom(call.arguments as ByteArray)
                Log.i(plugin.logTag, "callDeviceManager connectState:$rmConnectState")
                plugin.receiver?.onConnectStateChange(rmConnectState)
            }
            "onMeasureHRV" -> {
                val rmHRVMeasureResult: TransHRVMeasureResult = TransHRVMeasureResult.parseFrom(call.arguments as ByteArray)
                Log.i(plugin.logTag, "callDeviceManager onMeasureHRV:$rmHRVMeasureResult")
                plugin.receiver?.onMeasureHRV(rmHRVMeasureResult)
            }
            else -> {
                result.notImplemented()
                // The early return skips the success below, so the result is answered only once.
                return
            }
        }
        // Reached only by the known methods after their receiver callback returns.
        result.success(null)
    }
}
