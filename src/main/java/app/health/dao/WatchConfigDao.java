/*
 * Room DAO contract for WatchConfigEntity rows: lookup by mac and clearing the table, with
 * inserting and updating taken from EntityInserter.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.k0_2;

import com.transsion.common.db.entity.WatchConfigEntity;

import org.jetbrains.annotations.NotNull;
import app.annotation3.r_2;

@Dao
public abstract class WatchConfigDao implements EntityInserter<WatchConfigEntity> {
    @k0_2
    @r_2
    public abstract WatchConfigEntity getByMac(@NotNull String mac);

    @k0_2
    public abstract void deleteAll();
}
