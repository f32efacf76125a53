package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.AiWatchHistoryEntity;

public final class AiWatchHistoryUpdateAdapter extends androidx.room.p_2 {
    public AiWatchHistoryUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // With OR ABORT, a constraint violation cancels this statement instead of replacing rows.
        return "UPDATE OR ABORT `AiWatchHistoryEntity` SET `id` = ?,`taskId` = ?,`imgUrl` = ?,`path` = ?,`isRead` = ?,`pid` = ?,`dialStoreId` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(q3.f_2 statement, Object value) {
        AiWatchHistoryEntity entity = (AiWatchHistoryEntity) value;
        statement.J0(1, entity.getId());
        statement.J0(2, entity.getTaskId());
        if (entity.getImgUrl() == null) {
            statement.Z0(3);
        } else {
            statement.u0(3, entity.getImgUrl());
        }
        if (entity.getPath() == null) {
            statement.Z0(4);
        } else {
            statement.u0(4, entity.getPath());
        }
        statement.J0(5, entity.isRead() ? 1L : 0L);
        if (entity.getPid() == null) {
            statement.Z0(6);
        } else {
            statement.u0(6, entity.getPid());
        }
        statement.J0(7, entity.getDialStoreId());
        // Slot 8 is the WHERE key; slot 1 writes the same id back.
        statement.J0(8, entity.getId());
    }
}
