package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.p_2;

import com.transsion.common.db.entity.PhoneBloodOxygenEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes by time alone. The entity's value, deviceName and other fields play no part in choosing
 * rows.
 */
public final class PhoneBloodOxygenDeleteAdapter extends p_2<PhoneBloodOxygenEntity> {

    public PhoneBloodOxygenDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void e(final SupportSQLiteStatement stmt,
          final PhoneBloodOxygenEntity entity) {
        stmt.bindLong(1, entity.getTime());
    }

    @Override
    public final String c() {
        return "DELETE FROM `PhoneBloodOxygenEntity` WHERE `time` = ?";
    }
}
