package com.transsion.module.sport.viewmodel

import com.transsion.module.sport.R

/** The goal types of the goal screen, by type code: 0 distance, 1 duration, 2 calories. */
object GoalViewModelConstants {
    @JvmField
    val GOAL_TYPES = intArrayOf(R.string.common_distance, R.string.sport_duration, R.string.common_cal)

    /** The type titles shown in the goal screen's type field. */
    @JvmField
    val arrayTitles = GOAL_TYPES
}
