package pwd;

import mvp.BaseView;

/**
 * View for VerifyPwdPresenter; onCountdownTick gets true while counting and false at the end.
 */
public interface VerifyPwdView extends BaseView {

  String getPassword();

  void onSuccess();

  void onCodeInvalid();

  void onCountdownTick(long millisUntilFinished, boolean isEnd);
}
