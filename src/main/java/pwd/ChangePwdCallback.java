/*
 * Handles the result of a password change, which ResetPwdPresenter.submitPassword sends when
 * flowType is not 1. Success hides loading and calls onPasswordSet. Errors 400009, 400416 and
 * 400108 are handled here, and any other code goes to the base showError.
 */
package pwd;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.comm.mvpbase.BaseData;
import com.transsion.xuanniao.account.model.data.BaseEncryptRes;
import com.transsion.xuanniao.account.pwd.view.SetPwdActivity;

import account.network.AccountApiCallback;
import app.analytics.PalmIdTracker;

public final class ChangePwdCallback extends AccountApiCallback<BaseEncryptRes> {
    public final ResetPwdPresenter presenter;

    public ChangePwdCallback(ResetPwdPresenter presenter, SetPwdActivity target) {
        super(target, BaseEncryptRes.class);
        this.presenter = presenter;
    }

    /**
     * When the base callback reports onKeyApplied, submitPassword rebuilds and resends the
     * request.
     */
    @Override
    public final void onKeyApplied() {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.submitPassword();
    }

    @Override
    public final void onDataReceived(String cts, BaseEncryptRes message) {
        if (presenter.isViewAttached()) {
            presenter.getActivity().hideLoading();
            presenter.view.onPasswordSet();

            // Completion analytics are recorded only when flowType is 1.
            if (presenter.flowType == 1) {
                PalmIdTracker.getInstance(presenter.getActivity()).trackResetFinish(1, "");
            }
        }
    }

  @Override
  public final void showError(BaseData data, String message) {
    if (!presenter.isViewAttached()) {
      return;
    }
    if (presenter.flowType == 1) {
      PalmIdTracker.getInstance(presenter.getActivity()).trackResetFinish(0, String.valueOf(data.code));
    }

    // 400009 goes to onPasswordReused, while 400416 and 400108 show the weak-password and
    // frequent-operation toasts. Each hides loading itself, since the base showError is skipped
    // for them.
    if (data.code == 400009) {
      presenter.getActivity().hideLoading();
      presenter.view.onPasswordReused();
    } else if (data.code == 400416) {
      presenter.getActivity().hideLoading();
      presenter.getActivity().showToast(presenter.getActivity().getString(R.string.xn_pwd_too_weak));
    } else if (data.code == 400108) {
      presenter.getActivity().hideLoading();
      presenter.getActivity().showToast(presenter.getActivity().getString(R.string.xn_frequent_operation_pwd));
    } else {
      super.showError(data, message);
    }
  }
}
