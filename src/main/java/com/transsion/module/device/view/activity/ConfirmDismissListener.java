package com.transsion.module.device.view.activity;

import androidx.appcompat.app.e_2;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

/**
 * Confirming here just closes the dialog; no other state is touched.
 */
public final class ConfirmDismissListener implements OnDialogButtonClickListener {
    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 e_2 dialog) {
        dialog.dismiss();
    }
}
