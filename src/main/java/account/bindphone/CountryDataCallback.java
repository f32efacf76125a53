/*
 * Stores the country data fetched for the bind screen in BindPhonePresenter.selectedCountry and
 * tells the view, but only while the view is attached.
 */
package account.bindphone;

import account.network.AccountApiCallback;

import com.transsion.xuanniao.account.bind.phone.view.BindingPhoneActivity;
import com.transsion.xuanniao.account.model.data.CountryData;

public final class CountryDataCallback extends AccountApiCallback<CountryData> {
    public final BindPhonePresenter presenter;

    public CountryDataCallback(BindPhonePresenter bindPhonePresenter, BindingPhoneActivity bindingPhoneActivity) {
        super(bindingPhoneActivity, CountryData.class);
        this.presenter = bindPhonePresenter;
    }

    @Override
    public final void onDataReceived(String requestTag, CountryData countryData) {
        BindPhonePresenter bindPhonePresenter = this.presenter;
        if (bindPhonePresenter.isViewAttached()) {
            // A null result still replaces the stored data, but the view is notified only for
            // non-null data. A countryCode the presenter has already cached is not reset.
            bindPhonePresenter.selectedCountry = countryData;
            if (countryData != null) {
                ((BindPhoneView) bindPhonePresenter.view).onCountryUpdated();
            }
        }
    }

    @Override
    public final void onKeyApplied() {
    }
}
