/*
 * Open button of the tp login dialog. It logs the same login_by_tp_button_cl event as the cancel
 * button, with button set to open, then asks the login controller to log in by tp with the stored
 * type.
 */
package app.login.listener;

import android.content.DialogInterface;
import android.os.Bundle;

import app.analytics.PalmIdTracker;
import com.transsion.xuanniao.account.login.view.LoginActivity;

public final class TpLoginOpenClick implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    public final String account;
    /**
     * Passed unchanged to loginByTp; this class does no range check on it.
     */
    public final int type;

    public TpLoginOpenClick(LoginActivity activity, String account, int type) {
        this.activity = activity;
        this.account = account;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LoginActivity loginActivity = this.activity;
        String account = this.account;
        int type = this.type;
        loginActivity.getClass();
        PalmIdTracker instance = PalmIdTracker.getInstance(loginActivity);
        instance.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("button", "open");
        bundle.putString("account", account);
        instance.sendEvent("login_by_tp_button_cl", bundle);
        // The event is sent before this call, so the tap is logged even if loginByTp throws.
        loginActivity.loginController.loginByTp(type);
    }
}
