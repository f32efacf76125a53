/*
 * Runs a password-check dialog for PersonInfoActivity. show builds the dialog on its first call,
 * wires its listeners and restarts any stored lockout countdown; the confirm button calls
 * verifyPassword, which encrypts the typed password and posts it to the verify endpoint. On
 * success the presenter's modifyUsername runs; on an error the error view or the saved lockout end
 * time is updated and the dialog is shown again. updateButtonState, applyLimitState and the
 * countdown share the error view's tag and the timer's running flag to decide when the error shows
 * and confirm is enabled.
 */
package app.pwd.verify;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import account.network.AccountApiCallback;
import account.network.NetworkProxy;
import api.ApiPaths;
import app.account.ui.ServiceConnectionCallback;
import app.analytics.PalmIdTracker;
import base.BaseActivity;
import timer.CountdownTimer;
import account.AccountManager;
import crypto.CryptInfo;
import prefs.PrefsEditor;
import prefs.PrefsEditorProvider;
import util.LoginGuard;
import common.PasswordEncryptor;
import util.TimeFormatter;

import com.transsion.widgetslib.dialog.PickerDialog;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.center.view.PersonInfoActivity;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.widget.ErrorView;
import com.transsion.xuanniao.account.comm.widget.PasswordInput;
import com.transsion.xuanniao.account.model.data.BaseEncryptRes;
import com.transsion.xuanniao.account.model.data.CommReq;

import java.util.HashMap;

public final class PwdVerifyController {
    public interface PwdVerifyCallback {
    }

    public Activity activity;
    public Button confirmButton;
    /**
     * Null until the first lockout; while it runs, confirm stays disabled and the error stays
     * visible.
     */
    public CountdownTimer countdown;
    public ErrorView errorView;
    /**
     * Built once by show and reused on later calls; null means it has not been built yet.
     */
    public PickerDialog dialog;
    public PasswordInput passwordInput;
    /**
     * Set by the caller, not in this class; the success path skips a null value, but the error
     * path reads it with no check.
     */
    public ServiceConnectionCallback presenter;

    /**
     * Re-evaluates the error view and the confirm button after every edit of the password field.
     */
    public final class PasswordTextWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
            PwdVerifyController.this.updateButtonState();
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    /**
     * The error shows while the typed text equals the last rejected password stored as the error
     * view's tag, or while a countdown runs; confirm is enabled only for non-empty text with no
     * countdown running. Example: after a 400003 reply for "abc" the tag is "abc", so "abc" in the
     * field shows the error, yet confirm is still enabled.
     */
    public final void updateButtonState() {
        boolean showError;
        if (this.passwordInput.getText().equals(this.errorView.getTag(R.id.passwordInput)) || (countdown != null && countdown.running)) {
            showError = true;
        } else {
            showError = false;
        }
        this.errorView.setVisibility(showError ? View.VISIBLE : View.GONE);
        Button btn = this.confirmButton;
        boolean enabled = true;
        if (TextUtils.isEmpty(this.passwordInput.getText()) || (countdown != null && countdown.running)) {
            enabled = false;
        }
        btn.setEnabled(enabled);
    }

    /**
     * endTime is an absolute wall-clock time in milliseconds, and an end time at or before now
     * does nothing, so a stored 0 leaves the dialog unlocked. Example: now + 90000 starts a
     * 90-second countdown.
     */
    public final void startCountdown(long endTime) {
        long remainingTime = endTime - System.currentTimeMillis();
        if (remainingTime > 0) {
            // Cancels the previous timer so that only one timer feeds applyLimitState.
            if (this.countdown != null) {
                this.countdown.cancel();
            }
            this.countdown = new CountdownTimer(new CountdownTimer.CountdownListener() {
                @Override
                public final void onFinish() {
                    PwdVerifyController.this.applyLimitState(0, false);
                }

                @Override
                public final void onTick(long j) {
                    PwdVerifyController.this.applyLimitState(j, true);
                }
            });
            CountdownTimer countdownTimer = this.countdown;
            // The remaining time, not the end time, is set before start.
            countdownTimer.millisInFuture = remainingTime;
            countdownTimer.start();
        }
    }

