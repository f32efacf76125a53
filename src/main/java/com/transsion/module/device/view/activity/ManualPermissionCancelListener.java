/*
 * Cancel button of the manual-permission dialog on the scan screen: it logs the click under the
 * scan debug tag, dismisses the dialog and finishes the activity, so declining leaves the scan
 * screen.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.utils.LogUtil;
import com.transsion.common.view.OnDialogButtonClickListener;

public final class ManualPermissionCancelListener implements OnDialogButtonClickListener {
    public final DeviceScanActivity activity;

    public ManualPermissionCancelListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        LogUtil.INSTANCE.logDebug("DeviceScanActivityDebug#showManualOpenPermissionDialog--clickCancel");
        dialog.dismiss();
        this.activity.finish();
    }
}
