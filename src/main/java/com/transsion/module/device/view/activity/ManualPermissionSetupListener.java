/*
 * Setup button of the manual-permission dialog on the scan screen: it logs, dismisses the dialog,
 * opens this app's settings page and then finishes the scan activity.
 */
package com.transsion.module.device.view.activity;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.utils.ContextKt;
import com.transsion.common.utils.LogUtil;
import com.transsion.common.view.OnDialogButtonClickListener;

public final class ManualPermissionSetupListener implements OnDialogButtonClickListener {
    public final DeviceScanActivity activity;

    public ManualPermissionSetupListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        LogUtil.INSTANCE.logDebug("DeviceScanActivityDebug#showManualOpenPermissionDialog--clickSetup");
        dialog.dismiss();
        Activity activity = this.activity;
        ContextKt.openAppSettings(activity);
        // Finishing right after launching settings removes the scan screen, so coming back from
        // settings does not land on it.
        activity.finish();
    }
}
