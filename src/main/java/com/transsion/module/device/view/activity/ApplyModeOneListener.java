/*
 * Handles a dialog button on the weather screen: it dismisses the dialog, opens the system
 * location settings for the activity, then records pending permission step 1 on it.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.utils.ContextKt;
import com.transsion.common.view.OnDialogButtonClickListener;

public final class ApplyModeOneListener implements OnDialogButtonClickListener {
    public final DeviceWeatherActivity activity;

    public ApplyModeOneListener(DeviceWeatherActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        DeviceWeatherActivity activity = this.activity;
        ContextKt.openLocationSettings(activity);
        // Step 1 belongs to the location-settings path; ApplyModeTwoListener stores 2 after
        // opening app settings instead.
        activity.setPendingPermissionStep(1);
    }
}
