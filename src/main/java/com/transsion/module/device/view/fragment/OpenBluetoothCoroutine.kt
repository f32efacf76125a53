/*
 * Turns Bluetooth on and then continues the add-device flow. It calls enable(); if that returns
 * false, it falls back to the system enable request through bluetoothEnableLauncher. Otherwise it
 * polls deviceManager until Bluetooth reports on. It then opens either the device scan screen or
 * the QR scanner, depending on isPermissionRequested.
 */
package com.transsion.module.device.view.fragment

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

import com.journeyapps.barcodescanner.ScanOptions
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.view.activity.DeviceScanActivity
import com.transsion.module.device.view.activity.ScanQrCodeActivity

import kotlinx.coroutines.delay

/**
 * On Android 12 or later without BLUETOOTH_CONNECT, this returns without doing anything.
 */
internal suspend fun DeviceFragment.openBluetoothFlow() {
    // API 31以上上（即Android 12及以上）才拥有BLUETOOTH_CONNECT权限，否则需判断代码展开安卓版本判断
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        val mBluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val mBluetoothAdapter = mBluetoothManager.adapter
        val result = mBluetoothAdapter.enable() //adapter.enable()是异步，但是会马上返回，无法获取实际结果。需要监听蓝牙状态才能知道是否打开成功。这里仅判断返回值。
        LogUtil.logInfo("adapter.enable(): result=$result")
        // A false return asks the user through the system dialog instead of waiting.
        if (!result) {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            bluetoothEnableLauncher.launch(intent)
        } else {
            // 最多等待20次，每次200ms
            run waitReady@ {
                // Checks every 200 ms and stops after 20 tries (about 4 s); on timeout the flow
                // goes on as if enabled.
                var index = 0
                while (!deviceManager.isBluetoothEnable()) {
                    LogUtil.logInfo("delay 200ms")
                    delay(200)
                    index++
                    if (index >= 20) {
                        return@waitReady
                    }
                }
            }
            // Extra pause after the adapter reports on, before starting a scan.
            delay(200)
            LogUtil.logInfo("open bluetooth: mIDeviceManagerSpi.isBluetoothEnable()=${deviceManager.isBluetoothEnable()}")
            // Set by delayedShowBluetoothDialog and cleared here, so later calls go to the QR
            // scanner unless it is set again.
            if (isPermissionRequested) {
                isPermissionRequested = false
                startActivity(DeviceScanActivity.IntentBuilder.newIntent(requireContext(), "device", false))
            } else {
                // Only QR codes are accepted, captured in ScanQrCodeActivity.
                val scanOptions = ScanOptions().setCaptureActivity(ScanQrCodeActivity::class.java)
                scanOptions.setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                scanLauncher.launch(scanOptions)
            }
        }
    }
}
