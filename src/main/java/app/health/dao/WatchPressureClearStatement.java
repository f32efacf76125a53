package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Prepared statement for clearing all data from the table
 *
 * @see WatchPressureEntity
 */
public final class WatchPressureClearStatement extends SharedSQLiteStatement {

    public WatchPressureClearStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // There is no WHERE clause, so every row is removed. An empty table stays as it is.
        return "delete from WatchPressureEntity";
    }
}
