/*
 * Receives Wi-Fi P2P session events: lifecycle changes (started, stopped, reset, disconnected),
 * group and connection details, integer error codes, status text, device updates, and discovery
 * results delivered as BloodOxygen and BloodPressure values.
 */
package app.wifi

import app.device.protocol.BloodOxygen
import app.device.protocol.BloodPressure
import app.device.protocol.PhoneCloneInfo
import app.device.protocol.Support5GAndMac
import app.device.protocol.WifiConnectInfo

interface WifiP2pCallback {
    fun onGroupInfo(info: PhoneCloneInfo)
    fun onConnectionChanged(support: Support5GAndMac, deviceInfo: WifiConnectInfo)
    fun onStatusMessage(message: String)
    fun onError(error: Int)
    fun onDisconnected()
    fun onReset()
    fun onStopped()
    fun onStarted()
    fun onDeviceUpdated(device: WifiConnectInfo)
    fun onPeerDiscovered(peers: BloodOxygen)
    fun onServiceFound(service: BloodPressure)
}
