/*
 * Shared statement that WeightDaoImpl.deleteAll reuses; where 1=1 holds for every row, so it
 * empties WeightEntity.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WeightDeleteAllStatement extends SharedSQLiteStatement {
    public WeightDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "delete from WeightEntity where 1=1";
    }
}
