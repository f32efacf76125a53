/*
 * Receives country data for the account-check screen and stores it on the presenter, even when it
 * is null. It notifies the view only for non-null data and only while the view is attached. Its
 * onKeyApplied is empty, so nothing is retried. Once getCountryCode has cached a code, new data
 * does not change that code.
 */
package accountverify;

import account.network.AccountApiCallback;

import com.transsion.xuanniao.account.model.data.CountryData;
import com.transsion.xuanniao.account.verify.view.VerifyAccountActivity;

public final class VerifyAccountCountryCallback extends AccountApiCallback<CountryData> {

    public final VerifyAccountPresenter presenter;

    public VerifyAccountCountryCallback(VerifyAccountPresenter presenter, VerifyAccountActivity activity) {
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
