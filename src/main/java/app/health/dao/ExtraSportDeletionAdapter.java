/*
 * Describes deleting ExtraSportEntity rows by startTime: createQuery gives one placeholder, and
 * bind fills it at index 1 with the entity's getStartTime(), so each row with that exact start
 * time is removed.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.ExtraSportEntity;

public final class ExtraSportDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public ExtraSportDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `ExtraSportEntity` WHERE `startTime` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        statement.bindLong(1, ((ExtraSportEntity) value).getStartTime());
    }
}
