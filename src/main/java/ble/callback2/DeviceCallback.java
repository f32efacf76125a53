/*
 * Adds a device-found signal to the GATT hooks and per-device notifications.
 */
package ble.callback2;

public abstract class DeviceCallback extends GattCallback implements DeviceListener {

    public abstract void onDeviceFound();

}
