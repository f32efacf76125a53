/*
 * Groups stateless helpers for the outer-screen health widget: rounding step counts, formatting
 * seconds, checking ring goals, waking the screen, launching activities, reporting a click event
 * and building broadcast PendingIntents. The visibility check reads HealthWidget states through
 * WidgetRemoteInvoke, decodes them with Gson into WidgetState entries and falls back to
 * CommonViewReceiver.isShowing on failure. The four PendingIntent builders each pair a fixed
 * action with an id extra that doubles as request code, so receivers tell clicks, view loads,
 * animation ends and lifecycle events apart by action and id.
 */
package com.transsion.healthlife.appwidget.utils

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.transsion.common.oxygenbus.OxygenBusChannel
import com.transsion.common.utils.ActivityUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.format2
import com.transsion.healthlife.appwidget.CommonViewReceiver
import com.transsion.healthlife.appwidget.HealthWidget
import com.transsion.healthlife.appwidget.ThreeCircleData
import com.transsion.healthlife.appwidget.globalContext
import com.transsion.secondaryhome.StandRemoteHelper
import com.transsion.secondaryhome.tools.WidgetRemoteInvoke

object Utils {

    //步数过滤
    fun filterDigits(original: Int): Int {
        // Rounds to the nearest multiple of ten, with a units digit of 5 rounding up: 1234 gives
        // 1230 and 1235 gives 1240. For negative input Kotlin's % yields a negative digit, so -17
        // becomes -10.
        val unitsDigit = original % 10

        return original + when {
            unitsDigit >= 5 -> 10 - unitsDigit
            else -> -unitsDigit
        }
    }

    /**
     * Keep stops shrinking from renaming these fields, which Gson matches by name when decoding
     * widget states.
     */
    @Keep
    data class WidgetState(
        val isShow: Boolean,
        val widgetId: Int,
    )

    //当前是否有卡片显示
    fun isCurrentCardShowing(): Boolean {
        /**
         * The states of HealthWidget instances are fetched here and decoded as a list below.
         */
        val manager = WidgetRemoteInvoke.getInstance()
        val widgetStates = manager.getWidgetStates(
            globalContext,
            ComponentName(globalContext, HealthWidget::class.java)
        )
        LogUtil.logInfo("isCurrentCardShowing widgetStates $widgetStates")
        /**
         * Any failure while parsing or iterating, including a null result from Gson, falls back to
         * CommonViewReceiver.isShowing. An empty list gives false.
         */
        return kotlin.runCatching {
            val list: List<WidgetState> = Gson()
                .fromJson(widgetStates, object : TypeToken<List<WidgetState>?>() {}.type)

            LogUtil.logInfo("isCurrentCardShowing $list")

            // The first entry marked shown ends the scan with true.
            for (widgetState in list) {
                if (widgetState.isShow) {
                    return@runCatching true
                }
            }

            return@runCatching false
        }.onFailure {
            LogUtil.logInfo("isCurrentCardShowing error $it")

        }.getOrElse {
            CommonViewReceiver.isShowing
        }
    }


    fun secToHourFormat(seconds: Int): String {
        // Subtracting whole hours and minutes leaves 0 to 59 for non-negative input, e.g. 3725
        // gives 1 hour, 2 minutes, 5 seconds and "01:02:05".
        val hour = seconds / 3600
        val minute = seconds / 60 % 60
        val second = seconds - minute * 60 - hour * 3600
        return format2("%02d:%02d:%02d", hour, minute, second % 60)
    }

    /**
     * Acquires a bright full wake lock with a timeout, so the system releases it after time
     * milliseconds without an explicit release; any failure, such as a missing permission, is
     * swallowed by runCatching.
     */
    fun keepScreenOn(time: Long) {
        runCatching {
            val powerManager =
                globalContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock =
                powerManager.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                            or PowerManager.FULL_WAKE_LOCK,
                    "health:appwidget"
                )
            wakeLock.acquire(time)
        }
    }

    fun startActivity(context: Context, action: String, text: String) {
        LogUtil.logInfo("startActivity $action")
        val optionsBuilder = StandRemoteHelper.RelayIntentBuilder()
        val activityOptions = ActivityOptions.makeBasic()
        activityOptions.launchDisplayId = 1
        optionsBuilder.setTargetAction(action)
        // An empty text leaves the tip text unset on the relay intent.
        if (text.isNotEmpty()) {
            optionsBuilder.setTipText(text)
        }
        val intent = optionsBuilder.build()

        // NEW_TASK is required when context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 拉起该intent的启动行为
        context.startActivity(
            intent,
            activityOptions.toBundle()
        )

    }

    /**
     * Type 0 checks steps, 1 calories and 2 duration; a progress of 1f or more counts as reached.
     * Any other type needs all three, e.g. type 3 with progresses 1.2, 1.0 and 0.9 returns false.
     */
    fun checkThreeCircleGoal(type: Int, threeCircleData: ThreeCircleData): Boolean {
        return when (type) {
            0 -> {
                threeCircleData.stepProgress >= 1f
            }
            1 -> {
                threeCircleData.calProgress >= 1f
            }
            2 -> {
                threeCircleData.timeProgress >= 1f
            }
            else -> {
                threeCircleData.stepProgress >= 1f && threeCircleData.calProgress >= 1f && threeCircleData.timeProgress >= 1f
            }
        }
    }

    fun sendCardClickAthena() {
        val bundle = Bundle()
        bundle.putString("type", "6")
        bundle.putString("button", "-1")
        OxygenBusChannel.sendAthenaEvent("outside_screen_tipscard_cl ", bundle)
    }


    fun openApp(context: Context) {
        context.startActivity(ActivityUtil.createLaunchIntent(context))
    }


    /**
     * FLAG_UPDATE_CURRENT refreshes an existing intent for the same id and action instead of
     * adding another; the same id under another builder's action gives a separate PendingIntent.
     */
    fun getCommonClickPendingIntent(id: Int): PendingIntent {
        val intent = Intent("com.transsion.healthlife.widgetClick.OutScreenClick")
        intent.putExtra("id", id)
        return PendingIntent.getBroadcast(
            globalContext,
            id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun getViewLoadPendingIntent(id: Int): PendingIntent {
        val intent = Intent("com.transsion.healthlife.widgetClick.ViewReady")
        intent.putExtra("id", id)
        return PendingIntent.getBroadcast(
            globalContext,
            id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun getViewAnimEndPendingIntent(id: Int): PendingIntent {
        val intent = Intent("com.transsion.healthlife.widgetClick.AnimReady")
        intent.putExtra("id", id)
        return PendingIntent.getBroadcast(
            globalContext,
            id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun getViewLifecyclePendingIntent(state: Lifecycle.Event): PendingIntent {
        // The event ordinal serves as request code and extra, so each event type gets its own
        // PendingIntent, e.g. ON_CREATE uses 0.
        val id = state.ordinal
        val intent = Intent("com.transsion.healthlife.widgetClick.lifecycle")
        intent.putExtra("id", state.ordinal)
        return PendingIntent.getBroadcast(
            globalContext,
            id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
