package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.transsion.common.db.entity.PhoneBloodOxygenEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds time, value, complete, deviceName, tagType and openId in the column order of createQuery()'s INSERT
 * OR REPLACE. complete becomes 1 or 0, and a null deviceName or openId is stored as SQL NULL.
 */
public final class PhoneBloodOxygenInsertAdapter extends EntityInsertionAdapter<PhoneBloodOxygenEntity> {

    public PhoneBloodOxygenInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt,
          final PhoneBloodOxygenEntity entity) {
        stmt.bindLong(1, entity.getTime());
        stmt.bindLong(2, entity.getValue());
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
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `PhoneBloodOxygenEntity` (`time`,`value`,`complete`,`deviceName`,`tagType`,`openId`) VALUES (?,?,?,?,?,?)";
    }
}
