package app.health.dao;

import androidx.room.Dao;
import androidx.room.k0_2;
import androidx.room.Upsert;

import com.transsion.common.db.entity.WatchPressureEntity;

import org.jetbrains.annotations.NotNull;
import app.annotation3.r_2;

@Dao
public abstract class WatchPressureDao implements EntityInserter<WatchPressureEntity> {
    /**
     * The body delegates straight to EntityInserter's default, so only the Upsert annotation differs
     * from the inherited save.
     */
    @Upsert
    public void save(@NotNull final WatchPressureEntity entity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, entity);
    }

    @k0_2
    public abstract void deleteAll();

    @k0_2
    @r_2
    public abstract WatchPressureEntity queryByDate(long time);

    @k0_2
    @r_2
    public abstract WatchPressureEntity queryLatestUntil(long time);

    public WatchPressureEntity getByDate(long date) {
        return queryByDate(date);
    }

    /** The latest record at or before time. */
    public WatchPressureEntity getLatest(long time) {
        return queryLatestUntil(time);
    }

    public void insert(java.util.List<WatchPressureEntity> entities) {
        for (WatchPressureEntity entity : entities) {
            save(entity);
        }
    }
}
