/*
 * Callbacks for blood oxygen measuring: progress updates, a result or an error state, plus history
 * lists.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.WatchBloodOxygenBean

interface OnBloodOxygenChangeListener {
    fun onMeasuring(progress: Int)
    fun onMeasureComplete(bean: WatchBloodOxygenBean)
    fun onMeasureError(state: MeasureState)
    fun onHistoryOxygenData(data: List<WatchBloodOxygenBean>)
}
