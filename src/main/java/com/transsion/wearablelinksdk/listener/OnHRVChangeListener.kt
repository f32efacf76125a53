/*
 * Callbacks for HRV measuring and data; only onMeasureError has a default, an empty body.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.WatchHRVBean

interface OnHRVChangeListener {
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
    fun onTodayHRVData(data: WatchHRVBean)
    /**
     * History arrives as a list, while today's value arrives as one bean.
     */
    fun onHistoryHRVData(data: List<WatchHRVBean>)
}
