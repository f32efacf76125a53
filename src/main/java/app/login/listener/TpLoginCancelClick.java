/*
 * Cancel button of the tp login dialog. It sends a login_by_tp_button_cl event with button set to
 * cancel and the account it was built with. It does nothing else, so no tp login is started from
 * here.
 */
package app.login.listener;

import android.content.DialogInterface;
import android.os.Bundle;

import app.analytics.PalmIdTracker;
import com.transsion.xuanniao.account.login.view.LoginActivity;

public final class TpLoginCancelClick implements DialogInterface.OnClickListener {
    public final LoginActivity activity;
    /**
     * The account is used only as the event's account field.
     */
    public final String account;

    public TpLoginCancelClick(LoginActivity loginActivity,
            String account) {
        this.activity = loginActivity;
        this.account = account;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LoginActivity loginActivity = this.activity;
        String account = this.account;
        loginActivity.getClass();
        PalmIdTracker instance = PalmIdTracker.getInstance(loginActivity);
        instance.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("button", "cancel");
        bundle.putString("account", account);
        instance.sendEvent("login_by_tp_button_cl", bundle);
    }
}
