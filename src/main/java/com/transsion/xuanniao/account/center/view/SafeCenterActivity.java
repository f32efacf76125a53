/*
 * Shows the account's bound phone, email, emergency contact and password state, and opens the
 * screen that changes each. Every entry requires that the account has a password, otherwise a tip
 * to set one is shown; the password entry then opens SetPwdActivity directly, while the others
 * first open VerifyPwdActivity. onActivityResult chains each successful verification (1001, 1003,
 * 1005, 1007) to its management screen, and that screen's success refreshes the account or
 * emergency contact and the labels. The account and contact live in SafeCenterPresenter's fields,
 * which this activity reads and replaces directly and keeps across instance-state saves.
 */
package com.transsion.xuanniao.account.center.view;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.work.impl.model.AccountTrackerEvent;

import app.analytics.PalmIdTracker;
import base.BaseActivity;
import util.TimeFormatter;
import widget.OnSingleClickListener;
import app.account.presenter.SafeCenterPresenter;
import app.account.presenter.SafeCenterView;
import account.AccountManager;
import sync.AccountSyncHelper;
import tips.PwdTipHelper;

import com.google.android.gms.common.internal.m0_2;
import com.google.gson.Gson;
import com.transsion.palmsdk.VelbeLorParam;
import com.transsion.palmsdk.PalmID;
import com.transsion.palmsdk.c_2;
import com.transsion.widgetslib.view.OverBoundNestedScrollView;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.bind.contact.view.ManageEmergencyContactActivity;
import com.transsion.xuanniao.account.bind.email.view.ManageEmailActivity;
import com.transsion.xuanniao.account.bind.phone.view.ManagePhoneActivity;
import com.transsion.xuanniao.account.bind.third.view.TripartiteListActivity;
import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.EmergencyListRes;
import com.transsion.xuanniao.account.pwd.view.SetPwdActivity;
import com.transsion.xuanniao.account.pwd.view.VerifyPwdActivity;

import java.io.Serializable;
import java.util.HashMap;

