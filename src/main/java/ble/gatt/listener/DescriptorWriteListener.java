package ble.gatt.listener;

import android.bluetooth.BluetoothGattDescriptor;

/**
 * Descriptor write listener. It receives only a status and no value, plus onResult.
 */
public interface DescriptorWriteListener extends BooleanResultListener {
    /**
     * Callback indicating the result of a descriptor write operation.
     *
     * @param descriptor The descriptor that was written
     * @param state      Status of the operation.
     */
    void onDescriptorWrite(BluetoothGattDescriptor descriptor, int state);
}
