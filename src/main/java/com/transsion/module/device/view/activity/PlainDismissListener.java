/*
 * Button handler that dismisses its dialog and nothing else; without fields it can be reused for
 * any dialog.
 */
package com.transsion.module.device.view.activity;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class PlainDismissListener implements OnDialogButtonClickListener {
    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
    }
}