public class SafeCenterActivity
    extends BaseActivity
    implements SafeCenterView
{

    public static final int DEFAULT_INDEX = 0;

    /**
     * Request codes for the management screens reached after verification; each is one above the
     * verification code that leads to it, e.g. 1003 leads to 1004 for email.
     */
    public final int bindPhoneRequestCode = 1002;
    public final int bindEmailRequestCode = 1004;
    public final int emergencyRequestCode = 1006;
    public final int thirdPartyRequestCode = 1008;

    public SafeCenterPresenter safeCenterPresenter;
    /**
     * Wraps phone numbers and emails as left-to-right text so they keep their order in
     * right-to-left layouts.
     */
    public BidiFormatter bidiFormatter;

    @Override
    public final Context getActivityContext() {
        return this;
    }

    /**
     * A null response leaves all labels unchanged; an empty phone or email shows the unbound text,
     * otherwise the formatted value, and the password row reads change or set depending on
     * existPassword.
     */
    public final void updateAccountInfo(AccountRes res) {
        if (res != null) {
            ((TextView) findViewById(R.id.phone)).setText(TextUtils.isEmpty(res.phone) ?
                    getString(R.string.xn_unbind) : bidiFormatter.unicodeWrap(TimeFormatter.formatPhone(res.phone), TextDirectionHeuristics.LTR));
            ((TextView) findViewById(R.id.email)).setText(TextUtils.isEmpty(res.email) ?
                    getString(R.string.xn_unbind) : bidiFormatter.unicodeWrap(TimeFormatter.formatEmail(res.email), TextDirectionHeuristics.LTR));
            ((TextView) findViewById(R.id.pwdLabel)).setText(getString(res.existPassword ? R.string.xn_pwd_change : R.string.xn_set_pwd));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_safe_center);

        safeCenterPresenter = new SafeCenterPresenter();
        safeCenterPresenter.view = this;
        // A null account here makes every entry show the set-password tip.
        safeCenterPresenter.account = AccountManager.Holder.INSTANCE.getAccount(this);

        ActionBar actionBar = getActionBar();
        actionBar.setTitle(getString(R.string.xn_safe_center));
        actionBar.setDisplayHomeAsUpEnabled(true);
        SecurityItemClickListener snl = new SecurityItemClickListener();
        findViewById(R.id.phoneL).setOnClickListener(snl);
        findViewById(R.id.emailL).setOnClickListener(snl);
        findViewById(R.id.emergencyContactL).setOnClickListener(snl);
        findViewById(R.id.pwdL).setOnClickListener(snl);
        findViewById(R.id.thirdL).setOnClickListener(snl);

        PalmID palmID = PalmID.getInstance(this);
        VelbeLorParam authParam;
        // Only a c_2 instance supplies the param; with no param both third-party rows stay
        // visible.
        if (palmID instanceof c_2) {
            authParam = ((c_2) palmID).param;
        } else {
            authParam = null;
        }
        // A param that turns off third-party login hides the login method section and the
        // third-party entry.
        if (authParam != null && !authParam.isShowTPLogin()) {
            findViewById(R.id.loginML).setVisibility(View.GONE);
            findViewById(R.id.thirdL).setVisibility(View.GONE);
        }

        OverBoundNestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.init();
        // Must be assigned before updateAccountInfo, which uses it whenever a phone or email is
        // present.
        bidiFormatter = BidiFormatter.getInstance();
        updateAccountInfo(safeCenterPresenter.account);
        safeCenterPresenter.loadContacts();
    }

    /**
     * Each row sends its own tracking event first, then checks that the account has a password.
     */
    public final class SecurityItemClickListener extends OnSingleClickListener {
        @Override
        public final void onSingleClick(View v) {
            if (v.getId() == R.id.phoneL) {
                PalmIdTracker.getInstance(SafeCenterActivity.this).sendEvent("bind_phone_cl", null);
                if ((safeCenterPresenter.account != null && safeCenterPresenter.account.existPassword)) {
                    Intent intent = new Intent(SafeCenterActivity.this, VerifyPwdActivity.class);
                    intent.putExtra("source", "BP");
                    // The verification screen gets a source tag, whether a phone or email is
                    // bound, an operation string resource id and the username.
                    intent.putExtra("havePhoneOrEmail", safeCenterPresenter.hasContactInfo());
                    intent.putExtra("operation", R.string.xn_bind_phone);
                    intent.putExtra("accountId", safeCenterPresenter.getUsername());
                    // The result comes back as 1001, which leads on to ManagePhoneActivity.
                    startActivityForResult(intent, 1001);
                } else {
                    PwdTipHelper.showTips(SafeCenterActivity.this, getString(R.string.xn_safe_set_pwd_tips), "security");
                }
            } else if (v.getId() == R.id.emailL) {
                PalmIdTracker.getInstance(SafeCenterActivity.this).sendEvent("bind_mail_cl", null);
                if ((safeCenterPresenter.account != null && safeCenterPresenter.account.existPassword)) {
                    Intent intent = new Intent(SafeCenterActivity.this, VerifyPwdActivity.class);
                    intent.putExtra("source", "BE");
                    intent.putExtra("havePhoneOrEmail", safeCenterPresenter.hasContactInfo());
                    intent.putExtra("operation", R.string.xn_bind_email);
                    intent.putExtra("accountId", safeCenterPresenter.getUsername());
                    // Returns as 1003, leading on to ManageEmailActivity.
                    startActivityForResult(intent, 1003);
                } else {
                    PwdTipHelper.showTips(SafeCenterActivity.this, getString(R.string.xn_safe_set_pwd_tips), "security");
                }
            } else if (v.getId() == R.id.emergencyContactL) {
                PalmIdTracker.getInstance(SafeCenterActivity.this).sendEvent("emergency_information_cl", null);
                if ((safeCenterPresenter.account != null && safeCenterPresenter.account.existPassword)) {
                    Intent intent = new Intent(SafeCenterActivity.this, VerifyPwdActivity.class);
                    intent.putExtra("source", "BC");
                    intent.putExtra("havePhoneOrEmail", safeCenterPresenter.hasContactInfo());
                    intent.putExtra("operation", R.string.xn_add_to_account);
                    intent.putExtra("accountId", safeCenterPresenter.getUsername());
                    // Returns as 1005, leading on to ManageEmergencyContactActivity.
                    startActivityForResult(intent, 1005);
                } else {
                    PwdTipHelper.showTips(SafeCenterActivity.this, getString(R.string.xn_safe_set_pwd_tips), "security");
                }
            } else if (v.getId() == R.id.pwdL) {
                PalmIdTracker.getInstance(SafeCenterActivity.this).sendEvent("modify_password_cl", null);
                if ((safeCenterPresenter.account != null && safeCenterPresenter.account.existPassword)) {
                    Intent intent = new Intent(SafeCenterActivity.this, SetPwdActivity.class);
                    // The password change opens without verification and without a result, so this
                    // screen's labels are not refreshed from it.
                    intent.putExtra("setPwdType", 2);
                    startActivity(intent);
                } else {
                    PwdTipHelper.showTips(SafeCenterActivity.this, getString(R.string.xn_safe_set_pwd_tips), "security");
                }
            } else if (v.getId() == R.id.thirdL) {
                PalmIdTracker.getInstance(SafeCenterActivity.this).sendEvent("add_account_cl", null);
                if ((safeCenterPresenter.account != null && safeCenterPresenter.account.existPassword)) {
                    Intent intent = new Intent(SafeCenterActivity.this, VerifyPwdActivity.class);
                    intent.putExtra("source", "BT");
                    intent.putExtra("havePhoneOrEmail", safeCenterPresenter.hasContactInfo());
                    intent.putExtra("operation", R.string.xn_bind_third);
                    intent.putExtra("accountId", safeCenterPresenter.getUsername());
                    // Returns as 1007, leading on to TripartiteListActivity.
                    startActivityForResult(intent, 1007);
                } else {
                    PwdTipHelper.showTips(SafeCenterActivity.this, getString(R.string.xn_safe_set_pwd_tips), "security");
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (safeCenterPresenter != null) {
            // Drops the presenter's reference to the destroyed activity.
            safeCenterPresenter.view = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved without an account; the emergency contact is saved with it even when
        // null.
        if (safeCenterPresenter != null && safeCenterPresenter.account != null) {
            outState.putSerializable("account", safeCenterPresenter.account);
            outState.putSerializable("emergency", safeCenterPresenter.emergencyContact);
        }
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (safeCenterPresenter != null) {
            // Only keys present in the bundle replace the presenter's values; anything not saved
            // keeps what onCreate loaded.
            if (savedInstanceState.containsKey("account")) {
                Serializable accountData = savedInstanceState.getSerializable("account");
                safeCenterPresenter.account = (AccountRes) accountData;
            }
            if (savedInstanceState.containsKey("emergency")) {
                Serializable emergencyData = savedInstanceState.getSerializable("emergency");
                safeCenterPresenter.emergencyContact = (EmergencyListRes.Emergency) emergencyData;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the 1001, 1003 and 1005 branches fill to and nextRequestCode; every other branch
        // returns, so the shared tail that adds accountId and starts the next screen runs only for
        // those three.
        Intent to = null;
        String operate = "";
        int nextRequestCode;
        if (requestCode == bindEmailRequestCode) {
            if (resultCode != RESULT_OK) {
                return;
            }
            // On a successful bind the account is re-read from AccountManager after m0_2.b and the
            // sync call, and the labels are redrawn; the phone branch below does the same.
            m0_2.b();
            AccountSyncHelper.sync(this, null);
            safeCenterPresenter.account = AccountManager.Holder.INSTANCE.getAccount(this);
            updateAccountInfo(safeCenterPresenter.account);
            return;
        } else if (requestCode == bindPhoneRequestCode) {
            if (resultCode != RESULT_OK) {
                return;
            }
            m0_2.b();
            AccountSyncHelper.sync(this, null);
            safeCenterPresenter.account = AccountManager.Holder.INSTANCE.getAccount(this);
            updateAccountInfo(safeCenterPresenter.account);
            return;
        } else if (requestCode == thirdPartyRequestCode) {
            // Reload whatever the third-party list returned
            safeCenterPresenter.account = AccountManager.Holder.INSTANCE.getAccount(this);
            updateAccountInfo(safeCenterPresenter.account);
            return;
        } else if (requestCode == 1005) {
            if (resultCode != RESULT_OK) {
                return;
            }
            to = new Intent(this, ManageEmergencyContactActivity.class);
            to.putExtra("emergency", safeCenterPresenter.emergencyContact);
            nextRequestCode = emergencyRequestCode;
        } else if (requestCode == 1007) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(this, TripartiteListActivity.class);
                intent.putExtra("havePhoneOrEmail", safeCenterPresenter.hasContactInfo());
                intent.putExtra("accountId", safeCenterPresenter.getUsername());
                startActivityForResult(intent, thirdPartyRequestCode);
            }
            return;
        } else if (requestCode == 1009) {
            // Results for 1009 are ignored.
            return;
        } else if (requestCode == 1003) {
            if (resultCode != RESULT_OK) {
                return;
            }
            operate = "email";
            // Reports 1 when an email is already bound and 0 otherwise; a null account counts as
            // unbound.
            PalmIdTracker.getInstance(this).trackBindShow(!TextUtils.isEmpty(safeCenterPresenter.account == null ? "" : safeCenterPresenter.account.email) ? 1 : 0, "SC", "email");
            to = new Intent(this, ManageEmailActivity.class);
            // The current email, or an empty string when there is no account, goes under the
            // "email" key.
            to.putExtra(operate, safeCenterPresenter.account == null ? "" : safeCenterPresenter.account.email);
            nextRequestCode = bindEmailRequestCode;
        } else if (requestCode == 1001) {
            if (resultCode != RESULT_OK) {
                return;
            }
            operate = "phone";
            PalmIdTracker.getInstance(this).trackBindShow(!TextUtils.isEmpty(safeCenterPresenter.account == null ? "" : safeCenterPresenter.account.phone) ? 1 : 0, "SC", "phone");
            to = new Intent(this,ManagePhoneActivity.class);
            to.putExtra(operate, safeCenterPresenter.account == null ? "" : safeCenterPresenter.account.phone);
            nextRequestCode = bindPhoneRequestCode;
        } else if (requestCode == emergencyRequestCode) {
            // Only a returned Emergency replaces the stored contact; any other result keeps the
            // current label.
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            Serializable optData = data.getSerializableExtra("emergency");
            if (optData instanceof EmergencyListRes.Emergency) {
                safeCenterPresenter.emergencyContact = (EmergencyListRes.Emergency) optData;
                showEmergencyContact(safeCenterPresenter.emergencyContact);
            }
            return;
        } else if (requestCode == 9001) {
            // A successful result marks the account as having a password, saves it and switches
            // the password label to the change text.
            if (resultCode == RESULT_OK) {
                if (safeCenterPresenter.account != null) {
                    safeCenterPresenter.account.existPassword = true;
                }
                AccountManager.Holder.INSTANCE.saveAccount(this, safeCenterPresenter.account);
                updateAccountInfo(safeCenterPresenter.account);
            }
            return;
        } else {
            return;
        }

        // Every chained screen receives the username as accountId.
        to.putExtra("accountId", safeCenterPresenter.getUsername());
        startActivityForResult(to, nextRequestCode);
    }

    @Override
    public final void showEmergencyContact(EmergencyListRes.Emergency emergency) {
        TextView emergencyView = findViewById(R.id.emergencyContact);
        // Phone takes precedence over email; a contact with neither leaves the label's previous
        // text.
        if (emergency != null) {
            if (!TextUtils.isEmpty(emergency.phone)) {
                emergencyView.setText(bidiFormatter.unicodeWrap(TimeFormatter.formatPhone(emergency.phone), TextDirectionHeuristics.LTR));
            } else if (!TextUtils.isEmpty(emergency.email)) {
                emergencyView.setText(bidiFormatter.unicodeWrap(TimeFormatter.formatEmail(emergency.email), TextDirectionHeuristics.LTR));
            }
        } else {
            emergencyView.setText(getString(R.string.xn_unbind));
        }
        // Sent only once per activity instance, the first time the contact is shown.
        if (reportPending) {
            PalmIdTracker tracker = PalmIdTracker.getInstance(this);
            AccountRes account = safeCenterPresenter.account;
            int hasEmergency = emergency != null ? 1 : 0;
            String bindList;
            if (account != null) {
                HashMap<String, Integer> map = new HashMap<>();
                Gson gson = new Gson();
                map.put("PN", !TextUtils.isEmpty(account.phone) ? 1 : 0);
                map.put("EM", !TextUtils.isEmpty(account.email) ? 1 : 0);
                map.put("EC", hasEmergency);
                map.put("PW", account.existPassword ? 1 : 0);
                // E.g. a bound phone, password and emergency contact with no email give PN 1, EM
                // 0, EC 1, PW 1 as a JSON object whose key order follows HashMap iteration.
                bindList = gson.toJson(map);
            } else {
                // Without an account the event carries an empty bind list.
                bindList = "";
            }
            AccountTrackerEvent.send(tracker, "bind_list", bindList, "account_security_show");
            reportPending = false;
        }
    }

    /**
     * Cleared after the first bind_list event, so later contact updates do not report again.
     */
    public boolean reportPending = true;

}
