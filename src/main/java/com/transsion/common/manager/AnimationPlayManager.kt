package com.transsion.common.manager

import com.transsion.common.step.LocalGoalDetector

/**
 * Told by the cover-screen cards when a goal animation has been shown there, so the goal counts as
 * celebrated for today and is not played again.
 */
object AnimationPlayManager {
    suspend fun onAnimPlayed(goalType: String) {
        LocalGoalDetector.recordPlayState(goalType)
    }
}
