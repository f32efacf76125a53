/*
 * Turns goal-reached events into the widget's three-circle interface. Goal-type strings from
 * GoalUtil.achieveGoalFlow become CircleReachState values, each paired with the latest entity from
 * DataRepo. The last string is kept so shouldPlayAnim can ask LocalGoalDetector whether its
 * animation has already run. init registers a receiver once, and its two actions emit simulated
 * goal strings into the same flow. resetReachState clears the stored string, so shouldPlayAnim
 * returns false until another event arrives.
 */
package com.transsion.healthlife.appwidget.outscreen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.transsion.common.db.entity.ThreeCircleEntity
import com.transsion.common.step.LocalGoalDetector
import com.transsion.common.utils.EventFlows
import com.transsion.common.utils.GoalUtil
import com.transsion.common.utils.LogUtil
import com.transsion.healthlife.appwidget.ThreeCircleSpi
import com.transsion.healthlife.appwidget.globalContext
import com.transsion.healthlife.appwidget.utils.DataRepo

import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object ThreeCircleImpl : ThreeCircleSpi {
    var mCircleReachState: String? = null

    override fun getCircleReachFlow(): Flow<ThreeCircleSpi.CircleReachState> {
        return GoalUtil.achieveGoalFlow.map {
            val state = achieveGoalMapToState(it)
            // The raw string is stored only after the suspend lookup finishes, and shouldPlayAnim
            // reads it.
            mCircleReachState = it
            state
        }
    }

    override fun getRealDataChangeFlow(): Flow<ThreeCircleEntity> {
        return EventFlows.eventFlow as Flow<ThreeCircleEntity>
    }

    suspend fun achieveGoalMapToState(type: String): ThreeCircleSpi.CircleReachState {
        val typeEnum = typeConvert(type)
        val data = DataRepo.getThreeCircleEntity()
        return ThreeCircleSpi.CircleReachState(typeEnum, data)
    }

    /**
     * Any string not listed, including "durations", becomes 2. getGoalType does the reverse
     * mapping and turns 2, or any other unlisted int, back into "durations".
     */
    fun typeConvert(data: String): Int {
        return when (data) {
            "steps" -> 0
            "calories" -> 1
            "all" -> 3
            else -> 2
        }
    }

    var mRegisted = false

    fun init() {
        // Later calls return here, so only the first call registers a receiver.
        if (mRegisted) {
            return
        }
        mRegisted = true
        val ctx: Context = globalContext
        // Test hooks: simulate reaching a goal
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                when (intent.action) {
                    "healthlife1" -> {
                        testReach()
                    }
                    "healthlife2" -> {
                        testReach2()
                    }
                }
            }
        }

        val filter = IntentFilter()
        filter.addAction("healthlife1")
        filter.addAction("healthlife2")

        ContextCompat.registerReceiver(
            ctx,
            receiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun testReach() {
        // nextInt(3) gives 0 to 2. For example, 1 emits "durations", which typeConvert maps to 2.
        val randomValue = Random().nextInt(3)
        CoroutineScope(Dispatchers.IO).launch {
            val value = when(randomValue) {
                0 -> "steps"
                1 -> "durations"
                else -> "calories"
            }
            GoalUtil.achieveGoalFlow.emit(value)
        }
    }

    fun testReach2() {
        CoroutineScope(Dispatchers.IO).launch {
            GoalUtil.achieveGoalFlow.emit("all")
        }
    }

    fun resetReachState() {
        LogUtil.logInfo("resetReachState")
        mCircleReachState = null
    }

    suspend fun shouldPlayAnim(): Boolean {
        LogUtil.logInfo("shouldPlayAnim ${mCircleReachState}")
        // With no recorded event since the last reset, no animation is played.
        val state = mCircleReachState ?: return false
        return !LocalGoalDetector.isAnimPlayed(state)
    }

    /**
     * The int is turned back into a goal string before marking. For example, 3 marks "all" and 2
     * marks "durations".
     */
    suspend fun markAnimPlay(type: Int) {
        LocalGoalDetector.markAnimPlayed(getGoalType(type))
    }

    fun getGoalType(type: Int): String {
        return when(type) {
            0 -> "steps"
            1 -> "calories"
            3 -> "all"
            else -> {
                "durations"
            }
        }
    }
}
