package com.transsion.xuanniao.account.bind.phone.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.transsion.widgetslib.dialog.PickerConfig;
import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.CaptchaCodeInput;
import com.transsion.xuanniao.account.comm.widget.ErrorView;
import com.transsion.xuanniao.account.comm.widget.PhoneInput;
import com.transsion.xuanniao.account.comm.widget.SmsCodeInput;
import com.transsion.xuanniao.account.login.view.CountrySelectActivity;
import com.transsion.xuanniao.account.model.data.AccountRes;

import account.AccountManager;
import account.api.CountryLoaderLauncher;
import account.bindphone.BindPhonePresenter;
import account.bindphone.BindPhoneView;
import account.bindphone.CountryDataCallback;
import base.BaseActivity;
import util.PhoneUtils;
import util.TimeFormatter;
import widget.OnSingleClickListener;

/**
 * Binds a phone to the signed-in account (written: BindPhonePresenter's screen, which the first
 * commit lacks): the phone with its country code, the picture captcha and the texted code. On
 * success the bound phone ("code-number") goes back to the caller under "phone".
 */
public class BindingPhoneActivity extends BaseActivity implements BindPhoneView {
    public final int COUNTRY_CODE_REQUESTCODE = 1001;
    public BindPhonePresenter presenter;
    public PhoneInput phoneInput;
    public CaptchaCodeInput captchaInput;
    public SmsCodeInput smsCodeInput;
    public ErrorView errorView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_binding_phone);
        presenter = new BindPhonePresenter();
        presenter.view = this;
        getActionBar().setTitle(getString(R.string.xn_bind_phone));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        errorView = findViewById(R.id.errorView);
        phoneInput = findViewById(R.id.phoneInput);
        captchaInput = findViewById(R.id.captchaCodeInput);
        smsCodeInput = findViewById(R.id.smsCodeInput);
        phoneInput.setInputListener(() -> {
            Intent intent = new Intent(this, CountrySelectActivity.class);
            intent.putExtra("countryCode", presenter.getCountryCode());
            startActivityForResult(intent, COUNTRY_CODE_REQUESTCODE);
        });
        captchaInput.setCaptchaListener(presenter::requestCaptcha);
        smsCodeInput.setSmsCodeListener(new SmsCodeInput.SmsCodeListener() {
            @Override
            public void onGetCodeClick() {
                presenter.sendVerificationCode();
            }

            @Override
            public void onCountDownFinished() {
                refreshButtons();
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                errorView.setVisibility(View.GONE);
                refreshButtons();
            }
        };
        phoneInput.phoneEdit.addTextChangedListener(watcher);
        captchaInput.editText.addTextChangedListener(watcher);
        smsCodeInput.smsEdit.addTextChangedListener(watcher);
        findViewById(R.id.bindBtn).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.bindPhone();
            }
        });
        long limit = getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE).getLong("key_captcha_limit_bind", 0);
        if (limit > 0) {
            presenter.startCountdown(limit);
        }
        CountryLoaderLauncher.startCountryLoad(this, new CountryDataCallback(presenter, this));
        phoneInput.setCc(presenter.getFormattedCountryCode());
        presenter.requestCaptcha();
    }

    public final void refreshButtons() {
        boolean phoneValid = PhoneUtils.isValidPhone(phoneInput.getText().trim());
        smsCodeInput.setGetCodeEnable(!smsCodeInput.counting && phoneValid && getCaptchaCode().length() >= 4);
        findViewById(R.id.bindBtn).setEnabled(phoneValid && getVerificationCode().length() >= 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter.countdownTimer != null) {
            presenter.countdownTimer.cancel();
        }
        presenter.view = null;
        smsCodeInput.resetCountDown();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == COUNTRY_CODE_REQUESTCODE && resultCode == RESULT_OK && data != null) {
            presenter.countryCode = data.getStringExtra("key_cc");
            phoneInput.setCc(presenter.getFormattedCountryCode());
        }
    }

    public final void showError(int textId, int tagId, String tag) {
        errorView.setErrorText(getString(textId));
        errorView.setVisibility(View.VISIBLE);
        errorView.setTag(tagId, tag);
    }

    public final void showDialog(String title, String message) {
        PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(this, R.style.dialog_soft_input);
        PickerConfig config = builder.config;
        config.title = title;
        config.message = message;
        builder.setPositiveButton(getString(R.string.xn_confirm), null);
        builder.show();
    }

    @Override
    public final Context getHostContext() {
        return this;
    }

    @Override
    public final String getCaptchaCode() {
        return captchaInput.getText().trim();
    }

    /** The phone as the account keeps it: the country code, a hyphen and the number. */
    @Override
    public final String getPhoneNumber() {
        return presenter.getCountryCode() + "-" + phoneInput.getText().trim();
    }

    @Override
    public final String getVerificationCode() {
        return smsCodeInput.getText().trim();
    }

    @Override
    public final void onAccountConflict() {
        showError(R.string.xn_code_error, R.id.smsCodeInput, getVerificationCode());
    }

    @Override
    public final void onCaptchaRefreshed() {
        captchaInput.setImageResource(R.drawable.xn_reduction);
    }

    @Override
    public final void onCaptchaRequired() {
        showError(R.string.xn_captcha_error, R.id.captchaInput, getCaptchaCode());
        presenter.requestCaptcha();
    }

    @Override
    public final void onCodeSent() {
        showToast(getString(R.string.xn_sent));
        smsCodeInput.resetCountDown();
        smsCodeInput.startCountDown();
        smsCodeInput.setGetCodeEnable(false);
    }

    @Override
    public final void onCountryUpdated() {
        phoneInput.setCc(presenter.getFormattedCountryCode());
    }

    @Override
    public final void onPhoneBound() {
        showDialog(getString(R.string.xn_cannot_bind), formatString(R.string.xn_cannot_bind_note, getString(R.string.xn_phone_num)));
    }

    @Override
    public final void onPhoneInvalid() {
        showError(R.string.xn_captcha_error, R.id.captchaInput, getCaptchaCode());
    }

    @Override
    public final void onRateLimited() {
        showDialog(getString(R.string.xn_frequent_operation), getString(R.string.xn_limit_day));
    }

    @Override
    public final void onSuccess() {
        AccountRes account = AccountManager.Holder.INSTANCE.getAccount(this);
        if (account != null) {
            account.phone = getPhoneNumber();
            AccountManager.Holder.INSTANCE.saveAccount(this, account);
        }
        Intent intent = new Intent();
        intent.putExtra("phone", getPhoneNumber());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void showCaptchaImage(Bitmap bitmap) {
        captchaInput.setImageBitmap(bitmap);
    }

    @Override
    public final void updateCountdown(long millis, boolean running) {
        if (running) {
            errorView.setErrorText(formatString(R.string.xn_frequent_count, TimeFormatter.formatDuration(millis)));
        }
        errorView.setVisibility(running ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean isTouchOutsideInputs(View view, MotionEvent event) {
        return !BaseActivity.isTouchInside(phoneInput.getEdit(), event)
                && !BaseActivity.isTouchInside(captchaInput.getEdit(), event)
                && !BaseActivity.isTouchInside(smsCodeInput.getEdit(), event);
    }
}
