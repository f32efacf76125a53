// Stands in for the cover-screen launcher's com.transsion.secondaryhome.TranResManager (the phone maker's
// secondary-home host, not to be had): the host maps an app's resource ids into its own context; here the
// card runs in the app's own process, so ids, contexts and inflaters are the app's own.
package com.transsion.secondaryhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public final class TranResManager {
    private TranResManager() {
    }

    public static LayoutInflater from(Context context) {
        return LayoutInflater.from(context);
    }

    public static int getRemoteResId(Context context, Class<?> rClass, int type, int resId) {
        return resId;
    }

    public static int getId(Context context, Class<?> rClass, int resId) {
        return resId;
    }

    public static Context getRemoteResourceContext(Context context) {
        return context;
    }

    public static <T extends View> T createCustomerView(Context context, Class<T> viewClass) {
        try {
            return viewClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
