/*
 * Turns a Flutter method-channel reply into a Boolean for a suspended coroutine: a Boolean success
 * resumes it with that value, and an error resumes it with false.
 */
package app.device.channel

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RingSportPageResult(val continuation: CancellableContinuation<Boolean>) :
    MethodChannel.Result {

    override fun success(result: Any?) {
        LogUtil.logDebug("is_in_ring_sport_page success $result")
        if (result is Boolean) {
            continuation.resume(result)
        }
    }

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("is_in_ring_sport_page error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
        // An error is read as not being on the ring sport page.
        continuation.resume(false)
    }

    override fun notImplemented() {
        LogUtil.logDebug("is_in_ring_sport_page notImplemented")
    }

}
