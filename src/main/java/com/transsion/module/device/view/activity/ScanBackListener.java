/*
 * Back button handler for a scan-screen dialog: it dismisses the dialog and finishes the scan
 * activity, so the user leaves the screen.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class ScanBackListener implements OnDialogButtonClickListener {
    public final DeviceScanActivity activity;

    public ScanBackListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        this.activity.finish();
    }
}
