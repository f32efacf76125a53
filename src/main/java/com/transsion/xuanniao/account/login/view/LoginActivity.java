/*
 * Runs the account sign-in screen. It reads UI options from a style, reports an entry event with
 * the current login and cloud-sync state, and then either closes at once when a logged-in flag is
 * already stored or builds the SMS-code and password form. Edits and clicks flow into a
 * LoginController, which calls back through the LoginView methods to show captchas, errors, limits
 * and results. The controller holds loginPhone, ticket, captchaCode and the timers, and the
 * activity holds the widgets, the pending auth request and the third-party type and token.
 * Third-party sign-in leaves through a browser page and returns as a palmid-scheme intent, and
 * every finished login ends in completeLogin.
 */
package com.transsion.xuanniao.account.login.view;

import util.FontUtils;
import util.ImageDownloader;
import util.ImageLoader;
import util.PhoneUtils;
import util.SignUtils;
import text.TextJoiner;
import util.TimeFormatter;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.work.impl.model.AccountTrackerEvent;

import com.google.android.gms.common.internal.m0_2;
import com.google.gson.Gson;
import com.transsion.palmsdk.VelbeLorParam;
import com.transsion.palmsdk.PalmID;
import com.transsion.palmsdk.PalmSdkClient;
import com.transsion.palmsdk.data.VelbeLorRequest;
import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.center.view.UserCenterActivity;
import com.transsion.xuanniao.account.comm.widget.AccountInput;
import com.transsion.xuanniao.account.comm.widget.CaptchaCodeInput;
import com.transsion.xuanniao.account.comm.widget.ErrorView;
import com.transsion.xuanniao.account.comm.widget.PasswordInput;
import com.transsion.xuanniao.account.comm.widget.SmsCodeInput;
import com.transsion.xuanniao.account.help.view.PrivacyCenterActivity;
import com.transsion.xuanniao.account.help.view.WebViewActivity;
import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.CloudConfigRes;
import com.transsion.xuanniao.account.model.data.Config;
import com.transsion.xuanniao.account.model.data.CountryData;
import com.transsion.xuanniao.account.model.data.LoginRes;
import com.transsion.xuanniao.account.model.data.LoginThird;
import com.transsion.xuanniao.account.model.data.PolicyRes;
import com.transsion.xuanniao.account.model.data.SmsCodeEvent;
import com.transsion.xuanniao.account.pwd.view.SelectResetMethodActivity;

