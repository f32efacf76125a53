package ble.gatt.listener;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Adds the characteristic read callback to BooleanResultListener's onResult. The value comes
 * before the state.
 */
public interface CharacteristicReadListener extends BooleanResultListener {
    /**
     * Callback reporting the result of a characteristic read operation.
     *
     * @param characteristic The updated characteristic
     * @param state          Status of the operation.
     */
    void onCharacteristicRead(BluetoothGattCharacteristic characteristic, byte[] value, int state);
}
