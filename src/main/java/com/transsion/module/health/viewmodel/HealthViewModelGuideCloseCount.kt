/*
 * Saves how many times the three-circle guide was closed, under a fixed DataStore key.
 */
package com.transsion.module.health.viewmodel

import com.transsion.baselib.utils.DataStoreUtil

private suspend fun HealthViewModel.recordGuideCloseCount(count: Int) {
    DataStoreUtil.input(
        getApplication(),
        "close_three_circle_guide_count",
        count
    )
}
