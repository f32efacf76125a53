package app.health.dao;

import androidx.room.f_2;
import androidx.room.k0_2;

import com.transsion.common.db.entity.HeartBloodTagEntity;

/**
 * Writes come through EntityInserter. The only query declared here is deleteAll.
 */
@SupportSQLiteStatement
public abstract class HeartBloodTagDao implements EntityInserter<HeartBloodTagEntity> {
    @k0_2
    public abstract void deleteAll();
}
