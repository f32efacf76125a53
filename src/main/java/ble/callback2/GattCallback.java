/*
 * Extends Android's BluetoothGattCallback with abstract hooks for connection results, device
 * updates, errors and completion.
 */
package ble.callback2;

import android.bluetooth.BluetoothGattCallback;

import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

@annotations.KeepClass
public abstract class GattCallback extends BluetoothGattCallback {

    public abstract void onFinished();

    /**
     * Receives the connect outcome, the device involved and an integer status code.
     */
    public abstract void onConnectResult(boolean success, Device device, int status);

    public abstract void onDeviceUpdate(Device device);

    public abstract void onError(Device device, BleException exception);

}
