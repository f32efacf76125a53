/*
 * Drives a screen that collects an email address, an image captcha and a sent verification code,
 * and hands the presenter's ticket back to the caller once the code checks out. onCreate binds the
 * three inputs to a ResetPasswordPresenter, which reports back through the ResetPasswordView
 * methods here. One shared text watcher recomputes the error banner and the enabled state of the
 * get-code and Next buttons on every edit. The error banner doubles as shared state: each error
 * method tags it with the input value that failed, and the watcher keeps it visible only while
 * such a value is unchanged or a limit countdown runs. Send times and limits persist in the
 * AccountPrefs preferences.
 */
package com.transsion.xuanniao.account.verify.view;

import util.TimeFormatter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import accountverify.ResetPasswordPresenter;
import accountverify.ResetPasswordView;

import app.analytics.PalmIdTracker;

import com.transsion.widgetslib.dialog.PickerConfig;
import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.widgetslib.view.OverBoundNestedScrollView;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.widget.CaptchaCodeInput;
import com.transsion.xuanniao.account.comm.widget.EmailInput;
import com.transsion.xuanniao.account.comm.widget.ErrorView;
import com.transsion.xuanniao.account.comm.widget.SmsCodeInput;
import com.transsion.xuanniao.account.model.data.AccountRes;

import base.BaseActivity;

import listener.EmailCaptchaListener;
import listener.EmailSmsCodeListener;

import marker.Keep;

import account.AccountManager;

import timer.CountdownTimer;
import widget.OnSingleClickListener;

import annotation.NonNull;

/**
 * Manages the email verification for resetting the password.
 */
public class VerifyEmailActivity extends BaseActivity implements ResetPasswordView {

    /**
     * Created in onCreate and pointed back at this activity; onDestroy sets its view to null and
     * cancels its timer.
     */
    public ResetPasswordPresenter presenter;
    public EmailInput emailInput;
    public CaptchaCodeInput captchaInput;
    public SmsCodeInput smsCodeInput;
    /**
     * Single banner for every error; its tags, keyed by input ids, hold the value that caused the
     * last error for that input.
     */
    public ErrorView errorView;

