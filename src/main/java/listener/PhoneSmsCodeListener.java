package listener;

import com.transsion.xuanniao.account.comm.widget.SmsCodeInput;
import com.transsion.xuanniao.account.verify.view.VerifyPhoneActivity;

/** The phone verify screen's get-code button asks for a code; the end of its countdown lets it ask again. */
public final class PhoneSmsCodeListener implements SmsCodeInput.SmsCodeListener {
    public final VerifyPhoneActivity activity;

    public PhoneSmsCodeListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetCodeClick() {
        activity.presenter.requestVerifyCode();
    }

    @Override
    public void onCountDownFinished() {
        VerifyPhoneActivity.updateGetCodeEnable(activity);
    }
}
