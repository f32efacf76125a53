package util;

import android.content.Context;

/** Keeps the application context for the account code that runs without one. */
public final class ContextUtils {
    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
