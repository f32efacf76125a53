package com.transsion.module.device.view.activity

import android.location.LocationManager
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.transsion.common.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceScanLocationPermissionCallback(
    private val activity: DeviceScanActivity
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val permissions = result

        // Location permission results
        val fineLocationGranted = permissions.getOrDefault(android.Manifest.permission.ACCESS_FINE_LOCATION, false)
        val coarseLocationGranted = permissions.getOrDefault(android.Manifest.permission.ACCESS_COARSE_LOCATION, false)

        val log = "DeviceScanActivityDebug"
        LogUtil.logDebug(log + "#fineLocationGranted=" + fineLocationGranted)
        LogUtil.logDebug(log + "#coarseLocationGranted=" + coarseLocationGranted)

        // For Android 12 (API 31) and above, we need both location and bluetooth permissions
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Check location permissions for Android 12+
            if (!fineLocationGranted || !coarseLocationGranted) {
                val content = activity.getString(com.transsion.module.device.R.string.device_dialog_content_precise_location_permission)
                val open = activity.getString(com.transsion.module.device.R.string.device_dialog_positive_location_permission)

                // Show dialog about precise location permission
                CoroutineScope(Dispatchers.Main).launch {
                    activity.permissionStep1(content, open)
                }
                return
            }

            // Check bluetooth permissions
            val bluetoothScanGranted = permissions.getOrDefault(android.Manifest.permission.BLUETOOTH_SCAN, false)
            val bluetoothConnectGranted = permissions.getOrDefault(android.Manifest.permission.BLUETOOTH_CONNECT, false)

            if (!bluetoothScanGranted || !bluetoothConnectGranted) {
                CoroutineScope(Dispatchers.Main).launch {
                    activity.permissionStep2()
                }
                return
            }
        }

        // Check if location permissions are granted
        if (fineLocationGranted && coarseLocationGranted) {
            // Check if GPS or Network location provider is enabled
            val isGpsProviderEnabled = activity.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // Either provider being on is enough to continue.
            val isNetProviderEnabled = activity.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            com.transsion.common.utils.LogUtil.logDebug("$log#isGpsProviderEnabled=$isGpsProviderEnabled")
            com.transsion.common.utils.LogUtil.logDebug("$log#isNetProviderEnabled=$isNetProviderEnabled")

            // If both GPS and Network are disabled, prompt user to enable location
            if (!isGpsProviderEnabled && !isNetProviderEnabled) {
                // Check if we already have a pending location request
                if (activity.hasPendingRequest) {
                    // With location still off and a request already pending, the scan screen
                    // closes instead of prompting again.
                    activity.finish()
                    return
                }

                CoroutineScope(Dispatchers.Main).launch {
                    activity.permissionStep4()
                }
                // Every branch returns after starting one prompt, so each result triggers a single
                // follow-up.
                return
            }

            // If we have both location permissions, check if Bluetooth is enabled
            val isBleEnabled = activity.deviceManager.isBluetoothEnable()
            com.transsion.common.utils.LogUtil.logInfo("isBluetoothEnable: status=$isBleEnabled")

            if (isBleEnabled) {
                // Only this path runs in lifecycleScope and ends with the activity. The prompts
                // use a separate Main scope not tied to it.
                activity.lifecycleScope
                    .launch(Dispatchers.Main) {
                        activity.showDeviceScanDialogFragment()
                    }
            } else {
                // If Bluetooth is not enabled, prompt user to enable it
                CoroutineScope(Dispatchers.Main).launch {
                    activity.permissionStep5()
                }
            }
        } else {
            // Below Android 12 this also covers a coarse-only grant, since both location
            // permissions are required.
            val content = activity.getString(com.transsion.module.device.R.string.device_dialog_content_location_permission)
            val openPermission = activity.getString(com.transsion.module.device.R.string.device_dialog_open_permission)
            CoroutineScope(Dispatchers.Main).launch {
                activity.permissionStep3(content, openPermission)
            }
        }
    }
}
