package app.pwd.verify;

import android.content.DialogInterface;

/**
 * Cancel-button handler for the verify dialog; its click only calls getClass on the controller's
 * presenter and changes no state.
 */
public final class VerifyCancelListener implements DialogInterface.OnClickListener {
    public final PwdVerifyController controller;

    public VerifyCancelListener(PwdVerifyController pwdVerifyController) {
        this.controller = pwdVerifyController;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.controller.presenter.getClass();
    }
}
