package com.transsion.transvasdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.transsion.transvasdk.TransVASDK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {
    /** Bit 0: the on-device TTS may run; bit 1: the server TTS may run. */
    public static final int TTS_DISPATCH_PRIORITY = 3;

    public static int getLanguage() {
        return TransVASDK.LANG.ordinal();
    }

    public static String getLanguageAbbr() {
        return TransVASDK.getLanguage();
    }

    public static int getTTSDispatchPriority(Context context) {
        return TTS_DISPATCH_PRIORITY;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static String timeStampToDate(long timeStamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeStamp));
    }

    /**
     * The country of the SIM, else of the network, else of the locale, in upper case.
     */
    public static String getCountryZipCode(Context context) {
        String country = null;
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                country = tm.getSimCountryIso();
                if (TextUtils.isEmpty(country)) {
                    country = tm.getNetworkCountryIso();
                }
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.US);
    }
}
