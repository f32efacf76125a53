package protocol

/** The transfer layer as the Wiz manager drives it. */
interface TransferObserver {
    fun connectDevice2(mac: String)
    fun setIsSendingFile2(value: Boolean)
    fun interruptFileTransfer2(path: String?)
    fun isDeviceConnected(): Boolean
    fun disconnectDevice3()
    fun cleanOta2()
}
