/*
 * Abstract callback that returns either a found device or an integer error code.
 */
package ble.callback;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

public abstract class DeviceCallback {
    public abstract void onSuccess(Device device);
    public abstract void onFail(int errorCode);
}
