/*
 * Button listener that closes the dialog it is passed and does nothing else when a dialog button
 * is clicked.
 */
package com.transsion.healthlife.view;

import annotations.NonNull;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class DialogDismissListener implements OnDialogButtonClickListener {
    @Override
    public final void onButtonClick(@NonNull androidx.appcompat.app.AlertDialog dialog) {
        dialog.dismiss();
    }
}
