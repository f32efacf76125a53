/*
 * Holds the login activity as the account field's input listener; the shown class adds no callback
 * bodies of its own.
 */
package app.login.listener;

import com.transsion.xuanniao.account.comm.widget.AccountInput;
import com.transsion.xuanniao.account.login.view.LoginActivity;

public final class AccountInputListener implements AccountInput.InputListener {
    public final LoginActivity activity;

    public AccountInputListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
