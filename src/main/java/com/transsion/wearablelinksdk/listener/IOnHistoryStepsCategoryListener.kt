/*
 * Callback that receives one WatchStepBean of history steps per call.
 */
package com.transsion.wearablelinksdk.listener

import com.transsion.wearablelinksdk.bean.WatchStepBean

interface IOnHistoryStepsCategoryListener {
    fun onHistorySteps(steps: WatchStepBean)
}
