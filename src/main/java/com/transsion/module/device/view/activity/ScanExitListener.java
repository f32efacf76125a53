/*
 * Exit button handler for a scan-screen dialog that closes the dialog and then finishes the scan
 * activity, ending the scan flow.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class ScanExitListener implements OnDialogButtonClickListener {
    public final DeviceScanActivity activity;

    public ScanExitListener(DeviceScanActivity deviceScanActivity) {
        this.activity = deviceScanActivity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        this.activity.finish();
    }
}
