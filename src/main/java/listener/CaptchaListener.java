package listener;

import com.transsion.xuanniao.account.bind.email.view.BindingEmailActivity;
import com.transsion.xuanniao.account.comm.widget.CaptchaCodeInput;

/** A tap on the email binding screen's captcha picture loads a new one. */
public final class CaptchaListener implements CaptchaCodeInput.OnRefreshListener {
    public final BindingEmailActivity activity;

    public CaptchaListener(BindingEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.presenter.requestCaptcha();
    }
}
