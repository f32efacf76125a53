/*
 * Updates a stored DeviceHistoryEntity row from an entity. Room compiles createQuery once, then
 * calls bind for each entity, which fills the seven SET columns and the WHERE key from the
 * entity's getters. Null fields are bound as SQL NULL instead of strings or numbers.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.DeviceHistoryEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeviceHistoryUpdate extends EntityDeletionOrUpdateAdapter<DeviceHistoryEntity> {
    public DeviceHistoryUpdate(HealthDataBase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement and throw, leaving earlier
        // changes of the surrounding transaction in place.
        return "UPDATE OR ABORT `DeviceHistoryEntity` SET `mac` = ?,`name` = ?,`alias` = ?,`pid` = ?,`connectedTime` = ?,`disconnectedTime` = ?,`openId` = ? WHERE `mac` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
            final DeviceHistoryEntity entity) {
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
        if (entity.getConnectedTime() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getConnectedTime());
        }
        if (entity.getDisconnectedTime() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.getDisconnectedTime());
        }
        if (entity.getOpenId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getOpenId());
        }
        // The mac is bound again as the WHERE key, so the matched row is the one carrying the
        // entity's own mac, and SET mac writes back the same value. A null mac binds NULL here,
        // and mac = NULL is never true in SQL, so nothing is updated.
        if (entity.getMac() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getMac());
        }
    }
}
