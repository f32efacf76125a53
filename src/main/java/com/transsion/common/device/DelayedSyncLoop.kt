/*
 * Drives the periodic sync by waiting once if asked, then launching syncTick in a new child
 * coroutine every ten minutes until the scope is cancelled.
 */
package com.transsion.common.device

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 延时同步定时任务
 * @param delayTime 首次执行前的等待时长(毫秒)，大于0则先等待，等待后置0；反之，立马执行
 */
suspend fun CoroutineScope.delayedSyncLoop(delayTime: Ref.LongRef) {
    if (delayTime.element > 0L) {
        delay(delayTime.element)
        delayTime.element = 0L
    }
    while (true) {
        launch { syncTick() }
        // 10 * 60_000 ms is 600,000 ms, ten minutes, so six ticks make the hour that syncTick
        // counts for its hourly sync.
        delay(10 * 60_000L)
    }
}
