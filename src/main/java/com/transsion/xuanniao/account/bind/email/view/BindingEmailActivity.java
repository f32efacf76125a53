/*
 * Lets the user bind an email address to an account, with an email field, an image captcha and an
 * emailed code. The activity builds the input widgets, creates a BindingEmailPresenter and sets
 * itself as that presenter's view. Input changes drive the error banner and the send-code and bind
 * button states through TextChangeWatcher. The presenter calls back through the BindingEmailView
 * methods for captcha images, errors, code sending and success. The limit countdown and the last
 * send time are kept in the "AccountPrefs" preferences, so both can be restored when the screen is
 * opened again.
 */
package com.transsion.xuanniao.account.bind.email.view;

import util.TimeFormatter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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

import app.analytics.PalmIdTracker;

import presenter.BindingEmailPresenter;
import presenter.BindingEmailView;

import listener.AssociationListener;
import listener.CaptchaListener;
import listener.ImageResultHost;

import account.AccountManager;

import annotation.Keep;

import timer.CountdownTimer;
import widget.OnSingleClickListener;

public class BindingEmailActivity extends BaseActivity implements BindingEmailView {

    /**
     * Created in onCreate and linked both ways; onDestroy clears its view reference.
     */
    public BindingEmailPresenter presenter;

    public EmailInput emailInput;
    public CaptchaCodeInput captchaInput;
    public SmsCodeInput smsCodeInput;
    public ErrorView errorView;
    /**
     * Set in onStop when the email suggestion popup was open, so that onResume can show it again.
     */
    public boolean focusPending = false;

