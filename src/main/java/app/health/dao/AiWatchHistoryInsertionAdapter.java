package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.AiWatchHistoryEntity;

/**
 * With INSERT OR REPLACE, a row that clashes on a unique key is replaced, not rejected.
 */
public final class AiWatchHistoryInsertionAdapter extends androidx.room.q_2 {
    public AiWatchHistoryInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `AiWatchHistoryEntity` (`id`,`taskId`,`imgUrl`,`path`,`isRead`,`pid`,`dialStoreId`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void e(q3.f_2 statement, Object value) {
        AiWatchHistoryEntity entity = (AiWatchHistoryEntity) value;
        // Bind indexes follow the column list in c(): 1 id, 2 taskId, 3 imgUrl, 4 path, 5 isRead,
        // 6 pid, 7 dialStoreId.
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
        // isRead is stored as the integer 1 or 0.
        statement.J0(5, entity.isRead() ? 1L : 0L);
        if (entity.getPid() == null) {
            statement.Z0(6);
        } else {
            statement.u0(6, entity.getPid());
        }
        statement.J0(7, entity.getDialStoreId());
    }
}
