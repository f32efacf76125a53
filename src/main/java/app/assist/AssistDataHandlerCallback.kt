package app.assist

import android.os.Handler
import android.os.Message
import com.lormeza.syncservice.utils.LogUtils

internal class AssistDataHandlerCallback : Handler.Callback {
    /**
     * Only what == 100 sends a packet. Other messages are swallowed because true is always
     * returned.
     */
    override fun handleMessage(it: Message): Boolean {
        when (it.what) {
            100 -> {
                LogUtils.printLog("cmdSendingAssistDataHandler: MSG_SEND_NEXT_CMD")
                AssistSender.sendNextAssistData()
            }
        }
        return true
    }
}
