package storage;

import android.content.Context;
import android.content.SharedPreferences;

import et.AppContextHolder;

/**
 * The protocol's preferences, opened once on the application.
 */
public final class SpHelper {
    private static SpHelper instance;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    private SpHelper(Context context) {
        prefs = context.getSharedPreferences("ble_protocol", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static synchronized SpHelper get() {
        if (instance == null) {
            instance = new SpHelper(AppContextHolder.sApplication);
        }
        return instance;
    }
}
