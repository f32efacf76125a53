package et;

import android.app.Application;

/**
 * Holds the Application: the Application sets sApplication in onCreate, everyone else reads it.
 */
public final class AppContextHolder {
    public static Application sApplication;

    private AppContextHolder() {
    }

    public static Application get() {
        return sApplication;
    }
}
