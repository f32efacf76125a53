package callback

import com.lormeza.syncservice.ble.uuid.ProtocolFrame

/** What the GATT link (BlueManager) reports to the transfer service. */
interface BleCallback {
    /** 0: disconnected, 2: connected with every characteristic found. */
    fun onConnectionStateChanged(state: Int)
    fun onReceiveCommand(datagram: ProtocolFrame)
    fun onSendNextCommand()
    fun onFileDataReceived(frame: ProtocolFrame)
    fun onDfuDataReceived(frame: ProtocolFrame)
    fun onAssistDataReceived(data: ByteArray)
    fun onFileWriteSuccess()
    fun onDfuWriteSuccess()
    fun onAssistWriteSuccess()
    fun onAssistNotifyWriteSuccess()
}
