package com.transsion.module.device.view.fragment;

import androidx.appcompat.app.e_2;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

/**
 * The OK button only dismisses the dialog and does nothing else.
 */
public final class DeviceDialogOkListener implements OnDialogButtonClickListener {
    @Override
    public final void onButtonClick(@NonNull2 e_2 dialog) {
        dialog.dismiss();
    }
}
