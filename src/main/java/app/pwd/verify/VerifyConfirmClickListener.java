/*
 * Confirm-button handler: it dismisses the dialog first, which turns password mode off through the
 * dismiss listener, then starts the password check, whose error path shows the dialog again.
 */
package app.pwd.verify;

import android.view.View;

import widget.OnSingleClickListener;

public final class VerifyConfirmClickListener extends OnSingleClickListener {
    public final PwdVerifyController controller;

    public VerifyConfirmClickListener(PwdVerifyController pwdVerifyController) {
        this.controller = pwdVerifyController;
    }

    @Override
    public final void onSingleClick(View view) {
        this.controller.dialog.dismiss();
        this.controller.verifyPassword();
    }
}
