package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.p_2;

import com.transsion.common.db.entity.PhoneBloodOxygenEntity;

import q3.f_2;

/**
 * Positions 1-6 fill the SET list and 7 fills the WHERE clause. Both 1 and 7 take getTime(), so an
 * update rewrites the other columns of that row but never moves it to a new time.
 */
public final class PhoneBloodOxygenUpdateAdapter extends p_2<PhoneBloodOxygenEntity> {

    public PhoneBloodOxygenUpdateAdapter(final RoomDatabase database) {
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
        stmt.J0(7, entity.getTime());
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `PhoneBloodOxygenEntity` SET `time` = ?,`value` = ?,`complete` = ?,`deviceName` = ?,`tagType` = ?,`openId` = ? WHERE `time` = ?";
    }
}
