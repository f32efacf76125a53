package com.transsion.xuanniao.account.pwd.view;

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

/**
 * Setting a password: the password and its repeat; while the two differ the error shows and save
 * stays off (the inputs check it as their focus changes, see PasswordInput).
 */
public class SetPwdActivity extends BaseActivity {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
