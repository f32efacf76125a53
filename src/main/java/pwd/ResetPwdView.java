package pwd;

import mvp.BaseView;

/**
 * Screen callbacks and input getters used by ResetPwdPresenter and its password callbacks.
 */
public interface ResetPwdView extends BaseView {

  void onPasswordSet();

  void onPasswordReused();

  String getPassword();

  void onVerifySuccess();

  void onCodeInvalid();

  void onCountdownTick(long millisUntilFinished, boolean isEnd);

  String getNewPassword();
}