    /**
     * Each tick disables the forget-password link and writes the formatted time left into the
     * error text. On finish it enables the link again, clears the text and resets the tag to "-1"
     * so the last rejected password stops matching. Both paths end in updateButtonState.
     */
    public final void applyLimitState(long millisLeft, boolean tickEvent) {
        if (tickEvent) {
            if (dialog != null) {
                this.dialog.findViewById(R.id.forgetPwd).setEnabled(false);
            }
            if (this.errorView != null) {
                this.errorView.setErrorText(((BaseActivity) this.activity).formatString(R.string.xn_pwd_limit, TimeFormatter.formatDuration(millisLeft)));
            }
        } else {
            if (dialog != null) {
                this.dialog.findViewById(R.id.forgetPwd).setEnabled(true);
            }
            if (this.errorView != null) {
                this.errorView.setTag(R.id.passwordInput, "-1");
                this.errorView.setErrorText("");
            }
        }
        updateButtonState();
    }

    /**
     * Only the first call builds the dialog; later calls just show it again if it is hidden. The
     * lockout end time is read again from the AccountPrefs store on every call, so a saved lockout
     * resumes each time the dialog opens.
     */
    public final void show(PersonInfoActivity activity) {
        this.activity = activity;
        if (dialog == null) {
            PickerDialog.PickerDialogBuilder dialogBuilder = new PickerDialog.PickerDialogBuilder(activity, R.style.dialog_soft_input);
            dialogBuilder.setView(R.layout.xn_verify_pwd_popup);
            dialogBuilder.config.title = activity.getString(R.string.xn_modify_id_note);
            // The confirm action is attached to the button itself further down, not through this
            // builder listener.
            dialogBuilder.setPositiveButton(activity.getString(R.string.xn_confirm), null);
            dialogBuilder.setNegativeButton(activity.getString(R.string.xn_cancel), new VerifyCancelListener(this));
            dialogBuilder.config.cancelable = false;
            this.dialog = dialogBuilder.create();
            this.dialog.setOnShowListener(new VerifyDialogShowListener(this));
            this.dialog.setOnDismissListener(new VerifyDialogDismissListener(this));
            this.dialog.show();
            // -1 is DialogInterface.BUTTON_POSITIVE, the confirm button; it starts disabled until
            // text is typed.
            this.confirmButton = this.dialog.getButton(-1);
            this.confirmButton.setEnabled(false);
            this.passwordInput = (PasswordInput) this.dialog.findViewById(R.id.passwordInput);
            this.errorView = (ErrorView) this.dialog.findViewById(R.id.pwdErrorView);
            // 8 is View.GONE, which hides the field's logo.
            this.passwordInput.setPwdLogoVisible(8);
            this.dialog.findViewById(R.id.forgetPwd).setOnClickListener(new ForgetPwdClickListener(this));
            this.confirmButton.setOnClickListener(new VerifyConfirmClickListener(this));
            this.passwordInput.passwordEdit.addTextChangedListener(new PasswordTextWatcher());
        } else if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
        startCountdown(activity.getApplicationContext().getSharedPreferences("AccountPrefs", 0).getLong("key_verify_pwd_limit", 0));
    }