    /**
     * Set in onStop when the email input's popup was open, and consumed in onResume to reopen it
     * once.
     */
    public boolean popupWasShowing = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_verify_email);
        PalmIdTracker.getInstance(this).sendEvent("reset_by_email_show",null);
        presenter = new ResetPasswordPresenter();
        // The view link is set here so that presenter calls made from here on, including
        // requestCaptcha at the end, have a view to report to.
        presenter.view = this;
        getActionBar().setTitle(getString(R.string.xn_forget_pwd_title));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        emailInput = findViewById(R.id.emailInput);
        captchaInput = findViewById(R.id.captchaCodeInput);
        smsCodeInput = findViewById(R.id.smsCodeInput);
        errorView = findViewById(R.id.errorView);
        captchaInput.setCaptchaListener(new EmailCaptchaListener(this));
        smsCodeInput.setSmsCodeListener(new EmailSmsCodeListener(this));
        // One watcher instance serves all three fields, so an edit in any of them re-evaluates the
        // whole form.
        final EmailTextWatcher listener = new EmailTextWatcher();
        captchaInput.editText.addTextChangedListener(listener);
        emailInput.editText.addTextChangedListener(listener);
        smsCodeInput.smsEdit.addTextChangedListener(listener);

        // A positive stored limit restarts the presenter's limit countdown, whose running timer
        // also keeps the error banner visible in the watcher; 0 means no limit was stored.
        long captchaLimit = getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE).getLong("key_captcha_limit_reset_pwd",0);
        if(captchaLimit > 0){
            presenter.startCountDown(captchaLimit);
        }

        // Time of the last successful send, written by onCodeSent; 0 when none was recorded, and
        // resumeCountDown receives it either way.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE);
        long lastTime = pref.getLong("key_verify_email", 0);
        smsCodeInput.resumeCountDown(lastTime);

        // One single-click listener handles Next, the not-exist link and taps on the container;
        // container taps only close the email popup.
        OnSingleClickListener listen = new EmailClickListener();
        findViewById(R.id.next).setOnClickListener(listen);
        findViewById(R.id.notExistSuffix).setOnClickListener(listen);
        findViewById(R.id.container).setOnClickListener(listen);

        final OverBoundNestedScrollView scrollView = findViewById(R.id.scrollView);
        scrollView.t();
        // The captcha is fetched last, after every widget and listener above is in place.
        presenter.requestCaptcha();
    }


    /**
     * On Next, when the stored is_logged_in flag is true, the typed email must equal the signed-in
     * account's email; a mismatch shows the not-exist error and returns before verifyCode and
     * before the popup is dismissed. The not-exist link ends the screen with result code 1001
     * instead of RESULT_OK.
     */
    public final class EmailClickListener extends OnSingleClickListener {
        @Override
        public final void onSingleClick(View v) {
            VerifyEmailActivity activity = VerifyEmailActivity.this;
            if (v.getId() == R.id.next) {
                PalmIdTracker.getInstance(activity).sendEvent("reset_by_email_next_cl",null);
                if(activity.getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE).getBoolean( "is_logged_in",false)){
                    AccountRes accountRes = AccountManager.Holder.INSTANCE.getAccount(activity);
                    if (!TextUtils.equals(activity.getEmail(), accountRes.email)) {
                        showEmailNotExist(activity);
                        return;
                    }
                }
                activity.presenter.verifyCode();
            }else if(v.getId() == R.id.notExistSuffix){
                activity.setResult(1001);
                activity.finish();
            }
            activity.emailInput.dismissPopup();
        }
    }

    /**
     * Tags the banner with the current email, so the watcher hides it once the email is edited,
     * unless another tagged value still matches or a limit countdown runs.
     */
    public static void showEmailNotExist(VerifyEmailActivity activity){
        activity.errorView.setErrorText(activity.getString(R.string.xn_email_not_exist));
        activity.errorView.setVisibility(View.VISIBLE);
        activity.errorView.setTag(R.id.accountInput, activity.getEmail());
    }

    public final class EmailTextWatcher implements TextWatcher {
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public final void afterTextChanged(Editable s) {
            VerifyEmailActivity activity = VerifyEmailActivity.this;
            // keep the error shown while a flagged input is unchanged or the limit countdown runs
            boolean errorVisible =
                    getCaptchaCode().equals(errorView.getTag(R.id.captchaInput)) ||
                            getEmail().equals(errorView.getTag(R.id.accountInput)) ||
                            getVerificationCode().equals(errorView.getTag(R.id.smsCodeInput)) ||
                            (presenter.timer != null && presenter.timer.running);
            errorView.setVisibility(errorVisible ? View.VISIBLE : View.GONE);
            // The get-code state is refreshed on the same edit, so both buttons follow the same
            // input.
            VerifyEmailActivity.updateGetCodeEnable(activity);
            // Next needs all three: an email matching the pattern (a local part, @, one domain
            // label, a dot, an optional letters-only label with its dot, then 2 to 6 letters), at
            // least 4 captcha characters and at least 4 code characters; a 3-character captcha
            // keeps it disabled.
            activity.findViewById(R.id.next).setEnabled(!(!getEmail().matches("^([A-Za-z0-9_\\-.])+@([A-Za-z0-9_\\-])+\\.(([A-Za-z])+\\.)?([A-Za-z]{2,6})$")
                    || getCaptchaCode().length() < 4
                    || getVerificationCode().length() < 4));
        }
    }

    /**
     * Enabled only when no send countdown is running, the email matches the same pattern as Next
     * and the captcha has at least 4 characters; the code itself is not required here.
     */
    public static void updateGetCodeEnable(VerifyEmailActivity activity) {
        activity.smsCodeInput.setGetCodeEnable(!activity.smsCodeInput.counting &&
                activity.getEmail().matches("^([A-Za-z0-9_\\-.])+@([A-Za-z0-9_\\-])+\\.(([A-Za-z])+\\.)?([A-Za-z]{2,6})$") &&
                activity.getCaptchaCode().length() >= 4);
    }

    /**
     * Detaches the view before cancelling the presenter's limit timer, then resets the send
     * countdown of the code input.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.view = null;
            CountdownTimer timer = presenter.timer;
            if (timer != null) {
                timer.cancel();
            }
        }
        smsCodeInput.resetCountDown();
    }

    /**
     * The up arrow closes the screen with no result set; the item still passes to super.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves trimmed texts under the keys that onRestoreInstanceState reads back.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("email", getEmail());
        savedInstanceState.putString("imageCaptcha", getCaptchaCode());
        savedInstanceState.putString("verification", getVerificationCode());
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        emailInput.setText(savedInstanceState.getString("email"));
        captchaInput.setText(savedInstanceState.getString("imageCaptcha"));
        smsCodeInput.setText(savedInstanceState.getString("verification"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The placeholder is resized on every resume, not only on creation.
        final View placeholder = findViewById(R.id.placeholder);
        final ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        params.height = getPlaceholderHeight();
        placeholder.setLayoutParams(params);

        // Reopens only when onStop closed the popup and the email field still has text and focus;
        // the flag is cleared first, so it reopens once.
        if (emailInput != null && !TextUtils.isEmpty(emailInput.getText()) && emailInput.getEdit().hasFocus() && popupWasShowing) {
            popupWasShowing = false;
            emailInput.showPopup();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (emailInput != null) {
            PopupWindow popupWindow = emailInput.popupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                // Recorded before closing, so onResume can tell a popup it closed from one that
                // was never open.
                popupWasShowing = true;
                emailInput.dismissPopup();
            }
        }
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
    public final void showCaptcha(Bitmap bitmap) {
        captchaInput.setImageBitmap(bitmap);
    }

    @Override
    public final String getCaptchaCode() {
        // Trimmed, so spaces around a typed captcha do not count toward the 4-character minimum.
        return captchaInput.getText().trim();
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
    public final void showLoggedInError() {
        // Shows the not-exist text tagged with the current email, as showEmailNotExist does.
        errorView.setErrorText(getString(R.string.xn_not_exist));
        errorView.setVisibility(View.VISIBLE);
        errorView.setTag(R.id.accountInput, getEmail());
    }

    @Override
    public final void showVerifyCodeInvalid() {
        errorView.setErrorText(getString(R.string.xn_code_error));
        errorView.setVisibility(View.VISIBLE);
        // Tagging the code value lets the banner hide once the code is changed.
        errorView.setTag(R.id.smsCodeInput, getVerificationCode());
    }

    @Override
    public final void showPasswordStep(boolean show) {
        // Hidden uses INVISIBLE, so the layout keeps the space of the prefix and link.
        findViewById(R.id.notExistPrefix).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.notExistSuffix).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void onCodeSent() {
        showToast(getString(R.string.xn_sent));
        // Restarts the send countdown and disables get-code (updateGetCodeEnable also keeps it off
        // while counting), then stores the send time under key_verify_email for onCreate to resume
        // from.
        smsCodeInput.resetCountDown();
        smsCodeInput.startCountDown();
        smsCodeInput.setGetCodeEnable(false);
        SharedPreferences pref = getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE);
        long time = System.currentTimeMillis();
        SharedPreferences.Editor Edit = pref.edit();
        Edit.putLong("key_verify_email", time);
        Edit.apply();
    }

    @Override
    public final void onVerifySuccess() {
        // Returns RESULT_OK with the trimmed email, the trimmed code and the presenter's ticket as
        // extras, then closes.
        Intent intent = new Intent();
        intent.putExtra("email", getEmail());
        intent.putExtra("verification_code", getVerificationCode());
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
    public final String getEmail() {
        // Trimmed text, used by every email check, tag and extra here.
        return emailInput.getText().trim();
    }

    @Override
    public final String getVerificationCode() {
        return smsCodeInput.getText().trim();
    }

    @Override
    public final Context getHostContext() {
        return this;
    }

    @Override
    public final boolean isTouchOutsideInputs(View v, MotionEvent ev) {
        // True only when the touch falls outside all three edit fields.
        return !BaseActivity.isTouchInside(emailInput.getEdit(), ev) && !BaseActivity.isTouchInside(captchaInput.getEdit(), ev) && !BaseActivity.isTouchInside(smsCodeInput.getEdit(), ev);
    }
}
