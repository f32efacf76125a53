package ble.gatt.listener;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/**
 * One listener for every GATT callback, with values passed as separate arrays. Argument order
 * differs: characteristic read passes value before status, while descriptor read passes status
 * before value.
 */
public interface GattEventListener {

    /**
     * Callback indicating when a remote device has been connected or disconnected.
     *
     * @param status   Status of the connect or disconnect operation.
     * @param newState The new connection state.
     */
    void onConnectionStateChange(int status, int newState);

    /**
     * Callback reporting the RSSI for a remote device connection.
     *
     * @param rssi The RSSI value for the remote device
     */
    void onReadRemoteRssi(int rssi);

    /**
     * Callback indicating the MTU for a given device connection has changed.
     *
     * @param mtu    The new MTU size
     * @param status Status of the operation.
     */
    void onMtuChanged(int mtu, int status);

    /**
     * Callback reporting the transmitter and receiver PHY after an update. Unlike onMtuChanged, no
     * status argument is passed, so failures cannot be told apart here.
     */
    void onPhyUpdate(int txPhy, int rxPhy);

    /**
     * Callback indicating the result of a characteristic write operation.
     *
     * @param value          The value for this characteristic
     * @param characteristic The updated characteristic
     */
    void onCharacteristicWrite(BluetoothGattCharacteristic characteristic, byte[] value);

    /**
     * Callback reporting the result of a characteristic read operation.
     *
     * @param value          The value that was read
     * @param characteristic The updated characteristic
     * @param status         Status of the operation.
     */
    void onCharacteristicRead(BluetoothGattCharacteristic characteristic, byte[] value, int status);

    /**
     * Callback indicating the result of a descriptor write operation.
     *
     * @param descriptor The descriptor that was written
     * @param status     Status of the operation.
     */
    void onDescriptorWrite(BluetoothGattDescriptor descriptor, int status);

    /**
     * Callback reporting the result of a descriptor read operation.
     *
     * @param descriptor The descriptor that was read.
     * @param value      The value the descriptor
     * @param status     Status of the operation.
     */
    void onDescriptorRead(BluetoothGattDescriptor descriptor, int status, byte[] value);

    /**
     * Callback triggered as a result of a remote characteristic notification.
     *
     * @param characteristic The characteristic that was changed
     * @param value          The characteristic value
     */
    void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value, int dataLength);

}
