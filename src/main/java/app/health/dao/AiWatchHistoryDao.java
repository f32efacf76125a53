/*
 * Room DAO for AiWatchHistoryEntity that adds a bulk delete to what EntityInserter declares.
 */
package app.health.dao;

import com.transsion.common.db.entity.AiWatchHistoryEntity;

@androidx.room.Dao
public abstract class AiWatchHistoryDao implements EntityInserter<AiWatchHistoryEntity> {

    @androidx.room.k0_2
    public abstract void deleteAll();
}
