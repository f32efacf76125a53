/*
 * Declares the Room DAO contract for WatchSportListEntity: abstract queries return single rows,
 * lists, counts or Flow streams, while upsert delegates to
 * EntityInserter.InserterUtil.insertIfAbsent and latest forwards to getLatest.
 */
package app.health.dao;

import com.transsion.common.db.entity.WatchSportListEntity;

import java.util.ArrayList;

@androidx.room.Dao
public abstract class WatchSportDao implements EntityInserter<WatchSportListEntity> {
    @androidx.room.Upsert
    public void upsert(@org.jetbrains.annotations.NotNull WatchSportListEntity watchSportListEntity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, watchSportListEntity);
    }

    /**
     * Untyped overload that casts and forwards to the typed upsert; any argument that is not a
     * WatchSportListEntity throws ClassCastException.
     */
    public void upsert(Object item) {
        upsert((WatchSportListEntity) item);
    }

    @androidx.room.k0_2
    public abstract void deleteAll();

    @androidx.room.k0_2
    @w70.r_2
    public abstract WatchSportListEntity findByTime(long time);

    @androidx.room.k0_2
    @w70.r_2
    public abstract WatchSportListEntity findNearest(long time);

    @androidx.room.k0_2
    @androidx.room.Transaction
    @w70.r_2
    public abstract ArrayList getAll();

    @androidx.room.k0_2
    @w70.r_2
    public abstract WatchSportListEntity getLatest();

    /**
     * Returns a kotlinx Flow, so callers collect it rather than get a one-off result.
     */
    @androidx.room.k0_2
    @org.jetbrains.annotations.NotNull
    public abstract kotlinx.coroutines.flow.Flow observeAll();

    @androidx.room.k0_2
    @org.jetbrains.annotations.NotNull
    public abstract kotlinx.coroutines.flow.Flow observeByType(int type);

    @androidx.room.k0_2
    public abstract int countBetween(long startTime, long endTime);

    @androidx.room.k0_2
    public abstract int countByType(int type);

    @androidx.room.k0_2
    @androidx.room.Transaction
    @w70.r_2
    public abstract ArrayList getBetween(long startTime, long endTime);

    @androidx.room.k0_2
    @androidx.room.Transaction
    @w70.r_2
    public abstract ArrayList getByTypeSince(int type, long time);

    /**
     * Non-abstract forwarder, so callers can use latest() while the query itself is declared by
     * getLatest.
     */
    public WatchSportListEntity latest() {
        return getLatest();
    }
}
