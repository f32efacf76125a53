// Stand-in for com.jieli.otasdk.tool.ota.spp.interfaces.SppEventCallback of the JieLi OTA tools (not available
// here): the SPP connection events.
package com.jieli.otasdk.tool.ota.spp.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

public abstract class SppEventCallback {
    public void onSppConnection(BluetoothDevice device, UUID uuid, int state) {
    }
}
