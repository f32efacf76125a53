package storage;

import android.content.Context;

import java.io.File;

/** The app's own directory on shared storage, or its private files directory where there is none. */
public final class AppDirs {
    public static File getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }
}
