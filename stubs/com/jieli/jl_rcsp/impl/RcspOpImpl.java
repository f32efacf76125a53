// Stand-in for com.jieli.jl_rcsp.impl.RcspOpImpl of the JieLi RCSP SDK (not available here): the RCSP protocol
// base. Its subclass sends the bytes; there is no watch to answer them.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.model.device.DeviceInfo;

public abstract class RcspOpImpl {
    public static boolean sUseNewDataHandler;

    public abstract BluetoothDevice getConnectedDevice();

    public abstract DeviceInfo getDeviceInfo(BluetoothDevice device);

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public void notifyBtDeviceConnection(BluetoothDevice device, int state) {
    }

    public void release() {
    }
}
