/*
 * Declares a Room DAO for PhoneBloodOxygenEntity whose abstract queries Room implements. Its
 * concrete helpers send single and list inserts through EntityInserter.InserterUtil.insertIfAbsent
 * and expose getLatest under another name.
 */
package app.health.dao;

import com.transsion.common.db.entity.PhoneBloodOxygenEntity;

@androidx.room.Dao
public abstract class PhoneBloodOxygenDao implements EntityInserter<PhoneBloodOxygenEntity> {

    @androidx.room.k0_2
    @w70.r_2
    public abstract PhoneBloodOxygenEntity getLatest();

    @androidx.room.k0_2
    public abstract void deleteAll();

    public void insert(PhoneBloodOxygenEntity entity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, entity);
    }

    /**
     * Each element goes through the single-entity insert in list order; an empty list does
     * nothing.
     */
    public void insert(java.util.List<PhoneBloodOxygenEntity> entities) {
        for (PhoneBloodOxygenEntity entity : entities) {
            insert(entity);
        }
    }

    public PhoneBloodOxygenEntity queryLatestBloodOxygen() {
        return getLatest();
    }
}
