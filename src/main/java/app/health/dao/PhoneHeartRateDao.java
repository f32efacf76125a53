/*
 * Declares the heart-rate queries for Room and adds insert helpers that pass each entity to the
 * shared insert-if-absent helper.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.k0_2;

import com.transsion.common.db.entity.PhoneHeartRateEntity;

@Dao
public abstract class PhoneHeartRateDao implements EntityInserter<PhoneHeartRateEntity> {
    @k0_2
    @w70.r_2
    public abstract PhoneHeartRateEntity getLatest();

    @k0_2
    public abstract void deleteAll();

    public void insert(PhoneHeartRateEntity entity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, entity);
    }

    /**
     * Each entity goes through insert(entity) one at a time, so an empty list does nothing and a
     * null list throws NullPointerException.
     */
    public void insert(java.util.List<PhoneHeartRateEntity> entities) {
        for (PhoneHeartRateEntity entity : entities) {
            insert(entity);
        }
    }

    public PhoneHeartRateEntity queryLatestHeartRate() {
        return getLatest();
    }
}
