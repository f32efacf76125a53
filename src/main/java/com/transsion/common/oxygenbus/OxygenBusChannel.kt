/*
 * Sends goal-widget and tracking requests to WidgetService on AssistantChannel over the API bus,
 * after init registers HealthDataServer in the background. Each call builds an ApiRequest around a
 * Bundle of parameters. Pushes invoke synchronously and log the returned error message. Deletes
 * and tracking events invoke asynchronously and hand their result to a callback.
 */
package com.transsion.common.oxygenbus

import android.os.Bundle
import android.widget.RemoteViews
import et.AppContextHolder
import com.transsion.apiinvoke.invoke.ApiRequest
import com.transsion.apiinvoke.invoke.TypeValuePair
import com.transsion.common.utils.LogUtil
import com.transsion.kolun.oxygenbus.common.KolunOxygenBusRegister
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object OxygenBusChannel {

    /**
     * Returns at once, because the connection check and the registration run on the IO dispatcher.
     * If the bus is not connected, nothing is registered here.
     */
    fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            if (KolunOxygenBusRegister.isOxygenBusConnected(AppContextHolder.sApplication)) {
                KolunOxygenBusRegister.initServiceAsync(
                    AppContextHolder.sApplication,
                    "HealthDataServer"
                )
            }
        }
    }

    /**
     * Pushes a single view as widget type 1001, so it gets the 30-minute disappear time and the
     * updateWidget method.
     */
    fun pushAllGoalsWidget(channel: OxygenBusChannel, remoteViews: RemoteViews) {
        pushAchieveGoalWidget(
            widgetType = 1001,
            displayType = 0,
            goalType = "all",
            priority = 13,
            remoteViews = listOf(remoteViews)
        )
    }

    fun pushAchieveGoalWidget(
        widgetType: Int,
        displayType: Int,
        goalType: String,
        priority: Int,
        remoteViews: List<RemoteViews>
    ) {
        val customParams = Bundle().apply {
            putInt("widgetType", widgetType)
            putInt("priority", priority)
            putInt("displayType", displayType)
            putLong(
                "disappearTime", if (widgetType == 1001) {
                    // The goals widget stays for 30 minutes, others for 5 seconds
                    1800000L
                } else {
                    5000L
                }
            )
            // For goalType "steps" this stores the string {"goalType":"steps"}.
            putString(
                "extraInfo", """{"goalType":"${goalType}"}"""
            ) // 注入自定义字段
        }

        // A list with exactly one view selects updateWidget; a list with two or more views, or an
        // empty list, selects updateMultiWidget.
        val baseRequest = ApiRequest.Builder()
            .channel("AssistantChannel")
            .apiName("WidgetService")
            .apiMethod(
                if (remoteViews.size == 1) {
                    "updateWidget"
                } else {
                    "updateMultiWidget"
                }
            )

        // Views are added in list order, and the Bundle is appended after all of them.
        for (views in remoteViews) {
            baseRequest.addParameter(
                TypeValuePair.create(RemoteViews::class.java, views)
            )
        }

        val invokeResult = baseRequest.addParameter(
            TypeValuePair.create(Bundle::class.java, customParams)
        ).build().invoke()

        LogUtil.logInfo("pushAchieveGoalWidget ${invokeResult.errorMsg}")
    }

    /**
     * Sends only the widget type and display type, with no priority or disappear time. The call
     * does not wait, and its outcome goes to DeleteGoalWidgetCallback.
     */
    fun deleteAchieveGoalWidget(widgetType: Int, displayType: Int) {
        LogUtil.logInfo("deleteAchieveGoalWidget")
        val customParams = Bundle().apply {
            putInt("widgetType", widgetType)
            putInt("displayType", displayType)
        }
        ApiRequest.Builder()
            .channel("AssistantChannel")
            .apiName("WidgetService")
            .apiMethod("deleteWidget")
            .addParameter(TypeValuePair.create(Bundle::class.java, customParams))
            .build()
            .invokeAsync(DeleteGoalWidgetCallback())
    }

    /**
     * Passes the key and then the caller's Bundle as the two parameters of updateTracking, without
     * waiting for the result.
     */
    fun sendAthenaEvent(athenaKey: String, athenaValue: Bundle) {
        LogUtil.logInfo("OxygenBusChannel#sendAthena $athenaKey")
        ApiRequest.Builder()
            .channel("AssistantChannel")
            .apiName("WidgetService")
            .apiMethod("updateTracking")
            .addParameter(TypeValuePair.create(String::class.java, athenaKey))
            .addParameter(TypeValuePair.create(Bundle::class.java, athenaValue))
            .build()
            .invokeAsync(SendAthenaCallback())
    }
}
