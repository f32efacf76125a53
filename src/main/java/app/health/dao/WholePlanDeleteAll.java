/*
 * Shared statement removing every WholePlanEntity row; deleteAll acquires and releases it around
 * each run.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WholePlanDeleteAll extends SharedSQLiteStatement {
    public WholePlanDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM WholePlanEntity";
        return _query;
    }
}
