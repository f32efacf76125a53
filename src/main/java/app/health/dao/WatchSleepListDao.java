/*
 * Declares the sleep-list queries for Room and sends single inserts through a transactional upsert
 * that hands the entity to the shared insert-if-absent helper.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.k0_2;
import androidx.room.Transaction;

import com.transsion.common.db.entity.WatchSleepListEntity;

import java.util.ArrayList;

@Dao
public abstract class WatchSleepListDao implements EntityInserter<WatchSleepListEntity> {
    @Transaction
    public void upsert(@org.jetbrains.annotations.NotNull WatchSleepListEntity entity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, entity);
    }

    @k0_2
    @w70.r_2
    public abstract Boolean hasRecord(long dayStartTs, @org.jetbrains.annotations.NotNull String openId);

    @k0_2
    @w70.r_2
    public abstract WatchSleepListEntity getByDate(long date);

    @k0_2
    @w70.r_2
    public abstract WatchSleepListEntity getLatestBefore(long date);

    @k0_2
    @w70.r_2
    public abstract ArrayList getAllSince(long dayStartTs);

    @k0_2
    @w70.r_2
    public abstract WatchSleepListEntity getInRange(long fromTs, long toTs);

    @k0_2
    public abstract void deleteAll();

    public void insert(WatchSleepListEntity entity) {
        upsert(entity);
    }
}
