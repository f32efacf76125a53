/*
 * Callbacks for heart rate measuring and data; only onMeasureError has a default, an empty body,
 * so overriding it is optional.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.WatchHeartRateBean

interface OnHeartRateChangeListener {
    /**
     * 正在测量
     */
    fun onMeasuring(progress: Int)

    /**
     * 测量完成
     */
    fun onMeasureComplete(progress: Int)
    /**
     * 测量错误
     */
    fun onMeasureError(state: MeasureState) {}

    fun onTodayHeartRateData(data: WatchHeartRateBean)
    fun onHistoryHeartRateData(data: List<WatchHeartRateBean>)
}
