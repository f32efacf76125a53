/*
 * Drives a screen that collects a phone number with its country, an image captcha and a sent
 * verification code, and returns the presenter's ticket to the caller once the code checks out.
 * onCreate binds the inputs to a VerifyAccountPresenter and starts a country load; onCountryLoaded
 * and a country picked through onActivityResult both refresh the calling code shown in the phone
 * input. One shared text watcher recomputes the error banner and the get-code and Next buttons on
 * each edit, comparing inputs with the values that the error methods tag on the banner. While
 * started, the activity listens on EventBus for received codes and fills them in during a send
 * countdown.
 */
package com.transsion.xuanniao.account.verify.view;

import util.PhoneUtils;
import util.TimeFormatter;

import account.api.CountryLoaderLauncher;

import accountverify.VerifyAccountCountryCallback;
import accountverify.VerifyAccountPresenter;
import accountverify.VerifyPhoneView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.PalmIdTracker;

import com.transsion.widgetslib.dialog.PickerConfig;
import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.widgetslib.view.OverBoundNestedScrollView;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.CaptchaCodeInput;
import com.transsion.xuanniao.account.comm.widget.ErrorView;
import com.transsion.xuanniao.account.comm.widget.PhoneInput;
import com.transsion.xuanniao.account.comm.widget.SmsCodeInput;
import com.transsion.xuanniao.account.model.data.AccountRes;
import com.transsion.xuanniao.account.model.data.SmsCodeEvent;

import base.BaseActivity;

import listener.PhoneCaptchaListener;
import listener.PhoneInputListener;
import listener.PhoneSmsCodeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import marker.Keep;

import account.AccountManager;

import timer.CountdownTimer;
import widget.OnSingleClickListener;

import annotation.NonNull;

/**
 * Manages the phone verification for resetting the password.
 */
public class VerifyPhoneActivity extends VerifyAccountActivity implements VerifyPhoneView {

