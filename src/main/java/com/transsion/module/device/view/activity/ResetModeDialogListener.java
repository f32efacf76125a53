/*
 * Dialog button on the weather screen that dismisses the dialog and then asks the activity to
 * check location permission again.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class ResetModeDialogListener implements OnDialogButtonClickListener {
    public final DeviceWeatherActivity activity;

    public ResetModeDialogListener(DeviceWeatherActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        int num = DeviceWeatherActivity.DEFAULT_INDEX4;
        // This path passes the fixed arguments 2 and false; their effect is decided inside
        // checkLocationPermission.
        this.activity.checkLocationPermission(2, false);
    }
}
