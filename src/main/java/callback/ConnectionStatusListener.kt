package callback

/** Told of the link's state: 0 disconnected, 2 connected. */
fun interface ConnectionStatusListener {
    fun onDeviceStatusChange(status: Int)
}
