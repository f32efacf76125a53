/*
 * Supplies Room a reusable statement with no arguments that deletes every DeviceHistoryEntity row.
 * Callers acquire it, execute it, then release it.
 */
package app.health.dao;

import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.HealthDataBase;

public final class DeviceHistoryDeleteAll extends SharedSQLiteStatement {
    public DeviceHistoryDeleteAll(HealthDataBase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM DeviceHistoryEntity";
        return _query;
    }
}
