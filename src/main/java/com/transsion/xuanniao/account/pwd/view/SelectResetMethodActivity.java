package com.transsion.xuanniao.account.pwd.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.transsion.xuanniao.account.R;

import base.BaseActivity;

/**
 * Forgotten password: the user picks how to prove the account, by a code to the phone or to the
 * email; with the verified code the new password is set, then the reset's result (with the
 * account's phone or email) goes back to the caller.
 */
public class SelectResetMethodActivity extends BaseActivity {
    public static final int REQUEST_RESET = 1;
    public static final int REQUEST_SET_PWD = 2;
    /** The verify screen's result, handed back once the new password is stored. */
    public Intent verified;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_select_reset_method);
        if (getActionBar() != null) {
            getActionBar().setTitle(R.string.xn_find_pwd);
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.byPhone).setOnClickListener(v -> openVerify("com.transsion.xuanniao.account.verify.view.VerifyPhoneActivity"));
        findViewById(R.id.byEmail).setOnClickListener(v -> openVerify("com.transsion.xuanniao.account.verify.view.VerifyEmailActivity"));
    }

    /** The verify screens are opened by name: they are built apart from this one. */
    public void openVerify(String className) {
        startActivityForResult(new Intent().setClassName(this, className), REQUEST_RESET);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RESET && resultCode == RESULT_OK) {
            // The verify screen's ticket and code let SetPwdActivity reset the password.
            verified = data;
            startActivityForResult(new Intent(data).setClass(this, SetPwdActivity.class), REQUEST_SET_PWD);
        } else if (requestCode == REQUEST_SET_PWD && resultCode == RESULT_OK) {
            setResult(RESULT_OK, verified);
            finish();
        }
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
