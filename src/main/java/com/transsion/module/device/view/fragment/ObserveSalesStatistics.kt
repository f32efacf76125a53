/*
 * Feeds sales beans to handleSalesStatistics, and a null flow returns without collecting.
 */
package com.transsion.module.device.view.fragment

import kotlinx.coroutines.flow.collectLatest

internal suspend fun DeviceConnectedFragment.observeSalesStatistics() {
    deviceManagerSpi().getSaleStatisticInfoFlow()?.collectLatest { bean ->
        handleSalesStatistics(bean)
    }
}
