package com.transsion.xuanniao.account.verify.view;

import android.content.Context;

import accountverify.VerifyAccountView;
import accountverify.VerifyPhoneView;

import base.BaseActivity;

/**
 * A screen that proves an account by a code sent to it, the host that VerifyAccountPresenter
 * drives; the phone screen is one. Its account is the typed phone number (account type 3).
 */
public abstract class VerifyAccountActivity extends BaseActivity implements VerifyAccountView, VerifyPhoneView {

    @Override
    public int getAccountType() {
        return 3;
    }

    @Override
    public String getAccount() {
        return getPhone();
    }

    /**
     * The server knows no such account: a signed-in user sees the not-exist error, anyone else
     * the not-exist link, as on the email screen.
     */
    @Override
    public void showAccountInvalid() {
        if (getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE).getBoolean("is_logged_in", false)) {
            showLoggedInError();
        } else {
            showPasswordStep(true);
        }
    }
}
