/*
 * Setup button of the GPS-enable dialog on the scan screen: it logs, dismisses the dialog and
 * launches the system location source settings through the activity's GPS settings launcher.
 */
package com.transsion.module.device.view.activity;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.utils.LogUtil;
import com.transsion.common.view.OnDialogButtonClickListener;

public final class GpsEnableSetupListener implements OnDialogButtonClickListener {
    public final DeviceScanActivity activity;

    public GpsEnableSetupListener(DeviceScanActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        LogUtil.INSTANCE.logDebug("DeviceScanActivityDebug#showGpsEnableDialog--clickSetup");
        dialog.dismiss();
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        DeviceScanActivity deviceScanActivity = this.activity;
        // The pending-request flag is set before launch, so it is already true by the time the
        // settings result comes back.
        deviceScanActivity.setHasPendingRequest(true);
        deviceScanActivity.getGpsSettingsLauncher().launch(intent);
    }
}
