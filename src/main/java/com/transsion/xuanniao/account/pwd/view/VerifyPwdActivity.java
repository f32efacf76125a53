package com.transsion.xuanniao.account.pwd.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.ErrorView;
import com.transsion.xuanniao.account.comm.widget.PasswordInput;

import base.BaseActivity;
import prefs.PrefsEditorProvider;
import pwd.VerifyPwdPresenter;
import pwd.VerifyPwdView;
import util.TimeFormatter;

/**
 * Asks for the current password before a security change (the safe centre's entries); a wrong
 * password shows the error, a verify limit locks confirm until it ends, and success returns
 * RESULT_OK with the caller's extras.
 */
public class VerifyPwdActivity extends BaseActivity implements VerifyPwdView {
    public VerifyPwdPresenter presenter;
    public PasswordInput passwordInput;
    public ErrorView errorView;
    public View confirmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_verify_pwd);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        presenter = new VerifyPwdPresenter();
        presenter.view = this;
        passwordInput = findViewById(R.id.passwordInput);
        errorView = findViewById(R.id.pwdErrorView);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(v -> presenter.verifyPassword());
        passwordInput.getEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isLimited()) {
                    errorView.setVisibility(View.GONE);
                }
                updateConfirm();
            }
        });
        updateConfirm();
        // A limit set on an earlier visit still runs.
        presenter.startCountdown(PrefsEditorProvider.get(this).prefs.getLong("key_verify_pwd_limit", 0));
    }

    private boolean isLimited() {
        return presenter.countdownTimer != null && presenter.countdownTimer.running;
    }

    private void updateConfirm() {
        confirmButton.setEnabled(passwordInput.getText().length() > 0 && !isLimited());
    }

    @Override
    public String getPassword() {
        return passwordInput.getText();
    }

    @Override
    public void onSuccess() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onCodeInvalid() {
        errorView.setErrorText(getString(R.string.xn_pwd_error));
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCountdownTick(long millisUntilFinished, boolean isEnd) {
        if (isEnd) {
            errorView.setErrorText(getFormattedString(R.string.xn_pwd_limit, TimeFormatter.formatDuration(millisUntilFinished)));
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setErrorText("");
            errorView.setVisibility(View.GONE);
        }
        updateConfirm();
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter.countdownTimer != null) {
            presenter.countdownTimer.cancel();
        }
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
