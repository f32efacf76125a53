package gatt

/**
 * The GATT link to a BLE watch that the harness sends pictures and commands over. Nothing in the
 * program opens one: a caller sets it on the harness (see ObrevoMainActivity.bleClient).
 */
interface BleGattClient {
    val isGattConnected: Boolean
    /** True once the notify descriptor has been written, so replies can arrive. */
    val descriptorWriteStatus: Boolean

    fun connectGatt()
    fun disConnectGatt()

    /** Sends a command with no payload; the watch's reply payload goes to callback. */
    fun sendCommandWithCallback(command: Byte, callback: (ByteArray) -> Unit)

    /** Sends a picture whole: its header (width, height, type, size) and its bytes. */
    fun sendPicture(path: String, width: Long, height: Long, type: Byte, needResponse: Boolean)

    /** Sends the given chunks as the data of command. */
    fun sendData(command: Byte, needResponse: Boolean, chunks: List<ByteArray>)
}
