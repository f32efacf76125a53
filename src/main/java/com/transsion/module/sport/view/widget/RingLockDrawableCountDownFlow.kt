/*
 * Builds a flow that, while the drawable stays pressed, emits the time since the last press about
 * every 16 ms until it reaches the count-down duration, then emits the final value once more.
 */
package com.transsion.module.sport.view.widget

import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun RingLockDrawable.startCountDownFlow(): Flow<Long> {
    return flow {
        // If already finished or released, the current value is emitted once and the flow ends
        // without waiting.
        if (elapsedTime >= countDownDuration || !pressed) {
            LogUtil.logInfo("action over")
            emit(elapsedTime)
            return@flow
        }
        delay(16)
        do {
            elapsedTime = System.currentTimeMillis() - lastPressTime
            emit(elapsedTime)
            if (elapsedTime >= countDownDuration || !pressed) {
                // With a 1000 ms duration the loop emits rising values near 16, 32 and so on until
                // one is at least 1000; that value is emitted a second time below.
                break
            }
            delay(16)
        } while (true)
        LogUtil.logInfo("action over")
        emit(elapsedTime)
    }
}
