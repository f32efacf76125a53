/*
 * Logs an error when the remote step-goal request returns no data.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

internal fun onRemoteStepGoalEmpty() {
    LogUtil.logError("getRemoteStepGoal() request onDataEmpty")

}
