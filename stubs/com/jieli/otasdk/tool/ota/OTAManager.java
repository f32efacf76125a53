// Stand-in for com.jieli.otasdk.tool.ota.OTAManager of the JieLi OTA tools (not available here): the upgrade
// engine. With no watch connected, the watch never authenticates and a started upgrade fails at once.
package com.jieli.otasdk.tool.ota;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jieli.jl_bt_ota.interfaces.IAuthCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;

public class OTAManager {
    private final BluetoothOTAConfigure bluetoothOption = new BluetoothOTAConfigure();
    private IAuthCallback authCallback;

    public OTAManager(Context context) {
    }

    public BluetoothOTAConfigure getBluetoothOption() {
        return bluetoothOption;
    }

    public void setAuthCallback(IAuthCallback callback) {
        authCallback = callback;
    }

    public BluetoothDevice getConnectedDevice() {
        return null;
    }

    public void startOTA(IUpgradeCallback callback) {
        callback.onError(new BaseError(-1, "no device connected"));
    }

    public void cancelOTA() {
    }
}
