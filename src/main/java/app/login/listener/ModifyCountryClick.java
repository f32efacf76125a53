/*
 * Opens the country picker when the country part of the account input is tapped. It logs a tap
 * event that carries the current country code, launches the picker for a result, then logs a show
 * event.
 */
package app.login.listener;

import android.content.Intent;
import android.os.Bundle;

import app.analytics.PalmIdTracker;
import com.transsion.xuanniao.account.comm.widget.AccountInput;
import com.transsion.xuanniao.account.login.view.CountrySelectActivity;
import com.transsion.xuanniao.account.login.view.LoginActivity;

public final class ModifyCountryClick implements AccountInput.OnCountryClickListener {
    public final LoginActivity activity;

    public ModifyCountryClick(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onCountryClick() {
        LoginActivity loginActivity = this.activity;
        PalmIdTracker tracker = PalmIdTracker.getInstance(loginActivity);
        String countryCode = loginActivity.loginController.getCountryCode();
        Bundle bundle = new Bundle();
        bundle.putString("country", countryCode);
        tracker.sendEvent("modify_mcc_cl", bundle);
        Intent intent = new Intent(loginActivity, CountrySelectActivity.class);
        // The current code and name go along as extras, and the picked country comes back to the
        // activity under the requestCountry request code.
        intent.putExtra("countryCode", loginActivity.loginController.getCountryCode());
        intent.putExtra("countryName", loginActivity.loginController.countryName);
        loginActivity.startActivityForResult(intent, loginActivity.requestCountry);
        // This show event is sent right after the launch call, with no extra data.
        PalmIdTracker.getInstance(loginActivity).sendEvent("modify_mcc_show", null);
    }
}
