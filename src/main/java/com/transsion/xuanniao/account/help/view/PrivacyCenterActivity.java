package com.transsion.xuanniao.account.help.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.PolicyRes;

import java.util.HashMap;
import java.util.Locale;

import account.network.AccountApiCallback;
import account.network.NetworkProxy;
import api.ApiPaths;
import base.BaseActivity;

/** The privacy centre: the user agreement and the privacy policy, loaded from the account server. */
public class PrivacyCenterActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_privacy_center);
        if (getActionBar() != null) {
            getActionBar().setTitle(R.string.xn_privacy_center);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.userAgreement).setOnClickListener(v -> openPolicy("usage"));
        findViewById(R.id.privacyPolicy).setOnClickListener(v -> openPolicy("Policy"));
    }

    /** Opens the page of the type ("usage": the user agreement; otherwise the privacy policy). */
    public void openPolicy(final String type) {
        showLoading(getString(R.string.xn_loading));
        AccountApiCallback<PolicyRes> callback = new AccountApiCallback<PolicyRes>(this, PolicyRes.class, type) {
            @Override
            public void onDataReceived(String requestTag, PolicyRes res) {
                hideLoading();
                if (res == null) {
                    return;
                }
                boolean usage = "usage".equals(requestTag);
                WebViewActivity.start(PrivacyCenterActivity.this,
                        usage ? R.string.xn_user_agreement : R.string.xn_privacy_policy,
                        usage ? res.usageUrl : res.privacyUrl);
            }

            @Override
            public void onKeyApplied() {
                openPolicy(type);
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("type", TextUtils.equals(getPackageName(), "tech.palm.id") ? "palmId" : "sdk");
        params.put("language", Locale.getDefault().toLanguageTag());
        NetworkProxy.getAsync(this, ApiPaths.resolve("/app/policy/get"), params, callback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
