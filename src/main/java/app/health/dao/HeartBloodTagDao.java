/*
 * Room DAO for HeartBloodTagEntity that adds one abstract deleteAll to EntityInserter's contract.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.k0_2;

import com.transsion.common.db.entity.HeartBloodTagEntity;

@Dao
public abstract class HeartBloodTagDao implements EntityInserter<HeartBloodTagEntity> {
    @k0_2
    public abstract void deleteAll();
}
