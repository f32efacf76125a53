/*
 * Deletes a pressure row by its date, binding the entity's date as the statement's only parameter.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.WatchPressureEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Delete adapter for WatchPressureEntity
 *
 * @see WatchPressureEntity
 */
public final class WatchPressureDeleteAdapter extends EntityDeletionOrUpdateAdapter<WatchPressureEntity> {

    public WatchPressureDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `WatchPressureEntity` WHERE `date` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WatchPressureEntity entity) {
        // Other fields are ignored, so any entity carrying a stored date deletes the rows with
        // that date.
        statement.bindLong(1, entity.getDate());
    }
}
