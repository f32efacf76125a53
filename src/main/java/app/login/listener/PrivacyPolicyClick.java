/*
 * Handles a tap on the privacy policy link. It logs the tap, then opens the configured policy URL
 * in the in-app web view. When no URL is configured, it asks the login controller to load the
 * policy under the "Policy" key instead.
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

public final class PrivacyPolicyClick implements LinkClickSpan.OnLinkClickListener {
    public final LoginActivity activity;

    public PrivacyPolicyClick(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onLinkClick() {
        LoginActivity loginActivity = this.activity;
        loginActivity.getClass();
        PalmIdTracker.getInstance(loginActivity).sendEvent("privacy_policy_cl", null);
        String url = LegalUrls.getPrivacyPolicyUrl(loginActivity);
        // TextUtils.isEmpty treats null and an empty string alike, so either one routes the
        // request through the controller.
        if (TextUtils.isEmpty(url)) {
            loginActivity.loginController.loadPolicy("Policy");
        } else {
            WebViewActivity.start(loginActivity, R.string.xn_privacy_policy, StorageUtils.toWebUrl(url));
        }
    }
}
