/*
 * Singleton holding a shared AppDatabase reference, null until a caller assigns it.
 */
package app.db;

import com.dravelio.watch.sdk.db.AppDatabase;

public final class DatabaseHolder {
    public AppDatabase database;

    public static final class InstanceHolder {
        public static final DatabaseHolder INSTANCE = new DatabaseHolder();
    }
}
