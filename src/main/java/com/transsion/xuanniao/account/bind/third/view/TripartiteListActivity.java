/*
 * Shows the account's third-party sign-in links and lets the user bind or unbind each provider.
 * onCreate fills a ThirdPartyPresenter with the account id and whether a phone or email is set. It
 * then asks the presenter to load the list and wires one click listener per provider row, and the
 * presenter reports back through the ThirdPartyBindView methods. Binding happens on a web page in
 * a browser once onTokenReceived stores the provider type and token, and the browser returns
 * through a palmid-scheme VIEW intent that handleCallbackIntent reads. The stored type and token
 * survive recreation through saved state, and the presenter's unbound flag decides whether leaving
 * reports RESULT_OK.
 */
package com.transsion.xuanniao.account.bind.third.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.transsion.widgetslib.dialog.PickerConfig;
import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.widgetslib.view.OverBoundNestedScrollView;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.LoginThird;
import com.transsion.xuanniao.account.pwd.view.VerifyPwdActivity;

import account.thirdparty.ThirdPartyBindView;
import account.thirdparty.ThirdPartyPresenter;

import analytics.EventTracker;

import connectState.BindOpenClickListener;
import listener2.DismissClickListener;
import listener2.EmailBindClickListener;
import listener2.PhoneBindClickListener;
import connectState.UnbindClickListener;

import base.BaseActivity;

import palm.auth.SdkConfig;

import api.ApiPaths;

import network.DomainConfig;

import android.text.Html;
import util.SignUtils;

import t0.a_2;

import account.AccountManager;

import widget.OnSingleClickListener;

import androidx.annotation.NonNull;

public class TripartiteListActivity extends BaseActivity implements ThirdPartyBindView {

