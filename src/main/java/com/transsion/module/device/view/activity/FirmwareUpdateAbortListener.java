/*
 * Handles the abort button of a firmware update dialog: it tells the device manager to abort the
 * update progress state, closes the clicked dialog and any still-showing update dialog, marks the
 * view model as aborted and finishes the update screen.
 */
package com.transsion.module.device.view.activity;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;
import com.transsion.spi.devicemanager.IDeviceManagerSpi;

public final class FirmwareUpdateAbortListener implements OnDialogButtonClickListener {
    public final UpdateActivity activity;

    public FirmwareUpdateAbortListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        UpdateActivity updateActivity = this.activity;
        ((IDeviceManagerSpi) updateActivity.deviceManager.getValue()).abortFirmwareUpdateProgressState();
        dialog.dismiss();
        // The update dialog is touched only while the activity is alive and showing it; the field
        // is nulled after dismissal so later checks see no dialog.
        if (!updateActivity.isDestroyed()) {
            Dialog updateDialog = updateActivity.updateDialog;
            boolean showing = false;
            if (updateDialog != null && updateDialog.isShowing()) {
                showing = true;
            }
            if (showing) {
                Dialog dialog2 = updateActivity.updateDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                updateActivity.updateDialog = null;
            }
        }
        updateActivity.getViewModel().updateAborted = true;
        updateActivity.finish();
    }
}
