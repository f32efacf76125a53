/*
 * Asks Flutter on the main engine channel for the dial picture data of a pid and suspends until an
 * answer or the timeout. The launched job and the result map sit in shared holders so that
 * DialMapResultCallback can fill the map and cancel the wait.
 */
package com.transsion.module.device.flutter

import android.content.Context
import com.transsion.common.flutter.MainEngineManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DeviceFlutterUtil {

    suspend fun getDialMap(context: Context, pid: String): Map<String, Any>? {
        // Starts as an empty map, so an error or timeout returns an empty map rather than null.
        val map = Ref.ObjectRef<Map<String, Any>>()
        map.element = LinkedHashMap()
        val job = Ref.ObjectRef<Job?>()
        val launchedJob = CoroutineScope(Dispatchers.Main).launch {
            MainEngineManager.getChannel(context)
                .invokeMethod("dial_picture", pid, DialMapResultCallback(map, job))
            // Waits up to 5 seconds for Flutter to answer; the callback cancels the job earlier.
            withContext(Dispatchers.IO) {
                delay(5000L)
            }
        }
        // Published so the callback can cancel the wait.
        job.element = launchedJob
        // Cancellation by the callback also ends the join, so a reply returns well before the 5000
        // ms delay runs out.
        launchedJob.join()

        return map.element
    }
}
