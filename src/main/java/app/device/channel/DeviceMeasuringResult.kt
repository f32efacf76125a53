package app.device.channel

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Bridges a Boolean Flutter reply to a suspended caller; a Boolean success or an error resumes it.
 */
class DeviceMeasuringResult(val continuation: CancellableContinuation<Boolean>) :
    MethodChannel.Result {

    override fun success(result: Any?) {
        LogUtil.logDebug("get_device_measuring success $result")
        // A non-Boolean reply never resumes, so the caller waits until cancelled.
        if (result is Boolean) {
            continuation.resume(result)
        }
    }

    /**
     * An error counts as not measuring, so the caller gets false.
     */
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("get_device_measuring error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
        continuation.resume(false)
    }

    override fun notImplemented() {
        LogUtil.logDebug("get_device_measuring notImplemented")
    }

}
