/*
 * Reusable Room statement with no placeholders that removes every WatchHrvEntity row each time it
 * is executed.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WatchHrvDeleteAllStatement extends SharedSQLiteStatement {

    public WatchHrvDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "delete from WatchHrvEntity";
    }
}
