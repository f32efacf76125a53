package app.health.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.transsion.common.db.entity.WatchSleepListEntity;

import java.util.ArrayList;

@Dao
public abstract class WatchSleepListDao implements EntityInserter<WatchSleepListEntity> {
    @Transaction
    public void upsert(@w70.q_2 WatchSleepListEntity entity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, entity);
    }

    @Query
    @w70.r_2
    public abstract Boolean hasRecord(long dayStartTs, @w70.q_2 String openId);

    @Query
    @w70.r_2
    public abstract WatchSleepListEntity getByDate(long date);

    @Query
    @w70.r_2
    public abstract WatchSleepListEntity getLatestBefore(long date);

    @Query
    @w70.r_2
    public abstract ArrayList getAllSince(long dayStartTs);

    @Query
    @w70.r_2
    public abstract WatchSleepListEntity getInRange(long fromTs, long toTs);

    @Query
    public abstract void deleteAll();
}
