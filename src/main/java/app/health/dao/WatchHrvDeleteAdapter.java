package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.p_2;

import com.transsion.common.db.entity.WatchHrvEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes rows whose date equals the entity's date. The entity's other fields are ignored.
 */
public final class WatchHrvDeleteAdapter extends p_2<WatchHrvEntity> {

    public WatchHrvDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void e(final SupportSQLiteStatement stmt,
          final WatchHrvEntity entity) {
        stmt.bindLong(1, entity.getDate());
    }

    @Override
    public final String c() {
        return "DELETE FROM `WatchHrvEntity` WHERE `date` = ?";
    }
}
