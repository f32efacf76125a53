package app.health.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.transsion.common.db.entity.PhoneHeartRateEntity;

@Dao
public abstract class PhoneHeartRateDao implements EntityInserter<PhoneHeartRateEntity> {
    /**
     * The implementation returns the row with the greatest time, or null when the table is empty.
     */
    @Query
    @w70.r_2
    public abstract PhoneHeartRateEntity getLatest();

    @Query
    public abstract void deleteAll();
}
