package listener;

import com.transsion.xuanniao.account.bind.email.view.BindingEmailActivity;
import com.transsion.xuanniao.account.comm.widget.SmsCodeInput;

/** The email binding screen's get-code button sends a code; the end of its countdown lets it send again. */
public final class ImageResultHost implements SmsCodeInput.SmsCodeListener {
    public final BindingEmailActivity activity;

    public ImageResultHost(BindingEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetCodeClick() {
        activity.presenter.sendCode();
    }

    @Override
    public void onCountDownFinished() {
        BindingEmailActivity.refreshSendCodeEnabled(activity);
    }
}
