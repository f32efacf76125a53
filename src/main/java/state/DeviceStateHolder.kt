package state

/**
 * State of the connected watch shared between its handlers.
 */
object DeviceStateHolder {
    /** Byte 7 of the watch's last Bluetooth-info reply. */
    @JvmField
    var btInfoFlag: Int = 0
}
