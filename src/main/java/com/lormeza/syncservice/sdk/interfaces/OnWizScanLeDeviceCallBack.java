/*
 * BLE scan callbacks: per-device results with RSSI, batched device lists, and an integer failure
 * code.
 */
package com.lormeza.syncservice.sdk.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface OnWizScanLeDeviceCallBack {

    void onScanResult(int rssi, BluetoothDevice bleDevice);  //单个扫描回调

    void onScanResult(List<BluetoothDevice> scanDevices);    //批量扫描回调

    void onScanFailed(int resultCode);                       //扫描失败回调
}
