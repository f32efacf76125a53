/*
 * Dialog button on the scan screen that dismisses the dialog, finishes the activity and clears its
 * GPS-dialog-shown flag, doing what GpsEnableCancelListener does minus the log line.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class PermissionDeniedListener implements OnDialogButtonClickListener {
    public final DeviceScanActivity activity;

    public PermissionDeniedListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        DeviceScanActivity deviceScanActivity = this.activity;
        deviceScanActivity.finish();
        deviceScanActivity.setMGpsDialogShowFlag(false);
    }
}
