/*
 * Callbacks for pressure measuring and data; only onMeasureError has an empty default body, so
 * implementers need not override it.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.WatchPressureBean

interface OnPressureChangeListener {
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

    fun onTodayPressureData(data: WatchPressureBean)
    fun onHistoryPressureData(data: List<WatchPressureBean>)
}
