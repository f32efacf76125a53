package com.transsion.module.health.flutter

import android.content.Context
import com.google.gson.Gson
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.db.entity.WholePlanEntity
import com.transsion.common.utils.LogUtil
import com.transsion.module.health.global.WholePlanManager
import com.transsion.spi.common.FlutterHandlerSpi
import com.transsion.spi.sport.ISportTodayDistSpi
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.ServiceLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Serves the health pages' Flutter method-channel calls. Names it does not know get no reply, so
 * another FlutterHandlerSpi may answer them.
 */
class HealthFlutterHandler : FlutterHandlerSpi {

    val TAG = "HealthFlutterHandler"
    val tag = TAG
    val gson = Gson()
    val errorMessage = "argument error"
    val argumentLostMessage = "argument lost"
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
    val sportTodayDistSpi: Lazy<ISportTodayDistSpi?> = lazy {
        ServiceLoader.load(ISportTodayDistSpi::class.java, javaClass.classLoader).firstOrNull()
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
        flutterPluginBinding: Context,
        methodChannel: MethodChannel
    ) {
        val context = flutterPluginBinding
        when (call.method ?: return) {
            "create_whole_plan" -> scope.launch { createWholePlan(call, result) }
            "update_whole_plan" -> scope.launch { updateWholePlan(call, result) }
            "get_whole_plan" -> scope.launch {
                val plan = WholePlanManager.getPlanAt(System.currentTimeMillis())
                result.success(plan?.let { gson.toJson(generatePlanEffort(it)) })
            }
            "cancel_whole_plan" -> scope.launch {
                val plan = WholePlanManager.getPlanAt(System.currentTimeMillis())
                if (plan == null) result.success(null)
                else WholePlanManager.deletePlan(CancelWholePlanCallback(result), plan.mStartTime)
            }
            "update_plan_reminder" -> {
                val remindTime = call.argument<Int>("remindTime")
                if (remindTime == null) {
                    result.error("update_plan_reminder error", argumentLostMessage, "argument remindTime is null")
                } else {
                    WholePlanManager.updateReminderTime(remindTime, UpdatePlanReminderCallback(result))
                }
            }
            "get_sport_plan_finished_report" ->
                WholePlanManager.getSportPlanFinishedReport(SportPlanFinishedReportCallback(this, result))
            "get_person_information" -> scope.launch { getPersonInformationBody(result, this@HealthFlutterHandler) }
            "get_three_circle_goal" -> scope.launch { getThreeCircleGoalBody(result, this@HealthFlutterHandler, methodChannel) }
            "get_three_circle_data" -> scope.launch { handleSportDistance(call, this@HealthFlutterHandler, result) }
            "get_height" -> scope.launch { handleHeight(context, result) }
            "set_height" -> scope.launch { handleSetHeight(call, result, this@HealthFlutterHandler, context) }
            "get_step_goal" -> scope.launch { handleStepGoal(context, result) }
            "get_weight_goal" -> scope.launch { handleGoalWeight(context, result) }
            "set_weight_goal" -> scope.launch { setWeightGoal(call, result, context) }
            "month_has_data" -> {
                val month = call.argument<String>("month")
                if (month == null) {
                    result.error("month_has_data error", argumentLostMessage, "argument month is null")
                } else {
                    scope.launch { monthHasData(call.argument<String>("type"), month, result, this@HealthFlutterHandler, methodChannel) }
                }
            }
            "login_get_user" -> scope.launch { loginGetUser(result, methodChannel) }
        }
    }

    suspend fun generatePlanEffort(wholePlanEntity: WholePlanEntity): MutableMap<String, Any> {
        val effort = mutableMapOf<String, Any>()
        try {
            generatePlanEffortBody(wholePlanEntity, effort)
        } catch (e: Exception) {
            LogUtil.logError("$tag#generatePlanEffort(), error: ${e.message}")
        }
        return effort
    }

    suspend fun hasData1(methodChannel: MethodChannel) = ShowDialogAction(this, methodChannel).run()

    suspend fun hasData2(methodChannel: MethodChannel) = HideDialogAction(this, methodChannel).run()

    suspend fun hasData3(methodChannel: MethodChannel) = ShowDialogSilentAction(this, methodChannel).run()

    suspend fun hasDataBlock4(methodChannel: MethodChannel) = HideDialogSilentAction(methodChannel).run()

    /** The raw (continuation-passing) entry of the login check, as HandleLoginGetUserContinuation resumes it. */
    fun handleLoginGetUser(
        call: MethodCall?,
        result: MethodChannel.Result?,
        context: Context?,
        methodChannel: MethodChannel?,
        scope: CoroutineScope?,
        continuation: Continuation<Any?>
    ): Any? {
        val block: suspend () -> Any? = {
            if (result != null && methodChannel != null) loginGetUser(result, methodChannel)
        }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Replies whether a user is logged in; a logged-in user's profile then goes to Dart as update_user. */
    private suspend fun loginGetUser(result: MethodChannel.Result, methodChannel: MethodChannel) {
        if (!PalmIDUtil.isLoggedIn()) {
            UserLoginFalseResult(result).run()
            return
        }
        UserLoginTrueResult(result).run()
        val user = UserRepository.getUser() ?: return
        val map = mapOf(
            "nick" to user.nick.orEmpty(),
            "sex" to user.sex.orEmpty(),
            "stature" to user.stature.orEmpty(),
            "weight" to user.weight.orEmpty(),
            "birthday" to user.birthday.orEmpty(),
            "headurl" to user.headurl.orEmpty(),
        )
        kotlinx.coroutines.withContext(dispatcher) { LoginGetUserUpdate(methodChannel, map).run() }
    }
}
