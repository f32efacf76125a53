/*
 * Rewrites every column of a heart-rate row, finding the row by time; UPDATE OR ABORT makes a
 * constraint violation abort the statement instead of resolving it.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.PhoneHeartRateEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Update adapter for PhoneHeartRateEntity
 *
 * @see PhoneHeartRateEntity
 */
public final class PhoneHeartRateUpdateAdapter extends EntityDeletionOrUpdateAdapter<PhoneHeartRateEntity> {

    public PhoneHeartRateUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `PhoneHeartRateEntity` SET `time` = ?,`value` = ?,`complete` = ?,`deviceName` = ?,`tagType` = ?,`openId` = ? WHERE `time` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PhoneHeartRateEntity entity) {
        // Placeholders 1 to 6 carry the new values in SET order; placeholder 7 is the WHERE key.
        statement.bindLong(1, entity.getTime());
        statement.bindLong(2, entity.getValue());
        final int complete;
        if (entity.getComplete()) {
            complete = 1;
        } else {
            complete = 0;
        }
        statement.bindLong(3, complete);
        if (entity.getDeviceName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getDeviceName());
        }
        statement.bindLong(5, entity.getTagType());
        if (entity.getOpenId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getOpenId());
        }
        // Bound from the same time as placeholder 1, so the row keeps its time, and an entity
        // whose time matches no row updates nothing.
        statement.bindLong(7, entity.getTime());
    }
}
