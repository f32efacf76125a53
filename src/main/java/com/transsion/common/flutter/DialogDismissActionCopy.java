/*
 * Button listener with the same behaviour as DialogDismissAction: a click just dismisses the given
 * AlertDialog.
 */
package com.transsion.common.flutter;

import com.transsion.common.view.OnDialogButtonClickListener;

import org.jetbrains.annotations.NotNull;

public final class DialogDismissActionCopy implements OnDialogButtonClickListener {
    @Override
    public final void onButtonClick(@NotNull androidx.appcompat.app.AlertDialog alertDialog) {
        alertDialog.dismiss();
    }
}
