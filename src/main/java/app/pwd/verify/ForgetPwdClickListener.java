/*
 * Click handler for the verify dialog's forget-password link: it opens SelectResetMethodActivity
 * from the controller's activity and asks for a result under request code 9001, which comes back
 * to that activity's onActivityResult.
 */
package app.pwd.verify;

import android.content.Intent;
import android.view.View;

import com.transsion.xuanniao.account.pwd.view.SelectResetMethodActivity;

import widget.OnSingleClickListener;

public final class ForgetPwdClickListener extends OnSingleClickListener {
    public final PwdVerifyController controller;

    public ForgetPwdClickListener(PwdVerifyController pwdVerifyController) {
        this.controller = pwdVerifyController;
    }

    @Override
    public final void onSingleClick(View view) {
        Intent intent = new Intent(this.controller.activity, SelectResetMethodActivity.class);
        this.controller.activity.startActivityForResult(intent, 9001);
    }
}
