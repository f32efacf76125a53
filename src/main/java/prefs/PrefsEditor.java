package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account preferences ("AccountPrefs") with an editor: edit() opens it, the caller puts
 * values through editor, then apply() or commit() writes them.
 */
public final class PrefsEditor {
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefsEditor(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("AccountPrefs", Context.MODE_PRIVATE);
        preferences = prefs;
    }

    public void edit() {
        editor = prefs.edit();
    }

    public void apply() {
        if (editor != null) {
            editor.apply();
        }
    }

    public boolean commit() {
        return editor != null && editor.commit();
    }
}
