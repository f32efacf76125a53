package app.health.dao;

import androidx.room.f_2;
import androidx.room.k0_2;
import androidx.room.x0_2;

import com.transsion.common.db.entity.WatchPressureEntity;

import app.annotation3.q_2;
import app.annotation3.r_2;

@SupportSQLiteStatement
public abstract class WatchPressureDao implements EntityInserter<WatchPressureEntity> {
    /**
     * The body delegates straight to EntityInserter's default, so only the x0_2 annotation differs
     * from the inherited save.
     */
    @Override
    @x0_2
    public void save(@q_2 final WatchPressureEntity entity) {
        EntityInserter.DefaultImpls.save(this, entity);
    }

    @k0_2
    public abstract void deleteAll();

    @k0_2
    @r_2
    public abstract WatchPressureEntity queryByDate(long time);

    @k0_2
    @r_2
    public abstract WatchPressureEntity queryLatestUntil(long time);
}
