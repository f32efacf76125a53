/*
 * Dialog button handler that only dismisses the dialog passed to it and takes no other action.
 */
package com.transsion.module.health.view.fragment;

import com.transsion.common.view.OnDialogButtonClickListener;

import app.annotation3.NonNull2;

public final class DismissDialogCallback implements OnDialogButtonClickListener {
    @Override
    public final void onButtonClick(@NonNull2 androidx.appcompat.app.AlertDialog dialog) {
        dialog.dismiss();
    }
}
