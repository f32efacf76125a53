package helpcenter;

import android.content.Context;
import android.text.TextUtils;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.PolicyRes;

import java.util.HashMap;
import java.util.Locale;

import account.network.AccountApiCallback;
import account.network.NetworkProxy;
import api.ApiPaths;
import base.BaseActivity;

/** Asks the account server for its policy pages and hands them to the help centre's view. */
public final class HelpCenterPresenter {
    public HelpCenterView view;

    public void requestFaq() {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        BaseActivity activity = (BaseActivity) context;
        activity.showLoading(activity.getString(R.string.xn_loading));
        AccountApiCallback<PolicyRes> callback = new AccountApiCallback<PolicyRes>(activity, PolicyRes.class) {
            @Override
            public void onDataReceived(String requestTag, PolicyRes data) {
                if (view != null) {
                    activity.hideLoading();
                    view.openFaq(data);
                }
            }

            @Override
            public void onKeyApplied() {
                requestFaq();
            }
        };
        HashMap<String, String> params = new HashMap<>();
        // Client type is "palmId" only for package "tech.palm.id", as for the policy dialog.
        params.put("type", TextUtils.equals(context.getPackageName(), "tech.palm.id") ? "palmId" : "sdk");
        params.put("language", Locale.getDefault().toLanguageTag());
        NetworkProxy.getAsync(context, ApiPaths.resolve("/app/policy/get"), params, callback);
    }
}
