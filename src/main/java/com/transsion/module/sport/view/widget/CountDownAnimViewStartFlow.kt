/*
 * Counts the view's count down to zero, showing each number, starting the show animation and
 * waiting one second per step; count 3 shows 3, 2, 1.
 */
package com.transsion.module.sport.view.widget

import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.delay

internal suspend fun CountDownAnimView.startFlow() {
    while (count > 0) {
        binding.countText.text = count.toString()
        count--
        showAnimator.start()
        delay(1000L)
        LogUtil.logInfo("CountDownAnimView startFlow")
    }
}
