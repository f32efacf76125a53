package countryselect;

import android.content.Context;

import com.transsion.xuanniao.account.model.data.CountryData;

import java.util.ArrayList;

/** The country picker as its presenter sees it. */
public interface CountryView {
    Context getContext();

    void showCountries(ArrayList<CountryData.Country> list);
}
