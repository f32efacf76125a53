/*
 * Dialog button listener whose one action is to dismiss the AlertDialog whose button was clicked.
 */
package com.transsion.common.flutter;

import com.transsion.common.view.OnDialogButtonClickListener;

import org.jetbrains.annotations.NotNull;

public final class DialogDismissAction implements OnDialogButtonClickListener {
    @Override
    public final void onButtonClick(@NotNull androidx.appcompat.app.AlertDialog alertDialog) {
        alertDialog.dismiss();
    }
}
