/*
 * Handles a dialog button by closing the dialog and opening the system location source settings
 * screen through the device fragment's locationPermissionLauncher instead of a plain startActivity
 * call.
 */
package com.transsion.module.device.view.fragment;

import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class LocationSettingsDialogListener implements OnDialogButtonClickListener {
    public final DeviceFragment fragment;

    public LocationSettingsDialogListener(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        fragment.locationPermissionLauncher.launch(intent);
    }
}
