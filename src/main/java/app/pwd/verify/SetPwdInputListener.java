/*
 * Holds a SetPwdActivity as a PasswordInput focus callback; it adds nothing beyond storing that
 * activity.
 */
package app.pwd.verify;

import com.transsion.xuanniao.account.comm.widget.PasswordInput;
import com.transsion.xuanniao.account.pwd.view.SetPwdActivity;

public final class SetPwdInputListener implements PasswordInput.PasswordFocusCallback {
    public final SetPwdActivity activity;

    public SetPwdInputListener(SetPwdActivity setPwdActivity) {
        this.activity = setPwdActivity;
    }
}
