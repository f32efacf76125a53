package app.health.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.transsion.common.db.entity.DeviceHistoryEntity;

import java.util.ArrayList;

/**
 * Declares deleteAll and two reads. Writes come through EntityInserter.
 */
@Dao
public abstract class DeviceHistoryDao implements EntityInserter<DeviceHistoryEntity> {
    @Query
    public abstract void deleteAll();

    @Query
    @w70.r_2
    public abstract DeviceHistoryEntity getByMac(@w70.q_2 String str);

    @Query
    @w70.r_2
    public abstract ArrayList getAll();
}
