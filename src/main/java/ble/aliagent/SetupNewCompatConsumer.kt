/*
 * Handles the success path of discovery. It stops any old session, reuses or creates the owner's
 * new session, and starts it with the connection, the characteristic pair and the device name.
 */
package ble.aliagent

import connector.BleConnector2 as BleConnection
import timber.log.Timber

class SetupNewCompatConsumer(
    val owner: AliAgentManager,
    val connection: BleConnection

) : io.reactivex.rxjava3.functions.Consumer<AliAgentManager.CharacteristicPair> {
    override fun accept(t: AliAgentManager.CharacteristicPair) {
        Timber.tag("Fc#AliAgent")
        Timber.d("setupNewCompat")
        // This is null when the device or its name is unknown, and it becomes the productId for
        // initBtMsg.
        val deviceName = owner.connector.device?.name
        owner.oldCompat?.stop()
        val impl = owner.newCompat ?: NewCompatSession(owner.connector, owner.aliAgent).also {
            owner.newCompat = it
        }
        impl.start(connection, t, deviceName)
    }
}
