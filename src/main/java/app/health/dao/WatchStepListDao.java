/*
 * Declares lookups over WatchStepListEntity rows and several convenience methods that forward to
 * them. The abstract lookups are left for a subclass to provide, while insert and insertOrUpdate
 * hand the entity to EntityInserter.InserterUtil.insertIfAbsent together with this DAO.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.k0_2;
import androidx.room.Upsert;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

import com.transsion.common.db.entity.WatchStepListEntity;

import java.util.ArrayList;

@Dao
public abstract class WatchStepListDao implements EntityInserter<WatchStepListEntity> {
    /**
     * Has a body, so the write goes through EntityInserter.InserterUtil.insertIfAbsent with this
     * DAO passed as the inserter.
     */
    @Upsert
    public void insertOrUpdate(@NonNull2 WatchStepListEntity obj) {
        EntityInserter.InserterUtil.insertIfAbsent(this, obj);
    }

    @k0_2
    @Nullable2
    public abstract WatchStepListEntity getByTime(long id);

    @k0_2
    @Nullable2
    public abstract Boolean getComplete(long id, @NonNull2 String openId);

    @k0_2
    @Nullable2
    public abstract ArrayList getIncompleteBefore(long id);

    @k0_2
    public abstract void deleteAll();
    
    @k0_2
    @Nullable2
    public abstract WatchStepListEntity getLatestByMac(@NonNull2 String openId);

    /**
     * Forwards to insertOrUpdate with the same entity.
     */
    public void insert(WatchStepListEntity entity) {
        insertOrUpdate(entity);
    }

    /**
     * findById, findByTime, queryByTime, queryByDate and queryByStartTime each return getByTime
     * for the same argument, so all five give identical results.
     */
    public WatchStepListEntity findById(long time) {
        return getByTime(time);
    }

    public WatchStepListEntity findByTime(long time) {
        return getByTime(time);
    }

    public WatchStepListEntity queryByTime(long time) {
        return getByTime(time);
    }

    public WatchStepListEntity queryByDate(long time) {
        return getByTime(time);
    }

    public WatchStepListEntity queryByStartTime(long time) {
        return getByTime(time);
    }

    /**
     * Forwards to getIncompleteBefore with the same argument and returns its list unchanged.
     */
    public ArrayList queryBefore(long time) {
        return getIncompleteBefore(time);
    }
}
