/*
 * Reusable Room statement deleting every WatchSleepListEntity row, since WHERE 1=1 holds for all;
 * WatchSleepDao.deleteAll acquires and releases it.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WatchSleepDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM WatchSleepListEntity WHERE 1=1";
    }

    public WatchSleepDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
