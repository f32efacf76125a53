/*
 * Deletes one DeviceHistoryEntity row matched by its mac column. Room's
 * EntityDeletionOrUpdateAdapter compiles createQuery() and calls bind() to fill its single
 * placeholder.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.DeviceHistoryEntity;

public final class DeviceHistoryDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<DeviceHistoryEntity> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `DeviceHistoryEntity` WHERE `mac` = ?";
    }

    public DeviceHistoryDeleteAdapter(HealthDataBase healthDataBase) {
        super(healthDataBase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, DeviceHistoryEntity entity) {
        // A null mac binds NULL, and `mac` = NULL is never true in SQL, so such an entity deletes
        // nothing.
        if (entity.getMac() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getMac());
        }
    }
}
