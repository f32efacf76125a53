/*
 * Room update adapter that rewrites all six PhoneBloodOxygenEntity columns of the row found by
 * time.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.entity.PhoneBloodOxygenEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PhoneBloodOxygenUpdateAdapter extends EntityDeletionOrUpdateAdapter<PhoneBloodOxygenEntity> {

    public PhoneBloodOxygenUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt,
          final PhoneBloodOxygenEntity entity) {
        stmt.bindLong(1, entity.getTime());
        stmt.bindLong(2, entity.getValue());
        // complete is written as 1 or 0, which getLatest reads back as true for any non-zero
        // value.
        final int _tmp = entity.getComplete() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (entity.getDeviceName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getDeviceName());
        }
        stmt.bindLong(5, entity.getTagType());
        if (entity.getOpenId() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity.getOpenId());
        }
        // Placeholder 7 is the WHERE key and carries the same time as placeholder 1, so time
        // itself never changes. An entity with time 500 updates only the row whose time is 500,
        // and no row if none has that time.
        stmt.bindLong(7, entity.getTime());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `PhoneBloodOxygenEntity` SET `time` = ?,`value` = ?,`complete` = ?,`deviceName` = ?,`tagType` = ?,`openId` = ? WHERE `time` = ?";
    }
}
