package com.transsion.common.flutter;

import com.transsion.common.view.OnDialogButtonClickListener;

import app.annotation3.q_2;

/**
 * Behaves exactly like DialogDismissAction and only dismisses the clicked dialog.
 */
public final class DialogDismissActionCopy implements OnDialogButtonClickListener {
    @Override
    public final void onButtonClick(@q_2 androidx.appcompat.app.AlertDialog alertDialog) {
        alertDialog.dismiss();
    }
}
