package com.transsion.xuanniao.account.model.data;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The countries the account screens offer: each with its calling code, its English name (the
 * name the server takes) and its name in the phone's language.
 */
public class CountryData implements Serializable {
    public ArrayList<Country> countries;

    public static class Country implements Serializable {
        /** Calling code without the plus, e.g. "86". */
        public String code;
        /** English name. */
        public String country;
        /** Name in the phone's language. */
        public String displayName;
        public boolean isSelected;
    }

    /** The built-in list: every region the phone-number library knows, sorted by display name. */
    public static CountryData makeCountryData(Context context) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        ArrayList<Country> list = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            Locale regionLocale = new Locale("", region);
            Country item = new Country();
            item.code = String.valueOf(util.getCountryCodeForRegion(region));
            item.country = regionLocale.getDisplayCountry(Locale.ENGLISH);
            item.displayName = regionLocale.getDisplayCountry(locale);
            list.add(item);
        }
        Collections.sort(list, (a, b) -> a.displayName.compareToIgnoreCase(b.displayName));
        CountryData data = new CountryData();
        data.countries = list;
        return data;
    }

    /** The English name of the country given by its English or display name; the name itself when unknown. */
    public static String getEnName(Context context, String name, List<Country> countries) {
        if (!TextUtils.isEmpty(name) && countries != null) {
            for (Country item : countries) {
                if (name.equals(item.displayName) || name.equals(item.country)) {
                    return item.country;
                }
            }
        }
        return name;
    }

    /** The calling code of the country given by its name, or "" when it is not in the list. */
    public static String getCode(Context context, String name, List<Country> countries) {
        if (!TextUtils.isEmpty(name) && countries != null) {
            for (Country item : countries) {
                if (name.equals(item.country) || name.equals(item.displayName)) {
                    return item.code;
                }
            }
        }
        return "";
    }

    /** The phone's own calling code: by the SIM's country, else the network's, else the language's region. */
    public static String getCountryCode(Context context, List<Country> countries) {
        String region = null;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            region = telephony.getSimCountryIso();
            if (TextUtils.isEmpty(region)) {
                region = telephony.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(region)) {
            region = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        }
        int code = TextUtils.isEmpty(region) ? 0 : PhoneNumberUtil.getInstance().getCountryCodeForRegion(region.toUpperCase(Locale.US));
        return code == 0 ? "" : String.valueOf(code);
    }
}
