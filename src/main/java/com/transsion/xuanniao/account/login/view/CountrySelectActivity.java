/*
 * Screen for choosing a country. onCreate links a new CountryPresenter to this activity, starts a
 * country load through CountryLoaderLauncher and replaces the action bar with a search field.
 * showCountries, the CountryView entry point, filters the presenter's list by the current search
 * text. Its first call builds the adapter, applies the intent extras "notShowCode", "countryCode"
 * and "countryName", and sets the pick handler. Later calls only swap the list. A pick returns
 * through CountryPickHandler, which finishes the activity.
 */
package com.transsion.xuanniao.account.login.view;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.module.device.view.activity.ActivityClickListener;
import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.CountryData;

import base.BaseActivity;
import countryselect.CountryLoadCallback;
import countryselect.CountryPresenter;
import countryselect.CountryView;
import listview.ListViewHelper;
import account.api.CountryLoaderLauncher;
import app.login.listener.ScrollToSelectedCountry;
import ui.country.CountrySearchWatcher;

import java.util.ArrayList;

public class CountrySelectActivity extends BaseActivity implements CountryView {

    /**
     * Null until the first showCountries call, which uses it to tell the first load from later
     * refreshes.
     */
    public CountryAdapter adapter;

    /**
     * Source of the full country list; getCountries may return null before loading completes.
     */
    public CountryPresenter presenter;

    /**
     * Its text is the filter key used by showCountries.
     */
    public AutoCompleteTextView searchInput;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.xn_activity_country_select);
        presenter = new CountryPresenter();
        // Must be set before getView is called on the next lines, which read it back.
        presenter.view = this;
        CountrySelectActivity activity = presenter.getView();
        CountryLoadCallback callback = new CountryLoadCallback(presenter, presenter.getView());
        CountryLoaderLauncher.startCountryLoad(activity, callback);
        // The mask covers custom view, title and home, and only the custom view is turned on, so
        // the search layout replaces the title and icon.
        getActionBar().setDisplayOptions(
                ActionBar.DISPLAY_SHOW_CUSTOM,
                ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME
        );
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setCustomView(R.layout.os_actionbar_title_search_layout);
        searchInput = getActionBar().getCustomView().findViewById(R.id.text_search);
        ImageView searchIcon = getActionBar().getCustomView().findViewById(R.id.img_search_icon);
        if (searchIcon != null) {
            searchIcon.setImageResource(R.drawable.xn_icon_search);
        }
        ImageView ivDeleteAll = getActionBar().getCustomView().findViewById(R.id.img_delete_all);
        // The same "notShowCode" extra also hides the code column in showCountries.
        if (getIntent().getBooleanExtra("notShowCode", false)) {
            searchInput.setHint(getString(R.string.xn_country_region_hint));
        } else {
            searchInput.setHint(getString(R.string.xn_country_hint));
        }
        // Same as TruncateAt.END, so long search text is cut off at its end.
        searchInput.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        searchInput.addTextChangedListener(new CountrySearchWatcher(this, ivDeleteAll));
        ivDeleteAll.setOnClickListener(new ActivityClickListener(this, 1));
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Drops the presenter's reference so it no longer points at this destroyed activity.
            presenter.view = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes without setResult, so the caller gets RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void showCountries(ArrayList<CountryData.Country> list) {
        ArrayList<CountryData.Country> filter = filterCountries(searchInput.getEditableText().toString());
        if (adapter == null) {
            RecyclerView recycler = this.findViewById(R.id.listView2);
            adapter = new CountryAdapter(this, filter);
            adapter.hideCode = getIntent().getBooleanExtra("notShowCode", false);
            // Applied before setAdapter, so the first bind already shows the caller's current
            // country as checked.
            adapter.selectCountry(
                    getIntent().getStringExtra("countryCode"),
                    getIntent().getStringExtra("countryName")
            );
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setAdapter(adapter);
            adapter.listener = new CountryPickHandler(this);
            ScrollToSelectedCountry scrolling = new ScrollToSelectedCountry(this, recycler);
            // Runs ScrollToSelectedCountry 50 ms later, once the adapter and layout manager are
            // attached.
            recycler.postDelayed(scrolling, 50);
            ListViewHelper.setupView(recycler);
        } else {
            // setCountries keeps the current selection across the new filtered list.
            adapter.setCountries(filter);
        }
        // Null means the data is not loaded yet, which also shows the empty view.
        boolean isEmptyListInfo = filter == null || filter.isEmpty();
        findViewById(R.id.emptyL).setVisibility(isEmptyListInfo ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns null before load. An empty key returns the presenter's list itself, not a copy.
     * Otherwise it does a case-insensitive substring match on displayName, country or code; for
     * example, key "44" matches codes "44" and "244".
     */
    public final ArrayList<CountryData.Country> filterCountries(String key) {
        if (presenter.getCountries() == null) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return presenter.getCountries();
        }
        ArrayList<CountryData.Country> filter = new ArrayList<>();
        for (CountryData.Country country : presenter.getCountries()) {
            if (country.displayName.toLowerCase().contains(key.toLowerCase())
                || country.country.toLowerCase().contains(key.toLowerCase())
                || country.code.toLowerCase().contains(key.toLowerCase())
            ) {
                filter.add(country);
            }
        }
        return filter;
    }

}
