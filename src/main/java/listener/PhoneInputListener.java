package listener;

import android.content.Intent;

import com.transsion.xuanniao.account.comm.widget.PhoneInput;
import com.transsion.xuanniao.account.login.view.CountrySelectActivity;
import com.transsion.xuanniao.account.verify.view.VerifyPhoneActivity;

/** The phone verify screen's country code: a tap opens the country list, whose pick comes back to the screen. */
public final class PhoneInputListener implements PhoneInput.InputListener {
    public final VerifyPhoneActivity activity;

    public PhoneInputListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCcClick() {
        Intent intent = new Intent(activity, CountrySelectActivity.class);
        intent.putExtra("countryCode", activity.presenter.getCountryCode());
        activity.startActivityForResult(intent, activity.COUNTRY_CODE_REQUESTCODE);
    }
}
