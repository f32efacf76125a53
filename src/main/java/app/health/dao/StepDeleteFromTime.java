/*
 * Shared statement deleting every StepEntity row whose time is at or after its single argument.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StepDeleteFromTime extends SharedSQLiteStatement {
    public StepDeleteFromTime(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "delete from StepEntity where time >= ?";
        return _query;
    }
}
