package app.settings;

import et.AppContextHolder;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigPrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public ConfigPrefs(Context context) {
        // Mode 0 is MODE_PRIVATE.
        prefs = context.getSharedPreferences("dravelio_config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    // Lazily created shared instance
    public static final class Holder {
        /**
         * Built on first access to Holder, so AppContextHolder.sApplication must be set by then.
         */
        public static final ConfigPrefs instance = new ConfigPrefs(AppContextHolder.sApplication);
    }
}
