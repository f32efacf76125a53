/*
 * Ends the picker with RESULT_OK. It puts the country's code, displayName and country field into
 * the extras "key_cc", "key_name" and "key_name_en", then finishes the activity.
 */
package com.transsion.xuanniao.account.login.view;

import android.app.Activity;
import android.content.Intent;

import com.transsion.xuanniao.account.model.data.CountryData;

public final class CountryPickHandler implements CountryAdapter.CountryPickListener {

    public final CountrySelectActivity activity;

    public CountryPickHandler(CountrySelectActivity activity) {
        this.activity = activity;
    }

    public final void returnResult(CountryData.Country country) {
        Intent intent = new Intent();
        intent.putExtra("key_cc", country.code);
        intent.putExtra("key_name", country.displayName);
        intent.putExtra("key_name_en", country.country);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
