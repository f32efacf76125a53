package com.transsion.xuanniao.account.pwd.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.ErrorView;
import com.transsion.xuanniao.account.comm.widget.PasswordInput;

import app.pwd.verify.SetPwdInputListener;
import base.BaseActivity;
import pwd.ResetPwdPresenter;
import pwd.ResetPwdView;
import util.TimeFormatter;

/**
 * Setting a password: the password and its repeat; while the two differ the error shows and save
 * stays off (the inputs check it as their focus changes, see PasswordInput). Save sends the new
 * password: a reset when the verify screens' ticket came along, otherwise a new password.
 */
public class SetPwdActivity extends BaseActivity implements ResetPwdView {
    public ResetPwdPresenter presenter;
    public PasswordInput passwordInput;
    public PasswordInput confirmInput;
    public ErrorView errorView;
    public View saveButton;
    /** Set once the repeat has been typed into, so the inputs compare the two. */
    public boolean needCheckSame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_set_pwd);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        passwordInput = findViewById(R.id.passwordInput);
        confirmInput = findViewById(R.id.confirmInput);
        errorView = findViewById(R.id.errorView);
        saveButton = findViewById(R.id.savePwdBtn);
        saveButton.setEnabled(false);
        presenter = new ResetPwdPresenter();
        presenter.view = this;
        Intent intent = getIntent();
        if (intent.getStringExtra("ticket") != null) {
            presenter.flowType = 1;
            presenter.ticket = intent.getStringExtra("ticket");
            presenter.email = intent.getStringExtra("email");
            presenter.phone = intent.getStringExtra("phone");
            presenter.verificationCode = intent.getStringExtra("verification_code");
        }
        saveButton.setOnClickListener(v -> presenter.submitPassword());
        SetPwdInputListener focus = new SetPwdInputListener(this);
        passwordInput.setFocusChange(focus);
        confirmInput.setFocusChange(focus);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (confirmInput.getText().length() > 0) {
                    needCheckSame = true;
                }
                saveButton.setEnabled(passwordInput.getText().length() > 0 && !isPwdNotSame());
            }
        };
        passwordInput.getEdit().addTextChangedListener(watcher);
        confirmInput.getEdit().addTextChangedListener(watcher);
    }

    public boolean isPwdNotSame() {
        return !passwordInput.getText().equals(confirmInput.getText());
    }

    @Override
    public void onPasswordSet() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPasswordReused() {
        errorView.setErrorText(getString(R.string.xn_pwd_used));
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPassword() {
        return passwordInput.getText();
    }

    @Override
    public void onVerifySuccess() {
        hideLoading();
    }

    @Override
    public void onCodeInvalid() {
        errorView.setErrorText(getString(R.string.xn_pwd_error));
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountdownTick(long millisUntilFinished, boolean isEnd) {
        errorView.setErrorText(isEnd ? getFormattedString(R.string.xn_pwd_limit, TimeFormatter.formatDuration(millisUntilFinished)) : "");
        saveButton.setEnabled(!isEnd && passwordInput.getText().length() > 0 && !isPwdNotSame());
    }

    @Override
    public String getNewPassword() {
        return passwordInput.getText();
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.view = null;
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
