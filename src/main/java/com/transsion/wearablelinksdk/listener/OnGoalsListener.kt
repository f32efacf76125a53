/*
 * Callback that reports a changed goal as its GoalType and Int value.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.GoalType

interface OnGoalsListener {
    fun onGoalChanged(goalType: GoalType, value: Int)
}
