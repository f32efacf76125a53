/*
 * Completes a watch-face transfer for the listener by reporting progress 100, then transfer
 * completed, then install success, in that order.
 */
package app.sdk

import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener

/**
 * 应用：表盘传输结束时的回调
 * 说明：依次通知进度 100、传输完成以及安装成功
 */
internal class CancelClickListener(
    private val listener: OnWatchFaceTransListener,
) : io.reactivex.rxjava3.functions.Action {

    override fun run() {
        listener.onTransProgressChanged(100)
        listener.onTransCompleted()
        listener.onInstallStateChange(true)
    }
}
