/*
 * Room DAO for WatchBloodOxygenEntity that declares three abstract reads and an abstract
 * deleteAll, and adds two concrete methods on top of them. upsert passes the entity to
 * EntityInserter.InserterUtil.insertIfAbsent inside a Room transaction, and getLatest forwards its
 * argument unchanged to getByDay.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.Transaction;
import androidx.room.k0_2;

import com.transsion.common.db.entity.WatchBloodOxygenEntity;

import java.util.ArrayList;

@Dao
public abstract class WatchBloodOxygenDao implements EntityInserter<WatchBloodOxygenEntity> {

    @k0_2
    @w70.r_2
    public abstract WatchBloodOxygenEntity getByDay(long day);

    @k0_2
    @w70.r_2
    public abstract WatchBloodOxygenEntity getByDate(long date);

    @k0_2
    @w70.r_2
    public abstract ArrayList<WatchBloodOxygenEntity> getRecent(int count);

    @Transaction
    public void upsert(@org.jetbrains.annotations.NotNull WatchBloodOxygenEntity entity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, entity);
    }

    @k0_2
    public abstract void deleteAll();

    /** The latest valid reading at or before time. */
    public WatchBloodOxygenEntity getLatest(long time) {
        return getByDay(time);
    }
}
