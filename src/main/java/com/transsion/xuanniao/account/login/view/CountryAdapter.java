/*
 * Binds a list of countries to a RecyclerView. Each row shows the display name, an optional
 * "+code" dialling code and a radio button that reflects the row's isSelected flag. Selection
 * lives on the Country objects themselves. selectCountry marks rows by code, or by English name
 * when no code is given. setCountries replaces the list but carries the current selection over by
 * running selectCountry again. Taps on a row or its radio button go to the listener field, and are
 * ignored while that field is null.
 */
package com.transsion.xuanniao.account.login.view;

import android.content.Context;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.camera2.internal.JoinedLog;
import androidx.recyclerview.widget.RecyclerView;

import com.transsion.xuanniao.account.R;
import com.transsion.xuanniao.account.model.data.CountryData;

import java.util.ArrayList;

import annotations.Retained;
import nullness.NeverNull;
import text.TextJoiner;

public final class CountryAdapter extends RecyclerView.Adapter {
    
    /**
     * Used to wrap the "+code" text as left-to-right, so the plus sign stays before the digits in
     * right-to-left layouts.
     */
    public final BidiFormatter bidiFormatter;

    public final Context context;
    /**
     * The adapter sets isSelected on these Country objects in place, so any other holder of the
     * same objects sees the change.
     */
    public ArrayList<CountryData.Country> countries;
    
    /**
     * When true, the code view is made INVISIBLE rather than GONE, so rows keep the same layout
     * space.
     */
    public boolean hideCode = false;
    /**
     * Fallback selection for setCountries, which splits it on "#" when no row in the new list is
     * flagged.
     */
    public String selectedKey;
    /**
     * Read when a click happens, not when a row is bound, so it can be assigned after the adapter
     * is attached.
     */
    public CountryPickHandler listener;

    public CountryAdapter(Context context, ArrayList<CountryData.Country> list) {
        this.context = context;
        this.countries = list;
        this.bidiFormatter = BidiFormatter.getInstance();
    }

    /**
     * Rewrites every row's flag, so any earlier selection is cleared. If both arguments are empty,
     * it returns early and leaves the flags unchanged.
     */
    public final void selectCountry(String code, String country) {
        if (TextUtils.isEmpty(code) && TextUtils.isEmpty(country)) {
            return;
        }
        selectedKey = TextJoiner.join(code, "", country);
        if (!TextUtils.isEmpty(code)) {
            for (int i = 0; i < countries.size(); i++) {
                // Codes "1" and "7" also require the name to match displayName or country. For
                // example, ("1", "Canada") flags only rows with code "1" named "Canada", while
                // ("44", anything) flags every row whose code is "44".
                if ("1".equals(code) || "7".equals(code)) {
                    countries.get(i).isSelected = code.equals(countries.get(i).code) && (TextUtils.equals(country, countries.get(i).displayName) || TextUtils.equals(country, countries.get(i).country));
                } else {
                    countries.get(i).isSelected = code.equals(countries.get(i).code);
                }
            }
            return;
        }
        // With no code, the name is first mapped through CountryData.getEnName. An empty result
        // keeps the given name, which is then compared with each row's country field.
        if (country != null) {
            String enNam = CountryData.getEnName(context, country, countries);
            if (!TextUtils.isEmpty(enNam)) {
                country = enNam;
            }
            for (int i = 0; i < countries.size(); i++) {
                countries.get(i).isSelected = country.equals(countries.get(i).country);
            }
        }
    }

    @Retained
    public final void setCountries(ArrayList<CountryData.Country> list) {
        // The adapter keeps its own list, filled with the caller's Country references.
        countries = new ArrayList<>();
        countries.addAll(list);
        // A row already flagged in the new list takes priority over selectedKey, written as
        // "code#country".
        String selectedCc = selectedKey;
        if (countries != null) {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).isSelected) {
                    selectedCc = countries.get(i).code + "#" + countries.get(i).country;
                    break;
                }
            }
        }
        JoinedLog.debug("setCountries selectedCc = ", selectedCc, "com.palm.id.log");
        if (selectedCc != null) {
            // For example, "44#United Kingdom" splits into two parts and selects by code and name,
            // while "44#" splits into ["44"] and selects by code alone.
            String[] arr = selectedCc.split("#");
            if (arr.length == 2) {
                selectCountry(arr[0], arr[1]);
            } else if (arr.length == 1) {
                if (selectedCc.startsWith("#")) {
                    selectCountry("", arr[0]);
                } else {
                    selectCountry(arr[0], "");
                }
            }
        }
        // Redraws every row, since both the list and the flags may have changed.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    @Override
    public final long getItemId(int rowId) {
        // The id is the position, so it changes whenever filtering shifts rows.
        return rowId;
    }

    @Override
    public final void onBindViewHolder(@NeverNull RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder vh = (CountryViewHolder) viewHolder;
        CountryData.Country country = countries.get(position);
        vh.nameView.setText(country.displayName);
        if (hideCode) {
            vh.codeView.setVisibility(View.INVISIBLE);
        } else {
            // Builds "+" followed by the code, for example "+44", wrapped left-to-right.
            vh.codeView.setText(bidiFormatter.unicodeWrap(com.caltenex.c0.CommonHelpers.builder("+").append(country.code).toString(), TextDirectionHeuristics.LTR));
            vh.codeView.setVisibility(View.VISIBLE);
        }
        boolean checked = country.isSelected;
        vh.radioButton.setChecked(checked);
        vh.radioButton.setOnClickListener(new CountryRadioListener(this, country));
        vh.itemView.setOnClickListener(new CountryItemListener(this, country));
    }

    @NeverNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NeverNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.xn_item_country, parent, false);
        return new CountryViewHolder(view);
    }

    /**
     * Looks up the name, code and radio views from xn_item_country once per created view.
     */
    static public final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView codeView;
        public final RadioButton radioButton;

        public CountryViewHolder(@NeverNull View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            codeView = view.findViewById(R.id.code);
            radioButton = view.findViewById(R.id.radio);
            RelativeLayout contentView = view.findViewById(R.id.content);
        }
    }

    /**
     * Marker type with no methods; CountryPickHandler implements it.
     */
    public interface CountryPickListener {
    }

}
