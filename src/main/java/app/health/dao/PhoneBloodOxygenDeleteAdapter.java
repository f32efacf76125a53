/*
 * Room delete adapter that removes PhoneBloodOxygenEntity rows by their time value alone. bind
 * fills the single placeholder with getTime, so the entity's other fields play no part in which
 * rows are deleted.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.entity.PhoneBloodOxygenEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PhoneBloodOxygenDeleteAdapter extends EntityDeletionOrUpdateAdapter<PhoneBloodOxygenEntity> {

    public PhoneBloodOxygenDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt,
          final PhoneBloodOxygenEntity entity) {
        stmt.bindLong(1, entity.getTime());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `PhoneBloodOxygenEntity` WHERE `time` = ?";
    }
}
