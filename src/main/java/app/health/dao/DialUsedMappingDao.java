/*
 * Room DAO for DialUsedMappingEntity: its insert support comes from EntityInserter, and it adds an
 * abstract deleteByMac that takes a non-null mac.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.k0_2;

import com.transsion.common.db.entity.DialUsedMappingEntity;

@Dao
public abstract class DialUsedMappingDao implements EntityInserter<DialUsedMappingEntity> {

    @k0_2
    public abstract void deleteByMac(@org.jetbrains.annotations.NotNull String mac);

}
