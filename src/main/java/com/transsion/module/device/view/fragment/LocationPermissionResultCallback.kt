/*
 * Processes the result of a multi-permission request for DeviceFragment and walks the user through
 * each missing prerequisite, one dialog at a time. On Android 12 and above it checks fine and
 * coarse location first, then Bluetooth scan and connect, and re-requests the missing group from
 * the dialog. With location granted it checks that GPS or network location is on, then that
 * Bluetooth is on, and sends the user to the matching settings screen when either is off. When
 * everything passes it shows a loading dialog for five seconds.
 */
package com.transsion.module.device.view.fragment

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationPermissionResultCallback(private val deviceFragment: DeviceFragment) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // A permission missing from the result map counts as not granted.
        val fineLocationGranted = result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
        val coarseLocationGranted = result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from API 31, so older
        // versions go straight to the location checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!fineLocationGranted || !coarseLocationGranted) {
                val content =
                    deviceFragment.getString(R.string.device_dialog_content_precise_location_permission)
                val positive =
                    deviceFragment.getString(R.string.device_dialog_positive_location_permission)
                // Dialogs are posted on Dispatchers.Main in a new scope that is not bound to the
                // fragment's lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    deviceFragment.showAlertDialog(content, positive) {
                        deviceFragment.requestPermissionLauncher.launch(deviceFragment.preciseLocationPermissions)
                    }
                }
                // Returning here means the Bluetooth check waits for the result of the re-request.
                return
            }
            val bluetoothScanGranted = result.getOrDefault(Manifest.permission.BLUETOOTH_SCAN, false)
            val bluetoothConnectGranted = result.getOrDefault(Manifest.permission.BLUETOOTH_CONNECT, false)
            if (!bluetoothScanGranted || !bluetoothConnectGranted) {
                CoroutineScope(Dispatchers.Main).launch {
                    deviceFragment.showAlertDialog(
                        deviceFragment.getString(R.string.device_dialog_content_bluetooth_connect),
                        deviceFragment.getString(R.string.device_dialog_positive_location_permission)
                    ) { deviceFragment.requestPermissionLauncher.launch(deviceFragment.nearbyPermission) }
                }
                return
            }
        }
        // On Android 12 and above this is reached only with both location permissions granted.
        // Below that version, a location denial falls through to the app settings dialog.
        if (fineLocationGranted && coarseLocationGranted) {
            val locationManager = deviceFragment.locationManager.value
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkLocationEnabled =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Either provider being on is enough; the dialog appears only when both are off.
            if (!isGpsEnabled && !isNetworkLocationEnabled) {
                CoroutineScope(Dispatchers.Main).launch {
                    deviceFragment.showAlertDialog(
                        deviceFragment.getString(R.string.device_dialog_content_close_location),
                        deviceFragment.getString(R.string.device_dialog_open)
                    ) {
                        // Goes through locationIntentLauncher so the fragment gets a result back
                        // from this screen, unlike the Bluetooth settings screen below, which is
                        // opened with startActivity.
                        deviceFragment.locationIntentLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }
            } else {
                val isBluetoothEnable = deviceFragment.getDeviceManager().isBluetoothEnable()
                LogUtil.logInfo("isBluetoothEnable: status=$isBluetoothEnable")
                if (!isBluetoothEnable) {
                    CoroutineScope(Dispatchers.Main).launch {
                        deviceFragment.showAlertDialog(
                            deviceFragment.getString(R.string.device_dialog_open_bluetooth),
                            deviceFragment.getString(R.string.device_dialog_open)
                        ) { deviceFragment.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) }
                    }
                } else {
                    // Unlike the dialogs above, this coroutine runs in the fragment's
                    // lifecycleScope, so it is cancelled when the fragment's lifecycle ends.
                    deviceFragment.lifecycleScope.launch(Dispatchers.IO) {
                        deviceFragment.showLoadingDialog()
                        delay(5_000)
                        deviceFragment.dismissLoadingDialog()
                    }
                }
            }
        } else {
            // The user is sent to the app's details settings page to grant location by hand.
            val content = deviceFragment.getString(R.string.device_dialog_content_location_permission)
            val positive = deviceFragment.getString(R.string.device_dialog_open_permission)
            CoroutineScope(Dispatchers.Main).launch {
                deviceFragment.showAlertDialog(content, positive) {
                    deviceFragment.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", deviceFragment.requireContext().packageName, null)
                        )
                    )
                }
            }
        }
    }
}
