/*
 * Shared statement that deletes every plan whose mStartTime to mEndTime range, ends included,
 * contains its single argument; for example, time 25 removes a plan spanning [10,30].
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WholePlanDeleteBetween extends SharedSQLiteStatement {
    public WholePlanDeleteBetween(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM WholePlanEntity WHERE ? BETWEEN mStartTime AND mEndTime";
        return _query;
    }
}
