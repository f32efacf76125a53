package com.transsion.common.flutter;

import com.transsion.common.view.OnDialogButtonClickListener;

import app.annotation3.q_2;

/**
 * The button's only effect is dismissing the dialog it was called for.
 */
public final class DialogDismissAction implements OnDialogButtonClickListener {
    @Override
    public final void onButtonClick(@q_2 androidx.appcompat.app.AlertDialog alertDialog) {
        alertDialog.dismiss();
    }
}