    /**
     * Shows loading, encrypts the field text and posts it with a time-based verifyId only if the
     * user is logged in; otherwise it hides loading and shows a login prompt. Any exception hides
     * loading and shows a network-unavailable message.
     */
    public final void verifyPassword() {
        try {
            final Activity reqActivity = this.activity;
            ((BaseActivity) this.activity).showLoading(this.activity.getString(R.string.xn_loading));
            final String encryptResult = PasswordEncryptor.encrypt(this.passwordInput.getText());
            AccountApiCallback<BaseEncryptRes> accountApiCallback = new AccountApiCallback<BaseEncryptRes>(reqActivity, BaseEncryptRes.class) {
                @Override
                public final void onDataReceived(String str, BaseEncryptRes baseEncryptRes) {
                    if (PwdVerifyController.this.activity != null) {
                        PalmIdTracker.getInstance(PwdVerifyController.this.activity).trackVerifyPasswordResult(1, "");
                        ((BaseActivity) PwdVerifyController.this.activity).hideLoading();
                        ServiceConnectionCallback callback = PwdVerifyController.this.presenter;
                        if (callback != null) {
                            callback.activity.presenter.modifyUsername();
                        }
                    }
                }

                // Repeats the request when the base callback asks for a retry
                @Override
                public final void onKeyApplied() {
                    if (PwdVerifyController.this.activity == null) {
                        return;
                    }
                    // Calls verifyPassword again, which re-encrypts the current text and builds a
                    // new verifyId and CryptInfo.
                    PwdVerifyController.this.verifyPassword();
                }

                @Override
                public final void showError(BaseData baseData, String str) {
                    if (PwdVerifyController.this.activity == null) {
                        return;
                    }
                    PalmIdTracker.getInstance(PwdVerifyController.this.activity).trackVerifyPasswordResult(0, String.valueOf(baseData.code));
                    ((BaseActivity) PwdVerifyController.this.activity).hideLoading();
                    // 400003 shows the password-error text and remembers the rejected text; 400411
                    // with errorExtend saves its end time and starts the countdown, and without
                    // errorExtend changes nothing here; other codes fall back to the base
                    // showError.
                    if (baseData.code != 400003) {
                        if (baseData.code != 400411) {
                            super.showError(baseData, str);
                        } else if (baseData.errorExtend != null) {
                            PrefsEditor prefs = PrefsEditorProvider.get(PwdVerifyController.this.activity);
                            long endTime = baseData.errorExtend.getEndTime();
                            prefs.edit();
                            // Saved under the same key that show reads, so a reopened dialog
                            // resumes the lockout.
                            prefs.editor.putLong("key_verify_pwd_limit", endTime);
                            prefs.apply();
                            PwdVerifyController.this.startCountdown(baseData.errorExtend.getEndTime());
                        }
                    } else {
                        PwdVerifyController.this.errorView.setVisibility(View.VISIBLE);
                        PwdVerifyController.this.errorView.setErrorText(PwdVerifyController.this.activity.getString(R.string.xn_pwd_error));
                        // The rejected text becomes the tag, so updateButtonState keeps the error
                        // shown until the input changes.
                        PwdVerifyController.this.errorView.setTag(R.id.passwordInput, PwdVerifyController.this.passwordInput.getText());
                    }
                    // Every error path shows the dialog again through the presenter's controller
                    // and puts focus back in the password field.
                    ServiceConnectionCallback callback = PwdVerifyController.this.presenter;
                    callback.controller.show(callback.activity);
                    callback.controller.passwordInput.getEdit().requestFocus();
                }
            };
            HashMap hashMap = new HashMap();
            hashMap.put("password", encryptResult);
            // The same verifyId goes into the request body and into the CryptInfo attached to the
            // callback.
            String verifyId = String.valueOf(System.currentTimeMillis());
            hashMap.put("verifyId", verifyId);
            CryptInfo cryptInfo = AccountManager.Holder.INSTANCE.newCryptInfo();
            cryptInfo.verifyId = verifyId;
            accountApiCallback.keyInfo = cryptInfo;
            Object generateReq = CommReq.generateReq(reqActivity, cryptInfo, hashMap);
            LoginGuard loginGuard = LoginGuard.Holder.INSTANCE;
            if (LoginGuard.isLoggedIn(reqActivity)) {
                NetworkProxy.postJsonAsync(reqActivity, ApiPaths.url("/sdk/password/verify-crypt"), generateReq, accountApiCallback);
            } else {
                if (reqActivity instanceof BaseActivity) {
                    ((BaseActivity) reqActivity).hideLoading();
                }
                if (reqActivity instanceof Activity) {
                    loginGuard.showLoginPrompt(reqActivity);
                }
            }
        } catch (Exception e) {
            // Reached when encryption, request building or posting throws; the loading indicator
            // is cleared so the screen does not stay blocked.
            e.printStackTrace();
            if (this.activity != null) {
                ((BaseActivity) this.activity).hideLoading();
                ((BaseActivity) this.activity).showMessage(this.activity.getString(R.string.xn_net_unavailable));
            }
        }
    }
}
