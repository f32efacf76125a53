/*
 * Turns the callback-driven video trimmer into a suspending ClipVideoSpi call. clipVideo checks
 * the path, registers a TrimListener bound to the coroutine's continuation with VideoTrimmerUtil,
 * and opens VideoTrimmerActivity. The listener then resumes with the trimmed URL, or with null on
 * cancel or error. Each callback also clears the registered listener.
 */
package com.transsion.devices.watchqiwo

import et.AppContextHolder
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.resumeSafely
import com.transsion.spi.common.ClipVideoSpi
import com.transsion.wearlink.qiwo.trim.VideoTrimListener
import com.transsion.wearlink.qiwo.trim.VideoTrimmerActivity
import com.transsion.wearlink.qiwo.trim.VideoTrimmerUtil
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File

class QiwoFlutterDataHandler : ClipVideoSpi {

    /**
     * Holds the continuation of one clipVideo call, and every callback resumes it through
     * resumeSafely.
     */
    class TrimListener(private val continuation: CancellableContinuation<String?>) :
        VideoTrimListener {
        override fun onStartTrim() {
        }

        /**
         * The URL is handed back as received, so it may be null even on a finished trim.
         */
        override fun onFinishTrim(url: String?) {
            LogUtil.logInfo("onFinishTrim $url")
            VideoTrimmerUtil.setVideoTrimListener(null)
            continuation.resumeSafely(url)
        }

        /**
         * Cancel and error both resume with null, so the caller cannot tell them apart.
         */
        override fun onCancel() {
            LogUtil.logInfo("onCancel")
            continuation.resumeSafely(null)
            VideoTrimmerUtil.setVideoTrimListener(null)
        }

        override fun onError() {
            LogUtil.logInfo("onError")
            continuation.resumeSafely(null)
            VideoTrimmerUtil.setVideoTrimListener(null)
        }
    }

    /**
     * An empty path or a missing file resumes at once with an empty string, without opening the
     * trimmer. An empty string therefore marks bad input, while null marks cancel or error.
     */
    override suspend fun clipVideo(videoPath: String): String? =
        suspendCancellableCoroutine { continuation ->
            LogUtil.logDebug("videoPath: $videoPath")
            when {
                videoPath.isEmpty() -> {
                    continuation.resumeSafely("")
                }

                !File(videoPath).exists() -> {
                    LogUtil.logError("file not exits !!!")
                    continuation.resumeSafely("")
                }

                else -> {
                    // This uses ItelISWN8's setup, so only that companion's flag is set.
                    ItelISWN8.initializer.initializeSdk()
                    VideoTrimmerUtil.setVideoTrimListener(TrimListener(continuation))
                    // The coroutine stays suspended until one of the listener callbacks fires.
                    VideoTrimmerActivity.call(AppContextHolder.sApplication, videoPath, 0)
                }
            }
        }
}
