/*
 * Shared statement that WatchStepListDaoImpl.deleteAll reuses; where 1=1 is true for every row, so
 * it empties the table.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WatchStepListDeleteAllStatement extends SharedSQLiteStatement {
    public WatchStepListDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from WatchStepListEntity where 1=1";
    }
}
