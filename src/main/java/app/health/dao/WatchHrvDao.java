/*
 * Declares a Room DAO for WatchHrvEntity. Room implements the abstract lookups and the delete, and
 * the concrete methods forward to them. Every insert path, including save and the Object overload,
 * ends in EntityInserter.InserterUtil.insertIfAbsent.
 */
package app.health.dao;

import com.transsion.common.db.entity.WatchHrvEntity;

@androidx.room.Dao
public abstract class WatchHrvDao implements EntityInserter<WatchHrvEntity> {

    @androidx.room.k0_2
    @w70.r_2
    public abstract WatchHrvEntity getByTime(long time);

    @androidx.room.k0_2
    public abstract void deleteAll();

    @androidx.room.k0_2
    @w70.r_2
    public abstract WatchHrvEntity getNearest(long time);
    @androidx.room.Upsert
    public void insert(@org.jetbrains.annotations.NotNull WatchHrvEntity entity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, entity);
    }

    /**
     * The cast lets callers holding an untyped value reach the typed insert; a value that is not a
     * WatchHrvEntity throws ClassCastException.
     */
    public void insert(Object value) {
        insert((WatchHrvEntity) value);
    }

    public WatchHrvEntity getByDate(long date) {
        return getByTime(date);
    }

    public void save(WatchHrvEntity entity) {
        insert(entity);
    }

    /** The latest record at or before time. */
    public WatchHrvEntity getLatest(long time) {
        return getNearest(time);
    }
}
