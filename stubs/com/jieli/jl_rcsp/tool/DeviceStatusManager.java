// Stand-in for com.jieli.jl_rcsp.tool.DeviceStatusManager of the JieLi RCSP SDK (not available here): the
// connected watches' information; with no watch there is none.
package com.jieli.jl_rcsp.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.model.device.DeviceInfo;

public class DeviceStatusManager {
    private static final DeviceStatusManager INSTANCE = new DeviceStatusManager();

    public static DeviceStatusManager getInstance() {
        return INSTANCE;
    }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return null;
    }
}
