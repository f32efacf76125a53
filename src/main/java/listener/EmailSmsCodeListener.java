package listener;

import com.transsion.xuanniao.account.comm.widget.SmsCodeInput;
import com.transsion.xuanniao.account.verify.view.VerifyEmailActivity;

/** The email verify screen's get-code button asks for a code; the end of its countdown lets it ask again. */
public final class EmailSmsCodeListener implements SmsCodeInput.SmsCodeListener {
    public final VerifyEmailActivity activity;

    public EmailSmsCodeListener(VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetCodeClick() {
        activity.presenter.requestVerifyCode();
    }

    @Override
    public void onCountDownFinished() {
        VerifyEmailActivity.updateGetCodeEnable(activity);
    }
}
