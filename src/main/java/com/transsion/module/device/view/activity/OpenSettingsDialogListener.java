/*
 * Dialog button for CallInActivity that dismisses the dialog and opens this app's system settings
 * page; unlike the scan screen's setup buttons, it leaves the activity running.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.utils.ContextKt;
import com.transsion.common.view.OnDialogButtonClickListener;

public final class OpenSettingsDialogListener implements OnDialogButtonClickListener {
    public final CallInActivity activity;

    public OpenSettingsDialogListener(CallInActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        ContextKt.openAppSettings(this.activity);
    }
}
