/*
 * Implements ToMainSpi by starting MainActivity from the caller's activity with the goals and ids
 * passed as intent extras. It also records in a process-wide companion flag that such a launch
 * happened.
 */
package com.transsion.healthlife.utils

import android.app.Activity
import android.content.Intent
import com.transsion.healthlife.view.MainActivity
import com.transsion.spi.app.ToMainSpi

/**
 * 用于 Activity 跳转到 healthlife 主页
 */
class ToMainUtil : ToMainSpi {
    override fun toMain(
        activity: Activity,
        stepGoal: Int,
        contentId: Int,
        tipId: Int,
        calories_goal: Int,
        sport_duration_goal: Int
    ) {
        val intent = Intent(activity, MainActivity::class.java)
        // Set before startActivity and never reset here, so it stays true for the rest of the
        // process once any launch was requested.
        hasLaunchedMain = true
        intent.putExtra("step_goal", stepGoal)
        intent.putExtra("content_id", contentId)
        intent.putExtra("tip_id", tipId)
        intent.putExtra("calories_goal", calories_goal)
        intent.putExtra("sport_duration_goal", sport_duration_goal)
        activity.startActivity(intent)
    }

    companion object {
        /**
         * Set once toMain has launched MainActivity.
         */
        @JvmField
        var hasLaunchedMain = false
    }
}
