/*
 * Writes a heart-rate entity with INSERT OR REPLACE, binding its six fields in the statement's
 * column order so a conflicting row is overwritten rather than rejected.
 */
package app.health.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.PhoneHeartRateEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Insert adapter for PhoneHeartRateEntity
 *
 * @see PhoneHeartRateEntity
 */
public final class PhoneHeartRateInsertAdapter extends EntityInsertionAdapter<PhoneHeartRateEntity> {

    public PhoneHeartRateInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `PhoneHeartRateEntity` (`time`,`value`,`complete`,`deviceName`,`tagType`,`openId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PhoneHeartRateEntity entity) {
        statement.bindLong(1, entity.getTime());
        statement.bindLong(2, entity.getValue());
        // SQLite has no boolean type, so complete is stored as 1 or 0; getLatest reads any nonzero
        // value back as true.
        final int complete;
        if (entity.getComplete()) {
            complete = 1;
        } else {
            complete = 0;
        }
        statement.bindLong(3, complete);
        // deviceName and openId may be null and are then stored as SQL NULL, which getLatest reads
        // back as null.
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
    }
}
