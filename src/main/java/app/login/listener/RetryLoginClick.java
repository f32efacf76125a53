/*
 * Passes a click straight to the activity's cancelAuthAndExit with true; all the behavior lives in
 * that method.
 */
package app.login.listener;

import android.view.View;

import com.transsion.xuanniao.account.login.view.LoginActivity;

public final class RetryLoginClick implements View.OnClickListener {
    public final LoginActivity activity;

    public RetryLoginClick(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.cancelAuthAndExit(true);
    }
}
