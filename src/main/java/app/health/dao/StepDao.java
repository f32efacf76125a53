/*
 * Room DAO for step rows. The abstract, annotated methods read and delete by time. The concrete
 * wrappers forward to them, and insert passes each list item to
 * EntityInserter.InserterUtil.insertIfAbsent.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.k0_2;

import com.transsion.common.db.entity.StepEntity;

import java.util.ArrayList;

@Dao
public abstract class StepDao implements EntityInserter<StepEntity> {

    @k0_2
    public abstract void deleteAll();

    @k0_2
    @w70.r_2
    public abstract StepEntity getByTime(long time);

    @k0_2
    public abstract void deleteBetween(long begin, long end);

    @k0_2
    public abstract void deleteFrom(long time);

    @k0_2
    @w70.r_2
    public abstract ArrayList<StepEntity> getBetween(long begin, long end);

    /**
     * Items are handed over one call at a time in list order; an empty list does nothing.
     */
    public void insert(java.util.List<StepEntity> steps) {
        for (StepEntity step : steps) {
            EntityInserter.InserterUtil.insertIfAbsent(this, step);
        }
    }

    @SuppressWarnings("unchecked")
    public java.util.List<StepEntity> queryStepsBetween(long begin, long end) {
        return getBetween(begin, end);
    }
}
