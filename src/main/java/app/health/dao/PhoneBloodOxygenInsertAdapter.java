package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.q_2;

import com.transsion.common.db.entity.PhoneBloodOxygenEntity;

import q3.f_2;

/**
 * Binds time, value, complete, deviceName, tagType and openId in the column order of c()'s INSERT
 * OR REPLACE. complete becomes 1 or 0, and a null deviceName or openId is stored as SQL NULL.
 */
public final class PhoneBloodOxygenInsertAdapter extends q_2<PhoneBloodOxygenEntity> {

    public PhoneBloodOxygenInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void e(final f_2 stmt,
          final PhoneBloodOxygenEntity entity) {
        stmt.J0(1, entity.getTime());
        stmt.J0(2, entity.getValue());
        final int _tmp = entity.getComplete() ? 1 : 0;
        stmt.J0(3, _tmp);
        if (entity.getDeviceName() == null) {
            stmt.Z0(4);
        } else {
            stmt.u0(4, entity.getDeviceName());
        }
        stmt.J0(5, entity.getTagType());
        if (entity.getOpenId() == null) {
            stmt.Z0(6);
        } else {
            stmt.u0(6, entity.getOpenId());
        }
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `PhoneBloodOxygenEntity` (`time`,`value`,`complete`,`deviceName`,`tagType`,`openId`) VALUES (?,?,?,?,?,?)";
    }
}
