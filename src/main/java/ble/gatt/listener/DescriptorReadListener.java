package ble.gatt.listener;

import android.bluetooth.BluetoothGattDescriptor;

/**
 * Descriptor read listener. Here state comes before value, the reverse of the characteristic read
 * order.
 */
public interface DescriptorReadListener extends BooleanResultListener {
    /**
     * Callback reporting the result of a descriptor read operation.
     *
     * @param descriptor The descriptor that was read.
     * @param state      Status of the operation.
     * @param value      result
     */
    void onDescriptorRead(BluetoothGattDescriptor descriptor, int state, byte[] value);
}
