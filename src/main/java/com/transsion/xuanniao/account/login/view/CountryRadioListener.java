/*
 * Click handler for a row's radio button. It forwards the captured Country to the adapter's
 * listener at click time, so a tap returns the country instead of only toggling the button.
 */
package com.transsion.xuanniao.account.login.view;

import android.view.View;

import com.transsion.xuanniao.account.model.data.CountryData;

public final class CountryRadioListener implements View.OnClickListener {

    public final CountryData.Country country;
    public final CountryAdapter adapter;

    public CountryRadioListener(CountryAdapter ca, CountryData.Country c) {
        adapter = ca;
        country = c;
    }

    @Override
    public final void onClick(View v) {
        CountryPickHandler listener = adapter.listener;
        if (listener != null) {
            listener.returnResult(country);
        }
    }

}
