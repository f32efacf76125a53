/*
 * Shared Bundle keys, intent action names and small integer ids, plus a JSON round trip that
 * stores an object in a Bundle and reads it back through Gson.
 */
package com.transsion.healthlife.appwidget.outscreen.customview;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

public class Constants {
    private Constants() {
    }

    // bundle
    public static final  String BUNDLE_KEY_DATA = "data";

    public static final  String CLICK_ACTION = "com.transsion.healthlife.widgetClick";

    public static final  String CLICK_ACTION_OUT = "com.transsion.healthlife.widgetClick.OutScreenClick";
    /**
     * 启动声明
     */
    public static final String REMOTE_VIEW_LIFECYCLE = "com.transsion.healthlife.widgetClick.lifecycle";
    public static final String REMOTE_VIEW_READY_ACTION = "com.transsion.healthlife.widgetClick.ViewReady";
    public static final String REMOTE_VIEW_ANIM_END_ACTION = "com.transsion.healthlife.widgetClick.AnimReady";
    /**
     * 点击事件
     */
    public static final String OPEN_HOME_ACTION = "com.transsion.healthlife.widgetClick.OpenApp_home";
    /**
     * 开始三环动画
     */
    public static final String BUNDLE_KEY_THREE_CIRCLE_ANIM = "key_three_circle_anim";
    public static final String OPEN_APP_ACTION = "com.transsion.healthlife.widgetClick.OpenApp_sport";


    /**********************传递数据的id**********************/
    public static final  int ROOT_ID = 1;
    public static final int VIEW_PAGER_ID = 2;
    public static final int ANIM_ID = 3;
    public static final int SINGLE_CIRCLE_ID = 4;
    /**
     * Serializes data with a new Gson instance and stores the JSON under BUNDLE_KEY_DATA,
     * replacing any earlier value under that key; parseData reads it back.
     */
    public static <T> void putData(Bundle bundle, T data) {
        Gson gson = new Gson();
        bundle.putString(BUNDLE_KEY_DATA, gson.toJson(data));
    }

    /**
     * Returns null when the bundle is null or holds no non-empty string under BUNDLE_KEY_DATA.
     * Otherwise Gson builds an instance of clazz from the JSON, so the class passed must match the
     * type that putData wrote.
     */
    public static <T> T parseData(Bundle bundle, Class<T> clazz) {
        if (bundle == null) {
            return null;
        }
        String dataSource = bundle.getString(BUNDLE_KEY_DATA, "");
        if (TextUtils.isEmpty(dataSource)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(dataSource, clazz);
    }

}
