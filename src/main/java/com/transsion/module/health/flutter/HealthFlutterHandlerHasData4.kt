/*
 * Suspends the caller while hasDataBlock4 runs with the given channel on the handler's dispatcher.
 */
package com.transsion.module.health.flutter

import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.withContext

internal suspend fun HealthFlutterHandler.hasData4(methodChannel: MethodChannel) {
    withContext(dispatcher) {
        hasDataBlock4(methodChannel)
    }
}
