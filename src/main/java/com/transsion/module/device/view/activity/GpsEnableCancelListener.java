/*
 * Cancel button of the GPS-enable dialog on the scan screen: it logs the click, dismisses the
 * dialog, finishes the activity and clears its GPS-dialog-shown flag.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.utils.LogUtil;
import com.transsion.common.view.OnDialogButtonClickListener;

public final class GpsEnableCancelListener implements OnDialogButtonClickListener {
    public final DeviceScanActivity activity;

    public GpsEnableCancelListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        LogUtil.INSTANCE.logDebug("DeviceScanActivityDebug#showGpsEnableDialog--clickCancel");
        dialog.dismiss();
        DeviceScanActivity deviceScanActivity = this.activity;
        deviceScanActivity.finish();
        // Resetting the flag after finish() still works because finish only schedules teardown, so
        // the activity object is usable here.
        deviceScanActivity.setMGpsDialogShowFlag(false);
    }
}
