/*
 * Button listener for dialogs that just closes the given AlertDialog by calling dismiss.
 */
package com.transsion.common.api;

import annotations.NonNull;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class DialogDismisser implements OnDialogButtonClickListener {
    @Override
    public final void onButtonClick(@NonNull androidx.appcompat.app.AlertDialog dialog) {
        dialog.dismiss();
    }
}
