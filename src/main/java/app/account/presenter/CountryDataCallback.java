/*
 * Passes a country data response to the personal info presenter. If the view is still attached,
 * the result goes into presenter.countryData and the view refreshes its country code.
 */
package app.account.presenter;

import com.transsion.xuanniao.account.center.view.PersonInfoActivity;
import com.transsion.xuanniao.account.model.data.CountryData;

import account.network.AccountApiCallback;

public final class CountryDataCallback extends AccountApiCallback<CountryData> {
    public final PersonInfoPresenter presenter;

    public CountryDataCallback(PersonInfoPresenter presenter, PersonInfoActivity activity) {
        super(activity, CountryData.class);
        this.presenter = presenter;
    }

    @Override
    public final void onKeyApplied() {
    }

    @Override public final void onDataReceived(String requestTag, CountryData result) {
        CountryData data = result;
        if (!presenter.isViewAttached()) {
            return;
        }
        // Stored without a null check, so a null result replaces any earlier country data.
        presenter.countryData = data;
        presenter.view.updateCountryCode();
    }
}
