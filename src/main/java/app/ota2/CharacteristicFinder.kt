package app.ota2

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.polidea.rxandroidble3.exceptions.BleCharacteristicNotFoundException
import com.pritezo.melritec.sdk.v2.ota.OtaManager
import io.reactivex.rxjava3.functions.Function
import java.util.UUID

object CharacteristicFinder : Function<BluetoothGattService, BluetoothGattCharacteristic> {

    /**
     * The write and notify characteristics must both exist, and a missing one throws with its
     * UUID. Only the notify characteristic is returned.
     */
    override fun apply(service: BluetoothGattService): BluetoothGattCharacteristic {
        var characteristicUuid: UUID = OtaManager.OTA_WRITE
        // Write is checked first, so when both are absent the error names the write UUID.
        if (service.getCharacteristic(characteristicUuid) == null) {
            throw BleCharacteristicNotFoundException(characteristicUuid)
        }
        characteristicUuid = OtaManager.OTA_NOTIFY
        return service.getCharacteristic(characteristicUuid)
            ?: throw BleCharacteristicNotFoundException(characteristicUuid)
    }
}
