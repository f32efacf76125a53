/*
 * On any change to today's sport data, asks WholePlanManager to recompute today's sport state.
 */
package com.transsion.module.health.global

import com.transsion.common.utils.LogUtil

internal suspend fun handleTodaySportDataChanged(value: Int) {
    LogUtil.logDebug("WholePlanManager, getTodaySportDataChangeFlow()")
    WholePlanManager.updateTodaySportState()
}
