/*
 * Supplies Room a reusable statement that deletes DeviceHistoryEntity rows whose mac equals its
 * one argument, bound at index 1 before each run.
 */
package app.health.dao;

import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.HealthDataBase;

public final class DeviceHistoryDeleteByMac extends SharedSQLiteStatement {
    public DeviceHistoryDeleteByMac(HealthDataBase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM DeviceHistoryEntity WHERE mac=?";
        return _query;
    }
}
