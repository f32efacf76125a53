package presenter;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.transsion.xuanniao.account.login.view.LoginActivity;
import com.transsion.xuanniao.account.model.data.CountryData;

import account.network.AccountApiCallback;
import country.CountryLoader;
import prefs.PrefsEditorProvider;

/**
 * The country list for the login screen: the country last chosen (AccountPrefs) or the phone's own
 * becomes the screen's country, and the account field is filled from the last sign-in.
 */
public final class CountryLoadCallback extends AccountApiCallback<CountryData> {
    public final LoginController controller;

    public CountryLoadCallback(LoginController controller, LoginActivity activity) {
        super(activity, CountryData.class);
        this.controller = controller;
    }

    @Override
    public void onDataReceived(String requestTag, CountryData data) {
        if (!controller.hasView()) {
            return;
        }
        controller.countryData = data;
        SharedPreferences prefs = PrefsEditorProvider.getEditor(context).prefs;
        String code = prefs.getString("country_code", "");
        if (!TextUtils.isEmpty(code)) {
            controller.countryCode = code;
            controller.countryName = prefs.getString("country_name", "");
        }
        controller.getActivity().fillAccountFromHistory();
    }

    @Override
    public void onKeyApplied() {
        if (controller.hasView()) {
            CountryLoader.load(controller.getActivity(), this);
        }
    }
}
