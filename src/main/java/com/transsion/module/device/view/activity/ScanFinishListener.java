/*
 * Finish button handler for a scan-screen dialog that dismisses the dialog and then finishes the
 * scan activity in one step.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class ScanFinishListener implements OnDialogButtonClickListener {
    public final DeviceScanActivity activity;

    public ScanFinishListener(DeviceScanActivity deviceScanActivity) {
        this.activity = deviceScanActivity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        this.activity.finish();
    }
}
