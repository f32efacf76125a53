package countryselect;

import com.transsion.xuanniao.account.comm.mvpbase.BasePresenter;
import com.transsion.xuanniao.account.login.view.CountrySelectActivity;
import com.transsion.xuanniao.account.model.data.CountryData;

import java.util.ArrayList;

/** Holds the country list the picker shows and filters. */
public final class CountryPresenter extends BasePresenter<CountrySelectActivity> {
    public CountryData countryData;

    public CountrySelectActivity getView() {
        return view;
    }

    public ArrayList<CountryData.Country> getCountries() {
        return countryData != null ? countryData.countries : null;
    }
}
