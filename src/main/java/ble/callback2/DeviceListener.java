/*
 * Single-method listener that is handed one Device at a time.
 */
package ble.callback2;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

public interface DeviceListener {

    void onDevice(Device device);

}
