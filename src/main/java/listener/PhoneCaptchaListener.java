package listener;

import com.transsion.xuanniao.account.comm.widget.CaptchaCodeInput;
import com.transsion.xuanniao.account.verify.view.VerifyPhoneActivity;

/** A tap on the phone verify screen's captcha picture loads a new one. */
public final class PhoneCaptchaListener implements CaptchaCodeInput.OnRefreshListener {
    public final VerifyPhoneActivity activity;

    public PhoneCaptchaListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.presenter.requestCaptcha();
    }
}
