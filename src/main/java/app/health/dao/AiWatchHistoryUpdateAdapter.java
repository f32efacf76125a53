/*
 * Rewrites every column of an existing AiWatchHistoryEntity row picked by id. bind fills the seven
 * SET placeholders in column order, with null strings bound as SQL NULL and isRead as 1 or 0. The
 * OR ABORT clause makes a constraint violation abort the statement.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.AiWatchHistoryEntity;

public final class AiWatchHistoryUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public AiWatchHistoryUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `AiWatchHistoryEntity` SET `id` = ?,`taskId` = ?,`imgUrl` = ?,`path` = ?,`isRead` = ?,`pid` = ?,`dialStoreId` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        AiWatchHistoryEntity entity = (AiWatchHistoryEntity) value;
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTaskId());
        if (entity.getImgUrl() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getImgUrl());
        }
        if (entity.getPath() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getPath());
        }
        statement.bindLong(5, entity.isRead() ? 1L : 0L);
        if (entity.getPid() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getPid());
        }
        statement.bindLong(7, entity.getDialStoreId());
        // The eighth placeholder is the WHERE id, taken from the same getId() as index 1, so an
        // update rewrites the row it matched and never moves it to another id; for an entity with
        // id 7, both index 1 and index 8 get 7.
        statement.bindLong(8, entity.getId());
    }
}
