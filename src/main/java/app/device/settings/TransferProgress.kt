package app.device.settings

/** Progress of a packet sequence: the bytes sent so far and the percentage. */
data class TransferProgress(val bytes: Int, val percent: Int)
