/*
 * Writes one DeviceHistoryEntity as a row through Room's EntityInsertionAdapter. The adapter
 * compiles createQuery() and calls bind() for each entity to fill the seven placeholders in column
 * order.
 */
package app.health.dao;

import androidx.room.EntityInsertionAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.DeviceHistoryEntity;

public final class DeviceHistoryInsertAdapter extends androidx.room.EntityInsertionAdapter<DeviceHistoryEntity> {
    @Override
    public final String createQuery() {
        // OR REPLACE makes a clash on a unique or primary key replace the old row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `DeviceHistoryEntity` (`mac`,`name`,`alias`,`pid`,`connectedTime`,`disconnectedTime`,`openId`) VALUES (?,?,?,?,?,?,?)";
    }

    public DeviceHistoryInsertAdapter(HealthDataBase healthDataBase) {
        super(healthDataBase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, DeviceHistoryEntity entity) {
        // Each of the seven fields binds NULL when absent. Placeholder indexes 1 to 7 match the
        // column list in createQuery(), so the two must change together.
        if (entity.getMac() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getMac());
        }
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
        if (entity.getAlias() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getAlias());
        }
        if (entity.getPid() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getPid());
        }
        // The two times are boxed Long values, so the null check has to come before longValue();
        // unboxing a null would throw a NullPointerException.
        if (entity.getConnectedTime() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getConnectedTime().longValue());
        }
        if (entity.getDisconnectedTime() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.getDisconnectedTime().longValue());
        }
        if (entity.getOpenId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getOpenId());
        }
    }
}
