/*
 * Handles a dialog button on the weather screen: it dismisses the dialog, opens this app's
 * settings page, then records pending permission step 2 on the activity.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.utils.ContextKt;
import com.transsion.common.view.OnDialogButtonClickListener;

public final class ApplyModeTwoListener implements OnDialogButtonClickListener {
    public final DeviceWeatherActivity activity;

    public ApplyModeTwoListener(DeviceWeatherActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        DeviceWeatherActivity activity = this.activity;
        ContextKt.openAppSettings(activity);
        // Value 2 marks this app-settings path apart from the location-settings path, which stores
        // 1.
        activity.setPendingPermissionStep(2);
    }
}
