/*
 * For message 100, asks BlueManager's bleCallback, if set, to send the next command. Every message
 * counts as handled.
 */
package transfer

import android.os.Handler
import android.os.Message
import com.lormeza.syncservice.utils.LogUtils
import transfer.BlueManager.bleCallback

class SendNextCmdHandler : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 100) {
            LogUtils.printLog(" MSG_SEND_NEXT_CMD")
            bleCallback?.onSendNextCommand()
        }
        return true
    }
}
