package listener

/**
 * Hears the harness's GATT server: its state codes (500 active read, 501/502 passive write, 503
 * active control, 504 disconnected, 505 passive read answered) and the passive characteristic's read
 * requests, which it answers through respond.
 */
interface GattServerListener {
    fun onStateChanged(state: Int)
    fun onPassiveReadRequest(respond: (ByteArray, Int) -> Unit)
}
