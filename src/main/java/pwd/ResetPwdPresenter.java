/*
 * Drives the set-password screen, submitting a new password either as a reset (flowType 1, with
 * email, phone, ticket and verification code) or as a plain change. It can also check the current
 * password. Passwords are encrypted with PasswordEncryptor and sent through PasswordApi, with
 * results returned through ResetPwdCallback, ChangePwdCallback or an inline callback. A 400411
 * verification error saves its end time and runs a countdown that updates the view each tick.
 */
package pwd;

import common.PasswordEncryptor;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.model.data.ResetPwdReq;
import com.transsion.xuanniao.account.pwd.view.SetPwdActivity;

import account.api.PasswordApi;
import account.network.AccountApiCallback;
import app.analytics.PalmIdTracker;
import prefs.PrefsEditor;
import prefs.PrefsEditorProvider;
import timer.CountdownTimer;

public final class ResetPwdPresenter extends BasePresenter<ResetPwdView> {

  public final PasswordApi authApi;
  /**
   * Reset-flow inputs copied into the request by submitPassword and set from outside this class.
   */
  public String email;
  public String phone;
  public String verificationCode;
  public String ticket;
  /**
   * 1 selects the reset request; any other value sends a password change.
   */
  public int flowType;
  public CountdownTimer countdownTimer;

  public ResetPwdPresenter() {
    authApi = new PasswordApi();
  }

  /**
   * Turns an absolute end time in epoch millis into a remaining duration: endtime = now + 30000
   * runs a 30-second countdown. An end time already past starts nothing and leaves any running
   * timer alone. The old timer is cancelled first, so only one timer drives the view.
   */
  public final void startCountdown(long endtime) {
    long versionEndMillis = endtime - System.currentTimeMillis();
    if (versionEndMillis > 0) {
      if (countdownTimer != null) {
        countdownTimer.cancel();
      }
      countdownTimer = new CountdownTimer(new CountdownTimer.CountdownListener() {
        @Override
        public void onFinish() {
          if (!isViewAttached()) {
            return;
          }
          // The second argument is false at finish and true on each tick.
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
      countdownTimer.millisInFuture = versionEndMillis;
      countdownTimer.start();
    }
  }

  public final SetPwdActivity getActivity() {
    // Throws ClassCastException unless the view's host context is a SetPwdActivity.
    return (SetPwdActivity) view.getHostContext();
  }

  public final void submitPassword() {
    try {
      if (this.flowType == 1) {
        if (!isViewAttached()) {
          return;
        }
        getActivity().showLoading(getActivity().getString(R.string.xn_loading));
        String password = view.getNewPassword();
        ResetPwdReq req = new ResetPwdReq();
        req.email = email;
        req.phone = phone;
        req.ticket = ticket;
        req.verificationCode = verificationCode;
        req.password = PasswordEncryptor.encrypt(password);
        authApi.resetPassword(getActivity(), req, new ResetPwdCallback(this, getActivity()));
      } else {
        String password = view.getNewPassword();
        authApi.setNewPassword(getActivity(), PasswordEncryptor.encrypt(password), new ChangePwdCallback(this, getActivity()));
      }

    } catch (Exception e) {
      // Any exception while building or sending, such as from encryption, hides loading and shows
      // the network-unavailable toast.
      e.printStackTrace();
      getActivity().hideLoading();
      getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
    }
  }

  public final void verifyPassword() {
    try {
      getActivity().showLoading(getActivity().getString(R.string.xn_loading));
      final String password = PasswordEncryptor.encrypt(view.getPassword());
      this.authApi.verifyPassword(getActivity(), password, new AccountApiCallback<BaseData>(getActivity(), BaseData.class) {

        @Override
        public final void onDataReceived(String cts, BaseData message) {
          if (!isViewAttached()) {
            return;
          }
          PalmIdTracker.getInstance(getActivity()).trackVerifyPasswordResult(1, "");
          view.onVerifySuccess();
        }

        @Override
        public final void showError(BaseData data, String message) {
          if (!isViewAttached()) {
            return;
          }
          PalmIdTracker.getInstance(getActivity()).trackVerifyPasswordResult(0, String.valueOf(data.code));
          getActivity().hideLoading();

          if (data.code == 400003) {
            view.onCodeInvalid();
          } else if (data.code == 400411) {

            // Only an error that carries errorExtend has its end time saved under
            // key_verify_pwd_limit and the countdown started; without it nothing is shown.
            if (data.errorExtend != null) {
              PrefsEditor prefs = PrefsEditorProvider.get(getActivity());
              long endTime = data.errorExtend.getEndTime();
              prefs.edit();
              prefs.editor.putLong("key_verify_pwd_limit", endTime);
              prefs.apply();
              startCountdown(data.errorExtend.getEndTime());
            }

          } else {
            super.showError(data, message);
          }
        }

        @Override
        public final void onKeyApplied() {
          if (!isViewAttached()) {
            return;
          }
          verifyPassword();
        }
      });


    } catch (Exception e) {
      e.printStackTrace();
      getActivity().hideLoading();
      getActivity().showToast(getActivity().getString(R.string.xn_net_unavailable));
    }
  }
}
