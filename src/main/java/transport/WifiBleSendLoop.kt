/*
 * Drains WifiBleConnection.sendQueue while isRunning stays true. Entries tagged 1 pass a
 * SendDataModel to the entry's connector, and entries tagged 2 pass a raw ByteArray to
 * sendCommand.
 */
package transport

import connection.WifiBleConnection
import app.device.protocol.SendDataModel

object WifiBleSendLoop : () -> Unit {
    override fun invoke() {
        while (WifiBleConnection.isRunning) {
            // Entries with a tag other than 1 or 2, or with a null third element, are taken off
            // the queue and dropped unsent.
            WifiBleConnection.sendQueue.take()?.apply {
                when (first as Int) {
                    //发送数据
                    1 -> {
                        third?.sendData(
                            second as SendDataModel
                        )
                    }
                    //发送命令
                    2 -> {
                        third?.let {
                            WifiBleConnection.sendCommand(
                                it,
                                second as ByteArray
                            )
                        }
                    }
                }
            }
        }
    }
}
