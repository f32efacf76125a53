package storage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class StorageUtils {
    public static Context appContext;

    private StorageUtils() {
    }

    /** A page address as the web view opens it: https is added where no scheme is given. */
    public static String toWebUrl(String url) {
        return url == null || url.contains("://") ? url : "https://" + url;
    }

    /** A resource text as the account screens show it in a title; a missing text gives "". */
    public static String normalize(String text) {
        return text == null ? "" : text;
    }

    /** The system settings page of this app, where a refused permission can be granted. */
    public static Intent getSettingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    /** Whether the app's external files can be written (shared storage mounted). */
    public static boolean hasSdCard(Context context) {
        return context.getExternalFilesDir(null) != null;
    }
}