    /**
     * Request code whose RESULT_OK falls through to the GOPLE_BIND handling in onActivityResult;
     * any other result is ignored.
     */
    private static final int THIRD_BIND = 1001;
    private static final int GOPLE_BIND = 1002;
    /**
     * Request code for the password check started by handleCallbackIntent; any result other than
     * RESULT_OK closes this screen.
     */
    private static final int VERIFY_PWD_RESULT = 1007;
    /**
     * Shared with the presenter, which keeps this activity as its view; the dialogs and click
     * listeners read its hasBound, unbound and pendingToken fields.
     */
    public ThirdPartyPresenter bindState;
    /**
     * Provider type code for the bind in progress, one of 1, 2, 7 or 8 as used by the row
     * listeners and dialogs.
     */
    public int thirdType;
    /**
     * A non-null token makes handleCallbackIntent treat a palmid callback as a bind result rather
     * than a request for a password check.
     */
    public String thirdToken;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_tripartite_list);
        bindState = new ThirdPartyPresenter();
        bindState.view = this;
        Intent intent = getIntent();
        // An accountId extra means the caller supplies the account directly; otherwise it is read
        // from the account manager, and when none is stored pendingToken and hasBound keep the
        // presenter's defaults.
        if (intent.hasExtra("accountId")) {
            bindState.pendingToken = intent.getStringExtra("accountId");
            bindState.hasBound = intent.getBooleanExtra("havePhoneOrEmail", false);
        } else {
            AccountRes accountInfo = AccountManager.Holder.INSTANCE.getAccount(this);
            if(accountInfo != null) {
                bindState.pendingToken = accountInfo.username;
                // hasBound is true when either email or phone is non-empty; it later decides
                // whether unbinding is offered at once or the user is first asked to add a phone
                // or email.
                bindState.hasBound = !TextUtils.isEmpty(accountInfo.email) || !TextUtils.isEmpty(accountInfo.phone);
            }
        }
        // Started before the rows are wired; the loaded states reach the screen through the
        // presenter's view callbacks.
        bindState.loadTripartiteList();
        getActionBar().setTitle(getString(R.string.xn_bind_third));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // When LoginThird.isFbSupport returns false the row is hidden and gets no listener, so its
        // bind dialog cannot be opened.
        if (LoginThird.isFbSupport(this)) {
            findViewById(R.id.facebookL).setOnClickListener(new ThirdPartyClickListener());
        } else {
            findViewById(R.id.facebookL).setVisibility(View.GONE);
        }
        // Each row gets its own listener instance, and the listener dispatches on the clicked
        // view's id.
        findViewById(R.id.googleL).setOnClickListener(new ThirdPartyClickListener());
        findViewById(R.id.vkL).setOnClickListener(new ThirdPartyClickListener());
        findViewById(R.id.lineL).setOnClickListener(new ThirdPartyClickListener());
        ((OverBoundNestedScrollView) findViewById(R.id.scrollView)).t();
        EventTracker.getInstance(this).sendEvent("third_party_account_show", null);
        // Only on first creation, because after recreation the same launch intent would otherwise
        // be handled again and could reopen the password check.
        if (savedInstanceState == null) {
            handleCallbackIntent(intent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both bind request codes, on RESULT_OK, mark the account as having a phone or email and
        // set unbound, so leaving the screen later returns RESULT_OK to the caller.
        switch (requestCode) {
            case THIRD_BIND:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // falls through
            case GOPLE_BIND:
                if (resultCode == RESULT_OK) {
                    bindState.hasBound = true;
                    bindState.unbound = true;
                }
                break;
            // A cancelled or failed password check ends this screen as well.
            case VERIFY_PWD_RESULT:
                if (resultCode != RESULT_OK) {
                    finish();
                }
                break;
            // Request code 9001 is accepted and left without any action.
            case 9001:
                break;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        handleCallbackIntent(intent);
    }

    public final void handleCallbackIntent(Intent data) {
        Uri uri = data.getData();
        // Only VIEW intents with a palmid-scheme URI are handled; anything else, including a
        // launch with no data, returns here.
        if (!"android.intent.action.VIEW".equals(data.getAction())
                || null == uri
                || !TextUtils.equals("palmid", uri.getScheme())) {
            return;
        }
        // With a token from onTokenReceived the URI is a bind result: status 1 reloads the list
        // and any other status reports the error. Without a token it asks for a password check, or
        // closes the screen when no account id is known.
        if (thirdToken != null) {
            // result of the bind page opened in the browser
            try {
                // A missing or non-numeric status makes parseInt throw NumberFormatException,
                // which is caught below and shown as the network-unavailable toast.
                int state = Integer.parseInt(uri.getQueryParameter("status"));
                if (state == 1) {
                    bindState.loadTripartiteList();
                } else {
                    String errCode = uri.getQueryParameter("errCode");
                    String errMessage = uri.getQueryParameter("errMessage");
                    Log.d("com.palm.id.log", "handleThirdH5Bind errCode = " + errCode);
                    // An empty message falls back to the generic network text even if errCode is
                    // set. Code 400010 opens the cannot-bind dialog named after the stored
                    // thirdType, and an unknown type leaves that name empty.
                    if (TextUtils.isEmpty(errMessage)) {
                        showToast(getString(R.string.xn_net_unavailable));
                    } else if ("400010".equals(errCode)) {
                        String account = "";
                        switch (thirdType) {
                            case 1:
                                account = "Facebook";
                                break;
                            case 2:
                                account = "Google";
                                break;
                            case 7:
                                account = "LINE";
                                break;
                            case 8:
                                account = "VK";
                                break;
                        }
                        showCannotBindDialog(account);
                    } else {
                        showToast(errMessage);
                    }
                }
            } catch (Exception e) {
                Log.d("com.palm.id.log", Log.getStackTraceString(e));
                showToast(getString(R.string.xn_net_unavailable));
            }
        } else if (TextUtils.isEmpty(bindState.pendingToken)) {
            finish();
        } else {
            // The password check receives the account id and bound flag, and its outcome comes
            // back under VERIFY_PWD_RESULT.
            Intent intent = new Intent(this, VerifyPwdActivity.class);
            intent.putExtra("source", "BT");
            intent.putExtra("havePhoneOrEmail", bindState.hasBound);
            intent.putExtra("operation", R.string.xn_bind_third);
            intent.putExtra("accountId", bindState.pendingToken);
            startActivityForResult(intent, VERIFY_PWD_RESULT);
        }
    }

    /**
     * Shows a one-button dialog titled xn_cannot_bind whose message is xn_bound_note with the
     * provider name inserted and parsed as legacy HTML; the button has no listener attached.
     */
    @a_2
    public final void showCannotBindDialog(String thirdName) {
        PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(this, R.style.dialog_soft_input);
        String title = getString(R.string.xn_cannot_bind);
        PickerConfig config = builder.config;
        config.title = title;
        config.message = Html.fromHtml(getFormattedString(R.string.xn_bound_note, thirdName), Html.FROM_HTML_MODE_LEGACY);
        builder.setPositiveButton(getString(R.string.xn_got_it), null);
        builder.show();
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    @Override
    public final Context getHostContext() {
        return this;
    }

    /**
     * Rewrites all four status labels from the presenter, not only the one that changed. A bound
     * provider shows xn_bound_to filled with pendingToken, and an unbound one shows xn_unbind.
     */
    @a_2
    @Override
    public final void onUnbindSuccess() {
        ((TextView) findViewById(R.id.facebookStatus)).setText(bindState.isFacebookBound() ? getFormattedString(R.string.xn_bound_to, bindState.pendingToken) : getString(R.string.xn_unbind));
        ((TextView) findViewById(R.id.googleStatus)).setText(bindState.isGoogleBound() ? getFormattedString(R.string.xn_bound_to, bindState.pendingToken) : getString(R.string.xn_unbind));
        ((TextView) findViewById(R.id.vkStatus)).setText(bindState.isVkBound() ? getFormattedString(R.string.xn_bound_to, bindState.pendingToken) : getString(R.string.xn_unbind));
        ((TextView) findViewById(R.id.lineStatus)).setText(bindState.isLeBound() ? getFormattedString(R.string.xn_bound_to, bindState.pendingToken) : getString(R.string.xn_unbind));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation reports RESULT_OK to the caller only when the presenter's unbound flag is
        // set, matching onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            if (bindState.unbound) {
                setResult(RESULT_OK);
            }
            finish();
        }
        // The super call still runs after finish, and its value is returned for every menu item,
        // home included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        if (bindState.unbound) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * Any type other than 2, 7 or 8 keeps the default xn_facebook_title. The chosen name fills
     * both placeholders of the tips text, and Open hands the type to BindOpenClickListener.
     */
    public static void showBindDialog(TripartiteListActivity activity, int thirdType) {
        String tpName = activity.getString(R.string.xn_facebook_title);
        switch (thirdType) {
            case 2:
                tpName = activity.getString(R.string.xn_google_title);
                break;
            case 8:
                tpName = activity.getString(R.string.xn_vk_app_title);
                break;
            case 7:
                tpName = activity.getString(R.string.xn_line_app_title);
                break;
        }


        String bindMessage = activity.getFormattedString(R.string.xn_binding_third_tips, tpName, tpName);

        PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(activity, R.style.dialog_soft_input);
        String title = activity.getString(R.string.xn_binding_authorization);
        PickerConfig config = builder.config;
        config.title = title;
        config.message = Html.fromHtml(bindMessage, Html.FROM_HTML_MODE_LEGACY);
        builder.setPositiveButton(activity.getString(R.string.xn_open), new BindOpenClickListener(activity, thirdType));
        builder.setNegativeButton(activity.getString(R.string.xn_cancel), null);
        builder.show();
    }

    public static void showUnbindDialog(TripartiteListActivity activity, int tpThirdType, String thirdName) {
        // With a phone or email on the account, the user gets a confirm dialog whose positive
        // button runs UnbindClickListener for this type. Otherwise a safety note with a custom
        // layout offers phone binding, email binding, or unboundNow, which only gets a
        // DismissClickListener.
        if (activity.bindState.hasBound) {
            PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(activity, R.style.dialog_soft_input);
            String title = activity.getFormattedString(R.string.xn_unbound_title, thirdName);
            PickerConfig config = builder.config;
            config.title = title;
            config.message = activity.getFormattedString(R.string.xn_unbound_msg, thirdName);
            builder.setPositiveButton(activity.getString(R.string.xn_unbound_go), new UnbindClickListener(activity, tpThirdType));
            builder.setNegativeButton(activity.getString(R.string.xn_unbound_not_now), null);
            builder.show();
        } else {
            EventTracker tracker = EventTracker.getInstance(activity);
            Bundle bundle = new Bundle();
            bundle.putString("source", "ULT");
            tracker.sendEvent("bind_noti_show", bundle);
            PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(activity, R.style.dialog_soft_input);
            builder.config.title = activity.getString(R.string.xn_safe_note);
            builder.setView(R.layout.xn_unbundling_dialog);
            // Listeners are attached after show because the buttons belong to the inflated custom
            // layout and are found through the shown dialog.
            PickerDialog dialog = builder.show();
            dialog.findViewById(R.id.bindingPhone).setOnClickListener(new PhoneBindClickListener(activity, dialog));
            dialog.findViewById(R.id.bindingEmail).setOnClickListener(new EmailBindClickListener(activity, dialog));
            dialog.findViewById(R.id.unboundNow).setOnClickListener(new DismissClickListener(dialog));
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a callback arriving after recreation still sees the token and type;
        // without them a bind result would be treated as a password-check request.
        outState.putInt("tpThirdType", thirdType);
        outState.putString("tpThirdToken", thirdToken);
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        thirdType = savedInstanceState.getInt("tpThirdType");
        thirdToken = savedInstanceState.getString("tpThirdToken");
    }

    /**
     * Stores type and token first so handleCallbackIntent can recognise the returning palmid
     * callback, then opens the bind page in a browser.
     */
    @Override
    public final void onTokenReceived(int thirdType, String thirdToken) {
        this.thirdType = thirdType;
        this.thirdToken = thirdToken;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // Pins the intent to that browser package when SignUtils reports it available;
            // otherwise any app handling VIEW may open the page.
            if (SignUtils.isChromeAvailable(this)) {
                intent.setPackage("com.android.chrome");
            }
            String domain;
            // Environments 1 and 2 share the test host and 3 uses the pre host; every other value
            // takes the default production host.
            switch (ApiPaths.environment) {
                default:
                    domain = "https://auth-account.example";
                    break;
                case 1:
                case 2:
                    domain = "https://test-auth-account.example";
                    break;
                case 3:
                    domain = "https://pre-auth-account.example";
                    break;
            }
            // The host passes through DomainConfig.resolveUrl, then the query carries
            // actionType=1, authType, authToken, clientId and pkgName. For example, type 8 appends
            // &authType=8 followed by the stored token.
            String url = DomainConfig.resolveUrl(domain, true) +
                    "/auth-page/authBind?actionType=1" +
                    "&authType=" + thirdType +
                    "&authToken=" + thirdToken +
                    "&clientId=" + SdkConfig.Holder.INSTANCE.moduleName +
                    "&pkgName=" + getPackageName();
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            showToast(getString(R.string.xn_browser_unavailable));
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
        }
    }

    /**
     * One class serves all four rows; extending OnSingleClickListener means clicks arrive through
     * onSingleClick.
     */
    public final class ThirdPartyClickListener extends OnSingleClickListener {

        @Override
        public final void onSingleClick(View v) {
            final TripartiteListActivity activity = TripartiteListActivity.this;
            // Each branch logs its row's click event with status 1 when bound or 0 when not, then
            // opens the unbind or bind dialog with that row's type code: 1, 2, 8 and 7 in row
            // order.
            if (v.getId() == R.id.facebookL) {
                if (bindState.isFacebookBound()) {
                    EventTracker tracker = EventTracker.getInstance(activity);
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 1);
                    tracker.sendEvent("bind_facebook_cl", bundle);
                    showUnbindDialog(activity, 1, activity.getString(R.string.xn_facebook_title));
                } else {
                    EventTracker tracker = EventTracker.getInstance(activity);
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 0);
                    tracker.sendEvent("bind_facebook_cl", bundle);
                    showBindDialog(activity, 1);
                }
            } else if (v.getId() == R.id.googleL) {
                if (bindState.isGoogleBound()) {
                    EventTracker tracker = EventTracker.getInstance(activity);
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 1);
                    tracker.sendEvent("bind_google_cl", bundle);
                    showUnbindDialog(activity, 2, activity.getString(R.string.xn_google_title));
                } else {
                    EventTracker tracker = EventTracker.getInstance(activity);
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 0);
                    tracker.sendEvent("bind_google_cl", bundle);
                    showBindDialog(activity, 2);
                }
            } else if (v.getId() == R.id.vkL) {
                if (bindState.isVkBound()) {
                    EventTracker tracker = EventTracker.getInstance(activity);
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 1);
                    tracker.sendEvent("bind_vk_cl", bundle);
                    showUnbindDialog(activity, 8, activity.getString(R.string.xn_vk_app_title));
                } else {
                    EventTracker tracker = EventTracker.getInstance(activity);
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 0);
                    tracker.sendEvent("bind_vk_cl", bundle);
                    showBindDialog(activity, 8);
                }
            } else if (v.getId() == R.id.lineL) {
                if (bindState.isLeBound()) {
                    EventTracker tracker = EventTracker.getInstance(activity);
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 1);
                    tracker.sendEvent("bind_line_cl", bundle);
                    showUnbindDialog(activity, 7, activity.getString(R.string.xn_line_app_title));
                } else {
                    EventTracker tracker = EventTracker.getInstance(activity);
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 0);
                    tracker.sendEvent("bind_line_cl", bundle);
                    showBindDialog(activity, 7);
                }
            }
        }
    }
}
