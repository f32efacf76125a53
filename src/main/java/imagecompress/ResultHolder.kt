/*
 * Makes sure a method-channel result is handed on at most once, by posting the hand-off to the
 * main looper. It also holds an eight-thread pool shared for background work.
 */
package imagecompress

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class ResultHolder(
        var result: MethodChannel.Result?
){
    companion object {
        val mainHandler = Handler(Looper.getMainLooper())
        val executor: ExecutorService = Executors.newFixedThreadPool(8)
    }
    var replied = false

    fun reply(payload: Serializable?) {
        // Later calls are ignored. Setting result to null drops this holder's reference, so only
        // the posted task keeps it.
        if(replied) {
            return
        }
        replied = true
        val oldResult = result
        result = null
        mainHandler.post(ReplyTask(0, oldResult, payload))
    }
}
