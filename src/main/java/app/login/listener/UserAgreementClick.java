/*
 * Handles a tap on the user agreement link. It logs the tap, then opens the configured agreement
 * URL in the in-app web view. When no URL is configured, it asks the login controller to load the
 * policy under the "usage" key instead.
 */
package app.login.listener;

import android.text.TextUtils;

import storage.StorageUtils;
import app.analytics.PalmIdTracker;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.help.view.WebViewActivity;
import com.transsion.xuanniao.account.login.view.LoginActivity;

import legal.LegalUrls;
import span.LinkClickSpan;

public final class UserAgreementClick implements LinkClickSpan.OnLinkClickListener {
    public final LoginActivity activity;

    public UserAgreementClick(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onLinkClick() {
        LoginActivity loginActivity = this.activity;
        loginActivity.getClass();
        PalmIdTracker.getInstance(loginActivity).sendEvent("user_agreement_cl", null);
        String url = LegalUrls.getUserAgreementUrl(loginActivity);
        // A null or empty URL both route the request through the controller instead of the web
        // view.
        if (TextUtils.isEmpty(url)) {
            loginActivity.loginController.loadPolicy("usage");
        } else {
            WebViewActivity.start(loginActivity, R.string.xn_user_agreement, StorageUtils.toWebUrl(url));
        }
    }
}
