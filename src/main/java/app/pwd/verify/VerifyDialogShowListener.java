/*
 * When the verify dialog appears, calls SignUtils.setPasswordMode with true for the controller's
 * activity and moves focus into the password field; the dismiss listener switches the mode back
 * off.
 */
package app.pwd.verify;

import android.content.DialogInterface;

import util.SignUtils;

public final class VerifyDialogShowListener implements DialogInterface.OnShowListener {
    public final PwdVerifyController controller;

    public VerifyDialogShowListener(PwdVerifyController pwdVerifyController) {
        this.controller = pwdVerifyController;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        SignUtils.setPasswordMode(true, this.controller.activity);
        this.controller.passwordInput.getEdit().requestFocus();
    }
}
