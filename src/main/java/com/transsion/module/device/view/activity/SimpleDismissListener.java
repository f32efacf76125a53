package com.transsion.module.device.view.activity;

import androidx.appcompat.app.e_2;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

/**
 * Button handler that does nothing but close the dialog.
 */
public final class SimpleDismissListener implements OnDialogButtonClickListener {
    @Override // com.transsion.common.view.OnDialogButtonClickListener
    public final void onButtonClick(@NonNull2 e_2 dialog) {
        dialog.dismiss();
    }
}
