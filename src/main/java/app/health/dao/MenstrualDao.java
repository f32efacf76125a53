/*
 * Room DAO contract for MenstrualEntity: EntityInserter plus an abstract deleteAll.
 */
package app.health.dao;

import com.transsion.common.db.entity.MenstrualEntity;

@androidx.room.Dao
public abstract class MenstrualDao implements EntityInserter<MenstrualEntity> {
    @androidx.room.k0_2
    public abstract void deleteAll();
}
