/*
 * Room DAO for ThreeCircleEntity rows looked up by mTime; getByDay and save only forward to
 * getByTime and insert.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

import com.transsion.common.db.entity.ThreeCircleEntity;

@Dao
public abstract class ThreeCircleDao implements EntityInserter<ThreeCircleEntity> {

    /**
     * Returns null when no row has that mTime.
     */
    @Nullable2
    @Query("select * from ThreeCircleEntity where mTime = :mTime")
    public abstract ThreeCircleEntity getByTime(long mTime);

    @Transaction
    public void insert(@NonNull2 ThreeCircleEntity circleEntity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, circleEntity);
    }

    @Query("delete from ThreeCircleEntity")
    public abstract void deleteAll();

    public ThreeCircleEntity getByDay(long day) {
        return getByTime(day);
    }

    public void save(ThreeCircleEntity circleEntity) {
        insert(circleEntity);
    }
}
