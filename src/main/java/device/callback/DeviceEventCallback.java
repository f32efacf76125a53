/*
 * Abstract callback receiving a DeviceEvent; it has no failure method.
 */
package device.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent;

public abstract class DeviceEventCallback {
    public abstract void onSuccess(DeviceEvent deviceEvent);
}
