/*
 * Opens the user agreement when its link is tapped, ignoring any tap that comes within a second of
 * the previous tap on either policy link. An accepted tap sends an analytics event, then opens the
 * locally stored URL in a web view. When no URL is stored, it asks PolicyDialog.loadPolicy to
 * fetch one from the server.
 */
package app.account.policy;

import app.analytics.PalmIdTracker;
import app.util.PolicyUrlStore;

import android.text.TextUtils;

import base.BaseActivity;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.help.view.WebViewActivity;

import transfer.MassDataTransfer;

import common.StorageUtils;

public final class UserAgreementClickListener implements MassDataTransfer.MassDataCommand {
    public final PolicyDialog dialog;

    public UserAgreementClickListener(PolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAgreementClicked() {
        long timeNow = System.currentTimeMillis();
        PolicyDialog policyDialog = this.dialog;
        long j = Math.abs(timeNow - policyDialog.lastClickTime);
        // Updated even for ignored taps, so steady tapping stays suppressed until a full second
        // passes.
        policyDialog.lastClickTime = System.currentTimeMillis();
        // ignore repeated clicks within a second
        if (j < 1000) return;

        PolicyDialog policyDialog2 = this.dialog;
        PalmIdTracker.getInstance(policyDialog2.activity).sendEvent("user_agreement_cl", null);
        String url = PolicyUrlStore.userAgreementUrl(policyDialog2.activity);
        if (TextUtils.isEmpty(url)) {
            // "usage" makes the response handler open the user agreement URL.
            policyDialog2.loadPolicy("usage");
        } else {
            BaseActivity baseActivity = policyDialog2.activity;
            int i = R.string.xn_user_agreement;
            String url2 = StorageUtils.formatUrl(url);
            WebViewActivity.start(baseActivity, i, url2);
        }
    }
}
