/*
 * Callbacks that deliver today's steps as one bean and history steps as a list.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.WatchStepBean

interface OnWatchStepsDataListener {
    fun onTodayStepsData(step: WatchStepBean)
    fun onHistoryStepsData(steps: List<WatchStepBean>)
}
