/*
 * Dialog button handler that only dismisses the dialog passed to it; it holds no state and calls
 * nothing else.
 */
package com.transsion.module.device.view.fragment;

import androidx.appcompat.app.AlertDialog;

import app.annotation3.NonNull2;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class DeviceDialogIgnoreListener implements OnDialogButtonClickListener {
    @Override
    public final void onButtonClick(@NonNull2 AlertDialog dialog) {
        dialog.dismiss();
    }
}
