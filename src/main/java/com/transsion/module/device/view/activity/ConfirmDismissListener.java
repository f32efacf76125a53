/*
 * Stateless dialog button handler whose single action is to dismiss the clicked dialog, with no
 * effect on any activity.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class ConfirmDismissListener implements OnDialogButtonClickListener {
    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
    }
}
