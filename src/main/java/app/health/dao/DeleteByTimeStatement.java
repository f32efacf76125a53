/*
 * Gives Room the shared SQL that deletes WatchHeartRateListEntity rows whose time equals the one
 * parameter, which the caller binds at index 1.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByTimeStatement extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "delete from WatchHeartRateListEntity where time=?";
    }

    public DeleteByTimeStatement(RoomDatabase database) {
        super(database);
    }
}
