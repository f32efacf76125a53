/*
 * Filters the country list of CountrySelectActivity as the search text changes and keeps two views
 * in step. The clear button is shown only for text that is non-blank after trimming. The
 * empty-state view is shown when filtering yields nothing. Filtering is skipped while the activity
 * has no adapter.
 */
package ui.country;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.login.view.CountrySelectActivity;
import com.transsion.xuanniao.account.model.data.CountryData;

import java.util.ArrayList;

public final class CountrySearchWatcher implements TextWatcher {
    public final CountrySelectActivity activity;
    public final ImageView clearButton;

    public CountrySearchWatcher(CountrySelectActivity activity, ImageView clearButton) {
        this.activity = activity;
        this.clearButton = clearButton;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int clearVis = View.VISIBLE;
        // Whitespace-only text hides the clear button. For example, "  " trims to length 0 and
        // gives GONE.
        if (count < 0 || s.toString().trim().length() <= 0) {
            clearVis = View.GONE;
        }
        this.clearButton.setVisibility(clearVis);
        if (this.activity.adapter != null) {
            // The untrimmed text is passed to the filter, so leading or trailing spaces reach
            // filterCountries.
            ArrayList<CountryData.Country> filtered = this.activity.filterCountries(s.toString());
            this.activity.adapter.setCountries(filtered);
            int emptyVis = View.GONE;
            // A null result counts as empty, so the emptyL view is shown for both null and an
            // empty list.
            if (filtered == null || filtered.isEmpty()) {
                emptyVis = View.VISIBLE;
            }
            this.activity.findViewById(R.id.emptyL).setVisibility(emptyVis);
        }
    }
}
