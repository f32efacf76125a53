/*
 * Room delete adapter that removes WatchHrvEntity rows by date. bind puts only getDate into the
 * single placeholder, so every row with that date is deleted whatever the entity's other fields
 * hold.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.entity.WatchHrvEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchHrvDeleteAdapter extends EntityDeletionOrUpdateAdapter<WatchHrvEntity> {

    public WatchHrvDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt,
          final WatchHrvEntity entity) {
        stmt.bindLong(1, entity.getDate());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `WatchHrvEntity` WHERE `date` = ?";
    }
}
