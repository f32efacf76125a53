package prefs;

import android.content.Context;

/**
 * Gives the process-wide PrefsEditor of the account preferences.
 */
public final class PrefsEditorProvider {
    private static PrefsEditor instance;

    private PrefsEditorProvider() {
    }

    public static synchronized PrefsEditor get(Context context) {
        if (instance == null) {
            instance = new PrefsEditor(context);
        }
        return instance;
    }

    public static PrefsEditor getEditor(Context context) {
        return get(context);
    }

    public static PrefsEditor obtain(Context context) {
        return get(context);
    }
}
