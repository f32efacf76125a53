/*
 * Holds shared transport state: a packet model, a list of connect callbacks, a send queue capped
 * at 1000 entries, and one fixed UUID.
 */
package app.ble

import connector.BleConnector
import app.device.protocol.HugeDataModel
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue

object TransportConfig {

    val packetState: HugeDataModel = HugeDataModel()
    val connectCallbacks = mutableListOf<OnConnectCallback>()
    val protocolSendQueue = ArrayBlockingQueue<Triple<Int, ByteArray?, BleConnector?>>(1000)

    val transportFileUUID = UUID.fromString("0000FD35-0000-1000-8000-00805f9b34fb")
}
