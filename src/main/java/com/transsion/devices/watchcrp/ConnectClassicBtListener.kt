/*
 * Reacts to classic Bluetooth events for a CRP watch connection. Connection-state changes and BLE
 * disconnects are only logged. A completed bond starts a background coroutine that waits 30
 * seconds, then connects the headset profile if it reports disconnected. It then waits another 10
 * seconds and does the same for A2DP, so the two profile attempts never run at the same moment.
 */
package com.transsion.devices.watchcrp

import android.bluetooth.BluetoothDevice
import com.transsion.common.utils.LogUtil
import headset.HeadsetManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectClassicBtListener(private val connection: CrpWatchConnection): ClassicBtHelper.ClassicBtListener {
    override fun onConnectionState(bluetoothDevice: BluetoothDevice, profile: Int, state: Int) {
        LogUtil.logDebug(
            connection.logTag + "#connectClassicBt#onConnectionState, profile:" + profile + "" +
                    ", state:" + state
        )
    }

    override fun onBondStateChanged(bluetoothDevice: BluetoothDevice, state: Int) {
        LogUtil.logDebug(
            connection.logTag + "#connectClassicBt#onBondStateChanged, state:" + state
        )
        // Other bond states, such as bonding or none, only produce the log line above.
        if (state == BluetoothDevice.BOND_BONDED) {
            // The waits run off the callback thread so they never block it, and every callback
            // with BOND_BONDED starts its own separate sequence.
            CoroutineScope(Dispatchers.Default).launch {
                delay(30000)
                // profile ids are HeadsetManager's own: 4 is the headset, 1 is A2DP; 0 means disconnected
                if (HeadsetManager.connectionManager.getConnectionState(
                        4,
                            bluetoothDevice
                    ) == 0
                ) {
                    LogUtil.logDebug(
                        connection.logTag + "#connectClassicBt#onBondStateChanged, headset is disconnected, try to connect"
                    )
                    CrpWatchLogHelper.connectHeadset(bluetoothDevice)
                }
                // A2DP is checked after this extra wait whether or not a headset connect was
                // attempted.
                delay(10000)

                if (HeadsetManager.connectionManager.getConnectionState(
                        1,
                        bluetoothDevice
                    ) == 0
                ) {
                    LogUtil.logDebug(
                        connection.logTag + "#connectClassicBt#onBondStateChanged, a2dp is disconnected, try to connect"
                    )
                    CrpWatchLogHelper.connectA2dp(bluetoothDevice)
                }
            }
        }
    }

    override fun onBleDisconnect() {
        LogUtil.logDebug(connection.logTag + "#connectClassicBt#onBleDisconnect, close gatt")
    }
}
