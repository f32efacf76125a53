/*
 * Opens the privacy policy in WebViewActivity and reports a "privacy_policy_cl" event with code
 * 7710 through EventTracker. The URL stored under "ext_privacy_policy_url" in the package-named
 * preferences wins. When it is absent or empty, the string resource from uiConfig.extPrivacyUrl is
 * used. Any exception is logged at debug level and swallowed, so a failing tap does nothing
 * instead of crashing the login screen.
 */
package com.transsion.xuanniao.account.login.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.transsion.xuanniao.account.help.view.WebViewActivity;

import tracking.event.EventTracker;
import widget.LinkClickHandler;

public final class PrivacyPolicyListener implements LinkClickHandler.Action {

    public final LoginActivity activity;

    public PrivacyPolicyListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onLinkClick() {
        try {
            LoginActivity loginActivity = activity;
            SharedPreferences preferences = loginActivity.getSharedPreferences(loginActivity.getPackageName(), Context.MODE_PRIVATE);
            String privacyUrl = preferences.getString("ext_privacy_policy_url", "");
            WebViewActivity.openUrl(activity, activity.uiConfig.extPrivacyRes,
                    TextUtils.isEmpty(privacyUrl) ? loginActivity.getString(loginActivity.uiConfig.extPrivacyUrl) : privacyUrl
            );

            // The event carries the stored policy version, or "" when none was saved.
            String version = preferences.getString("ext_privacy_policy_version", "");
            Bundle bundle = new Bundle();
            bundle.putString( "", version);
            EventTracker tracker = new EventTracker("privacy_policy_cl", 7710);
            tracker.addExtras(bundle);
            tracker.report();
        } catch (Exception e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
        }
    }

}