    /**
     * Exposes the country code, calling code, ticket and limit timer used below; onDestroy cancels
     * the timer and detaches the view.
     */
    public VerifyAccountPresenter presenter;
    public PhoneInput phoneInput;
    public CaptchaCodeInput captchaInput;
    public SmsCodeInput smsCodeInput;
    public ErrorView errorView;
    /**
     * Matched in onActivityResult to pick up a chosen country.
     */
    public final int COUNTRY_CODE_REQUESTCODE = 1001;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_verify_phone);
        PalmIdTracker.getInstance(this).sendEvent("reset_by_phone_show",null);
        presenter = new VerifyAccountPresenter();
        // The view is set before getActivity is called on the presenter for the country load
        // below.
        presenter.view = this;
        errorView = findViewById(R.id.errorView);
        VerifyAccountPresenter verifyPresenter = presenter;
        new CountryLoaderLauncher();
        CountryLoaderLauncher.startCountryLoad(verifyPresenter.getActivity(), new VerifyAccountCountryCallback(verifyPresenter, verifyPresenter.getActivity()));
        getActionBar().setTitle(getString(R.string.xn_forget_pwd_title));
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Only the not-exist link and Next get the click listener; no container tap is wired here.
        OnSingleClickListener listen = new PhoneClickListener();
        findViewById(R.id.notExistSuffix).setOnClickListener(listen);
        findViewById(R.id.next).setOnClickListener(listen);

        final OverBoundNestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.t();

        phoneInput = findViewById(R.id.phoneInput);
        captchaInput = findViewById(R.id.captchaCodeInput);
        smsCodeInput = findViewById(R.id.smsCodeInput);
        phoneInput.setInputListener(new PhoneInputListener(this));
        captchaInput.setCaptchaListener(new PhoneCaptchaListener(this));
        smsCodeInput.setSmsCodeListener(new PhoneSmsCodeListener(this));
        final PhoneTextWatcher listener = new PhoneTextWatcher();
        captchaInput.editText.addTextChangedListener(listener);
        // Shows whatever calling code the presenter has now; onCountryLoaded and onActivityResult
        // replace it later.
        phoneInput.setCc(presenter.getCallingCode());
        phoneInput.phoneEdit.addTextChangedListener(listener);
        smsCodeInput.smsEdit.addTextChangedListener(listener);
        // A positive stored limit restarts the presenter's limit countdown, whose running timer
        // keeps the banner visible in the watcher; 0 means none.
        long captchaLimit = getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE).getLong("key_captcha_limit_reset_pwd",0);
        if(captchaLimit > 0){
            presenter.startCountDown(captchaLimit);
        }
        SharedPreferences pref = getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE);
        // Send time written by onCodeSent under key_verify_phone, or 0 when none was recorded.
        long lastTime = pref.getLong("key_verify_phone", 0);
        smsCodeInput.resumeCountDown(lastTime);
        // The captcha is fetched last, after every input and listener is wired.
        presenter.requestCaptcha();
    }

    /**
     * Tags the banner with the current phone, so editing the number hides it unless another tagged
     * value or a running limit countdown keeps it.
     */
    public static void showPhoneNotExist(VerifyPhoneActivity activity){
        activity.errorView.setErrorText(activity.getString(R.string.xn_phone_not_exist));
        activity.errorView.setVisibility(View.VISIBLE);
        activity.errorView.setTag(R.id.phoneInput, activity.getPhone());
    }

    /**
     * Compares the untrimmed code text with its tag, matching how showVerifyCodeInvalid tags it.
     */
    public final class PhoneTextWatcher implements TextWatcher {
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public final void afterTextChanged(Editable s) {
            VerifyPhoneActivity activity = VerifyPhoneActivity.this;
            // keep the error shown while a flagged input is unchanged or the limit countdown runs
            boolean errorVisible =
                    getCaptchaCode().equals(errorView.getTag(R.id.captchaInput)) ||
                            getPhone().equals(errorView.getTag(R.id.phoneInput)) ||
                            smsCodeInput.getText().equals(errorView.getTag(R.id.smsCodeInput)) ||
                            (presenter.timer != null && presenter.timer.running);
            errorView.setVisibility(errorVisible ? View.VISIBLE : View.GONE);
            VerifyPhoneActivity.updateGetCodeEnable(activity);
            // Next needs 6 to 15 digits only (the text is trimmed, but a plus sign or inner space
            // fails), at least 4 captcha characters and at least 4 code characters; a 5-digit
            // number keeps it disabled.
            activity.findViewById(R.id.next).setEnabled(!(!getPhone().matches("^[0-9]{6,15}$")
                    || getCaptchaCode().length() < 4
                    || smsCodeInput.getText().length() < 4));
        }
    }

    /**
     * Uses PhoneUtils.isValidPhone rather than the Next pattern, together with no running send
     * countdown and a captcha of at least 4 characters.
     */
    public static void updateGetCodeEnable(VerifyPhoneActivity activity){
        activity.smsCodeInput.setGetCodeEnable(!activity.smsCodeInput.counting && PhoneUtils.isValidPhone(activity.getPhone()) && activity.getCaptchaCode().length() >= 4);
    }

    /**
     * The not-exist link closes with result code 1001. On Next, when logged in, the country code,
     * a hyphen and the trimmed digits are compared with the account's phone; a country code 44
     * with digits 7700900123 gives 44-7700900123, and a mismatch shows the not-exist error instead
     * of calling verifyCode.
     */
    public final class PhoneClickListener extends OnSingleClickListener {
        @Override
        public final void onSingleClick(View v) {
            VerifyPhoneActivity activity = VerifyPhoneActivity.this;
            if (v.getId() == R.id.notExistSuffix)  {
                activity.setResult(1001);
                activity.finish();
            }
            else if(v.getId() == R.id.next){
                PalmIdTracker.getInstance(activity).sendEvent("reset_by_phone_next_cl",null);
                if(activity.getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE).getBoolean( "is_logged_in",false)){
                    AccountRes accountRes = AccountManager.Holder.INSTANCE.getAccount(activity);
                    String phone = activity.presenter.getCountryCode() + "-" + activity.getPhone();
                    if (!TextUtils.equals(phone, accountRes.phone)) {
                        showPhoneNotExist(activity);
                        return;
                    }
                }
                activity.presenter.verifyCode();
            }
        }
    }

    /**
     * Cancels the limit timer before detaching the view, then resets the send countdown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            CountdownTimer timer = presenter.timer;
            if (timer != null) {
                timer.cancel();
            }
            presenter.view = null;
        }
        smsCodeInput.resetCountDown();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow closes the screen with no result set; the item still passes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        // Phone and captcha are saved trimmed, but the code is saved as typed.
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("phone", getPhone());
        savedInstanceState.putString("imageCaptcha", getCaptchaCode());
        savedInstanceState.putString("verification", smsCodeInput.getText());
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        phoneInput.setText(savedInstanceState.getString("phone"));
        captchaInput.setText(savedInstanceState.getString("imageCaptcha"));
        smsCodeInput.setText(savedInstanceState.getString("verification"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The placeholder is resized on every resume.
        final View placeholder = findViewById(R.id.placeholder);
        final ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        params.height = getPlaceholderHeight();
        placeholder.setLayoutParams(params);
    }

    @Subscribe
    public void onSmsCodeReceived(SmsCodeEvent event) {
        Log.d("com.palm.id.log", "onSmsCodeReceived VerifyPhoneActivity");
        if (smsCodeInput != null && smsCodeInput.counting) {
            smsCodeInput.setText(event.code);
            PalmIdTracker.getInstance(this).trackLoginAutofillPage("VerifyPhoneActivity");
        }
    }
    @Override
    public final void onStart() {
        super.onStart();
        // Registration is paired with unregistering in onStop, so received codes arrive only while
        // the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    @Override
    @Keep
    public final void updateCountdown(final long leftTime, final boolean activate) {
        if (activate) {
            errorView.setErrorText(formatString(R.string.xn_frequent_count, new Object[]{TimeFormatter.formatDuration(leftTime)}));
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setErrorText("");
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void refreshCaptcha() {
        // Puts the xn_reduction drawable in the captcha image slot in place of a bitmap.
        captchaInput.setImageResource(R.drawable.xn_reduction);
    }

    @Override
    public final void onCountryLoaded() {
        // Re-reads the calling code once the country load finishes, replacing the value set in
        // onCreate.
        phoneInput.setCc(presenter.getCallingCode());
    }

    @Override
    public final void onCodeSent() {
        showToast(getString(R.string.xn_sent));
        // Disables get-code and restarts the countdown that also gates SMS autofill, then saves
        // the send time under key_verify_phone for onCreate.
        smsCodeInput.setGetCodeEnable(false);
        smsCodeInput.resetCountDown();
        smsCodeInput.startCountDown();
        SharedPreferences pref = getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE);
        long time = System.currentTimeMillis();
        SharedPreferences.Editor Edit = pref.edit();
        Edit.putLong("key_verify_phone", time);
        Edit.apply();
    }

    @Override
    public final void onVerifySuccess() {
        Intent intent = new Intent();
        // Uses the same code-hyphen-digits form as the logged-in check; the code extra is
        // untrimmed.
        intent.putExtra("phone", presenter.getCountryCode() + "-" + getPhone());
        intent.putExtra("verification_code", smsCodeInput.getText());
        intent.putExtra("ticket", presenter.ticket);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void showTooFrequent() {
        // Dialog with the monthly-limit message and one confirm button with no handler of its own.
        PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(this, R.style.dialog_soft_input);
        String title = getString(R.string.xn_frequent_operation);
        PickerConfig config = builder.config;
        config.title = title;
        config.message = getString(R.string.xn_limit_month);
        builder.setPositiveButton(getString(R.string.xn_confirm),null);
        builder.show();
    }

    @Override
    public final void showCaptchaError() {
        // Same dialog as showTooFrequent but with the daily-limit message.
        PickerDialog.PickerDialogBuilder builder = new PickerDialog.PickerDialogBuilder(this, R.style.dialog_soft_input);
        String title = getString(R.string.xn_frequent_operation);
        PickerConfig config = builder.config;
        config.title = title;
        config.message = getString(R.string.xn_limit_day);
        builder.setPositiveButton(getString(R.string.xn_confirm),null);
        builder.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on RESULT_OK for the country request and expects the result Intent to carry
        // key_cc and key_name_en; other requests are ignored here.
        if (requestCode == COUNTRY_CODE_REQUESTCODE && resultCode == Activity.RESULT_OK) {
            presenter.countryCode = data.getStringExtra("key_cc");
            phoneInput.setCc(presenter.getCallingCode());
            presenter.nameEn = data.getStringExtra("key_name_en");
        }
    }

    @Override
    public final void showCaptcha(Bitmap bitmap) {
        captchaInput.setImageBitmap(bitmap);
    }

    @Override
    public final void showAccountExists() {
        // Shows the captcha error text and tags it with the current captcha, so editing the
        // captcha hides it.
        errorView.setErrorText(getString(R.string.xn_captcha_error));
        errorView.setVisibility(View.VISIBLE);
        errorView.setTag(R.id.captchaInput, getCaptchaCode());
    }

    @Override
    public final void showVerifyCodeInvalid() {
        errorView.setErrorText(getString(R.string.xn_code_error));
        errorView.setVisibility(View.VISIBLE);
        // Tags the untrimmed code, the same form the watcher compares.
        errorView.setTag(R.id.smsCodeInput, smsCodeInput.getText());
    }

    @Override
    public final void showLoggedInError() {
        errorView.setErrorText(getString(R.string.xn_not_exist));
        errorView.setVisibility(View.VISIBLE);
        // Shows the not-exist text tagged with the current phone, as showPhoneNotExist does.
        errorView.setTag(R.id.phoneInput, getPhone());
    }

    @Override
    public final void showPasswordStep(boolean show) {
        // Hidden uses INVISIBLE, so the layout keeps the space of the prefix and link.
        findViewById(R.id.notExistPrefix).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.notExistSuffix).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final String getPhone() {
        // Trimmed text, used by the pattern checks, tags and the phone extra.
        return phoneInput.getText().trim();
    }

    @Override
    public final String getCaptchaCode() {
        return captchaInput.getText().trim();
    }

    @Override
    public final String getVerificationCode() {
        // Not trimmed, unlike getPhone and getCaptchaCode, so a stray space counts toward the
        // 4-character minimum.
        return smsCodeInput.getText();
    }

    @Override
    public final Context getHostContext() {
        return this;
    }

    @Override
    public final boolean isTouchOutsideInputs(View v, MotionEvent ev) {
        // True only when the touch falls outside all three edit fields.
        return !BaseActivity.isTouchInside(phoneInput.getEdit(), ev) && !BaseActivity.isTouchInside(captchaInput.getEdit(), ev) && !BaseActivity.isTouchInside(smsCodeInput.getEdit(), ev);
    }
}
