/*
 * Declares the motion record reads by type, time and time range, a count, a summary, an observable
 * Flow and a delete-all, plus one concrete insert. The reads that return MetricCounters are marked
 * @Transaction, so Room runs each of them in a single transaction.
 */
package app.health.dao;

import com.transsion.common.db.entity.MotionRecordEntity;

import java.util.ArrayList;

@androidx.room.Dao
public abstract class MotionRecordDao implements EntityInserter<MotionRecordEntity> {
    @androidx.room.Upsert
    public void insert(@org.jetbrains.annotations.NotNull MotionRecordEntity entity) {
        // Passes this DAO itself as the inserter to InserterUtil.insertIfAbsent together with the
        // entity; the parameter is marked NotNull, so null is not an accepted argument.
        EntityInserter.InserterUtil.insertIfAbsent(this, entity);
    }

    @androidx.room.k0_2
    @androidx.room.Transaction
    @w70.r_2
    public abstract ArrayList<MetricCounters> getAll();

    @androidx.room.k0_2
    @androidx.room.Transaction
    @w70.r_2
    public abstract ArrayList<MetricCounters> getByType(int type);

    @androidx.room.k0_2
    @androidx.room.Transaction
    @w70.r_2
    public abstract ArrayList<MetricCounters> getByTypeSince(int type, long time);

    @androidx.room.k0_2
    @androidx.room.Transaction
    @w70.r_2
    public abstract ArrayList<MetricCounters> getByTimeRange(long start, long end);

    @androidx.room.k0_2
    @w70.r_2
    public abstract MotionRecordEntity getByTime(long time);

    @androidx.room.k0_2
    public abstract int countInTimeRange(long start, long end);

    @androidx.room.k0_2
    @androidx.room.Transaction
    @w70.r_2
    public abstract MetricCounters getSummary();

    @androidx.room.k0_2
    @org.jetbrains.annotations.NotNull
    public abstract kotlinx.coroutines.flow.Flow observeAll();

    @androidx.room.k0_2
    public abstract void deleteAll();
}
