/*
 * Dialog button listener whose only action is to dismiss the AlertDialog it receives.
 */
package com.transsion.common.api;

import annotations.NonNull;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class DialogCloser implements OnDialogButtonClickListener {
    @Override
    public final void onButtonClick(@NonNull androidx.appcompat.app.AlertDialog dialog) {
        dialog.dismiss();
    }
}
