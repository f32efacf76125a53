/*
 * Writes a whole AiWatchHistoryEntity as one row: createQuery lists seven columns and bind fills
 * the seven placeholders from the entity's getters. Because the statement uses OR REPLACE, a row
 * that collides with an existing one on a uniqueness constraint replaces it instead of failing.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.AiWatchHistoryEntity;

public final class AiWatchHistoryInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public AiWatchHistoryInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `AiWatchHistoryEntity` (`id`,`taskId`,`imgUrl`,`path`,`isRead`,`pid`,`dialStoreId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        AiWatchHistoryEntity entity = (AiWatchHistoryEntity) value;
        // Bind indexes follow the column list in createQuery(): 1 id, 2 taskId, 3 imgUrl, 4 path, 5 isRead,
        // 6 pid, 7 dialStoreId.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTaskId());
        // Nullable strings go through bindNull rather than bindString; imgUrl, path and pid each
        // get this check.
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
        // The boolean isRead is stored as an integer, 1 for true and 0 for false.
        statement.bindLong(5, entity.isRead() ? 1L : 0L);
        if (entity.getPid() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getPid());
        }
        statement.bindLong(7, entity.getDialStoreId());
    }
}
