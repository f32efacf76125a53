/*
 * Calls SignUtils.setPasswordMode with false for the controller's activity each time the verify
 * dialog is dismissed, reversing what the show listener switched on.
 */
package app.pwd.verify;

import android.content.DialogInterface;

import util.SignUtils;

public final class VerifyDialogDismissListener implements DialogInterface.OnDismissListener {
    public final PwdVerifyController controller;

    public VerifyDialogDismissListener(PwdVerifyController pwdVerifyController) {
        this.controller = pwdVerifyController;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SignUtils.setPasswordMode(false, this.controller.activity);
    }
}