import adapter.ScrollAdapter;
import app.analytics.PalmIdTracker;
import account.palmid.VelbeLorManager;
import base.BaseActivity;
import sync.AccountSyncHelper;
import cloud.CloudRefresher;
import country.CountryLoader;
import decor.OverScrollDecor;
import decor.ScrollListener;
import env.ServerEnv;
import app.log.LogUtils2;
import app.login.listener.AccountInputListener;
import app.login.listener.CaptchaRefreshListener;
import app.login.listener.CheckboxSyncListener;
import app.login.listener.ModifyCountryClick;
import app.login.listener.PrivacyAuthorizeChange;
import app.login.listener.PrivacyCenterClick;
import app.login.listener.PrivacyPolicyClick;
import app.login.listener.RetryLoginClick;
import app.login.listener.SecondaryDialogClick;
import app.login.listener.SmsCodeListener;
import app.login.listener.SmsInputWatcher;
import app.login.listener.SyncSettingCallback;
import app.login.listener.TpLoginCancelClick;
import app.login.listener.TpLoginOpenClick;
import app.login.listener.UserAgreementClick;
import markers.KeepMember;
import gslb.DomainConfig;
import nullness.NonNullParam;
import overscroll.OverScrollHelper;
import presenter.CloudRefreshCallback;
import presenter.CountryLoadCallback;
import presenter.LoginController;
import presenter.LoginView;
import data.CloudDataQuery;
import sdk.AuthResultHelper;
import palm.auth.SdkConfig;
import account.AccountManager;
import storage.AppDirs;
import app.sync.ConnectTask;
import app.sync.SdkContextHolder;
import app.sync.SyncTask;
import tracking.event.EventTracker;
import ui.ClickMovement;
import timer.CountdownTimer;
import ui.LinkSpan;
import widget.OnSingleClickListener;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements LoginView {
    public static final int defaultIndex = 0;

    /**
     * Set once initLoginViews has inflated the layout, and cleared by completeLogin. State save,
     * state restore and the onResume work all skip while it is false, because the widget fields
     * may still be null then.
     */
    public boolean contentReady = false;
    /**
     * Guard so appendPrivacyHelpLink builds the password help link only once; updateErrorViews
     * then shows pwdHelpTip in password mode whenever this is true.
     */
    public boolean pwdHelpShown = false;
    /**
     * Same one-time guard for the SMS-form help link; updateErrorViews shows codeHelpTip in SMS
     * mode while this is true.
     */
    public boolean codeHelpShown = false;
    /**
     * Request codes that onActivityResult dispatches on; requestFindPwd is the one this class
     * passes to startActivityForResult itself.
     */
    public final int requestCountry = 1101;
    public final int requestComplete = 1102;
    public final int requestFindPwd = 1103;
    public final int requestExit = 1104;
    public final int requestReinit = 1105;

    /**
     * Form widgets found in initLoginViews; they stay null when onCreate goes straight to
     * completeLogin.
     */
    public AccountInput accountInput;

    public PasswordInput passwordInput;

    public SmsCodeInput smsCodeInput;
    /**
     * Error lines for the password form and the SMS form. Each carries, as a view tag, the input
     * text that raised the error, so updateErrorViews can hide the line once the user edits that
     * text.
     */
    public ErrorView pwdError;
    public ErrorView codeError;
    public CaptchaCodeInput captchaInput;
    public TextView codeHelpTip;
    public TextView pwdHelpTip;
    public CheckBox agreementCheck;
    public ViewGroup privacyLayout;
    public CheckBox agreementCheck2;
    public ViewGroup privacyLayout2;
    public Button loginButton;
    public Button switchModeButton;
    public TextView forgotPwdView;
    /**
     * Platform code for the otherLogin button: 8 when LoginThird.isVKSupport is true, else 7.
     * showThirdPartyAuthTip maps it to a title, and fillAccountFromHistory compares history
     * against it.
     */
    public int thirdLoginType = 7;

    /**
     * Custom loading dialog, used only when uiConfig.loadingRes is non-zero; it is built on first
     * use and reused afterwards.
     */
    public AlertDialog dialog;
    public LoginController loginController;
    public LoginUiConfig uiConfig;
    /**
     * Set in onStop when the account suggestion popup was showing; onResume clears it and gives
     * focus back to the account input.
     */
    public boolean resumeRefocus = false;
    /**
     * Pending sign-in request found by id from the intent or the saved state; null for a plain
     * login. completeLogin answers it and then clears it, and cancelAuthAndExit cancels it.
     */
    public VelbeLorRequest authRequest;
    public ScrollView scrollView;

    /**
     * Platform code and token stored by openAuthPage. handleAuthCallback acts only while the token
     * is non-null, and both values survive recreation through the saved state.
     */
    public int thirdType;
    public String thirdToken;

    /**
     * Order matters here: the UI options are read first, then the controller is created, cloud
     * config may be refreshed, any auth request is looked up, and the entry event is sent. Only
     * then does the screen either finish as logged in or build the form.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        try {
            // obtainStyledAttributes needs its attribute array in ascending order, hence the sort
            // below. Values are then read back by the LoginUI styleable indexes, which must match
            // positions in the sorted array.
            final int[] attrsArray = {
                    R.attr.actionbar_show_back,
                    R.attr.actionbar_show_faq,
                    R.attr.actionbar_title_res,
                    R.attr.loading_res,
                    R.attr.show_dialog_style,
                    R.attr.ext_agreement_res,
                    R.attr.ext_agreement_url,
                    R.attr.ext_privacy_res,
                    R.attr.ext_privacy_url,
                    R.attr.ext_developer_res,
                    R.attr.ext_developer_url
            };
            Arrays.sort(attrsArray);
            TypedArray array = obtainStyledAttributes(R.style.XNLoginUI, attrsArray);
            // Defaults for absent attributes are: back and FAQ buttons shown, dialog style off,
            // and every resource id 0, which later code treats as not set.
            uiConfig = new LoginUiConfig(array.getBoolean(R.styleable.LoginUI_actionbar_show_back, true),
                    array.getBoolean(R.styleable.LoginUI_actionbar_show_faq, true),
                    array.getResourceId(R.styleable.LoginUI_actionbar_title_res, 0),
                    array.getResourceId(R.styleable.LoginUI_loading_res, 0),
                    array.getBoolean(R.styleable.LoginUI_show_dialog_style, false),
                    array.getResourceId(R.styleable.LoginUI_ext_agreement_res, 0),
                    array.getResourceId(R.styleable.LoginUI_ext_agreement_url, 0),
                    array.getResourceId(R.styleable.LoginUI_ext_privacy_res, 0),
                    array.getResourceId(R.styleable.LoginUI_ext_privacy_url, 0),
                    array.getResourceId(R.styleable.LoginUI_ext_developer_res, 0),
                    array.getResourceId(R.styleable.LoginUI_ext_developer_url, 0)
            );
            // The platform requires a TypedArray to be recycled once its values have been read.
            array.recycle();
        } catch (Exception e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
            // Any failure while reading the style falls back to the same values as absent
            // attributes, so uiConfig is never null after this block.
            uiConfig = new LoginUiConfig(true, true, 0, 0,
                    false, 0, 0, 0, 0, 0, 0);
        }

        super.onCreate(bundle);

        loginController = new LoginController();
        loginController.view = this;
        // isFinish decides what completeLogin does: hand back a result and close, or open the user
        // center. A failing intent read leaves it false.
        boolean isFinish = false;
        try {
            isFinish = getIntent().getBooleanExtra("isFinish", false);
        } catch (Exception e) {
        }
        loginController.finish = isFinish;
        // The stored timeout flag makes switchLoginMode send an extra relogin event and makes
        // initLoginViews cancel notification 2.
        loginController.loginTimeout = getApplicationContext().getSharedPreferences("AccountPrefs", MODE_PRIVATE)
                .getBoolean("is_login_time_out", false);

        // The cloud config refresh runs only when needRefresh asks for it, the controller has a
        // view, and the active network has a Wi-Fi, cellular, VPN or Ethernet transport.
        // initLoginViews repeats the same transport test twice.
        if (CloudConfigRes.needRefresh(this)) {
            LoginController controller = loginController;
            if (controller.hasView()) {
                Context context = controller.getActivity();
                boolean networkAvailable = false;
                if (context != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (connectivityManager != null) {
                        try {
                            Network activeNetwork = connectivityManager.getActiveNetwork();
                            NetworkCapabilities capabilities;
                            // Chained assignment: capabilities is fetched only for a non-null
                            // active network, and a null capabilities object also counts as no
                            // network.
                            networkAvailable = activeNetwork != null
                                    && (capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null
                                    && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                        } catch (Exception e) {
                            // A failing system call counts as no network, so the refresh is
                            // skipped instead of the screen crashing.
                            e.printStackTrace();
                            networkAvailable = false;
                        }
                    }
                }
                if (networkAvailable) {
                    // The refresher is created lazily and kept on the controller; the refresh
                    // itself is the static call below, with a callback bound to the controller and
                    // this activity.
                    if (controller.cloudRefresher == null) {
                        controller.cloudRefresher = new CloudRefresher();
                    }
                    LoginActivity activity = controller.getActivity();
                    CloudRefreshCallback callback = new CloudRefreshCallback(controller, controller.getActivity());
                    CloudRefresher.refresh(activity, callback);
                }
            }
        }
        // The request id comes from the launching intent first. The saved state is read only when
        // the intent carries none, using the key written by onSaveInstanceState.
        String pop = getIntent().getStringExtra("auth_request");
        if (bundle != null && TextUtils.isEmpty(pop)) {
            pop = bundle.getString("auth_request", null);
        }
        // A null result here makes the rest of the screen behave as a plain login, with no
        // authorize header and no result to deliver.
        authRequest = VelbeLorManager.getInstance(this).findRequest(pop);
        loginController.trackPage();

        PalmIdTracker tracker = PalmIdTracker.getInstance(this);
        String source = getLoginSource();
        // loginStatus for the entry event is 0 when not logged in. It is 2 when the profile lacks
        // a nickname, an avatar, a password or both phone and email, or when no cloud item syncs,
        // and 1 otherwise. Example: a full profile with only category 2 set to true gives 1.
        int loginStatus = 0;
        AccountRes res = AccountManager.Holder.INSTANCE.getAccount(this);
        // Counts as logged in only when there is a stored account and the is_logged_in preference
        // is also true.
        boolean hasLogin = res != null && getApplicationContext().getSharedPreferences("AccountPrefs", MODE_PRIVATE).getBoolean("is_logged_in", false);
        if (hasLogin) {
            if (TextUtils.isEmpty(res.nickname) || TextUtils.isEmpty(res.avatarUrl)
                    || !res.existPassword || (TextUtils.isEmpty(res.phone) && TextUtils.isEmpty(res.email))) {
                loginStatus = 2;
            } else {
                boolean synOpen = false;
                boolean contactCloudOpen = false;
                boolean blackCloudOpen = false;
                boolean wiFiCloudOpen = false;
                Cursor cursor = null;
                try {
                    cursor = CloudDataQuery.queryCloudItems(LoginActivity.this);
                    // Categories 1, 2 and 3 are read from their sync_state text. Boolean.valueOf
                    // is true only for the word true in any letter case, so null or any other text
                    // counts as off.
                    while (cursor != null && cursor.moveToNext()) {

                        if (1 == cursor.getInt(cursor.getColumnIndex("category"))) {
                            contactCloudOpen = Boolean.valueOf(cursor.getString(cursor.getColumnIndex("sync_state")));
                        }

                        if (2 == cursor.getInt(cursor.getColumnIndex("category"))) {
                            blackCloudOpen = Boolean.valueOf(cursor.getString(cursor.getColumnIndex("sync_state")));
                        }

                        if (3 == cursor.getInt(cursor.getColumnIndex("category"))) {
                            wiFiCloudOpen = Boolean.valueOf(cursor.getString(cursor.getColumnIndex("sync_state")));
                        }
                    }
                    if (contactCloudOpen || blackCloudOpen || wiFiCloudOpen) {
                        synOpen = true;
                    }
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }

                loginStatus = synOpen ? 1 : 2;
            }
        }


        // A second pass over the same items builds syn_status. Category 1 goes under Contacts, 2
        // under Block and 3 under WLAN, each 1 when sync_state is exactly true and 0 otherwise.
        // Gson turns it into text such as {"Contacts":1,"WLAN":0}, and categories absent from the
        // query are absent from the map.
        HashMap<String, Integer> synStatus = new HashMap<>();
        Cursor cursor = CloudDataQuery.queryCloudItems(LoginActivity.this);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String syncState = cursor.getString(cursor.getColumnIndex("sync_state"));
                int columnIndex = cursor.getColumnIndex("category");
                String categoryIndex = cursor.getString(columnIndex);
                int category =  Integer.parseInt(categoryIndex);
                if (category == 1) {
                    synStatus.put("Contacts", "true".equals(syncState) ? 1 : 0);
                } else if (category == 2) {
                    synStatus.put("Block", "true".equals(syncState) ? 1 : 0);
                } else if (category == 3) {
                    synStatus.put("WLAN", "true".equals(syncState) ? 1 : 0);
                }
            }
            cursor.close();
        }
        String open=new Gson().toJson(synStatus);
        Bundle entranceBundle = new Bundle();
        entranceBundle.putString("source", source);
        entranceBundle.putInt("login_status", loginStatus);
        entranceBundle.putString("syn_status", open);
        // The entry event carries the login source, loginStatus and the syn_status JSON.
        tracker.sendEvent("palmid_enter", entranceBundle);

        // With the logged-in flag stored, the form is never built and completeLogin closes the
        // screen. Otherwise the form is built and the launching intent is checked for a browser
        // callback.
        if (getApplicationContext().getSharedPreferences("AccountPrefs", MODE_PRIVATE).getBoolean("is_logged_in", false)) {
            completeLogin();
        } else {
            initLoginViews();
            handleAuthCallback(getIntent());
        }
    }

    /**
     * Inflates the form and wires every widget; it also runs again on a requestReinit result.
     * Beyond views, it restores the SMS countdown and stored limits, fetches a captcha and a
     * ticket when online, and starts loading the country list.
     */
    public final void initLoginViews() {
        setContentView(R.layout.xn_activity_login);
        contentReady = true;
        // Dialog-style layouts get no custom action bar. Otherwise the custom bar shows the title,
        // an optional back arrow and an optional FAQ button.
        if (!uiConfig.showDialogStyle) {
            ActionBar actionBar = getActionBar();
            // The mask covers home, title and custom view, and only the custom-view bit is set in
            // the value, so home and title are turned off.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
                    ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.xn_action_bar);
            loginController.trackPage();

            if (uiConfig.showBackButton) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            TextView title = actionBar.getCustomView().findViewById(R.id.title);
            // A title id of 0 means no custom title, so the formatted app name is shown instead.
            if (uiConfig.titleRes != 0) {
                title.setText(uiConfig.titleRes);
            } else {
                title.setText(FontUtils.formatText(getString(R.string.xn_app_name)));
            }

            View faqView = actionBar.getCustomView().findViewById(R.id.questionImage);
            if (uiConfig.showFaqButton) {
                faqView.setOnClickListener(new PrivacyCenterClick(this));
            } else {
                faqView.setVisibility(View.INVISIBLE);
            }
        }

        TextView textView = findViewById(R.id.noteTitle);
        textView.setText(FontUtils.formatText(getString(R.string.xn_login_app)));

        // With an auth request, the requesting app's name and icon replace the login header.
        // Otherwise this app's own icon is shown. A failed package lookup is logged and leaves the
        // layout's defaults.
        View authView = findViewById(R.id.rlAuthorize);
        if (authView != null) {
            if (authRequest != null) {
                findViewById(R.id.rlLogin).setVisibility(View.INVISIBLE);
                authView.setVisibility(View.VISIBLE);

                String pkgName = authRequest.getAuthParam().getPkgName();
                PackageManager pm = getPackageManager();
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                    TextView textView1 = findViewById(R.id.tvAppName);
                    textView1.setText(FontUtils.formatText(getString(R.string.sdk_text_login, pm.getApplicationLabel(appInfo))));
                    ImageView imageView = findViewById(R.id.ivAppIcon);
                    // When SignUtils.loadAppIcon returns null, the package manager's icon is used
                    // instead.
                    Drawable drawable = SignUtils.loadAppIcon(this, appInfo);
                    imageView.setImageDrawable(drawable == null ? pm.getApplicationIcon(appInfo) : drawable);
                } catch (Exception e) {
                    Log.d("com.palm.id.log", e.getMessage() + e);
                }
            } else {
                findViewById(R.id.rlLogin).setVisibility(View.VISIBLE);
                authView.setVisibility(View.INVISIBLE);

                PackageManager pm = getPackageManager();
                try {
                    ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                    ImageView imageView = findViewById(R.id.logo);
                    Drawable drawable = SignUtils.loadAppIcon(this, appInfo);
                    imageView.setImageDrawable(drawable == null ? pm.getApplicationIcon(appInfo) : drawable);
                } catch (Exception e) {
                    Log.d("com.palm.id.log", e.getMessage() + e);
                }
            }
        }

        View close = findViewById(R.id.ivClose);
        if (close != null) {
            close.setOnClickListener(new RetryLoginClick(this));
        }

        scrollView = findViewById(R.id.scrollView);

        loginController.trackPage();
        loginButton = findViewById(R.id.loginOrRegister);
        if (loginButton != null) {
            // One LoginClickListener type serves every button and dispatches on the view id.
            loginButton.setOnClickListener(new LoginClickListener());
        }

        switchModeButton = findViewById(R.id.switchLoginMode);
        if (switchModeButton != null) {
            switchModeButton.setOnClickListener(new LoginClickListener());
        }
        View googleLogin = findViewById(R.id.googleLogin);
        if (googleLogin != null) {
            googleLogin.setOnClickListener(new LoginClickListener());
        }
        View facebookLogin = findViewById(R.id.facebookLogin);
        if (facebookLogin != null) {
            // An unsupported platform gets GONE, not INVISIBLE, so the row closes up around the
            // remaining buttons.
            if (LoginThird.isFbSupport(this)) {
                facebookLogin.setOnClickListener(new LoginClickListener());
            } else {
                facebookLogin.setVisibility(View.GONE);
            }
        }

        // The third-party buttons and their divider are shown only when the auth request, or
        // without one the SDK client's authParam, asks for them. With neither present, showTPLogin
        // is false and both are hidden.
        boolean showTPLogin;
        if (authRequest != null) {
            showTPLogin = authRequest.getAuthParam().isShowTPLogin();
        } else {
            PalmID palmID = PalmID.getInstance(this);
            VelbeLorParam authParam = palmID instanceof PalmSdkClient ? ((PalmSdkClient) palmID).authParam : null;
            showTPLogin = authParam != null && authParam.isShowTPLogin();
        }
        if (!showTPLogin) {
            View division = findViewById(R.id.partyLoginDivision);
            if (division != null) {
                division.setVisibility(View.GONE);
            }
            View partyLoginL = findViewById(R.id.partyLoginL);
            if (partyLoginL != null) {
                partyLoginL.setVisibility(View.GONE);
            }
        }

        if (LoginThird.isVKSupport(this)) {
            thirdLoginType = 8;
        } else {
            thirdLoginType = 7;
        }
        ImageView otherLoginView = findViewById(R.id.otherLogin);
        if (otherLoginView != null) {
            otherLoginView.setOnClickListener(new LoginClickListener());
            // The icon follows the platform code chosen just above, so the button's look and the
            // platformType it reports always agree.
            if (thirdLoginType == 7) {
                otherLoginView.setImageResource(R.drawable.xn_line_bg);
            } else if (thirdLoginType == 8) {
                otherLoginView.setImageResource(R.drawable.xn_vk_bg);
            }
        }

        forgotPwdView = findViewById(R.id.forgotPwd);
        // Phone-only mode hides the mode switch and the forgot-password link, leaving SMS login by
        // phone number as the only path.
        if (isOnlyPhoneAuth()) {
            switchModeButton.setVisibility(View.GONE);
            forgotPwdView.setVisibility(View.INVISIBLE);
        } else {
            if (forgotPwdView != null) {
                forgotPwdView.setOnClickListener(new LoginClickListener());
            }
        }

        pwdHelpTip = findViewById(R.id.pwdHelpTips);
        codeHelpTip = findViewById(R.id.codeHelpTips);
        agreementCheck = findViewById(R.id.agreementCheck);
        agreementCheck.setOnCheckedChangeListener(new PrivacyAuthorizeChange(this));
        agreementCheck2 = findViewById(R.id.agreementCheck2);
        if (agreementCheck2 != null) {
            agreementCheck2.setOnCheckedChangeListener(new CheckboxSyncListener(this));
        }

        loginController.trackPage();

        privacyLayout = findViewById(R.id.privacyL);
        privacyLayout2 = findViewById(R.id.privacyL2);
        TextView agreement = findViewById(R.id.agreement);
        TextView agreement2 = findViewById(R.id.agreement2);
        final String userAgreementString = getString(R.string.xn_user_agreement);
        final String privacyPolicyString = getString(R.string.xn_privacy_policy);
        final String andString = getString(R.string.xn_and);
        String strUserAgreementMessage = getFormattedString(R.string.xn_agreement_privacy, userAgreementString, privacyPolicyString);
        String extUserAgreementString = null;
        String extPrivacyPolicyString = null;
        String extDeveloperPolicyString = null;
        try {
            if (uiConfig.extAgreementRes != 0 && uiConfig.extAgreementUrl != 0
                    && uiConfig.extPrivacyRes != 0 && uiConfig.extPrivacyUrl != 0) {
                extUserAgreementString = getString(uiConfig.extAgreementRes);
                extPrivacyPolicyString = getString(uiConfig.extPrivacyRes);
                strUserAgreementMessage += ", " + extUserAgreementString + " " + andString + " " + extPrivacyPolicyString;
                if (uiConfig.extDeveloperRes != 0) {
                    extDeveloperPolicyString = getString(uiConfig.extDeveloperRes);
                    strUserAgreementMessage += " " + andString + " " + extDeveloperPolicyString;
                }
            }
        } catch (Exception e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
        }
        // Links are placed by finding each title case-insensitively in the formatted sentence. If
        // a title is not found, indexOf gives -1 and setSpan throws; the exception is logged and
        // the rest of that try block is skipped, leaving plain text.
        final String agreementText = FontUtils.formatText(strUserAgreementMessage);
        SpannableString spannableString = new SpannableString(TextJoiner.join(agreementText, ""));
        int indexUserAgreement = agreementText.toLowerCase().indexOf(userAgreementString.toLowerCase());
        try {
            spannableString.setSpan(new LinkSpan(this, new UserAgreementClick(this)),
                    indexUserAgreement, indexUserAgreement + userAgreementString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int indexPrivacyPolicy = agreementText.toLowerCase().indexOf(privacyPolicyString.toLowerCase());
            spannableString.setSpan(new LinkSpan(this, new PrivacyPolicyClick(this)),
                    indexPrivacyPolicy, indexPrivacyPolicy + privacyPolicyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
        }

        // The extra links are added only when both extra strings were loaded above, which happens
        // only under the four-id condition.
        if (extUserAgreementString != null && extPrivacyPolicyString != null) {
            try {
                indexUserAgreement = agreementText.toLowerCase().indexOf(extUserAgreementString.toLowerCase());
                spannableString.setSpan(new LinkSpan(this, new UserAgreementListener(this)),
                        indexUserAgreement, indexUserAgreement + extUserAgreementString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int indexPrivacyPolicy = agreementText.toLowerCase().indexOf(extPrivacyPolicyString.toLowerCase());
                spannableString.setSpan(new LinkSpan(this, new PrivacyPolicyListener(this)),
                        indexPrivacyPolicy, indexPrivacyPolicy + extPrivacyPolicyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                Log.d("com.palm.id.log", Log.getStackTraceString(e));
            }

            if (extDeveloperPolicyString != null) {
                int indexDeveloperPolicy = agreementText.toLowerCase().indexOf(extDeveloperPolicyString.toLowerCase());
                spannableString.setSpan(new LinkSpan(this, new DeveloperPolicyListener(this)),
                        indexDeveloperPolicy, indexDeveloperPolicy + extDeveloperPolicyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (agreement != null) {
            // Both consent text views share one spannable. ClickMovement makes its link spans
            // respond to taps.
            agreement.setText(spannableString);
            agreement.setMovementMethod(ClickMovement.getMovement());
        }
        if (agreement2 != null) {
            agreement2.setText(spannableString);
            agreement2.setMovementMethod(ClickMovement.getMovement());
        }

        // The over-scroll decoration is attached only when the scroll view exists,
        // OverScrollHelper is enabled and the view is supported for its scroll view class.
        ScrollView decorTarget = scrollView;
        if (decorTarget == null) {
            Log.e("OverScrollDecorHelper", "exception ScrollView = null");
        } else if (OverScrollHelper.enabled) {
            Class<?> scrollViewClass = OverScrollHelper.scrollViewClass;
            if (OverScrollHelper.isSupported(decorTarget, scrollViewClass)) {
                new OverScrollDecor(new ScrollAdapter(decorTarget)).scrollListener = new ScrollListener(decorTarget, scrollViewClass);
            }
        }

        accountInput = findViewById(R.id.accountInput);
        passwordInput = findViewById(R.id.passwordInput);
        captchaInput = findViewById(R.id.captchaInput);
        smsCodeInput = findViewById(R.id.codeInput);
        codeError = findViewById(R.id.loginByCodeError);
        pwdError = findViewById(R.id.loginByPwdError);
        // Phone-only mode gets a phone-number hint, a phone keyboard and a listener that accepts
        // digits only.
        if (isOnlyPhoneAuth()) {
            accountInput.editText.setHint(R.string.xn_phone_num);
            accountInput.editText.setInputType(InputType.TYPE_CLASS_PHONE);
            accountInput.editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        }
        // Every watcher refreshes the error lines, the get-code button and the submit button after
        // each edit to any of the four inputs.
        accountInput.editText.addTextChangedListener(new LoginTextWatcher());
        captchaInput.editText.addTextChangedListener(new LoginTextWatcher());
        passwordInput.getEdit().addTextChangedListener(new LoginTextWatcher());
        smsCodeInput.getEdit().addTextChangedListener(new LoginTextWatcher());
        smsCodeInput.setSmsCodeListener(new SmsCodeListener(this));
        smsCodeInput.setEditFocus(new SmsInputWatcher(this));
        accountInput.setInputListener(new ModifyCountryClick(this));
        captchaInput.setCaptchaListener(new CaptchaRefreshListener(this));
        accountInput.setEditFocus(new AccountInputListener(this));


        //恢复倒计时
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("AccountPrefs", MODE_PRIVATE);
        // key_login_count holds the time of the last SMS send written by onSmsSent, or 0 when none
        // was sent, and it is handed to smsCodeInput.resumeCountDown.
        long countTime = sharedPreferences.getLong("key_login_count", 0);
        smsCodeInput.resumeCountDown(countTime);

        // A captcha is fetched up front only while the controller has no ticket and the device is
        // online.
        if (TextUtils.isEmpty(loginController.ticket)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean networkAvailable = false;
            if (connectivityManager != null) {
                try {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                        networkAvailable = capabilities != null
                                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    networkAvailable = false;
                }
            }
            if (networkAvailable) {
                loginController.refreshCaptcha(null);
            }
        }

        // A ticket is requested only when the account manager reports no login and a usable
        // network is present.
        if (!AccountManager.Holder.INSTANCE.isLoggedIn(this)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean networkAvailable = false;
            if (connectivityManager != null) {
                try {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    if (activeNetwork != null) {
                        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                        networkAvailable = capabilities != null
                                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    networkAvailable = false;
                }
            }
            if (networkAvailable) {
                loginController.loginTicket("");
            }
        }

        // Limits are stored as longs. Only positive values are passed to the controller, so 0 or a
        // missing key means no limit.
        long pwdLimit = getApplicationContext().getSharedPreferences("AccountPrefs", MODE_PRIVATE)
                .getLong("key_login_pwd_limit", 0L);
        if (pwdLimit > 0) {
            loginController.setPwdLimit(pwdLimit);
        }

        long captchaLimit = getApplicationContext().getSharedPreferences("AccountPrefs", MODE_PRIVATE)
                .getLong("key_captcha_limit_login", 0L);
        if (captchaLimit > 0) {
            loginController.setCaptchaLimit(captchaLimit);
        }

        // A relogin after a timeout cancels notification 2 from the system notification manager.
        if (loginController.loginTimeout) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(2);
        }
        // The country list loads through CountryLoader with a callback bound to the controller and
        // this activity.
        LoginController controller = loginController;
        new CountryLoader();
        CountryLoader.load(controller.getActivity(), new CountryLoadCallback(controller, controller.getActivity()));
    }

    /**
     * Restores the form only after initLoginViews has run, using the same keys as
     * onSaveInstanceState. Controller fields are set only when their key is present.
     * switchLoginMode is then re-applied so visibility, hints and buttons match the restored
     * loginPhone, which also sends its click events again.
     */
    @Override
    public final void onRestoreInstanceState(@NonNullParam Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (contentReady) {
            accountInput.setText(bundle.getString("account"));
            smsCodeInput.setText(bundle.getString("verificationCode"));
            passwordInput.setText(bundle.getString(""));
            LoginController controller = loginController;
            if (bundle.containsKey("lp_ticket")) {
                controller.ticket = bundle.getString("lp_ticket");
            }
            if (bundle.containsKey("lp_captcha_code")) {
                controller.captchaCode = bundle.getString("lp_captcha_code");
            }
            if (bundle.containsKey("lp_login_code")) {
                controller.loginPhone = bundle.getBoolean("lp_login_code");
            }
            captchaInput.setText(bundle.getString("imageCaptcha"));

            agreementCheck.setChecked(bundle.getBoolean("isChecked"));
            switchLoginMode(loginController.loginPhone);
            // The third-party type and token come back so a browser callback that arrives after
            // recreation can still finish the login.
            thirdType = bundle.getInt("tpThirdType");
            thirdToken = bundle.getString("tpThirdToken");
        }
    }

    /**
     * Saves only while the form exists. The auth request is stored by id, and onCreate reads it
     * back when the intent carries none.
     */
    @Override
    public final void onSaveInstanceState(@NonNullParam Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (contentReady) {
            bundle.putString("account", accountInput.getText());
            bundle.putString("verificationCode", smsCodeInput.getText());
            bundle.putString("", passwordInput.getText());
            LoginController controller = loginController;
            bundle.putString("lp_ticket", controller.ticket);
            bundle.putString("lp_captcha_code", controller.captchaCode);
            bundle.putBoolean("lp_login_code", controller.loginPhone);
            bundle.putString("imageCaptcha", captchaInput.getText());

            bundle.putBoolean("isChecked", agreementCheck.isChecked());
            if (authRequest != null) {
                bundle.putString("auth_request", authRequest.getAuthRequestId());
            }
            bundle.putInt("tpThirdType", thirdType);
            bundle.putString("tpThirdToken", thirdToken);
        }
    }

    /**
     * Only afterTextChanged does work. Error visibility depends on comparing the current text with
     * the tags set when an error was raised, so it is recomputed after every edit together with
     * both buttons.
     */
    public final class LoginTextWatcher implements TextWatcher {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            updateErrorViews();
            updateGetCodeButton();
            updateSubmitButton();
        }
    }

    /**
     * Click dispatch for the form's buttons. The mode switch is handled in onClickImmediate; every
     * other id is handled in onSingleClick.
     */
    public final class LoginClickListener extends OnSingleClickListener {
        @Override
        public final void onClickImmediate(View view) {
            if (view.getId() == R.id.switchLoginMode) {
                LoginActivity activity = LoginActivity.this;
                // loginPhone ^= true flips the controller flag in place and passes the new value
                // on, so true means the SMS-code form is now shown.
                activity.switchLoginMode(activity.loginController.loginPhone ^= true);
            }
        }

        @Override
        public final void onSingleClick(View view) {
            LoginActivity activity = LoginActivity.this;
            if (view.getId() == R.id.loginOrRegister) {
                // The login_type event is sent only in SMS mode: Phone when the account text
                // passes AccountInput.isPhoneNumber, otherwise Mail.
                if (activity.loginController.loginPhone) {
                    AccountTrackerEvent.send(PalmIdTracker.getInstance(activity), "login_type",
                            AccountInput.isPhoneNumber(activity.accountInput.getText()) ? "Phone" : "Mail", "login_cl");
                }
                // Login starts only with consent checked; otherwise isAgreementChecked has already
                // shown the toast.
                if (isAgreementChecked(activity)) {
                    activity.loginController.login();
                }
                return;
            }
            // platformType codes are 2 for googleLogin, 1 for facebookLogin, and thirdLoginType (7
            // or 8) for otherLogin. They select the title in showThirdPartyAuthTip and are handed
            // on to TpLoginOpenClick.
            int platformType;
            if (view.getId() == R.id.googleLogin) {
                PalmIdTracker.getInstance(activity).sendEvent("login_by_google_cl", null);
                // thirdClickTime is stamped before the consent check, so a click refused for
                // missing consent still updates it.
                activity.loginController.thirdClickTime = System.currentTimeMillis();
                if (!isAgreementChecked(activity)) {
                    return;
                }
                platformType = 2;
            } else if (view.getId() == R.id.facebookLogin) {
                PalmIdTracker.getInstance(activity).sendEvent("login_by_facebook_cl", null);
                activity.loginController.thirdClickTime = System.currentTimeMillis();
                if (!isAgreementChecked(activity)) {
                    return;
                }
                platformType = 1;
            } else if (view.getId() == R.id.otherLogin) {
                if (activity.thirdLoginType == 7) {
                    PalmIdTracker.getInstance(activity).sendEvent("login_by_line_cl", null);
                } else if (activity.thirdLoginType == 8) {
                    PalmIdTracker.getInstance(activity).sendEvent("", null);
                }
                activity.loginController.thirdClickTime = System.currentTimeMillis();
                if (!isAgreementChecked(activity)) {
                    return;
                }
                platformType = activity.thirdLoginType;
            } else {
                // The remaining ids return without the third-party dialog. bootBack reports and
                // closes, bootSkip reports and shows a notice dialog, and forgotPwd opens the
                // reset screen expecting a requestFindPwd result.
                if (view.getId() == R.id.bootBack) {
                    Bundle bundle = new Bundle();
                    bundle.putString("page", "login");
                    bundle.putString("button", "back");
                    PalmIdTracker.getInstance(activity).sendEvent("oobe_palmid_cl", bundle);
                    activity.finish();
                } else if (view.getId() == R.id.bootSkip) {
                    Bundle bundle = new Bundle();
                    bundle.putString("page", "login");
                    bundle.putString("button", "skip");
                    PalmIdTracker.getInstance(activity).sendEvent("oobe_palmid_cl", bundle);
                    PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(activity, R.style.dialog_soft_input);
                    builder.config.title = activity.getString(R.string.xn_login_note);
                    builder.config.message = activity.getString(R.string.xn_boot_success_tips);
                    builder.setPositiveButton(activity.getString(R.string.xn_got_it), new SecondaryDialogClick(activity));
                    builder.show();
                } else if (view.getId() == R.id.forgotPwd) {
                    PalmIdTracker.getInstance(activity).sendEvent("forgot_password_cl", null);
                    Intent intent = new Intent(activity, SelectResetMethodActivity.class);
                    activity.loginController.trackPage();
                    activity.startActivityForResult(intent, activity.requestFindPwd);
                }
                return;
            }
            showThirdPartyAuthTip(activity, platformType);
        }
    }

    /**
     * Returns the consent box state and shows a read-agreement toast when it is unchecked, so
     * callers only need to return on false.
     */
    public static boolean isAgreementChecked(LoginActivity LoginActivity) {
        boolean checked = LoginActivity.agreementCheck.isChecked();
        if (!checked) {
            LoginActivity.showToast(LoginActivity.getString(R.string.xn_read_agreement));
        }
        return checked;
    }

    /**
     * Asks the user to confirm opening the chosen platform. Types 1, 2, 7 and 8 map to title
     * strings that fill the xn_need_open message. Confirm hands the title and type to
     * TpLoginOpenClick, and cancel hands the title to TpLoginCancelClick. Callers in this class
     * pass only those four codes.
     */
    public static void showThirdPartyAuthTip(final LoginActivity activity, final int platformType) {
        final int titleRes;
        switch (platformType) {
            case 1:
                titleRes = R.string.xn_facebook_title;
                break;
            case 2:
                titleRes = R.string.xn_google_title;
                break;
            case 7:
                titleRes = R.string.xn_line_app_title;
                break;
            case 8:
                titleRes = R.string.xn_vk_app_title;
                break;
            default:
                titleRes = 0;
                break;
        }
        final String title = activity.getString(titleRes);

        PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(activity, R.style.dialog_soft_input);
        builder.config.title = activity.getString(R.string.xn_login_note);
        builder.config.message = FontUtils.formatText(activity.getFormattedString(R.string.xn_need_open, activity.getString(titleRes)));
        builder.setPositiveButton(activity.getString(R.string.xn_confirm), new TpLoginOpenClick(activity, title, platformType));
        builder.setNegativeButton(activity.getString(R.string.xn_cancel), new TpLoginCancelClick(activity, title));
        builder.show();
    }

    /**
     * With no custom loadingRes, the base activity's loader is used. Otherwise one non-cancelable
     * AlertDialog with that layout is built on first use and shown again on later calls, after
     * being dismissed if it is already visible.
     */
    @Override
    public final void showLoading(String message) {
        if (uiConfig.loadingRes == 0) {
            super.showLoading(message);
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (dialog == null) {
                dialog = new AlertDialog.Builder(this).create();
                // created first, so its own layout is in before the loading layout replaces it
                dialog.create();
                dialog.setContentView(uiConfig.loadingRes);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            dialog.show();
        }
    }

    /**
     * Mirrors showLoading: it defers to the base class without a custom layout, and otherwise only
     * dismisses a visible dialog, keeping it for reuse.
     */
    @Override
    public final void dismissLoading() {
        if (uiConfig.loadingRes == 0) {
            super.dismissLoading();
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final boolean shouldHideKeyboard(View view, MotionEvent event) {
        // true when the touch lands outside every input and the privacy areas
        if (!BaseActivity.isTouchInView(agreementCheck, event) && !BaseActivity.isTouchInView(agreementCheck2, event)) {
            if (captchaInput == null || !BaseActivity.isTouchInView(captchaInput.getEdit(), event)) {
                if (accountInput == null || !BaseActivity.isTouchInView(accountInput.getEdit(), event)) {
                    if (passwordInput == null || !BaseActivity.isTouchInView(passwordInput.getEdit(), event)) {
                        if ((smsCodeInput == null || !BaseActivity.isTouchInView(smsCodeInput.getEdit(), event))
                                && !BaseActivity.isTouchInView(privacyLayout, event)
                                && !BaseActivity.isTouchInView(privacyLayout2, event)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The account input may show its suggestion popup only while this window has focus.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (accountInput != null) {
            accountInput.setCanShowPopView(hasFocus);
        }
    }

    /**
     * Registration is paired with the unregister in onStop, so onSmsCodeReceived is delivered only
     * while the screen is started.
     */
    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Compares the visible window frame with the decor height; a ratio of 0.7 or more clears the
     * scroll view's focus. Example: 1600 of 2400 px visible gives 0.67, so focus stays.
     */
    @Override
    public final void onStop() {
        super.onStop();
        Rect rect = new Rect();
        Window window = this.getWindow();
        View view = window.getDecorView();
        view.getWindowVisibleDisplayFrame(rect);
        double keyboardHeight = (rect.bottom - rect.top) / (double) view.getHeight();
        if (!(keyboardHeight < 0.7)) {
            if (scrollView != null) {
                scrollView.clearFocus();
            }
        }
        // An open suggestion popup is hidden and remembered, so onResume can give focus back to
        // the account input.
        if (accountInput != null) {
            PopupWindow popupWindow = accountInput.popupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                resumeRefocus = true;
                accountInput.hidePopupWindow();
            }
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancels both controller timers and clears the controller's view reference, so the controller
     * no longer holds this activity as its view. The SMS countdown is reset as well.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (loginController != null) {
            CountdownTimer countdownTimer = loginController.countdownTimer;
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            CountdownTimer resetTimer = loginController.resetTimer;
            if (resetTimer != null) {
                resetTimer.cancel();
            }
            loginController.view = null;
        }
        if (smsCodeInput != null) {
            smsCodeInput.resetCountDown();

        }
    }

    /**
     * The action bar home arrow cancels any pending auth request and finishes; the item is still
     * passed to super.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            cancelAuthAndExit(true);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super.onBackPressed already closes the screen, so cancelAuthAndExit gets false and only
     * cancels a pending auth request.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        loginController.trackPage();
        cancelAuthAndExit(false);
    }

    /**
     * Calls onCancel on a pending auth request and logs any exception it throws, so the optional
     * finish still runs.
     */
    public final void cancelAuthAndExit(boolean finish) {
        if (authRequest != null) {
            try {
                authRequest.onCancel();
            } catch (Exception e) {
                Log.d("com.palm.id.log", Log.getStackTraceString(e));
            }
        }
        if (finish) {
            finish();
        }
    }

    /**
     * A browser redirect to a running instance arrives here and gets the same callback check that
     * onCreate applies to the launching intent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        handleAuthCallback(intent);
    }

    public final void handleAuthCallback(Intent intent) {
        Uri uri = intent.getData();
        if ("android.intent.action.VIEW".equals(intent.getAction()) && uri != null
                && TextUtils.equals("palmid", uri.getScheme()) && thirdToken != null) {
            try {
                int status = Integer.parseInt(uri.getQueryParameter("status"));
                if (status == 1) {
                    loginController.loginThirdPart(thirdType, thirdToken);
                } else {
                    Log.d("com.palm.id.log", "uri = " + uri);
                    showToast(getString(R.string.xn_net_unavailable));
                }
            } catch (Exception e) {
                Log.d("com.palm.id.log", Log.getStackTraceString(e));
                showToast(getString(R.string.xn_net_unavailable));
            }
        }
    }

    /**
     * LoginView getters that expose current form values to the controller; they read the widgets
     * directly, so initLoginViews must have run.
     */
    @Override
    public final String getAccountText() {
        return accountInput.getText();
    }

    @Override
    public final int getAccountType() {
        return accountInput.getType();
    }

    @Override
    public final String getPassword() {
        return passwordInput.getText();
    }

    @Override
    public final String getSmsCode() {
        return smsCodeInput.getText();
    }

    /**
     * SMS-form errors show only in SMS mode. The tag keeps the code text that failed, so
     * updateErrorViews hides the line once the code is edited.
     */
    @Override
    public final void onCodeError() {
        if (codeError != null) {
            if (loginController.loginPhone) {
                codeError.setVisibility(View.VISIBLE);
                codeError.setErrorText(getString(R.string.xn_code_error));
                codeError.setTag(R.id.codeInput, smsCodeInput.getText());
            }
        }
    }

    /**
     * Captcha errors in SMS mode go to codeError, keyed by the captcha text that was rejected.
     */
    @Override
    public final void onCaptchaError() {
        if (codeError != null) {
            if (loginController.loginPhone) {
                codeError.setVisibility(View.VISIBLE);
                codeError.setErrorText(getString(R.string.xn_captcha_error));
                codeError.setTag(R.id.captchaInput, captchaInput.getText());
            }
        }
    }

    /**
     * The tag is the password followed by the account, so changing either one hides the error.
     * Example: password abc and account bob give the tag abcbob.
     */
    @Override
    public final void onPwdError() {
        if (!loginController.loginPhone) {
            if (pwdError != null) {
                pwdError.setVisibility(View.VISIBLE);
                pwdError.setErrorText(getString(R.string.xn_account_pwd_error));
                pwdError.setTag(R.id.passwordInput, passwordInput.getText() + accountInput.getText());
            }
        }
    }

    /**
     * Captcha errors in password mode go to pwdError, keyed by the rejected captcha text under the
     * captchaInput tag id.
     */
    @Override
    public final void onPwdCaptchaError() {
        if (!loginController.loginPhone) {
            if (pwdError != null) {
                pwdError.setVisibility(View.VISIBLE);
                pwdError.setErrorText(getString(R.string.xn_captcha_error));
                pwdError.setTag(R.id.captchaInput, captchaInput.getText());
            }
        }
    }

    /**
     * When showError is true: in password mode it shows the error and help tip, adds the help link
     * once, and sets the limit message with the formatted remaining time. When false: it replaces
     * the recorded text with -1, clears and hides the error, and re-checks the submit button.
     */
    @Override
    @KeepMember
    public final void onPwdLimit(final long limit, boolean showError) {
        if (showError) {
            if (!loginController.loginPhone) {
                if (pwdError != null) {
                    pwdError.setVisibility(View.VISIBLE);
                }
                if (pwdHelpTip != null) {
                    pwdHelpTip.setVisibility(View.VISIBLE);
                }
            }
            // The help link is built once even outside password mode; its visibility is left to
            // updateErrorViews.
            if (pwdHelpTip != null && !pwdHelpShown) {
                appendPrivacyHelpLink(pwdHelpTip);
                pwdHelpShown = true;
            }
            if (pwdError != null) {
                pwdError.setErrorText(getFormattedString(R.string.xn_pwd_limit, TimeFormatter.formatDuration(limit)));
            }
        } else {
            if (pwdError != null) {
                pwdError.setTag(R.id.passwordInput, "-1");
                pwdError.setErrorText("");
                pwdError.setVisibility(View.GONE);
            }
            updateSubmitButton();
        }
    }

    /**
     * The frequency-limit message goes to the active form's error line, and only while
     * controller.captchaCode is null. When show is false both lines are cleared. The get-code
     * button is always refreshed because isLimitCount also gates it.
     */
    @Override
    @KeepMember
    public final void onLimitCount(final long limit, boolean show) {
        if (show) {
            if (loginController.loginPhone) {
                if (loginController.captchaCode == null && codeError != null) {
                    codeError.setErrorText(getFormattedString(R.string.xn_frequent_count, TimeFormatter.formatDuration(limit)));
                    codeError.setVisibility(View.VISIBLE);
                }
            } else {
                if (loginController.captchaCode == null && pwdError != null) {
                    pwdError.setErrorText(getFormattedString(R.string.xn_frequent_count, TimeFormatter.formatDuration(limit)));
                    pwdError.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (pwdError != null) {
                pwdError.setErrorText("");
                pwdError.setVisibility(View.GONE);
            }
            if (codeError != null) {
                codeError.setErrorText("");
                codeError.setVisibility(View.GONE);
            }

        }
        updateGetCodeButton();
    }

    /**
     * Recomputes the current mode's error line and hides the other mode's lines. An error stays
     * visible while any input still equals the text recorded in its tag, while a count limit
     * applies with no captchaCode, or, in password mode, while the controller's countdownTimer
     * runs. An untouched error has a null tag, which no text equals.
     */
    public final void updateErrorViews() {
        if (loginController.loginPhone) {
            if (codeError != null) {
                boolean showTips = captchaInput.getText().equals(codeError.getTag(R.id.captchaInput)) || smsCodeInput.getText().equals(codeError.getTag(R.id.codeInput))
                        || (loginController.captchaCode == null && loginController.isLimitCount());
                codeError.setVisibility(showTips ? View.VISIBLE : View.GONE);
            }
            if (codeHelpTip != null) {
                codeHelpTip.setVisibility(codeHelpShown ? View.VISIBLE : View.GONE);
            }
            if (pwdError != null) {
                pwdError.setVisibility(View.GONE);
            }
            if (pwdHelpTip != null) {
                pwdHelpTip.setVisibility(View.GONE);
            }
        } else {
            if (pwdError != null) {
                boolean showTips = captchaInput.getText().equals(pwdError.getTag(R.id.captchaInput)) || (passwordInput.getText()+accountInput.getText()).equals(pwdError.getTag(R.id.passwordInput))
                        || (loginController.countdownTimer != null && loginController.countdownTimer.running)
                        || (loginController.captchaCode == null && loginController.isLimitCount());
                pwdError.setVisibility(showTips ? View.VISIBLE : View.GONE);
            }

            // Help tips follow their one-time flags rather than the error state, so a tip stays
            // visible in its mode once it has been shown.
            if (pwdHelpTip != null) {
                pwdHelpTip.setVisibility(pwdHelpShown ? View.VISIBLE : View.GONE);
            }
            if (codeError != null) {
                codeError.setVisibility(View.GONE);
            }
            if (codeHelpTip != null) {
                codeHelpTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * SMS mode needs a type 3 account to pass PhoneUtils.isValidPhone and a code of at least 4
     * characters. Password mode needs a non-empty password and no running countdownTimer, and an
     * account of neither type 3 nor 2 needs more than 3 characters. In either mode, a count limit
     * with no captchaCode or a visible captcha under 4 characters disables the button.
     */
    public final void updateSubmitButton() {
        boolean enable = false;
        if (loginController.loginPhone) {
            Boolean b = accountInput.getType() == 3 ? PhoneUtils.isValidPhone(accountInput.getText()) : accountInput.getText().matches("");
            enable = b && smsCodeInput.getText().length() >= 4;
            if (loginController.captchaCode == null && loginController.isLimitCount()) {
                enable = false;
            }
        } else {
            if (accountInput.getType() == 3) {
                enable = PhoneUtils.isValidPhone(accountInput.getText()) && passwordInput.getText().length() > 0 && (loginController.countdownTimer == null || !loginController.countdownTimer.running);
            } else if (accountInput.getType() == 2) {
                enable = accountInput.getText().matches("") && passwordInput.getText().length() > 0 && (loginController.countdownTimer == null || !loginController.countdownTimer.running);
            } else {
                enable = accountInput.getText().length() > 3 && passwordInput.getText().length() > 0 && (loginController.countdownTimer == null || !loginController.countdownTimer.running);
            }
            if (loginController.captchaCode == null && loginController.isLimitCount()) {
                enable = false;
            }
        }
        if (captchaInput.getVisibility() == View.VISIBLE && captchaInput.getText().length() < 4) {
            enable = false;
        }
        if (loginButton != null) {
            loginButton.setEnabled(enable);
        }
    }

    /**
     * The get-code button stays off while the SMS countdown runs or a count limit applies.
     * Otherwise a type 3 account must pass PhoneUtils.isValidPhone, and a visible captcha must
     * hold at least 4 characters.
     */
    public final void updateGetCodeButton() {
        boolean enable = false;
        if (!smsCodeInput.counting && (!loginController.isLimitCount())) {
            if (accountInput.getType() == 3) {
                enable = PhoneUtils.isValidPhone(accountInput.getText());
            } else {
                enable = accountInput.getText().matches("");
            }
            if (captchaInput.getVisibility() == View.VISIBLE) {
                enable = (captchaInput.getText().length() >= 4) && enable;
            }
        }
        smsCodeInput.setGetCodeEnable(enable);
    }

    @Override
    public final void resetCaptcha() {
        captchaInput.setImageResource(R.drawable.xn_reduction);
    }

    /**
     * Showing a captcha adds its 4-character rule, so both buttons are re-evaluated. The
     * pic_verify_show event is sent only when controller.captchaCode is null.
     */
    @Override
    public final void onCaptchaLoaded(Bitmap bitmap, final String imgPath) {
        captchaInput.setImageBitmap(bitmap);
        captchaInput.setVisibility(View.VISIBLE);
        if (loginController.captchaCode == null) {
            PalmIdTracker.getInstance(this).sendEvent("pic_verify_show", null);
        }
        updateGetCodeButton();
        updateSubmitButton();
    }

    @Override
    public final boolean isCaptchaVisible() {
        return captchaInput.getVisibility() == View.VISIBLE;
    }

    @Override
    public final String getCaptchaText() {
        return captchaInput.getText();
    }

    /**
     * Restarts the countdown and blocks the get-code button. For a type 3 account sms_req_count is
     * incremented, starting from 1 when unset, so the first send stores 2; onLoginSuccess resets
     * it to 1.
     */
    @Override
    public final void onSmsSent() {
        showToast(getString(R.string.xn_sent));
        smsCodeInput.resetCountDown();
        smsCodeInput.startCountDown();
        smsCodeInput.setGetCodeEnable(false);
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("AccountPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (accountInput.getType() == 3) {
            int smsCount = sharedPreferences.getInt("sms_req_count", 1);
            editor = sharedPreferences.edit();
            editor.putInt("sms_req_count", smsCount + 1);
        }
        //该函数是当前的系统时间（当前时间）
        long t1 = System.currentTimeMillis();
        // A single editor carries both writes and is applied once; key_login_count feeds
        // resumeCountDown in initLoginViews.
        if (editor == null) {
            editor = sharedPreferences.edit();
        }
        editor.putLong("key_login_count", t1);
        editor.apply();
    }

    /**
     * Falls back to ExternalCall when there is no source parameter; used for the entry event and
     * for history tracking.
     */
    public final String getLoginSource() {
        loginController.trackPage();
        String source = getParamValue("source");
        return TextUtils.isEmpty(source) ? "ExternalCall" : source;
    }

    /**
     * Runs only when the account field is empty. It reads the last login record from
     * last_login_req: type 0 is an account login with its account text and an SMS flag, a positive
     * type marks a third-party platform, and no record gives -1. A JSON error returns before any
     * field is filled.
     */
    @Override
    public final void fillAccountFromHistory() {
        accountInput.setCc(loginController.getCountryCodeText());
        if (TextUtils.isEmpty(accountInput.getText())) {
            int type;
            String account;
            int smsCount;
            try {
                String history = getApplicationContext().getSharedPreferences("AccountPrefs", MODE_PRIVATE).getString("last_login_req", "");
                if (history.length() > 0) {
                    JSONObject jso = new JSONObject(history);
                    type = jso.getInt("");
                    if (type == 0) {
                        account = jso.getString("");
                        smsCount = jso.getInt("");
                    } else {
                        account = "";
                        smsCount = 0;
                    }
                    PalmIdTracker.getInstance(this).trackLoginShow(getLoginSource(), type == 0 ? account.contains("@") ?
                            "" : (smsCount == 0 ? "" : "") : type == 1 ? "" : type == 2 ? "" : "");
                } else {
                    PalmIdTracker.getInstance(this).trackLoginShow(getLoginSource(), null);
                    type = -1;
                    account = "";
                    smsCount = 0;
                }
            } catch (Exception e) {
                return;
            }

            // For third-party history, a marker appears beside the matching button: googleH for 2,
            // facebookH for 1 when supported (GONE otherwise), and otherH when the type equals
            // thirdLoginType.
            if (type > 0) {
                View googleH = findViewById(R.id.googleH);
                if (googleH != null) {
                    googleH.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
                }
                View facebookH = findViewById(R.id.facebookH);
                if (facebookH != null) {
                    facebookH.setVisibility(LoginThird.isFbSupport(this) ? (type == 1 ? View.VISIBLE : View.INVISIBLE) : View.GONE);

                }
                View otherH = findViewById(R.id.otherH);
                if (otherH != null) {
                    otherH.setVisibility(type == thirdLoginType ? View.VISIBLE : View.INVISIBLE);
                }
            }

            // An account with a dash and no @ is stored as country code and number. Example:
            // 234-8012345678 sets countryCode to 234 and the text to 8012345678. Other accounts
            // are filled in only when phone-only mode is off.
            if (type == 0 && account.length() > 0) {
                if (account.contains("-") && !account.contains("@")) {
                    final String[] acc = account.split("-");
                    loginController.countryCode = acc[0];
                    accountInput.setCc(loginController.getCountryCodeText());
                    accountInput.setText(acc[1]);
                } else {
                    if (!isOnlyPhoneAuth()) {
                        accountInput.setText(account);
                    }
                }
                // An SMS flag of 1 flips the login mode once; in phone-only mode the mode is left
                // alone.
                if (smsCount == 1 && !isOnlyPhoneAuth()) {
                    switchLoginMode(loginController.loginPhone ^= true);
                }
            }
        }
    }

    @Override
    public final Context getContext() {
        return this;
    }

    /**
     * Phone-only when the auth request's param asks for it, or else when PalmID.getInstance
     * returns a PalmSdkClient whose authParam asks for it. Any other instance or a null param
     * gives false.
     */
    public final boolean isOnlyPhoneAuth() {
        VelbeLorRequest request = authRequest;
        if (request != null && request.getAuthParam().isOnlyPhoneNum()) {
            return true;
        }
        PalmID palmID = PalmID.getInstance(this);
        VelbeLorParam authParam = palmID instanceof PalmSdkClient ? ((PalmSdkClient) palmID).authParam : null;
        return authParam != null && authParam.isOnlyPhoneNum();
    }

    /**
     * true shows the SMS form and false the password form. INVISIBLE keeps the space of both
     * inputs in the layout. Each switch sends a click event, plus a relogin event when
     * loginTimeout is set.
     */
    public final void switchLoginMode(boolean login) {
        boolean loginTimeout = loginController.loginTimeout;
        if (login) {
            if (loginTimeout) {
                PalmIdTracker.getInstance(this).sendEvent("relogin_by_sms_show", null);
            }
            PalmIdTracker.getInstance(this).sendEvent("login_by_sms_cl", null);
            passwordInput.setVisibility(View.INVISIBLE);
            smsCodeInput.setVisibility(View.VISIBLE);
            if (isOnlyPhoneAuth()) {
                accountInput.editText.setHint(R.string.xn_phone_num);
                accountInput.editText.setInputType(InputType.TYPE_CLASS_PHONE);
                accountInput.editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            } else {
                accountInput.setSupportUserName(false);
                accountInput.setHint(getString(R.string.xn_email_phone_hint));
            }
            if (forgotPwdView != null) {
                forgotPwdView.setVisibility(View.INVISIBLE);
            }
            if (loginButton != null) {
                loginButton.setText(getString(R.string.xn_login_or_register));
            }
            if (switchModeButton != null) {
                switchModeButton.setText(getString(R.string.xn_login_by_pwd));
            }

            SignUtils.setPasswordMode(false, this);
        } else {
            if (loginTimeout) {
                PalmIdTracker.getInstance(this).sendEvent("relogin_by_password_show", null);
            }
            PalmIdTracker.getInstance(this).sendEvent("login_by_password_cl", null);
            passwordInput.setVisibility(View.VISIBLE);
            smsCodeInput.setVisibility(View.INVISIBLE);
            accountInput.setSupportUserName(true);
            accountInput.setHint(getString(R.string.xn_account_hint));
            if (forgotPwdView != null) {
                forgotPwdView.setVisibility(View.VISIBLE);
            }
            if (loginButton != null) {
                loginButton.setText(getString(R.string.xn_login));
            }
            if (switchModeButton != null) {
                switchModeButton.setText(getString(R.string.xn_login_by_code));
            }
            // The password form fetches a captcha when the controller has neither a captchaCode
            // nor a ticket.
            if (loginController.captchaCode == null && loginController.ticket == null) {
                Log.d("com.palm.id.log", "pwd x acquireCaptcha");
                loginController.refreshCaptcha(null);
            }

            SignUtils.setPasswordMode(true, this);
        }
        // Ends by refreshing the three derived states, since all of them depend on loginPhone.
        accountInput.setLogoColor(false);
        updateSubmitButton();
        updateErrorViews();
        updateGetCodeButton();
    }

    /**
     * Builds the help text followed by a link that opens PrivacyCenterActivity; the link starts
     * after the help text and its added space. Example: a 10-character help string gives a start
     * of 11, so a 9-character link spans 11 to 20.
     */
    public final void appendPrivacyHelpLink(TextView help) {
        String helpString = getString(R.string.xn_login_help) + " ";
        String seeString = getString(R.string.xn_view_help);
        SpannableString tips = new SpannableString(TextJoiner.join(helpString, seeString));

        int loginHelpLength = helpString.length();
        try {
            tips.setSpan(new LinkSpan(this, new LinkSpan.Listener() {
                @Override
                public final void onClick() {
                    Activity activity = LoginActivity.this;
                    activity.startActivity(new Intent(activity, PrivacyCenterActivity.class));
                }
            }), loginHelpLength, loginHelpLength + seeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
        }

        help.setText(tips);
        help.setMovementMethod(ClickMovement.getMovement());
    }

    /**
     * Clears contentReady first so onResume and state saving stop touching the form. With the
     * finish flag set, the result is OK; a pending auth request gets user_info and token_info
     * bundles and a success event, then is cleared so a later cancel cannot reach it. Without the
     * flag the user center opens with CLEAR_TOP. The screen finishes in both cases.
     */
    public final void completeLogin() {
        contentReady = false;
        if (loginController.finish) {
            setResult(RESULT_OK);

            if (authRequest != null) {
                AccountManager accountManager = AccountManager.Holder.INSTANCE;
                AccountRes accountRes = accountManager.getAccount(LoginActivity.this);
                Bundle bundle = new Bundle();
                try {
                    if (accountRes != null) {
                        JSONObject jso = new JSONObject();
                        jso.put("nickName", accountRes.nickname);
                        jso.put("userName", accountRes.username);
                        jso.put("avatarUrl", accountRes.avatarUrl);
                        bundle.putString("user_info", jso.toString());
                        // linked_id is the hash code of the account id written as decimal text,
                        // not the id itself.
                        bundle.putString("linked_id", String.valueOf(accountRes.xuanniaoId.hashCode()));
                        bundle.putString("linked_pkg", LoginActivity.this.getPackageName());
                        bundle.putString("linked_bd", FontUtils.getBrand());
                    }

                    // Token fields are written even when no account is stored; a missing config
                    // gives empty token strings.
                    JSONObject jsonObject = new JSONObject();
                    accountManager.loadConfig(LoginActivity.this);
                    Config config = accountManager.getConfig();
                    jsonObject.put("access_token", config != null ? config.token : "");
                    accountManager.loadConfig(LoginActivity.this);
                    config = accountManager.getConfig();
                    jsonObject.put("refresh_token", config != null ? config.refreshToken : "");
                    jsonObject.put("open_id", accountRes != null ? accountRes.openId : null);
                    bundle.putString("token_info", jsonObject.toString());
                } catch (Exception e) {
                    Log.d("com.palm.id.log", Log.getStackTraceString(e));
                }

                Bundle map = new Bundle();
                AuthResultHelper.fillResult(authRequest, map);
                map.putString("ti_s_result", "success");
                EventTracker eventTracker = new EventTracker("sdk_auth_result", 7710);
                eventTracker.addExtras(map);
                eventTracker.report();
                authRequest.setResult(bundle);
                authRequest = null;
            }
        } else {
            Intent intent = new Intent(this, UserCenterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            String source = getParamValue("source");
            // The setting_entrance_cl event is sent only when the screen was opened with source
            // Settings.
            if ("Settings".equals(source)) {
                PalmIdTracker.getInstance(this).sendEvent("setting_entrance_cl", null);
            }
        }
        finish();
    }

    /**
     * A login finished elsewhere while this screen was paused closes it here. The account input
     * regains focus only when it already has focus, is type 2, and onStop had hidden its popup.
     */
    @Override
    public final void onResume() {
        if (contentReady) {
            if (getApplicationContext().getSharedPreferences("AccountPrefs", MODE_PRIVATE).getBoolean("is_logged_in", false)) {
                completeLogin();
            }
            if (accountInput != null) {
                if (accountInput.getEdit().hasFocus() && (accountInput.getType() == 2) && resumeRefocus) {
                    resumeRefocus = false;
                    accountInput.requestInputFocus();
                }
            }
        }
        super.onResume();
    }

    /**
     * Dispatches on request codes. A country pick saves the code and English name to the
     * controller, the input and the preferences. requestComplete finishes the login, requestExit
     * closes, requestReinit rebuilds the form, a successful password reset prefills the returned
     * phone or email, and 60001 refreshes the header title.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.debugWithTag("onActivityResult requestCode = " + requestCode + ", " + resultCode, "com.palm.id.log");
        if (requestCode == requestCountry) {
            if (resultCode == RESULT_OK) {
                loginController.countryCode = data.getStringExtra("key_cc");
                // The English name is looked up only after the country list has loaded into the
                // controller.
                if (loginController.countryData != null) {
                    loginController.countryName = CountryData.getEnName(this, data.getStringExtra("key_name"), loginController.countryData.countries);
                }
                AccountTrackerEvent.send(PalmIdTracker.getInstance(this), "country", loginController.getCountryCode(), "");
                accountInput.setCc(loginController.getCountryCodeText());
                SharedPreferences account = getApplicationContext().getSharedPreferences("AccountPrefs", MODE_PRIVATE);
                final String countryCode = loginController.getCountryCode();
                SharedPreferences.Editor edit = account.edit();
                edit.putString("country_code", countryCode);
                edit.putString("country_name", loginController.countryName);
                edit.apply();
            }
        } else if (requestCode == 9001) {
        } else if (requestCode == requestComplete) {
            completeLogin();
        } else if (requestCode == requestExit) {
            finish();
        } else if (requestCode == requestReinit) {
            initLoginViews();
        } else if (requestFindPwd == requestCode) {
            if (resultCode == RESULT_OK) {
                showToast(getString(R.string.xn_find_pwd_success));
                if (data != null) {
                    String phone = data.getStringExtra("phone");
                    String email = data.getStringExtra("email");
                    // When both a phone and an email come back, the email is set last and stays in
                    // the field.
                    if (!TextUtils.isEmpty(phone)) {
                        accountInput.setText(phone);
                    }

                    if (!TextUtils.isEmpty(email)) {
                        accountInput.setText(email);
                    }
                }
            }
        } else {
            if (requestCode == 60001) {
                if (resultCode == RESULT_OK) {
                    TextView textView = findViewById(R.id.noteTitle);
                    textView.setText(FontUtils.formatText(getString(R.string.xn_login_app)));
                }
            }
        }
    }

    /**
     * Making the captcha visible adds its length rule, so both buttons are re-evaluated right
     * away.
     */
    @Override
    public final void showCaptcha() {
        captchaInput.setVisibility(View.VISIBLE);
        updateGetCodeButton();
        updateSubmitButton();
    }

    /**
     * Stores the type and token for handleAuthCallback, then opens the auth-bind page in a
     * browser. ServerEnv.type 1 or 2 picks the test host, 3 the pre host, and any other value
     * production, which is passed to DomainConfig.getDomain. The query carries authType,
     * authToken, clientId and the package name. Any failure to start shows a browser-unavailable
     * toast.
     */
    @Override
    public final void openAuthPage(int thirdType, String deviceId) {
        this.thirdType = thirdType;
        this.thirdToken = deviceId;
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // The intent is bound to that browser package only when SignUtils.isChromeAvailable is
            // true; otherwise the system picks a handler.
            if (SignUtils.isChromeAvailable(LoginActivity.this)) {
                i.setPackage("com.android.chrome");
            }
            int env = ServerEnv.type;
            i.setData(Uri.parse(DomainConfig.getDomain(env != 1 && env != 2
                    ? env == 3 ? "https://pre-auth-account.example" : "https://auth-account.example"
                    : "https://test-auth-account.example", true)
                    + "/auth-page/authBind?actionType=0&authType=" + thirdType
                    + "&authToken=" + deviceId
                    + "&clientId=" + SdkConfig.Holder.INSTANCE.moduleName
                    + "&pkgName=" + getPackageName()));
            startActivity(i);
        } catch (Exception e) {
            showToast(getString(R.string.xn_browser_unavailable));
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
        }
    }

    /**
     * A type of usage picks the user agreement title and usageUrl; any other type shows the
     * privacy policy title and privacyUrl.
     */
    @Override
    public final void showPolicy(PolicyRes res, String type) {
        int titleRes;
        String url;
        if ("usage".equals(type)) {
            titleRes = R.string.xn_user_agreement;
            url = res.usageUrl;
        } else {
            titleRes = R.string.xn_privacy_policy;
            url = res.privacyUrl;
        }
        WebViewActivity.start(LoginActivity.this, titleRes, url);
    }

    /**
     * The help link is built on the first call only, and the tip is made visible on every call.
     */
    @Override
    public final void showCodeHelp() {
        if (codeHelpTip != null) {
            if (!codeHelpShown) {
                appendPrivacyHelpLink(codeHelpTip);
                codeHelpShown = true;
            }
            codeHelpTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Notice dialog for a monthly limit; no listener is attached to its confirm button.
     */
    @Override
    public final void showLimitMonthDialog() {
        PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(LoginActivity.this
                , R.style.dialog_soft_input);
        builder.config.title = getString(R.string.xn_frequent_operation);
        builder.config.message = getString(R.string.xn_limit_month);
        builder.setPositiveButton(getString(R.string.xn_confirm), null);

        builder.show();
    }

    /**
     * Notice dialog for a daily limit, built the same way as the monthly one.
     */
    @Override
    public final void showLimitDayDialog() {
        PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(LoginActivity.this, R.style.dialog_soft_input);
        builder.config.title = getString(R.string.xn_frequent_operation);
        builder.config.message = getString(R.string.xn_limit_day);
        builder.setPositiveButton(getString(R.string.xn_confirm), null);

        builder.show();
    }

    /**
     * EventBus subscriber, live between onStart and onStop. In SMS mode it fills the received code
     * only while the countdown runs, then starts a login when the consent box is checked.
     */
    @Subscribe
    public void onSmsCodeReceived(SmsCodeEvent codeEvent) {
        Log.d("com.palm.id.log", "onSmsCodeReceived LoginActivity");
        if (loginController != null && loginController.loginPhone) {
            if (smsCodeInput != null && smsCodeInput.counting) {
                smsCodeInput.setText(codeEvent.code);
                PalmIdTracker.getInstance(this).trackLoginAutofillPage("LoginActivity");
            }
            if (agreementCheck.isChecked()) {
                loginController.login();
            }
        }
    }

    /**
     * Turns the freeze end time into the minutes and seconds left. Example: 125 s ahead gives 2
     * min 5 s, and a time already past gives 0 and 0. After the dialog it raises the password
     * error and shows the help tip with its link.
     */
    @Override
    public final void onFrozen(long untilAt) {
        long restrictSeconds = (untilAt - System.currentTimeMillis()) / 1000;
        int minutes = 0;
        int enduringSeconds = 0;
        if (restrictSeconds > 0) {
            minutes = (int) (restrictSeconds / 60);
            enduringSeconds = (int) (restrictSeconds % 60);
        }

        PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(LoginActivity.this
                , R.style.dialog_soft_input);
        builder.config.message = getString(R.string.xn_frozen_tips, minutes, enduringSeconds);
        builder.setPositiveButton(getString(R.string.xn_confirm), null);
        builder.show();

        onPwdError();
        if (pwdHelpTip != null) {
            if (!pwdHelpShown) {
                appendPrivacyHelpLink(pwdHelpTip);
                pwdHelpShown = true;
            }
            pwdHelpTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls completeLogin, which finishes the screen, and then keeps going with follow-up work.
     * That work is an account sync with notify and is_login set, resetting sms_req_count to 1,
     * marking brand consent when FontUtils.needBrandAgreement is false, reporting login_success
     * with stored policy versions, and posting a sync-settings connect task.
     */
    @Override
    public final void onLoginSuccess(LoginRes res) {
        AccountManager accountManager = AccountManager.Holder.INSTANCE;
        accountManager.getAccount(loginController.getActivity());
        accountManager.getAccount(loginController.getActivity());
        accountManager.loadConfig(this);
        accountManager.getConfig();
        loginController.trackPage();
        completeLogin();
        Bundle bundle = new Bundle();
        bundle.putBoolean("notify", true);
        bundle.putBoolean("is_login", true);
        m0_2.b();
        AccountSyncHelper.sync(this, bundle);
        Context applicationContext = getApplicationContext();
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("AccountPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("sms_req_count", 1);
        if (!FontUtils.needBrandAgreement) {
            editor.putBoolean("have_agree_brand", true);
        }
        editor.apply();
        PalmIdTracker.getInstance(this);
        PalmIdTracker.setHashedPassword(res.account.xuanniaoId);
        SharedPreferences extPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        String extPrivacyVersion = extPreferences.getString("ext_privacy_policy_version", "");
        String extAgreementVersion = extPreferences.getString("ext_user_agreement_version", "");
        String extDeveloperVersion = extPreferences.getString("ext_developer_policy_version", "");
        PalmIdTracker tracker = PalmIdTracker.getInstance(this);
        String privacyVersion = sharedPreferences.getString("privacy_version",
                applicationContext.getString(R.string.xn_privacy_version));
        String agreementVersion = sharedPreferences.getString("user_agreement_version",
                applicationContext.getString(R.string.xn_user_agreement_version));
        Bundle versionBundle = new Bundle();
        versionBundle.putString("", privacyVersion);
        versionBundle.putString("", agreementVersion);
        versionBundle.putString("", extPrivacyVersion);
        versionBundle.putString("", extAgreementVersion);
        versionBundle.putString("", extDeveloperVersion);
        tracker.sendEvent("login_success", versionBundle);
        Context syncContext = getApplicationContext();
        try {
            // SdkContextHolder.instance is created lazily with the application context. Any
            // failure in this chain is logged and leaves the finished login untouched.
            if (SdkContextHolder.instance == null) {
                SdkContextHolder.instance = new SdkContextHolder(syncContext);
            }
            SdkContextHolder syncClient = SdkContextHolder.instance;
            String packageName = syncContext.getPackageName();
            SyncSettingCallback callback = new SyncSettingCallback();
            Handler handler = syncClient.handler;
            SyncTask syncTask = new SyncTask(syncClient, packageName, callback);
            handler.post(new ConnectTask(syncClient, syncTask));
        } catch (Exception e) {
            Log.d("com.palm.id.log", Log.getStackTraceString(e));
        }
    }

    /**
     * Saves the account, then downloads the avatar on a new thread into OriPicture/avatar under
     * the app directory, syncing with notify false when ImageDownloader calls back. Without a
     * usable URL or files directory, the callback runs at once with a null path.
     */
    @Override
    public final void onAccountLoaded(final AccountRes res) {
        if (res != null) {
            AccountManager.Holder.INSTANCE.saveAccount(this, res);
            String avatarUrl = res.avatarUrl;
            ImageLoader.Callback callback = new ImageLoader.Callback() {
                @Override
                public final void onLoaded(String path) {
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("notify", false);
                    Context context = LoginActivity.this.getApplicationContext();
                    m0_2.b();
                    AccountSyncHelper.sync(context, bundle);
                }
            };
            if (TextUtils.isEmpty(avatarUrl) || avatarUrl.lastIndexOf("/") == -1 || getFilesDir() == null) {
                callback.onLoaded(null);
            } else {
                final String filename = avatarUrl.substring(avatarUrl.lastIndexOf("/"));
                final File dir = new File(AppDirs.getAppDir(this).getAbsolutePath() + "/OriPicture/avatar");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                final String path = dir.getPath() + "/" + filename;
                new Thread(new ImageDownloader(null, avatarUrl, path, callback)).start();
            }
        }
    }

    /**
     * Immutable snapshot of the XNLoginUI style. The boolean flags toggle action bar parts and the
     * dialog layout. The int fields are resource ids where 0 means unset, and the extra agreement
     * links appear only when all four agreement and privacy ids are non-zero.
     */
    public static final class LoginUiConfig {
        public final boolean showBackButton;
        public final boolean showFaqButton;
        public final int titleRes;
        public final int loadingRes;
        public final boolean showDialogStyle;
        public final int extAgreementRes;
        public final int extAgreementUrl;
        public final int extPrivacyRes;
        public final int extPrivacyUrl;
        public final int extDeveloperRes;
        public final int extDeveloperUrl;

        public LoginUiConfig(boolean showBackButton, boolean showFaqButton, int titleRes, int loadingRes,
                             boolean showDialogStyle, int extAgreementRes, int extAgreementUrl, int extPrivacyRes,
                             int extPrivacyUrl, int extDeveloperRes, int extDeveloperUrl) {
            this.showBackButton = showBackButton;
            this.showFaqButton = showFaqButton;
            this.titleRes = titleRes;
            this.loadingRes = loadingRes;
            this.showDialogStyle = showDialogStyle;
            this.extAgreementRes = extAgreementRes;
            this.extAgreementUrl = extAgreementUrl;
            this.extPrivacyRes = extPrivacyRes;
            this.extPrivacyUrl = extPrivacyUrl;
            this.extDeveloperRes = extDeveloperRes;
            this.extDeveloperUrl = extDeveloperUrl;
        }
    }
}
