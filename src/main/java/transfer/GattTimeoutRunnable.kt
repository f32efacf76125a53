package transfer

/**
 * Posted 45 s after connectGatt; service discovery removes it. If it runs, the link never became
 * usable: it is closed and reported as disconnected.
 */
class GattTimeoutRunnable : Runnable {
    override fun run() {
        if (!BlueManager.findAllGattCharacter()) {
            BlueManager.disconnectDevice2()
            BlueManager.bleCallback?.onConnectionStateChanged(0)
        }
    }
}
