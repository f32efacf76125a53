/*
 * Opens the developer policy in WebViewActivity, using the resource and URL string ids from the
 * login activity's uiConfig. It then passes "privacy_policy_cl", 7710 and a bundle holding the
 * stored developer policy version to a_2.c. Unlike the privacy and agreement links, it has no
 * stored URL override and no exception guard.
 */
package com.transsion.xuanniao.account.login.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.transsion.xuanniao.account.help.view.WebViewActivity;

import widget.LinkClickHandler;

public final class DeveloperPolicyListener implements LinkClickHandler.Action {

    public final LoginActivity activity;

    public DeveloperPolicyListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onLinkClick() {
        LoginActivity loginActivity = activity;
        WebViewActivity.openUrl(activity, activity.uiConfig.extDeveloperRes, loginActivity.getString(loginActivity.uiConfig.extDeveloperUrl));

        SharedPreferences sp = loginActivity.getSharedPreferences(loginActivity.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to "" when no version was ever stored in the package-named preferences.
        String version = sp.getString("ext_developer_policy_version", "");
        Bundle bundle = new Bundle();
        bundle.putString( "", version);
        com.caltenex.ble.lordanix.dfu.a_2.c("privacy_policy_cl", 7710, bundle);
    }

}
