/*
 * Checks the user's current password by encrypting the entered text with PasswordEncryptor and
 * sending it through PasswordApi.verifyPassword. An inline callback reports success, error 400003
 * as onCodeInvalid, or a 400411 limit. For a 400411 limit that carries errorExtend, the end time
 * is saved under key_verify_pwd_limit and a CountdownTimer reports the remaining time until it
 * ends. View calls are skipped once the view is detached.
 */
package pwd;

import common.PasswordEncryptor;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.pwd.view.VerifyPwdActivity;

import account.api.PasswordApi;
import account.network.AccountApiCallback;
import app.analytics.PalmIdTracker;
import prefs.PrefsEditor;
import prefs.PrefsEditorProvider;
import timer.CountdownTimer;

public final class VerifyPwdPresenter extends BasePresenter<VerifyPwdView> {

    public final PasswordApi api;
    /**
     * Holds at most one active countdown, because startCountdown cancels the previous one before
     * replacing it.
     */
    public CountdownTimer countdownTimer;
    public String email;
    public String phone;

    public VerifyPwdPresenter() {
        api = new PasswordApi();
    }

    public final void startCountdown(long endTime) {
        // Remaining millis until the absolute end time; endTime 90000 at now 60000 gives 30000.
        // Zero or below means the limit has passed, so no timer starts.
        long startTime = endTime - System.currentTimeMillis();
        if (startTime > 0) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTimer = new CountdownTimer(new CountdownTimer.CountdownListener() {
                @Override
                public void onFinish() {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.onCountdownTick(0, false);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (!isViewAttached()) {
                        return;
                    }
                    view.onCountdownTick(millisUntilFinished, true);
                }
            });
            countdownTimer.millisInFuture = startTime;
            countdownTimer.start();
        }
    }

    public final VerifyPwdActivity getActivity() {
        // Throws ClassCastException unless the view's host context is a VerifyPwdActivity.
        return (VerifyPwdActivity) view.getHostContext();
    }

    public final void verifyPassword() {
        try {
            getActivity().showLoading(getActivity().getString(R.string.xn_loading));
            String password = PasswordEncryptor.encrypt(view.getPassword());
            api.verifyPassword(getActivity(), password, new AccountApiCallback<BaseData>(getActivity(), BaseData.class) {
                @Override
                public final void onDataReceived(String cts, BaseData message) {
                    if (!isViewAttached()) {
                        return;
                    }

                    PalmIdTracker.getInstance(getActivity()).trackVerifyPasswordResult(1, "");
                    getActivity().hideLoading();
                    view.onSuccess();
                }

                @Override
                public final void showError(BaseData data, String message) {
                    if (!isViewAttached()) {
                        return;
                    }

                    // Every error is tracked as result 0 with its code and hides loading before
                    // being dispatched.
                    PalmIdTracker.getInstance(getActivity()).trackVerifyPasswordResult(0, String.valueOf(data.code));
                    getActivity().hideLoading();
                    if (data.code == 400003) {
                        view.onCodeInvalid();
                    } else if (data.code == 400411) {
                        // Without errorExtend a 400411 has no end time, so nothing is saved or
                        // shown.
                        if (data.errorExtend != null) {
                            PrefsEditor prefs = PrefsEditorProvider.get(getActivity());
                            long limitEnd = data.errorExtend.getEndTime();
                            prefs.edit();
                            prefs.editor.putLong("key_verify_pwd_limit", limitEnd);
                            prefs.apply();
                            startCountdown(data.errorExtend.getEndTime());
                        }
                    } else {
                        // Any other code is left to the base AccountApiCallback handling.
                        super.showError(data, message);
                    }
                }

                @Override
                public final void onKeyApplied() {
                    if (!isViewAttached()) {
                        return;
                    }
                    // After the base callback reports onKeyApplied, the whole verification
                    // repeats, including loading and encryption.
                    verifyPassword();
                }
            });
        } catch (Exception e) {
            // Failures before the request is handed off, such as in encryption, hide loading and
            // show the network-unavailable toast.
            e.printStackTrace();
            getActivity().hideLoading();
            getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
        }
    }
}
