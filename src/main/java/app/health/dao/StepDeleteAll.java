/*
 * Shared statement that deletes every StepEntity row, since the condition 1=1 is true for all
 * rows.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StepDeleteAll extends SharedSQLiteStatement {
    public StepDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "delete from StepEntity where 1=1";
        return _query;
    }
}
