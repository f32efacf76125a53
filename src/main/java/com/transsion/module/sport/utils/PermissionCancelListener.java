/*
 * Closes the dialog, then calls the permission process's launchPendingAction with false, the same
 * steps the reject listener takes.
 */
package com.transsion.module.sport.utils;

import com.transsion.common.view.OnDialogButtonClickListener;

public final class PermissionCancelListener implements OnDialogButtonClickListener {
    public final PermissionProcess process;

    public PermissionCancelListener(PermissionProcess process) {
        this.process = process;
    }

    @Override
    public final void onButtonClick(androidx.appcompat.app.AlertDialog dialog) {
        dialog.dismiss();
        process.launchPendingAction(false);
    }
}
