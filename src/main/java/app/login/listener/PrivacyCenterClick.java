/*
 * Opens the privacy center screen from the login page, telling the login controller about the tap
 * first and passing is_oobe as false.
 */
package app.login.listener;

import android.content.Intent;
import android.view.View;

import com.transsion.xuanniao.account.help.view.PrivacyCenterActivity;
import com.transsion.xuanniao.account.login.view.LoginActivity;

public final class PrivacyCenterClick implements View.OnClickListener {
    public final LoginActivity activity;

    public PrivacyCenterClick(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        Intent intent = new Intent(loginActivity, PrivacyCenterActivity.class);
        // The controller is notified before startActivity, so its handling runs while the login
        // screen is still in front.
        loginActivity.loginController.onPrivacyCenterClick();
        intent.putExtra("is_oobe", false);
        loginActivity.startActivity(intent);
    }
}
