/*
 * Holds the login activity as the SMS code field's focus callback; the shown class adds no method
 * bodies.
 */
package app.login.listener;

import com.transsion.xuanniao.account.comm.widget.SmsCodeInput;
import com.transsion.xuanniao.account.login.view.LoginActivity;

public final class SmsInputWatcher implements SmsCodeInput.SmsEditFocusCallback {
    public final LoginActivity activity;

    public SmsInputWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