    /*
     * ************************ Life Cycle ************************
     */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xn_activity_binding_email);

        presenter = new BindingEmailPresenter();
        presenter.view = this;
        // An explicit "accountId" extra wins; if it is null or empty, the stored account's
        // username is used, and the id stays null when there is no stored account either.
        String intentAccount = getIntent().getStringExtra("accountId");
        if (TextUtils.isEmpty(intentAccount)) {
            AccountRes accountRes = AccountManager.Holder.INSTANCE.getAccount(this);
            if (accountRes != null) {
                intentAccount = accountRes.username;
            }
        }
        presenter.accountId = intentAccount;

        getActionBar().setTitle(getString(R.string.xn_bind_email));
        getActionBar().setDisplayHomeAsUpEnabled(true);

        RelativeLayout inputLayout = findViewById(R.id.inputL);

        TextView tips = findViewById(R.id.tips);
        // The account id is shown in the header text, so it must be resolved before this line.
        tips.setText(formatString(R.string.xn_binding_for, getString(R.string.xn_email_middle), presenter.accountId));

        emailInput = findViewById(R.id.emailInput);
        captchaInput = findViewById(R.id.captchaCodeInput);
        smsCodeInput = findViewById(R.id.smsCodeInput);
        errorView = findViewById(R.id.errorView);

        // A second ButtonClickListener is set on bindEmailL below; only a click on bindBtn submits
        // the bind.
        findViewById(R.id.bindBtn).setOnClickListener(new ButtonClickListener());

        // One watcher instance serves all three inputs, so an edit in any field re-evaluates every
        // dependent state.
        TextChangeWatcher watcher = new TextChangeWatcher();
        emailInput.editText.addTextChangedListener(watcher);
        captchaInput.editText.addTextChangedListener(watcher);
        smsCodeInput.smsEdit.addTextChangedListener(watcher);
        emailInput.setAssociationListener(new AssociationListener());
        captchaInput.setCaptchaListener(new CaptchaListener(this));
        smsCodeInput.setSmsCodeListener(new ImageResultHost(this));

        findViewById(R.id.bindEmailL).setOnClickListener(new ButtonClickListener());

        // A stored value above zero means a limit countdown was running, and the presenter resumes
        // it; 0, the default when the key is absent, skips it.
        long lastLimit = getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE).getLong(
                "key_captcha_limit_bind", 0);
        if (lastLimit > 0) presenter.startLimitCountdown(lastLimit);

        // This is the time in milliseconds written by onCodeSent, which lets the code widget
        // resume its resend countdown across activity instances.
        long lastResend = getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE).getLong(
                "key_binding_email_count", 0);
        smsCodeInput.resumeCountDown(lastResend);

        final OverBoundNestedScrollView overBoundNestedScrollView = findViewById(R.id.scrollView);
        overBoundNestedScrollView.t();

        // Started last, after the presenter's view, account id and every input are in place.
        presenter.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Cancelling the limit timer and detaching the view leaves the presenter no path back
            // to this finished activity.
            CountdownTimer limitTimer = presenter.limitTimer;
            if (limitTimer != null) {
                limitTimer.cancel();
            }
            presenter.view = null;
        }

        // Clears the resend countdown; the time saved in preferences is what a later instance
        // resumes from.
        smsCodeInput.resetCountDown();
    }

    @Override
    public final void onResume() {
        super.onResume();
        final View placeholder = findViewById(R.id.placeholder);
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        params.height = getPlaceholderHeight();
        placeholder.setLayoutParams(params);

        // The popup comes back only if onStop dismissed it and the email field still has focus and
        // text.
        if (emailInput != null && !TextUtils.isEmpty(emailInput.getText())
            && emailInput.getEdit().hasFocus() && focusPending) {
            focusPending = false;
            emailInput.showPopup();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (emailInput != null && emailInput.popupWindow != null
            && emailInput.popupWindow.isShowing()) {
            focusPending = true;
            emailInput.dismissPopup();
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
    public final void onBackPressed() {
        super.onBackPressed();
        AccountRes accountRes = AccountManager.Holder.INSTANCE.getAccount(this);
        if (accountRes != null) {
            // The bind flow is logged as ended without success (0), with 1 if the stored account
            // already has an email and 0 if not.
            PalmIdTracker.getInstance(this).trackBindEnd(0, TextUtils.isEmpty(accountRes.email) ? 0 : 1, "email");
        }
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Each field is restored only if its key was saved, and the keys match those written in
        // onSaveInstanceState.
        if (savedInstanceState.containsKey("email"))
            emailInput.setText(savedInstanceState.getString("email"));
        if (savedInstanceState.containsKey("smsCode"))
            smsCodeInput.setText(savedInstanceState.getString("smsCode"));
        if (savedInstanceState.containsKey("captchaCode"))
            captchaInput.setText(savedInstanceState.getString("captchaCode"));
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // All three input texts are saved so that a recreated activity can refill them.
        outState.putString("email", emailInput.getText());
        outState.putString("smsCode", smsCodeInput.getText());
        outState.putString("captchaCode", captchaInput.getText());
    }

    /*
     * ************************ Class ************************
     */

    public final class TextChangeWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public final void afterTextChanged(Editable s) {
            // The error stays visible while an input still holds the rejected value or the limit countdown runs
            CountdownTimer limitTimer = presenter.limitTimer;
            // Each tag holds the text that the presenter last rejected for that input. Example: if
            // "1234" was rejected as the emailed code, the banner stays while the field reads
            // "1234" and hides once it is changed, unless another match or a running limit keeps
            // it.
            boolean errorViewEnabled = captchaInput.getText().equals(errorView.getTag(R.id.captchaInput))
                    || emailInput.getText().equals(errorView.getTag(R.id.phoneInput))
                    || smsCodeInput.getText().equals(errorView.getTag(R.id.smsCodeInput))
                    || (limitTimer != null && limitTimer.running);
            errorView.setVisibility(errorViewEnabled ? View.VISIBLE : View.GONE);

            refreshSendCodeEnabled(BindingEmailActivity.this);

            // Binding needs a valid email and at least 4 non-space characters of emailed code; "
            // 12 3 " trims to "12 3" (length 4) and is accepted. The captcha is not checked here.
            findViewById(R.id.bindBtn).setEnabled(emailInput.getText()
                    .matches("^([A-Za-z0-9_\\-.])+@([A-Za-z0-9_\\-])+\\.(([A-Za-z])+\\.)?([A-Za-z]{2,6})$")
                    && smsCodeInput.getText().trim().length() >= 4);
        }
    }

    public static void refreshSendCodeEnabled(BindingEmailActivity activity) {
        activity.smsCodeInput.setGetCodeEnable(!activity.smsCodeInput.counting
                && activity.emailInput.getText()
                .matches("^([A-Za-z0-9_\\-.])+@([A-Za-z0-9_\\-])+\\.(([A-Za-z])+\\.)?([A-Za-z]{2,6})$")
                && activity.captchaInput.getText().length() >= 4);
    }

    public final class ButtonClickListener extends OnSingleClickListener {

        @Override
        public final void onSingleClick(View v) {
            if (v.getId() == R.id.bindBtn) {
                presenter.submitBind();
            }
            // Both the bind button and the bindEmailL container close the email suggestion popup.
            emailInput.dismissPopup();
        }
    }

    /*
     * ************************ BindingEmailView ************************
     */

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final boolean isTouchOutsideInputs(View view, MotionEvent event) {
        // True only when the touch falls inside none of the three edit fields.
        return !BaseActivity.isTouchInside(emailInput.getEdit(), event)
                && !BaseActivity.isTouchInside(captchaInput.getEdit(), event)
                && !BaseActivity.isTouchInside(smsCodeInput.getEdit(), event);
    }

    @Override
    public final String getEmailText() {
        return emailInput.getText();
    }

    @Override
    public final String getCaptchaCode() {
        return captchaInput.getText();
    }

    @Override
    public final String getSmsCode() {
        return smsCodeInput.getText();
    }

    @Override
    public final void setCaptchaImage(Bitmap bitmap) {
        captchaInput.setImageBitmap(bitmap);
    }

    @Override
    public final void resetCaptchaImage() {
        // Shows the R.drawable.xn_reduction image in place of a captcha bitmap.
        captchaInput.setImageResource(R.drawable.xn_reduction);
    }

    @Override
    public final void showSmsCodeError() {
        errorView.setErrorText(getString(R.string.xn_code_error));
        errorView.setVisibility(View.VISIBLE);
        // Records the rejected code, so the watcher keeps the banner shown until the user edits
        // that field.
        errorView.setTag(R.id.smsCodeInput, smsCodeInput.getText());
    }

    @Override
    public final void showCaptchaError() {
        errorView.setErrorText(getString(R.string.xn_captcha_error));
        errorView.setVisibility(View.VISIBLE);
        // Records the rejected captcha, so the watcher keeps the banner shown until the user edits
        // that field.
        errorView.setTag(R.id.captchaInput, captchaInput.getText());
    }

    @Override
    @Keep
    public final void showLimitError(long time, boolean show) {
        // The duration is formatted only when the banner is shown; with show false the banner is
        // only hidden.
        if (show) {
            String times = TimeFormatter.formatDuration(time);
            errorView.setErrorText(formatString(R.string.xn_frequent_count, times));
        }
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCodeSent() {
        // The send time is saved before the countdown starts, so that onCreate can resume the
        // countdown from it.
        long now = System.currentTimeMillis();
        SharedPreferences SP = getApplicationContext()
                .getSharedPreferences("AccountPrefs", MODE_PRIVATE);
        SP.edit()
                .putLong("key_binding_email_count", now).apply();
        showToast(getString(R.string.xn_sent));
        // The countdown is reset before it is started so that it begins from its full length, and
        // the send-code button is disabled until the watcher re-enables it.
        smsCodeInput.resetCountDown();
        smsCodeInput.startCountDown();
        smsCodeInput.setGetCodeEnable(false);
    }

    @Override
    public final void onSuccess() {
        // Logs a successful bind (1) with an email now present (1).
        PalmIdTracker.getInstance(this).trackBindEnd(1, 1, "email");
        AccountRes accountRes = AccountManager.Holder.INSTANCE.getAccount(this);
        // The stored account, if there is one, receives the new email before the result is returned.
        if (accountRes != null) {
            accountRes.email = emailInput.getText();
            AccountManager.Holder.INSTANCE.saveAccount(this, accountRes);
        }

        Intent intent = new Intent();
        // ManageEmailActivity reads this "email" extra in onActivityResult.
        intent.putExtra("email", emailInput.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @Keep
    public final void showCannotBindDialog() {
        final PickerDialog.PickerDialogBuilder builder =
                new PickerDialog.PickerDialogBuilder(this, R.style.dialog_soft_input);
        final PickerConfig params = builder.config;
        params.title = getString(R.string.xn_cannot_bind);
        params.message = formatString(
                R.string.xn_cannot_bind_note, getString(R.string.xn_email_middle));
        // The button has no listener attached; this dialog only informs the user.
        builder.setPositiveButton(getString(R.string.xn_got_it), null);
        builder.show();
    }

    @Override
    public final void showDayLimitDialog() {
        final PickerDialog.PickerDialogBuilder builder =
                new PickerDialog.PickerDialogBuilder(this, R.style.dialog_soft_input);
        final PickerConfig params = builder.config;
        params.title = getString(R.string.xn_frequent_operation);
        params.message = getString(R.string.xn_limit_day);
        // This dialog shows the daily limit message with a confirm button and no listener.
        builder.setPositiveButton(getString(R.string.xn_confirm), null);
        builder.show();
    }

    @Override
    public final void showMonthLimitDialog() {
        final PickerDialog.PickerDialogBuilder builder =
                new PickerDialog.PickerDialogBuilder(this, R.style.dialog_soft_input);
        final PickerConfig params = builder.config;
        params.title = getString(R.string.xn_frequent_operation);
        params.message = getString(R.string.xn_limit_month);
        // Same as the daily dialog, but shows the monthly limit message.
        builder.setPositiveButton(getString(R.string.xn_confirm), null);
        builder.show();
    }
}
