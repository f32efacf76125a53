package storage;

import android.content.Context;

public final class StorageUtils {
    public static Context appContext;

    private StorageUtils() {
    }

    /** A resource text as the account screens show it in a title; a missing text gives "". */
    public static String normalize(String text) {
        return text == null ? "" : text;
    }
}
