/*
 * Immutable snapshot of an earbud set's state: pairing and connection flags, each bud's box and
 * ear placement, left, right and box battery levels, color, BLE Audio support, plus optional peer
 * MAC and firmware strings.
 */
package app.bluetooth.scan2

data class EarBudsInfo(
    val isBroadcasting: Boolean,
    val isInPairingMode: Boolean,
    val isConnectedWithDevice: Boolean,
    val isNotAllowFirstPopup: Boolean,
    val isBoxOpened: Boolean,
    val isLeftEarbudInBox: Boolean,
    val isLeftEarbudInEar: Boolean,
    val isRightEarbudInBox: Boolean,
    val isRightEarbudInEar: Boolean,
    val leftBattery: Int,
    val rightBattery: Int,
    val boxBattery: Int,
    val color: Int,
    val isSupportBLEAudio: Boolean,
    val otherEarbudBTMac: String?,
    val firmwareVersion: String?,
)
