/*
 * Holds the state of the policy dialog shown over a BaseActivity and fetches policy pages.
 * shouldShowBrandNote decides from stored preferences and the account's brand id whether the brand
 * note is due. loadPolicy shows a loading indicator, requests the policy URLs from the server and
 * opens the matching page in a web view. The two policy-link listeners share lastClickTime to drop
 * rapid taps and call loadPolicy when no URL is stored locally.
 */
package app.account.policy;

import common.BluetoothAdapterHolder;
import common.LoginGuard;
import common.StorageUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.transsion.dalnolix.qiwo.DeviceMapCallback;
import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.center.view.UserCenterActivity;
import com.transsion.xuanniao.account.help.view.WebViewActivity;
import com.transsion.xuanniao.account.model.data.PolicyRes;

import account.network.AccountApiCallback;
import account.network.NetworkProxy;
import base.BaseActivity;
import api.ApiPaths;
import store.AccountManager;

import java.util.HashMap;

public final class PolicyDialog {
    /**
     * Enabled only while the agreement checkbox is checked, through AgreeCheckListener.
     */
    public Button agreeButton;
    public final BaseActivity activity;
    public final DialogInterface.OnClickListener policyClickListener;
    public final DialogInterface.OnClickListener usageClickListener;
    public PickerDialog dialog;
    public TextView infoText;
    /**
     * Time in ms of the last policy-link tap, written by both link listeners, so a tap on either
     * one suppresses a quick tap on the other.
     */
    public long lastClickTime = 0L;

    public PolicyDialog(BaseActivity activity, UserCenterActivity.UsageClickListener usageClickListener, UserCenterActivity.PolicyClickListener policyClickListener) {
        this.activity = activity;
        this.usageClickListener = usageClickListener;
        this.policyClickListener = policyClickListener;
    }

    /**
     * Returns true only when the note is not disabled, the user is logged in but has not agreed
     * for the brand, and the brand id is empty or "Palm ID". Any exception is logged and yields
     * false.
     */
    public static boolean shouldShowBrandNote(Context context) {
        try {
            if (StorageUtils.isNoteDisabled(context)) {
                return false;
            }
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences("AccountPrefs", 0);
            boolean agreed = prefs.getBoolean("have_agree_brand", false);
            prefs = context.getApplicationContext()
                    .getSharedPreferences("AccountPrefs", 0);
            boolean loggedIn = prefs.getBoolean("is_logged_in", false);
            if (!agreed && loggedIn) {
                final String brandId = AccountManager.AccountHolder.INSTANCE.getBrandId();
                Log.d("com.palm.id.log", "needShowNote brandId = " + brandId);
                if (TextUtils.isEmpty(brandId) || "Palm ID".equals(brandId)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
        }
        return false;
    }

    /**
     * type travels as the callback's tag: "usage" opens the user agreement and any other value
     * opens the privacy policy.
     */
    public final void loadPolicy(String type) {
        int xn_loading = R.string.xn_loading;
        BaseActivity baseActivity = this.activity;
        baseActivity.showLoading(baseActivity.getString(xn_loading));
        BaseActivity baseActivity2 = this.activity;
        String language = BluetoothAdapterHolder.getLanguage(baseActivity2);
        // The client type is "palmId" only inside the "tech.palm.id" package and "sdk" everywhere
        // else.
        String clientType = TextUtils.equals(baseActivity2.getPackageName(), "tech.palm.id") ? "palmId" : "sdk";
        AccountApiCallback<PolicyRes> callback = new AccountApiCallback<PolicyRes>(this.activity, PolicyRes.class, type) {
            @Override
            public final void onDataReceived(String tag, Object response) {
                PolicyRes data = (PolicyRes) response;
                if (PolicyDialog.this.activity != null) {
                    int title;
                    String url;
                    if ("usage".equals(tag)) {
                        title = R.string.xn_user_agreement;
                        url = data.usageUrl;
                    } else {
                        title = R.string.xn_privacy_policy;
                        url = data.privacyUrl;
                    }
                    WebViewActivity.start(PolicyDialog.this.activity, title, url);
                    // The loading indicator is hidden only after the web view has been started,
                    // and only if the activity is still set.
                    PolicyDialog.this.activity.hideLoading();
                }
            }

            @Override
            public final void onKeyApplied() {
                if (PolicyDialog.this.activity != null) {
                    PolicyDialog.this.loadPolicy(type);
                }
            }
        };
        final HashMap<String, String> params = DeviceMapCallback.singleEntryMap("type", clientType);
        // Every '+' in the language string becomes '-', so "zh+CN" is sent as "zh-CN".
        params.put("language", language.replaceAll("\\+", "-"));
        params.put("brand", StorageUtils.getBrand());
        BaseActivity baseActivity3 = this.activity;
        LoginGuard loginGuard = LoginGuard.LoginGuardHolder.INSTANCE;
        // A blocked request hides the loading indicator before the guard's message appears, so no
        // spinner is left on screen.
        if (!LoginGuard.isAllowed(baseActivity3)) {
            this.activity.hideLoading();
            loginGuard.showBlocked(this.activity);
            return;
        }
        Object networkProxy = NetworkProxy.INSTANCE;
        NetworkProxy.request(this.activity, ApiPaths.buildUrl("/app/policy/get"), params, callback);
    }
}
