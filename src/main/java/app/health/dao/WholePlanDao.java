/*
 * Room DAO for WholePlanEntity plans that span mStartTime to mEndTime. The plain public methods at
 * the end forward to the annotated ones, which Room's generated class implements.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Transaction;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

import com.transsion.common.db.entity.WholePlanEntity;

@Dao
public abstract class WholePlanDao implements EntityInserter<WholePlanEntity> {

    /**
     * Keeps plans starting at or before time and returns the latest start. With plans starting at
     * 10 and 20 and time 15, the plan starting at 10 is returned; with none, the result is null.
     */
    @Nullable2
    @Query("SELECT * FROM WholePlanEntity WHERE mStartTime <= :time ORDER BY mStartTime DESC limit 1")
    @Transaction
    public abstract WholePlanEntity getLatestBefore(long time);

    /**
     * Finds a plan whose range includes time, with both ends counted. When ranges overlap, the
     * later start wins: for [10,30] and [20,40] at time 25, the result is [20,40].
     */
    @Nullable2
    @Query("SELECT * FROM WholePlanEntity WHERE :time BETWEEN mStartTime AND mEndTime ORDER BY mStartTime DESC limit 1")
    @Transaction
    public abstract WholePlanEntity getCurrent(long time);

    @Transaction
    public void insert(@NonNull2 WholePlanEntity entity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, entity);
    }

    /**
     * Removes every plan whose range includes time, not just one, and returns how many were
     * removed.
     */
    @Query("DELETE FROM WholePlanEntity WHERE :time BETWEEN mStartTime AND mEndTime")
    @Transaction
    public abstract int deleteContaining(long time);

    /**
     * Removes the plan whose mStartTime, the primary key, is the entity's, and returns how many
     * were removed.
     */
    @Delete
    protected abstract int deletePlan(WholePlanEntity plan);

    @Query("DELETE FROM WholePlanEntity")
    @Transaction
    public abstract void deleteAll();

    public WholePlanEntity queryLastPlan(long time) {
        return getLatestBefore(time);
    }

    public WholePlanEntity queryPlan(long time) {
        return getCurrent(time);
    }

    /** Deletes the plan that runs through date, the plan's own start included. */
    public void deleteByStartTime(long date) {
        deleteContaining(date);
    }

    public void delete(WholePlanEntity plan) {
        deletePlan(plan);
    }
}
