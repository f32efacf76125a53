package app.health.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.transsion.common.db.entity.StepEntity;

import java.util.ArrayList;

/**
 * Writes come through EntityInserter. This class adds a read by time, a range read and three
 * deletes.
 */
@Dao
public abstract class StepDao implements EntityInserter<StepEntity> {

    @Query
    public abstract void deleteAll();

    @Query
    @w70.r_2
    public abstract StepEntity getByTime(long time);

    @Query
    public abstract void deleteBetween(long begin, long end);

    @Query
    public abstract void deleteBefore(long end);

    @Query
    @w70.r_2
    public abstract ArrayList getBetween(long begin, long end);

}
