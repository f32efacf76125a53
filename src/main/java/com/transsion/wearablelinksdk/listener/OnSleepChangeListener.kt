/*
 * Callbacks for sleep and nap data; the two nap methods default to empty bodies, so only the sleep
 * callbacks must be implemented.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.WatchSleepListBean

interface OnSleepChangeListener {

    fun onSleepChange(sleep : WatchSleepListBean)
    fun onHistorySleepChange(sleeps : List<WatchSleepListBean>)

    fun onTodayNapData(napBean: WatchSleepListBean) {}

    fun onHistoryNapData(napBeans: List<WatchSleepListBean>) {}
}
