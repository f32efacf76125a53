/*
 * Runs an action when ten clicks land within 2000 ms, using a caller-supplied array of at least
 * ten timestamps as a sliding window. Each click shifts the window left and appends the current
 * uptime, then compares the oldest and newest entries.
 */
package com.transsion.common.utils

import android.os.SystemClock
import android.view.View
import java.util.Arrays

class MultiClickListener(
    private val hitTimestamps: LongArray,
    private val action: () -> Unit,
) : View.OnClickListener {
    //点击总次数
    private val requiredClickCount = 10

    //时间段毫秒
    private val timeWindowMs = 2000L

    override fun onClick(v: View) {
        //左移数据
        val tempHitTimestamps = hitTimestamps
        val tempRequiredClickCount = requiredClickCount
        val tempTimeWindowMs = timeWindowMs
        val copyLength = tempRequiredClickCount - 1
        System.arraycopy(tempHitTimestamps, 1, tempHitTimestamps, 0, copyLength)
        tempHitTimestamps[copyLength] = SystemClock.uptimeMillis()
        val timeSpent = tempHitTimestamps[copyLength] - tempHitTimestamps[0]
        if (timeSpent <= tempTimeWindowMs) {
            LogUtil.logInfo("$tempTimeWindowMs" + "ms click" + " " + tempRequiredClickCount + "次")
            // Zeroing the window makes the next trigger need ten fresh clicks; e.g. clicks every
            // 200 ms fire on the tenth, 1800 ms after the first.
            Arrays.fill(tempHitTimestamps, 0L)
            action()
        }
    }

}
