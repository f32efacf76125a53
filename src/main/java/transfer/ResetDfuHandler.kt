/*
 * For message 102, marks DFU data ready to send before telling bleCallback the write succeeded, so
 * the callback already sees the flag set. Every message counts as handled.
 */
package transfer

import android.os.Handler
import android.os.Message
import com.lormeza.syncservice.utils.LogUtils
import transfer.BlueManager.bleCallback
import transfer.BlueManager.readyForSendDfuData

class ResetDfuHandler : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 102) {
            LogUtils.printLog("MSG_RESET_DFU_SENDING_FLAG")
            readyForSendDfuData = true
            bleCallback?.onDfuWriteSuccess()
        }
        return true
    }
}
