/*
 * Dialog button handler for the device scan screen that dismisses the dialog and then finishes the
 * activity, so pressing the button leaves the scan screen entirely rather than just closing the
 * prompt.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class CancelScanExitListener implements OnDialogButtonClickListener {
    public final DeviceScanActivity activity;

    public CancelScanExitListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
        this.activity.finish();
    }
}
