/*
 * Dismiss-only dialog button handler: it keeps no reference to an activity, so the click closes
 * the dialog and nothing more.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class DismissDialogOnlyListener implements OnDialogButtonClickListener {
    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
    }
}
