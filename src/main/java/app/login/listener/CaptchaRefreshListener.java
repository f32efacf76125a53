/*
 * Handles a captcha refresh tap by logging a tracking event when the captcha is showing, then
 * showing a loading message and asking the login controller for a new captcha.
 */
package app.login.listener;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.CaptchaCodeInput;
import com.transsion.xuanniao.account.login.view.LoginActivity;

import app.analytics.PalmIdTracker;

public final class CaptchaRefreshListener implements CaptchaCodeInput.OnRefreshListener {
    public final LoginActivity activity;

    public CaptchaRefreshListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onRefresh() {
        LoginActivity loginActivity = this.activity;
        if (loginActivity.loginController.captchaShown) {
            PalmIdTracker.getInstance(loginActivity).sendEvent("pic_verify_cl", null);
        }
        // Returning here stops a second tap from starting an overlapping captcha request or
        // stacking another loading message.
        if (loginActivity.loginController.isCaptchaLoading()) {
            return;
        }
        loginActivity.showLoading(loginActivity.getString(R.string.xn_loading));
        loginActivity.loginController.loadCaptcha(null);
    }
}
