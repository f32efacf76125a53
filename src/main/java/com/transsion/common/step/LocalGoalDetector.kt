package com.transsion.common.step

import android.content.Intent
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.db.entity.ThreeCircleEntity
import com.transsion.common.flutter.FlutterDataUtil
import com.transsion.common.utils.LogUtil
import et.AppContextHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Detects on the phone that a ring goal ("steps", "calories", "durations") or all three ("all") is
 * reached today, and announces it once a day with the same broadcast the OS sends
 * (ACHIEVE_GOAL_ACTION with Extra_TYPE). Also keeps, per goal and day, whether its celebration
 * animation was played.
 */
object LocalGoalDetector {

    private const val ACHIEVE_GOAL_ACTION = "com.transsion.healthlife.ACHIEVE_GOAL_ACTION"
    private val goalTypes = listOf("steps", "calories", "durations", "all")

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    private fun isReached(entity: ThreeCircleEntity, goalType: String): Boolean {
        val steps = entity.stepGoal > 0 && entity.threeCircleSteps >= entity.stepGoal
        val calories = entity.caloriesGoal > 0 && entity.threeCircleCalories >= entity.caloriesGoal
        val durations = entity.durationsGoal > 0 && entity.threeCircleDurations >= entity.durationsGoal
        return when (goalType) {
            "steps" -> steps
            "calories" -> calories
            "durations" -> durations
            "all" -> steps && calories && durations
            else -> false
        }
    }

    suspend fun detectGoal(goalType: String, from: String) =
        detectGoal(FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis()), goalType, from)

    private suspend fun detectGoal(entity: ThreeCircleEntity, goalType: String, from: String) {
        val context = AppContextHolder.sApplication
        if (!isReached(entity, goalType)) return
        val today = today()
        if (DataStoreUtil.output(context, "goal_reached_$goalType", "") == today) return
        DataStoreUtil.input(context, "goal_reached_$goalType", today)
        // The single goal reached last is the one the "all" celebration shows.
        if (goalType != "all") DataStoreUtil.input(context, "goal_value_all", goalType)
        LogUtil.logInfo("LocalGoalDetector#detectGoal $goalType from $from")
        context.sendBroadcast(
            Intent(ACHIEVE_GOAL_ACTION).setPackage(context.packageName).putExtra("Extra_TYPE", goalType)
        )
    }

    suspend fun detectAllGoals() {
        val entity = FlutterDataUtil.queryThreeCircleData(System.currentTimeMillis())
        for (goalType in goalTypes) detectGoal(entity, goalType, "LocalGoalDetector#detectAllGoals")
    }

    suspend fun checkGoals() = detectAllGoals()

    suspend fun getGoalValue(goalType: String): String =
        DataStoreUtil.output(AppContextHolder.sApplication, "goal_value_$goalType", goalType)

    suspend fun isAnimationPlayed(goalType: String): Boolean =
        DataStoreUtil.output(AppContextHolder.sApplication, "goal_anim_played_$goalType", "") == today()

    suspend fun hasPlayedGoalAnimation(goalType: String) = isAnimationPlayed(goalType)

    suspend fun isAnimPlayed(goalType: String) = isAnimationPlayed(goalType)

    suspend fun recordPlayState(goalType: String) =
        DataStoreUtil.input(AppContextHolder.sApplication, "goal_anim_played_$goalType", today())

    suspend fun markAnimPlayed(goalType: String) = recordPlayState(goalType)
}
