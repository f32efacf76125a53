package app.health.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.PhoneHeartRateEntity;

import q3.f_2;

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
        // When a row clashes on a unique column, SQLite deletes the old row and inserts this one,
        // so the write overwrites instead of failing.
        return "INSERT OR REPLACE INTO `PhoneHeartRateEntity` (`time`,`value`,`complete`,`deviceName`,`tagType`,`openId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(f_2 statement, PhoneHeartRateEntity entity) {
        statement.J0(1, entity.getTime());
        statement.J0(2, entity.getValue());
        final int complete;
        // complete is stored as 1 or 0, and the reader treats any nonzero value as true.
        if (entity.getComplete()) {
            complete = 1;
        } else {
            complete = 0;
        }
        statement.J0(3, complete);
        if (entity.getDeviceName() == null) {
            statement.Z0(4);
        } else {
            statement.u0(4, entity.getDeviceName());
        }
        statement.J0(5, entity.getTagType());
        if (entity.getOpenId() == null) {
            statement.Z0(6);
        } else {
            statement.u0(6, entity.getOpenId());
        }
    }
}
