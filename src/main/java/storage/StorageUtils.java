package storage;

import android.content.Context;

public final class StorageUtils {
    public static Context appContext;

    private StorageUtils() {
    }
}
