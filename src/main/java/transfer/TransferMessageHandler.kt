/*
 * For message 1001, forwards a MassDataCommand from msg.obj to the transfer service, holding
 * TransferHelper.lock during the send. Every message counts as handled.
 */
package transfer

import android.os.Handler
import android.os.Message
import com.lormeza.syncservice.utils.LogUtils

class TransferMessageHandler : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1001) {
            val massDataCommand = msg.obj as TransferHelper.MassDataCommand
            val sendingNow = TransferHelper.isSendingFile
            LogUtils.printLog("TransferHelper", "request mass data command, category: " + massDataCommand.category + ", command: " + massDataCommand.command + ", busyNow = " + sendingNow)
            // While a file is being sent, the command is dropped rather than queued or retried.
            if (!sendingNow) {
                val data = massDataCommand.data
                synchronized(TransferHelper.lock) {
                    TransferHelper.mTransferService.sendCommand(massDataCommand.category, massDataCommand.command, data)
                }
            }
        }
        return true
    }
}
