package countryselect;

import com.transsion.xuanniao.account.login.view.CountrySelectActivity;
import com.transsion.xuanniao.account.model.data.CountryData;

import account.api.CountryLoaderLauncher;
import account.network.AccountApiCallback;

/** The country list for the picker: kept by the presenter and shown. */
public final class CountryLoadCallback extends AccountApiCallback<CountryData> {
    public final CountryPresenter presenter;

    public CountryLoadCallback(CountryPresenter presenter, CountrySelectActivity activity) {
        super(activity, CountryData.class);
        this.presenter = presenter;
    }

    @Override
    public void onDataReceived(String requestTag, CountryData data) {
        if (!presenter.isViewAttached() || data == null) {
            return;
        }
        presenter.countryData = data;
        presenter.view.showCountries(data.countries);
    }

    @Override
    public void onKeyApplied() {
        if (presenter.isViewAttached()) {
            CountryLoaderLauncher.startCountryLoad(presenter.view, this);
        }
    }
}
