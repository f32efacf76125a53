package ble.gatt.listener;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Notification listener. dataLength arrives as a separate argument alongside the value array.
 */
public interface CharacteristicChangeListener extends BooleanResultListener {
    /**
     * Callback triggered as a result of a remote characteristic notification.
     *
     * @param characteristic The characteristic that was changed
     * @param value          The characteristic value
     */
    void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value, int dataLength);
}
