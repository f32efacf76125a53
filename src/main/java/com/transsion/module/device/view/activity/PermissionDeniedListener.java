package com.transsion.module.device.view.activity;

import androidx.appcompat.app.e_2;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class PermissionDeniedListener implements OnDialogButtonClickListener {
    public final DeviceScanActivity activity;

    public PermissionDeniedListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 e_2 dialog) {
        dialog.dismiss();
        DeviceScanActivity deviceScanActivity = this.activity;
        deviceScanActivity.finish();
        // This follows the same steps as GpsEnableCancelListener: close the dialog, finish, then
        // clear gpsDialogShown.
        deviceScanActivity.gpsDialogShown = false;
    }
}
