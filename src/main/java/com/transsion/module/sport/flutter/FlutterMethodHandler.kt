package com.transsion.module.sport.flutter

import android.content.Context
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.utils.EventBusFlow
import com.transsion.module.sport.view.SportWatchDetailActivity
import com.transsion.spi.common.FlutterHandlerSpi
import com.transsion.spi.sport.ISportTodayDistSpi
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FlutterMethodHandler: FlutterHandlerSpi {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result, context: Context, methodChannel: MethodChannel) {
       when(call.method) {
           "go_to_device_sport_detail" -> {
               LogUtil.logInfo("onMethodCall go_to_device_sport_detail,${call.arguments}")
               try {
                   val arguments = call.arguments as Map<*, *>
                   // A missing key becomes the string "null" and fails toInt(). The catch logs it
                   // and the call answers false.
                   val type = arguments["type"].toString().toInt()
                   // startTime arrives in seconds
                   val startTime = arguments["startTime"].toString().toLong() * 1000

                   SportWatchDetailActivity.Launcher.start(context, ISportTodayDistSpi.SportCommonEntity(
                       startTime = startTime,
                       type = type,
                   ), true)
               }catch (e: Throwable) {
                   LogUtil. logError("go_to_device_sport_detail bad arguments $e")
                   result.success(false)
                   return
               }
           }
           "set_sport_sort_result" -> {
               LogUtil.logInfo("onMethodCall set_sport_sort_result,${call.arguments}")
               try {
                   EventBusFlow.postEvent("set_sport_sort_result", parameter = call.arguments as List<Int>)
               }catch (e: Throwable) {
                   LogUtil.logError("set_sport_sort_result bad arguments $e")
               }
           }
           else -> return
       }
        // Reached after both handled methods unless the detail arguments failed to parse; the sort
        // catch only logs, so Flutter gets true for it. Unknown methods return earlier and send no reply.
        result.success(true)
    }
}
