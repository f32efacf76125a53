/*
 * For message 101, passes msg.obj to BlueManager's bleCallback if one is set, and the cast throws
 * unless obj is a datagram. Every message counts as handled.
 */
package transfer

import android.os.Handler
import android.os.Message
import com.lormeza.syncservice.ble.uuid.ProtocolFrame as Datagram
import transfer.BlueManager.bleCallback
import com.lormeza.syncservice.utils.LogUtils

class ReceiveCmdHandler : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 101) {
            LogUtils.printLog(" MSG_RECEIVE_CMD")
            val datagram = msg.obj as Datagram
            bleCallback?.onReceiveCommand(datagram)
        }
        return true
    }
}
