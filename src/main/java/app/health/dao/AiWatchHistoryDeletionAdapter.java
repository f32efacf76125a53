package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.AiWatchHistoryEntity;

/**
 * Rows match by id alone, so the entity's other fields are ignored.
 */
public final class AiWatchHistoryDeletionAdapter extends androidx.room.p_2 {
    public AiWatchHistoryDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM `AiWatchHistoryEntity` WHERE `id` = ?";
    }

    @Override
    public final void e(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        statement.bindLong(1, ((AiWatchHistoryEntity) value).getId());
    }
}
