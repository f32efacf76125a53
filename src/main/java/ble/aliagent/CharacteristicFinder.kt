/*
 * Maps the discovered agent service to its notify and write characteristics. If either is missing,
 * the thrown BleCharacteristicNotFoundException ends AliAgentManager's discovery Single with an
 * error. SetupOldCompatConsumer takes that error as the signal to use the old transport.
 */
package ble.aliagent

import android.bluetooth.BluetoothGattService
import com.polidea.rxandroidble3.exceptions.BleCharacteristicNotFoundException

object CharacteristicFinder : io.reactivex.rxjava3.functions.Function<BluetoothGattService, AliAgentManager.CharacteristicPair> {
    @Throws(Throwable::class)
    override fun apply(service: BluetoothGattService): AliAgentManager.CharacteristicPair {
        val data = service.getCharacteristic(NewCompatSession.notifyCharacteristicUuid)
            ?: throw BleCharacteristicNotFoundException(NewCompatSession.notifyCharacteristicUuid)
        val command = service.getCharacteristic(NewCompatSession.writeCharacteristicUuid)
            ?: throw BleCharacteristicNotFoundException(NewCompatSession.writeCharacteristicUuid)
        return AliAgentManager.CharacteristicPair(data, command)
    }
}
