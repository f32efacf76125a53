/*
 * Passes country data for the phone screen to a VerifyAccountPresenter. The result replaces
 * presenter.countryData even when it is null. The view receives onCountryLoaded only for non-null
 * data while attached. onKeyApplied is empty, so no retry follows.
 */
package accountverify;

import account.network.AccountApiCallback;

import com.transsion.xuanniao.account.model.data.CountryData;
import com.transsion.xuanniao.account.verify.view.VerifyPhoneActivity;

public final class VerifyPhoneCountryCallback extends AccountApiCallback<CountryData> {

    public final VerifyAccountPresenter presenter;

    public VerifyPhoneCountryCallback(VerifyAccountPresenter presenter, VerifyPhoneActivity activity) {
        super(activity, CountryData.class);
        this.presenter = presenter;
    }

    @Override
    public void onDataReceived(String msgId, CountryData res) {
        if (presenter.isViewAttached()) {
            presenter.countryData = res;
            if (res != null) {
                presenter.view.onCountryLoaded();
            }
        }
    }

    @Override
    public void onKeyApplied() {
    }
}
