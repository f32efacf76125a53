/*
 * Device listener that can also receive a whole list of found devices at once.
 */
package ble.callback2;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import java.util.List;

public abstract class DeviceListCallback implements DeviceListener {
    public abstract void onDevicesFound(List<Device> devices);
}
