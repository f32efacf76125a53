/*
 * Shared statement deleting StepEntity rows whose time lies from the first argument to the second,
 * both ends included.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StepDeleteBetween extends SharedSQLiteStatement {
    public StepDeleteBetween(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "delete from StepEntity where time between ? and ?";
        return _query;
    }
}
