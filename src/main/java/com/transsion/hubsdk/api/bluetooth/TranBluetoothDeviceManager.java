package com.transsion.hubsdk.api.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Hub SDK bond operations on a Bluetooth device that the public API does not offer: create a bond
 * over a chosen transport, cancel a bond in progress, remove a bond. Each returns whether the
 * Bluetooth service took the request; false when the platform has no such operation.
 */
public class TranBluetoothDeviceManager {
    private static final String TAG = TranBluetoothDeviceManager.class.getSimpleName();

    /** transport: 0 auto, 1 BR/EDR (classic), 2 LE, as BluetoothDevice.TRANSPORT_*. */
    public boolean createBond(BluetoothDevice device, int transport) {
        Object result = invoke(device, "createBond", new Class<?>[]{int.class}, transport);
        if (result == null) {
            return device.createBond();
        }
        return Boolean.TRUE.equals(result);
    }

    public boolean cancelBondProcess(BluetoothDevice device) {
        return Boolean.TRUE.equals(invoke(device, "cancelBondProcess", new Class<?>[0]));
    }

    public boolean removeBond(BluetoothDevice device) {
        return Boolean.TRUE.equals(invoke(device, "removeBond", new Class<?>[0]));
    }

    private static Object invoke(BluetoothDevice device, String name, Class<?>[] types, Object... args) {
        try {
            Method method = BluetoothDevice.class.getMethod(name, types);
            return method.invoke(device, args);
        } catch (ReflectiveOperationException | SecurityException e) {
            Log.e(TAG, name + " is not available: " + e);
            return null;
        }
    }
}
