/*
 * Stores country data for the contact form on the presenter, even when it is null. It asks the
 * view to show the country code only when the data has a country list and the view is attached.
 * The presenter's getCountryCode returns empty until that list is present. onKeyApplied does
 * nothing.
 */
package emergencycontact;

import account.network.AccountApiCallback;

import com.transsion.xuanniao.account.bind.contact.view.BindingEmergencyContactActivity;
import com.transsion.xuanniao.account.model.data.CountryData;

public final class ContactCountryCallback extends AccountApiCallback<CountryData> {

    public final EmergencyContactPresenter presenter;

    public ContactCountryCallback(EmergencyContactPresenter presenter, BindingEmergencyContactActivity activity) {
        super(activity, CountryData.class);
        this.presenter = presenter;
    }

    @Override
    public void onDataReceived(String msgId, CountryData res) {
        if (presenter.isViewAttached()) {
            presenter.countryData = res;
            if (res != null && res.countries != null) {
                presenter.view.showCountryCode();
            }
        }
    }

    @Override
    public void onKeyApplied() {
    }
}
