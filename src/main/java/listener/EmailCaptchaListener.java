package listener;

import com.transsion.xuanniao.account.comm.widget.CaptchaCodeInput;
import com.transsion.xuanniao.account.verify.view.VerifyEmailActivity;

/** A tap on the email verify screen's captcha picture loads a new one. */
public final class EmailCaptchaListener implements CaptchaCodeInput.OnRefreshListener {
    public final VerifyEmailActivity activity;

    public EmailCaptchaListener(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.presenter.requestCaptcha();
    }
}
