package com.transsion.module.device.spi

import com.transsion.common.utils.LogUtil

/**
 * Written from its one caller, AppListViewModel: told after the notification app list of the
 * connected watch is saved. The list lives in WatchConfigCache, which the caller has already
 * written, and nothing else in the program keeps a copy, so there is nothing more to send.
 */
object ServiceSpi {
    fun sendAppList() {
        LogUtil.logDebug("ServiceSpi, sendAppList")
    }
}
