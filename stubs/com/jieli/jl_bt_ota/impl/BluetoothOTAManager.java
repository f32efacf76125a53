// Stand-in for com.jieli.jl_bt_ota.impl.BluetoothOTAManager of the JieLi OTA SDK (not available here): the upgrade
// engine over the app's own link. With no watch connected it holds no device information, the forced-upgrade
// query fails and a started upgrade reports its error at once.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.model.response.TargetInfoResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BluetoothOTAManager {
    /** Code of the error reported when no watch is connected. */
    public static final int ERR_DEVICE_NOT_CONNECTED = 0x4001;

    private BluetoothOTAConfigure option = BluetoothOTAConfigure.createDefault();
    private final List<BtEventCallback> callbacks = new CopyOnWriteArrayList<>();

    public BluetoothOTAManager(Context context) {
    }

    public abstract void connectBluetoothDevice(BluetoothDevice device);

    public abstract void disconnectBluetoothDevice(BluetoothDevice device);

    public abstract BluetoothGatt getConnectedBluetoothGatt();

    public abstract BluetoothDevice getConnectedDevice();

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public void configure(BluetoothOTAConfigure option) {
        this.option = option;
    }

    public BluetoothOTAConfigure getBluetoothOption() {
        return option;
    }

    public void registerBluetoothCallback(BtEventCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterBluetoothCallback(BtEventCallback callback) {
        callbacks.remove(callback);
    }

    /** The link's connection state, passed to every registered callback. */
    public void onBtDeviceConnection(BluetoothDevice device, int status) {
        for (BtEventCallback callback : callbacks) callback.onConnection(device, status);
    }

    public TargetInfoResponse getDeviceInfo() {
        return null;
    }

    public boolean isOTA() {
        return false;
    }

    public void queryMandatoryUpdate(IActionCallback<TargetInfoResponse> callback) {
        if (callback != null) callback.onError(new BaseError(ERR_DEVICE_NOT_CONNECTED, "device not connected"));
    }

    public void startOTA(IUpgradeCallback callback) {
        if (callback != null) callback.onError(new BaseError(ERR_DEVICE_NOT_CONNECTED, "device not connected"));
    }

    public void release() {
        callbacks.clear();
    }
}
