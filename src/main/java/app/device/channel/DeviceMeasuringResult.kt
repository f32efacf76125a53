package app.device.channel

import com.transsion.common.utils.LogUtil
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Bridges a Boolean Flutter reply to a suspended caller; only a Boolean success resumes it.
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
     * Does not resume; the caller stays suspended until its coroutine is cancelled.
     */
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        LogUtil.logError("get_device_measuring error errorCode:$errorCode errorMessage:$errorMessage errorDetails:$errorDetails")
    }

    override fun notImplemented() {
        LogUtil.logDebug("get_device_measuring notImplemented")
    }

}
