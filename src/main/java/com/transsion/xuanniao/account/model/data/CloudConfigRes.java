package com.transsion.xuanniao.account.model.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import prefs.PrefsEditorProvider;

import java.io.Serializable;

/** The account cloud config kept under key_cloud_config. */
public final class CloudConfigRes implements Serializable {
    /** Clock offsets within this many milliseconds are ignored. */
    public long validPeriod = 5 * 60 * 1000L;
    /** What the account serves, as the cloud config words it (the quick guide shows it). */
    public String support;
    /** When it was fetched (ms); the login asks again a day later. */
    public long timeStamp;
    /** Seconds before another verification code may be asked for. */
    public long count = 60;

    public static CloudConfigRes get(Context context) {
        String json = PrefsEditorProvider.getEditor(context).prefs.getString("key_cloud_config", "");
        CloudConfigRes res = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CloudConfigRes.class);
        return res != null ? res : new CloudConfigRes();
    }

    public static boolean needRefresh(Context context) {
        return System.currentTimeMillis() - get(context).timeStamp > 24 * 60 * 60 * 1000L;
    }

    public static long getCount(Context context) {
        return get(context).count;
    }

    public static long getValidPeriod(Context context) {
        return get(context).validPeriod;
    }

    public static String support(Context context) {
        String support = get(context).support;
        return support != null ? support : "";
    }
}
