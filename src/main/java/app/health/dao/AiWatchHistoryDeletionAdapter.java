/*
 * Describes deleting one AiWatchHistoryEntity by id: createQuery gives a single-placeholder
 * DELETE, and bind fills that placeholder at index 1 with the entity's getId(), so only the row
 * with that id is removed.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.AiWatchHistoryEntity;

public final class AiWatchHistoryDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public AiWatchHistoryDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `AiWatchHistoryEntity` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        statement.bindLong(1, ((AiWatchHistoryEntity) value).getId());
    }
}
